// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here.
package com.applovin.mediation.ads;

import android.content.Context;

public class MaxAppOpenAd extends FullscreenAd {
    public MaxAppOpenAd(String adUnitId, Context context) {
        super(adUnitId, context);
    }

    public void showAd(String placement) {
        showAd();
    }
}
