// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: one rewarded ad per ad
// unit id, shown in the activity that asked for it last, which reports the reward when the user
// closes it.
package com.applovin.mediation.ads;

import android.app.Activity;

import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd extends FullscreenAd {
    private static final Map<String, MaxRewardedAd> INSTANCES = new HashMap<>();

    private MaxRewardedAd(String adUnitId, Activity activity) {
        super(adUnitId, activity);
    }

    public static synchronized MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        MaxRewardedAd ad = INSTANCES.computeIfAbsent(adUnitId, id -> new MaxRewardedAd(id, activity));
        ad.context = activity;
        return ad;
    }

    @Override
    void closedByUser(MaxAdListener shown) {
        ((MaxRewardedAdListener) shown).onUserRewarded(this, new MaxReward() {});
    }
}
