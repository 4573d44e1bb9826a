/*
 * Starts the AppLovin SDK, reads the ad unit ids into Config.adsData, then sets the app-open,
 * native, interstitial and rewarded ads loading. Two buttons show the interstitial and rewarded
 * ads, and each writes the ad's outcome into the result text.
 */
package com.selvilia.tatlises;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.selvilia.tatlises.adManager.AdCounter;
import com.selvilia.tatlises.adManager.AdNetworks;
import com.selvilia.tatlises.adType.AppOpenManager;

public class MainActivity extends Activity {
    AdNetworks adNetworks;
    AppOpenManager appOpenManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TextView result = findViewById(R.id.result);

        // Initialised before any ad exists, because the app-open manager displays no ad while the
        // SDK is uninitialised.
        AppLovinSdk.getInstance(this).initializeSdk();
        adNetworks = new AdNetworks(this);
        // Must run before the ads are created, since each ad type reads its unit id from
        // Config.adsData.
        adNetworks.LoadAllAdsData();
        appOpenManager = new AppOpenManager(this);
        adNetworks.createNativeAd(findViewById(R.id.native_ad));
        adNetworks.createInterstitialAd();
        adNetworks.createRewardedAd();

        findViewById(R.id.show_interstitial).setOnClickListener(v -> AdCounter.getInstance().incrementCounter(
                () -> adNetworks.showInterstitialAd(() -> result.setText(R.string.interstitial_closed))));
        findViewById(R.id.show_rewarded).setOnClickListener(v -> adNetworks.showRewardedAdIntent(
                granted -> result.setText(granted ? R.string.reward_granted : R.string.reward_not_granted)));
    }

    @Override
    protected void onDestroy() {
        // The process lifecycle outlives this activity, so the app-open manager is unregistered
        // from it here.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appOpenManager);
        super.onDestroy();
    }
}
