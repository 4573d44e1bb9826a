/*
 * Checks that start-up initialised the SDK, read the ids and placed one native ad, and that both
 * buttons end in the expected result text once the ads have answered. It also checks that coming
 * back from the background displays the app-open ad.
 */
package com.selvilia.tatlises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

public class MainActivityTest extends RunningApp {
    @Test
    public void startSetsTheAdManagerGoing() {
        assertTrue(AppLovinSdk.getInstance(activity).isInitialized());
        assertEquals("tatlises_interstitial", Config.adsData.getApplovinMaxInter());
        FrameLayout nativeAd = activity.findViewById(R.id.native_ad);
        // One child only, because onCreate adds a single native ad view to this layout.
        assertEquals(1, nativeAd.getChildCount());
        assertTrue(nativeAd.getChildAt(0) instanceof MaxNativeAdView);

        TextView result = activity.findViewById(R.id.result);
        activity.findViewById(R.id.show_interstitial).performClick();
        // A shown ad closes 100 ms after it is displayed; a second of main-looper time lets that
        // closing callback run.
        idle(1000);
        System.out.println("Screen: " + result.getText());
        assertEquals(activity.getString(R.string.interstitial_closed), result.getText().toString());
        activity.findViewById(R.id.show_rewarded).performClick();
        idle(1000);
        System.out.println("Screen: " + result.getText());
        assertEquals(activity.getString(R.string.reward_granted), result.getText().toString());
    }

    @Test
    public void comingBackToTheForegroundShowsTheAppOpenAd() {
        controller.pause().stop();
        idle(1000);
        // Cleared so that only log lines written by the return to the foreground are matched.
        ShadowLog.clear();
        controller.restart().resume();
        // Checked without idling, so the ad must be displayed during the restart and resume
        // themselves.
        assertTrue(ShadowLog.getLogsForTag("AppLovinSdk").stream()
                .anyMatch(log -> log.msg.equals("MaxAppOpenAd displayed: tatlises_open_ad")));
    }
}
