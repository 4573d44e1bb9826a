package com.selvilia.tatlises;

import com.selvilia.tatlises.adManager.AdDataStorage;

public class Config {
    // The ad unit ids, set by GetLocalAdData and read by every ad type.
    public static AdDataStorage adsData;
}
