// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: a load answers on the
// main thread a moment later, failing for an empty ad unit id or with no network connection, else
// with a placeholder ad view; each answer is logged under the tag AppLovinSdk.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private final Context context;
    private MaxNativeAdListener listener;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            boolean loaded = !adUnitId.isEmpty() && network != null && network.isConnected();
            Log.i("AppLovinSdk", "MaxNativeAd " + (loaded ? "loaded" : "failed to load") + ": " + adUnitId);
            if (loaded) {
                listener.onNativeAdLoaded(new MaxNativeAdView(context), new MaxAd() {});
            } else {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError() {});
            }
        }, 100);
    }
}
