/*
 * Exercises AdNetworks in the running app: reading ad unit ids from assets, the toast on a parse
 * error, each ad type's load, show and closing callbacks, and how failed loads are retried. Events
 * records load callbacks in order, and SDK loads and closings answer 100 ms after they start, so
 * the idle times are chosen around that.
 */
package com.selvilia.tatlises.adManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.mockito.Mockito.doReturn;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;

import android.app.Activity;
import android.content.res.AssetManager;
import android.widget.FrameLayout;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.selvilia.tatlises.Config;
import com.selvilia.tatlises.R;
import com.selvilia.tatlises.RunningApp;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AdNetworksTest extends RunningApp {
    /**
     * Empty ids make every load fail, since the SDK fails a load for an empty ad unit id.
     */
    private static final AdDataStorage NO_IDS = new AdDataStorage("", "", "", "");

    @Test
    public void loadAllAdsDataPutsEachUnitIdInItsField() {
        // Cleared first so that the assertions prove this call filled it.
        Config.adsData = null;
        adNetworks.LoadAllAdsData();
        assertEquals("tatlises_open_ad", Config.adsData.getApplovinMaxOpenAd());
        assertEquals("tatlises_interstitial", Config.adsData.getApplovinMaxInter());
        assertEquals("tatlises_native", Config.adsData.getApplovinMaxNative());
        assertEquals("tatlises_rewarded", Config.adsData.getApplovinMaxRewardedVideo());
    }

    @Test
    public void aMissingKeyShowsTheParsingErrorAndKeepsTheIds() throws IOException {
        AdDataStorage loaded = Config.adsData;
        AssetManager assets = mock(AssetManager.class);
        // The "Ads Controller" object has no "Ad Units" key, so parsing fails on that key.
        when(assets.open("LocalAdsData.json")).thenReturn(new ByteArrayInputStream("{\"Ads Controller\": {}}".getBytes()));
        // The spy keeps the real activity but hands out the mocked assets.
        Activity withoutAdUnits = spy(activity);
        doReturn(assets).when(withoutAdUnits).getAssets();

        new AdNetworks(withoutAdUnits).LoadAllAdsData();
        assertEquals("Json parsing error: No value for Ad Units", ShadowToast.getTextOfLatestToast());
        assertSame(loaded, Config.adsData);
    }

    @Test
    public void interstitialLoadsThenShowsAndReportsItsClosing() {
        AdNetworks ads = new AdNetworks(activity);
        Events events = new Events();
        List<String> closed = new ArrayList<>();
        ads.createInterstitialAd(events);
        idle(1000);
        ads.showInterstitialAd(() -> closed.add("closed"));
        idle(1000);
        assertEquals(List.of("loaded"), events);
        assertEquals(List.of("closed"), closed);

        // Going offline does not stop the ad reloaded after the first close from showing. The next
        // show finds none ready and calls back at once, ahead of the first show's closing 100 ms
        // later.
        setOnline(false);
        ads.showInterstitialAd(() -> closed.add("closed offline"));
        ads.showInterstitialAd(() -> closed.add("not ready"));
        idle(1000);
        assertEquals(List.of("closed", "not ready", "closed offline"), closed);
    }

    @Test
    public void rewardedLoadsThenShowsAndGrantsTheReward() {
        AdNetworks ads = new AdNetworks(activity);
        Events events = new Events();
        List<Boolean> granted = new ArrayList<>();
        ads.createRewardedAd(events);
        idle(1000);
        ads.showRewardedAdIntent(granted::add);
        idle(1000);
        assertEquals(List.of("loaded"), events);
        assertEquals(List.of(true), granted);

        // Offline, the first show still uses the ad reloaded while online and grants the reward;
        // the reload after it fails, so the next show reports false. The 70 s back online exceed
        // the longest retry wait of 64 s, so a retry loads and the last show grants.
        setOnline(false);
        ads.showRewardedAdIntent(granted::add);
        idle(1000);
        ads.showRewardedAdIntent(granted::add);
        idle(5000);
        setOnline(true);
        idle(70_000);
        ads.showRewardedAdIntent(granted::add);
        idle(1000);
        assertEquals(List.of(true, true, false, true), granted);
    }

    @Test
    public void showingWithNothingLoadedOnlyStartsALoad() {
        AdNetworks ads = new AdNetworks(activity);
        List<Object> calledBack = new ArrayList<>();
        // With no ad created yet, a show only starts a load and calls nothing back; a second show
        // after the 100 ms load displays each ad.
        ads.showInterstitialAd(() -> calledBack.add("closed"));
        ads.showRewardedAdIntent(calledBack::add);
        idle(1000);
        assertEquals(List.of(), calledBack);

        ads.showInterstitialAd(() -> calledBack.add("closed"));
        ads.showRewardedAdIntent(calledBack::add);
        idle(1000);
        assertEquals(List.of("closed", true), calledBack);
    }

    @Test
    public void nativeAdIsAddedOnTopUnlessCallbacksAskForAClearedLayout() {
        FrameLayout layout = activity.findViewById(R.id.native_ad);
        adNetworks.createNativeAd(layout);
        idle(1000);
        // onCreate already put one native ad in this layout; without callbacks the new one is
        // added on top, giving two.
        assertEquals(2, layout.getChildCount());

        Events events = new Events();
        // With callbacks the layout is cleared before the ad is added, which leaves one.
        adNetworks.createNativeAd(layout, events);
        idle(1000);
        assertEquals(1, layout.getChildCount());
        assertTrue(layout.getChildAt(0) instanceof MaxNativeAdView);
        assertEquals(List.of("loaded"), events);
    }

    @Test
    public void failedInterstitialAndNativeLoadsAreReportedAndRetriedAtOnce() {
        Config.adsData = NO_IDS;
        Events interstitial = new Events();
        Events nativeAd = new Events();
        adNetworks.createInterstitialAd(interstitial);
        adNetworks.createNativeAd(new FrameLayout(activity), nativeAd);
        // A failed load is retried at once and each load answers after 100 ms, so by 350 ms each
        // ad has failed at 100, 200 and 300 ms.
        idle(350);
        assertEquals(List.of("failed", "failed", "failed"), interstitial);
        assertEquals(List.of("failed", "failed", "failed"), nativeAd);
    }

    @Test
    public void failedRewardedLoadsWaitTwiceAsLongEachTimeUpTo64SecondsUntilOneLoads() {
        Config.adsData = NO_IDS;
        AdNetworks ads = new AdNetworks(activity);
        Events events = new Events();
        ads.createRewardedAd(events);
        idle(100);
        // Each next failure comes the wait plus the 100 ms answer later. For example, a 2 s wait
        // gives a failure 2100 ms after the last one, one millisecond after the first check. The
        // waits double up to 64 s and then stay there.
        for (long seconds : new long[] {2, 4, 8, 16, 32, 64, 64}) {
            int failures = events.size();
            idle(seconds * 1000 + 99);
            assertEquals(failures, events.size());
            idle(1);
            assertEquals(failures + 1, events.size());
        }

        Config.adsData = new AdDataStorage("", "", "", "tatlises_rewarded");
        ads.createRewardedAd(events);
        idle(100);
        assertEquals("loaded", events.get(events.size() - 1));
        // After a load succeeds the wait starts again at 2 s, so failures come at 100 and 2200 ms.
        Config.adsData = NO_IDS;
        ads.createRewardedAd(events);
        idle(100 + 2000 + 100);
        assertEquals(List.of("loaded", "failed", "failed"), events.subList(events.size() - 3, events.size()));
    }
}
