// Stand-in for the AppLovin MAX SDK, an ad service that is not rebuilt here: what its full-screen
// formats share. A load answers on the main thread a moment later, as the network would: it fails
// for an empty ad unit id or with no network connection, else it loads. Showing a loaded ad reports
// it displayed, then hidden as if the user closed it; each answer is also logged under the tag
// AppLovinSdk.
package com.applovin.mediation.ads;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

abstract class FullscreenAd implements MaxAd {
    static final long ANSWER_MILLIS = 100;
    private final String adUnitId;
    Context context;
    private MaxAdListener listener;
    private boolean ready;

    FullscreenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
        this.context = context;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ready;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            NetworkInfo network = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
            ready = !adUnitId.isEmpty() && network != null && network.isConnected();
            report(ready ? "loaded" : "failed to load");
            if (ready) {
                listener.onAdLoaded(this);
            } else {
                listener.onAdLoadFailed(adUnitId, new MaxError() {});
            }
        }, ANSWER_MILLIS);
    }

    public void showAd() {
        MaxAdListener shown = listener; // the show's events go to the listener set when it began
        if (!ready) {
            report("failed to display");
            shown.onAdDisplayFailed(this, new MaxError() {});
            return;
        }
        ready = false;
        report("displayed");
        shown.onAdDisplayed(this);
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            closedByUser(shown);
            report("hidden");
            shown.onAdHidden(this);
        }, ANSWER_MILLIS);
    }

    /** What the format reports when the user closes it, before it is hidden. */
    void closedByUser(MaxAdListener shown) {
    }

    private void report(String event) {
        Log.i("AppLovinSdk", getClass().getSimpleName() + " " + event + ": " + adUnitId);
    }
}
