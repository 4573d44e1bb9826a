/*
 * Wraps one AppLovin MAX interstitial for an activity, using the unit ID in Config.adsData.
 * createMaxInterstitial builds a new ad object and sets a listener that reports load results and
 * reloads after a failure or a hide, then starts loading. showMaxInterstitial swaps in a listener
 * that reports when the ad closes, then shows it. Both methods share the ad object and its single
 * listener, so after a show the load callback given to createMaxInterstitial is no longer called.
 */
package com.selvilia.tatlises.adType;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.selvilia.tatlises.Config;

public class InterstitialAd {
    private final Activity activity;
    private MaxInterstitialAd interstitialAdMax;

    boolean applovinFailedToLoad = false;

    public InterstitialAd(Activity activity) {
        this.activity = activity;
    }

    public void createMaxInterstitial(callBackInterstitial callBackInterstitial) {
        interstitialAdMax = new MaxInterstitialAd(Config.adsData.getApplovinMaxInter(), activity);
        interstitialAdMax.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {
                callBackInterstitial.onAdLoaded();
            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {
            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                interstitialAdMax.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                // The failure is reported and a new load starts at once with no delay, so the
                // callback can fire again for each failed attempt.
                callBackInterstitial.onAdFailedToLoad();
                interstitialAdMax.loadAd();
                applovinFailedToLoad = true;
            }

            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {

            }
        });
        interstitialAdMax.loadAd();
    }

    /**
     * Needs createMaxInterstitial to have run first, since it uses the ad object that method
     * creates.
     */
    public void showMaxInterstitial(onAdClosed closed) {
        interstitialAdMax.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd maxAd) {

            }

            @Override
            public void onAdDisplayed(MaxAd maxAd) {

            }

            @Override
            public void onAdHidden(MaxAd maxAd) {
                // The next ad starts loading before the caller is told this one closed.
                interstitialAdMax.loadAd();
                closed.onAdDismissed();

            }

            @Override
            public void onAdClicked(MaxAd maxAd) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError maxError) {
                interstitialAdMax.loadAd();
            }

            // A failed show also calls onAdDismissed, so the caller is not left waiting.
            @Override
            public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
                closed.onAdDismissed();
            }
        });
        interstitialAdMax.showAd();

    }

    public interface callBackInterstitial {
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    public interface onAdClosed {
        void onAdDismissed();
    }
}
