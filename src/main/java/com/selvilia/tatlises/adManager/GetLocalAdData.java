/*
 * Reads LocalAdsData.json from the app assets, follows Ads Controller, Ad Units, Max, and stores
 * the four ad unit IDs in Config.adsData as an AdDataStorage. On a JSONException, such as a
 * missing key, it shows a short toast with the message. Config.adsData then keeps whatever value
 * it held before.
 */
package com.selvilia.tatlises.adManager;

import android.app.Activity;
import android.widget.Toast;

import com.ibsamapps.zorautils.ZoraUtils;
import com.selvilia.tatlises.Config;

import org.json.JSONException;
import org.json.JSONObject;

public class GetLocalAdData {
    Activity context;

    public GetLocalAdData(Activity context) {
        this.context = context;
    }

    public void loadAllData() {
        String jsonString = ZoraUtils.readJsonFromAssets(context, "LocalAdsData.json");
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONObject adsController = jsonObject.getJSONObject("Ads Controller");
            JSONObject adUnits = adsController.getJSONObject("Ad Units");

            JSONObject MaxObject = adUnits.getJSONObject("Max");

            String ApplovinMaxOpenAd = MaxObject.getString("max_open_ad_id");
            String ApplovinMaxInter = MaxObject.getString("max_interstitial_id");
            String ApplovinMaxNative = MaxObject.getString("max_native_id");
            String ApplovinMaxRewardedVideo = MaxObject.getString("max_rewarded_id");

            // Native comes before rewarded here to match the AdDataStorage constructor's argument
            // order.
            Config.adsData = new AdDataStorage(ApplovinMaxOpenAd, ApplovinMaxInter, ApplovinMaxNative, ApplovinMaxRewardedVideo);

        } catch (JSONException e) {
            Toast.makeText(context, "Json parsing error: " + e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
