/*
 * Gives an activity one entry point to the interstitial, native and rewarded ad wrappers, each
 * built once in the constructor for the same activity. Create methods start a load and, on
 * success, set the matching loaded flag. Show methods check that flag and either show the ad or
 * start a load instead. The wrappers read ad unit IDs from Config.adsData, so it must hold them,
 * as LoadAllAdsData sets them, before any create method runs.
 */
package com.selvilia.tatlises.adManager;

import android.app.Activity;
import android.widget.FrameLayout;

import com.selvilia.tatlises.adType.InterstitialAd;
import com.selvilia.tatlises.adType.NativeAd;
import com.selvilia.tatlises.adType.RewardAd;

public class AdNetworks {
    Activity activity;
    /**
     * Set by a successful load; showInterstitialAd reads it to choose between showing and loading.
     */
    boolean InterstitialAdLoaded = false;
    boolean RewardedAdLoaded = false;
    InterstitialAd interstitialAd;
    NativeAd nativeAd;
    RewardAd rewardAd;
    // Interstitial, RewardedAd, NativeAd


    public AdNetworks(Activity activity) {
        this.activity = activity;
        this.interstitialAd = new InterstitialAd(this.activity);
        this.nativeAd = new NativeAd(this.activity);
        this.rewardAd = new RewardAd(this.activity);
    }


    /**
     * Parses the asset JSON into Config.adsData, which every create method needs for its ad unit
     * ID.
     */
    public void LoadAllAdsData() {
        new GetLocalAdData(activity).loadAllData();
    }


                                                                        //***Interstitial Ad***//


    public void createInterstitialAd() {
        // Failures are ignored here because InterstitialAd starts a new load after each failed
        // one.
        interstitialAd.createMaxInterstitial(new InterstitialAd.callBackInterstitial() {
            @Override
            public void onAdLoaded() {
                InterstitialAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad() {

            }
        });
    }

    /**
     * The same load as the no-argument form, but both outcomes reach the caller, who hears of
     * success before the flag is set.
     */
    public void createInterstitialAd(CallBacksInterstitialAd callBacksInterstitialAd) {
        interstitialAd.createMaxInterstitial(new InterstitialAd.callBackInterstitial() {
            @Override
            public void onAdLoaded() {
                callBacksInterstitialAd.onAdLoaded();
                InterstitialAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad() {
                callBacksInterstitialAd.onAdFailedToLoad();
            }
        });
    }
    public void showInterstitialAd(CallBacksShowInterstitial callBacksShowInterstitial) {
        // With nothing loaded, the caller's callback is never called; this only starts a load so
        // that a later call can show.
        if (InterstitialAdLoaded) {
            interstitialAd.showMaxInterstitial(() -> callBacksShowInterstitial.onShowComplete());
        } else {
            createInterstitialAd();
        }
    }

    public interface CallBacksShowInterstitial {
        void onShowComplete();
    }

    public interface CallBacksInterstitialAd {
        void onAdLoaded();

        void onAdFailedToLoad();
    }


                                                                        //***Native Ad***//

    public void createNativeAd(FrameLayout frameLayout) {
        // The loaded view is added to frameLayout and load results are not reported.
        nativeAd.createMaxNative(frameLayout);
    }

    /**
     * This form clears frameLayout before adding the ad and reports every load result; failed
     * loads are retried at once, so onAdFailedToLoad can fire many times.
     */
    public void createNativeAd(FrameLayout frameLayout, CallBacksNativeAd callBacksNativeAd) {
        nativeAd.createMaxNative(frameLayout, new NativeAd.CallbackMaxNative() {
            @Override
            public void onAdLoaded() {
                callBacksNativeAd.onAdLoaded();
            }

            @Override
            public void onAdFailedToLoad() {
                callBacksNativeAd.onAdFailedToLoad();
            }
        });
    }

    public interface CallBacksNativeAd {
        void onAdLoaded();

        void onAdFailedToLoad();
    }


                                                                        //***Rewarded Ad and Listener***//


    public void createRewardedAd() {
        // RewardAd retries failed loads with a growing delay, so nothing is needed here.
        rewardAd.createMaxRewardedVideo(new RewardAd.AllCallBackRewarded() {
            @Override
            public void onAdLoaded() {
                RewardedAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad() {

            }
        });
    }

    public void createRewardedAd(CallBacksRewardedAd callBacksRewardedAd) {
        rewardAd.createMaxRewardedVideo(new RewardAd.AllCallBackRewarded() {
            @Override
            public void onAdLoaded() {
                callBacksRewardedAd.onAdLoaded();
                RewardedAdLoaded = true;
            }

            @Override
            public void onAdFailedToLoad() {
                callBacksRewardedAd.onAdFailedToLoad();
            }
        });
    }

    /**
     * The granted value from RewardAd is forwarded. If no ad has loaded, this only starts a load
     * and onRewarded is not called.
     */
    public void showRewardedAdIntent(CallBacksRewardedAdGranted callBacksRewardedAdGranted) {
        if (RewardedAdLoaded) {
            // The value is true once the user earns the reward, and false if the ad is not ready
            // or fails to display.
            rewardAd.showMaxRewardedVideo(b -> callBacksRewardedAdGranted.onRewarded(b));
        } else {
            createRewardedAd();
        }
    }


    public interface CallBacksRewardedAdGranted {
        void onRewarded(Boolean granted);
    }

    public interface CallBacksRewardedAd {
        void onAdLoaded();

        void onAdFailedToLoad();
    }

    public interface CallBacksBannerAd {
        void onAdLoaded();

        void onAdFailedToLoad();
    }

}
