/*
 * Loads AppLovin MAX native ads, using the unit ID in Config.adsData, and places the rendered view
 * in a caller's FrameLayout. Each create call builds its own loader and listener and starts a
 * load. A failed load starts another at once. The latest loaded ad is kept in nativeAdMax.
 */
package com.selvilia.tatlises.adType;

import android.app.Activity;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selvilia.tatlises.Config;

public class NativeAd {
    private final Activity activity;
    private MaxAd nativeAdMax;

    public NativeAd(Activity activity) {
        this.activity = activity;
    }


    public void createMaxNative(FrameLayout layout) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Config.adsData.getApplovinMaxNative(), activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            // Existing views stay in the layout, so calling this form twice on one layout leaves
            // two ad views.
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                nativeAdMax = ad;
                layout.addView(nativeAdView);
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                nativeAdLoader.loadAd();
            }

            @Override
            public void onNativeAdClicked(MaxAd maxAd) {

            }
        });
        nativeAdLoader.loadAd();
    }

    public void createMaxNative(FrameLayout layout, CallbackMaxNative callbackNative) {
        MaxNativeAdLoader nativeAdLoader = new MaxNativeAdLoader(Config.adsData.getApplovinMaxNative(), activity);
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener() {
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad) {
                nativeAdMax = ad;
                // Clearing first keeps a single ad view in the layout when this form is called
                // again on it.
                layout.removeAllViews();
                layout.addView(nativeAdView);
                callbackNative.onAdLoaded();
            }

            @Override
            public void onNativeAdLoadFailed(String adUnitId, MaxError maxError) {
                // A new load starts before the caller hears of the failure. onAdFailedToLoad
                // therefore runs once per failed attempt, with no delay between attempts.
                nativeAdLoader.loadAd();
                callbackNative.onAdFailedToLoad();
            }

            @Override
            public void onNativeAdClicked(MaxAd maxAd) {

            }
        });
        nativeAdLoader.loadAd();
    }

    public interface CallbackMaxNative {
        void onAdLoaded();

        void onAdFailedToLoad();
    }
}
