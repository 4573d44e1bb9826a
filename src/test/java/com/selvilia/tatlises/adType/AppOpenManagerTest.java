/*
 * Checks how AppOpenManager answers onStart on a plain activity whose ids GetLocalAdData loads
 * directly. While the SDK is uninitialised, a start only loads and a ready ad is not displayed.
 * Once the SDK is initialised, a start displays the ready ad, and a start right after it, finding
 * none ready, loads instead.
 */
package com.selvilia.tatlises.adType;

import static com.selvilia.tatlises.RunningApp.idle;
import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.applovin.sdk.AppLovinSdk;
import com.selvilia.tatlises.adManager.GetLocalAdData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    @Test
    public void startShowsOnlyAReadyAdOfAnInitialisedSdkAndLoadsOtherwise() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new GetLocalAdData(activity).loadAllData();
        AppOpenManager manager = new AppOpenManager(activity);
        manager.onStart();
        idle(1000);
        manager.onStart();
        assertEquals(List.of("loaded"), appOpenEvents());

        AppLovinSdk.getInstance(activity).initializeSdk();
        manager.onStart();
        manager.onStart();
        idle(1000);
        assertEquals(List.of("loaded", "displayed", "hidden", "loaded", "loaded"), appOpenEvents());
        // Unregisters the manager from the process lifecycle, which outlives this test's activity.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
    }

    private static List<String> appOpenEvents() {
        return ShadowLog.getLogsForTag("AppLovinSdk").stream()
                .map(log -> log.msg.replaceAll("MaxAppOpenAd (.*): tatlises_open_ad", "$1"))
                .collect(Collectors.toList());
    }
}
