package com.selvilia.tatlises;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.selvilia.tatlises.adManager.AdNetworks;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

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
        controller.pause().stop().destroy();
        idle(1000);
    }

    public static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Takes the device off the network, or puts it back on a Wi-Fi connection. */
    protected void setOnline(boolean online) {
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(online ? ShadowNetworkInfo
                .newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, true) : null);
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
