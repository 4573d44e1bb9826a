/*
 * Loads and shows an AppLovin MAX rewarded ad for an activity, using the unit ID in
 * Config.adsData. createMaxRewardedVideo gets the SDK's rewarded ad for that ID and sets a
 * listener that reports loads and retries failures with a delay that doubles per attempt, then
 * starts a load. showMaxRewardedVideo swaps in a listener that reports whether the reward was
 * earned, then shows the ad if it is ready. retryAttempt carries over between attempts and is
 * reset on each successful load.
 */
package com.selvilia.tatlises.adType;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.selvilia.tatlises.Config;

import java.util.concurrent.TimeUnit;

public class RewardAd {
    boolean applovinFailedToLoad = false;
    private final Activity activity;
    private MaxRewardedAd rewardedAdMax;
    /**
     * Counts consecutive failed loads and serves as the exponent of the retry delay.
     */
    private int retryAttempt;

    public RewardAd(Activity activity) {
        this.activity = activity;
    }

    public void createMaxRewardedVideo(AllCallBackRewarded allCallBackRewarded) {
        rewardedAdMax = MaxRewardedAd.getInstance(Config.adsData.getApplovinMaxRewardedVideo(), activity);

        rewardedAdMax.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                allCallBackRewarded.onAdLoaded();
                retryAttempt = 0;
            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                rewardedAdMax.loadAd();
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                retryAttempt++;
                // The delay is 2 to the power of retryAttempt seconds, capped at 2^6. The first
                // failure waits 2 s, the third 8 s, and the sixth and later ones 64 s.
                long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryAttempt)));
                // The no-argument Handler uses the calling thread's Looper, so the retry runs on
                // the thread that delivered the failure.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        rewardedAdMax.loadAd();
                    }
                }, delayMillis);
                // The caller is told of each failure after the retry has already been scheduled.
                allCallBackRewarded.onAdFailedToLoad();
                applovinFailedToLoad = true;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                rewardedAdMax.loadAd();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }
        });
        rewardedAdMax.loadAd();
    }

    public void showMaxRewardedVideo(GrantedCallBackRewarded grantedCallbackMaxRewarded) {
        // Without a prior createMaxRewardedVideo there is no ad, and the callback is never called.
        if (rewardedAdMax == null) return;

        // Replaces the load listener from createMaxRewardedVideo until a reward, hide or failed
        // load calls createMaxRewardedVideo again.
        rewardedAdMax.setListener(new MaxRewardedAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onUserRewarded(MaxAd ad, MaxReward reward) {
                // The reward is reported before a new ad is requested; the empty callbacks mean
                // these reloads report to no one.
                grantedCallbackMaxRewarded.onRewarded(true);
                createMaxRewardedVideo(new AllCallBackRewarded() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // A hide without a reward also reloads, but the caller gets no onRewarded call in
                // that case.
                createMaxRewardedVideo(new AllCallBackRewarded() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            // A failed reload goes back to createMaxRewardedVideo, whose listener retries with the
            // backoff.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                createMaxRewardedVideo(new AllCallBackRewarded() {
                    @Override
                    public void onAdLoaded() {

                    }

                    @Override
                    public void onAdFailedToLoad() {

                    }
                });
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                // A failed display reports false, then reloads through this listener, so if that
                // load fails it goes back to createMaxRewardedVideo.
                grantedCallbackMaxRewarded.onRewarded(false);
                rewardedAdMax.loadAd();
            }

            @Override
            public void onRewardedVideoStarted(MaxAd ad) {

            }

            @Override
            public void onRewardedVideoCompleted(MaxAd ad) {

            }
        });

        // The ready check and the show run on the UI thread, whatever thread calls this method.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // If the ad is not ready, nothing is shown and the reward is not granted.
                if (rewardedAdMax.isReady()) {
                    rewardedAdMax.showAd();
                } else {
                    grantedCallbackMaxRewarded.onRewarded(false);
                }
            }
        });

    }

    public interface GrantedCallBackRewarded {
        void onRewarded(Boolean granted);
    }

    public interface AllCallBackRewarded {
        void onAdLoaded();

        void onAdFailedToLoad();
    }
}
