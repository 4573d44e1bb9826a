/*
 * Holds the four AppLovin MAX ad unit IDs; GetLocalAdData builds one into Config.adsData, and the
 * ad type classes read their IDs from it when they create ads.
 */
package com.selvilia.tatlises.adManager;

public class AdDataStorage {
    private final String ApplovinMaxOpenAd;
    private final String ApplovinMaxInter;
    private final String ApplovinMaxRewardedVideo;
    private final String ApplovinMaxNative;


    /**
     * Arguments come as open, interstitial, native, rewarded, which is not the field order, so
     * callers must pass the native ID third.
     */
    public AdDataStorage(String ApplovinMaxOpenAd, String ApplovinMaxInter,  String ApplovinMaxNative,String ApplovinMaxRewardedVideo) {
        this.ApplovinMaxOpenAd = ApplovinMaxOpenAd;
        this.ApplovinMaxInter = ApplovinMaxInter;
        this.ApplovinMaxRewardedVideo = ApplovinMaxRewardedVideo;
        this.ApplovinMaxNative = ApplovinMaxNative;
    }

    public String getApplovinMaxOpenAd() {
        return ApplovinMaxOpenAd;
    }

    public String getApplovinMaxInter() {
        return ApplovinMaxInter;
    }

    public String getApplovinMaxRewardedVideo() {
        return ApplovinMaxRewardedVideo;
    }
    public String getApplovinMaxNative() {
        return ApplovinMaxNative;
    }


}
