package com.selvilia.tatlises;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.selvilia.tatlises.adManager.AdNetworks;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

/** Starts the app as Android would, with MainActivity on the screen, and ends it after each test. */
@RunWith(RobolectricTestRunner.class)
public abstract class RunningApp {
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    protected AdNetworks adNetworks;

    @Before
    public void launch() {
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.selvilia.tatlises.lifecycle-process");
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        adNetworks = activity.adNetworks;
        idle(1000);
    }

    @After
    public void end() {
        // The process lifecycle outlives this app here, as no process would: drop its observer.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(activity.appOpenManager);
        controller.pause().stop().destroy();
        idle(1000);
    }

    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** What the ad manager reported to a caller's load callbacks, in order. */
    public static class Events extends ArrayList<String> implements AdNetworks.CallBacksInterstitialAd,
            AdNetworks.CallBacksNativeAd, AdNetworks.CallBacksRewardedAd {
        @Override
        public void onAdLoaded() {
            add("loaded");
        }

        @Override
        public void onAdFailedToLoad() {
            add("failed");
        }
    }
}
