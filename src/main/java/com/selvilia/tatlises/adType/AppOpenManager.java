/*
 * Shows an AppLovin MAX app-open ad when the app process comes to the foreground. The constructor
 * registers with ProcessLifecycleOwner, builds the ad from the ID in Config.adsData and starts the
 * first load. On each start, onStart calls showAdIfReady, which shows a ready ad or starts another
 * load. After the ad is hidden or fails to display, the listener loads the next one.
 */
package com.selvilia.tatlises.adType;

import android.app.Activity;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.applovin.sdk.AppLovinSdk;
import com.selvilia.tatlises.Config;

public class AppOpenManager implements LifecycleObserver {
    Activity activity;
    private final MaxAppOpenAd appOpenAdApplovin;

    public AppOpenManager(Activity activity) {
        this.activity = activity;
        // Registering with the process lifecycle means app-wide ON_START events, not this
        // activity's, drive onStart.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        appOpenAdApplovin = new MaxAppOpenAd(Config.adsData.getApplovinMaxOpenAd(), this.activity);
        appOpenAdApplovin.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                appOpenAdApplovin.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                appOpenAdApplovin.loadAd();
            }
        });
        appOpenAdApplovin.loadAd();
    }

    public void showAdIfReady() {

        if (appOpenAdApplovin != null) {
            // Until the AppLovin SDK reports that it is initialised, nothing is shown or loaded.
            if (AppLovinSdk.getInstance(activity).isInitialized()) {
                if (appOpenAdApplovin.isReady()) {
                    appOpenAdApplovin.showAd(Config.adsData.getApplovinMaxOpenAd());
                } else {
                    appOpenAdApplovin.loadAd();
                }
            }
        }
    }

    /**
     * Runs on each process ON_START, so returning the app from the background tries to show the
     * ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfReady();
    }
}
