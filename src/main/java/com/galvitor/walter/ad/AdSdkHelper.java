/*
 * Initializes the ad SDK once per process and keeps the personalized-ads choice in the "ADNotice"
 * preferences. buildConfig reads that choice and AdConfig's app id and mode at init time.
 * setAdOpen writes the preference and pushes the new value to the running SDK, so both paths send
 * the same JSON.
 */
package com.galvitor.walter.ad;

import android.content.Context;
import android.content.SharedPreferences;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.galvitor.walter.App;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdSdkHelper {
    private static boolean initialized = false;

    private static TTAdConfig buildConfig() {
        // The mode-2 config differs only by leaving out the directDownloadNetworkType call.
        if (AdConfig.adMode == 2) {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .data(buildPersonalAdsData(isAdOpen()))
                    .useTextureView(true)
                    .debug(false)
                    .allowShowNotify(true)
                    .supportMultiProcess(false)
                    .build();
        }else {
            return new TTAdConfig.Builder()
                    .appId(AdConfig.getAdAppId())
                    .directDownloadNetworkType()
                    .data(buildPersonalAdsData(isAdOpen()))
                    .useTextureView(true)
                    .allowShowNotify(true)
                    .debug(false)
                    .supportMultiProcess(false)
                    .build();
        }
    }

    private static void initSdk(TTAdSdk.InitCallback callback) {
        // The flag is set right after init is requested, so later calls report success immediately
        // without waiting for or repeating the first init.
        if (!initialized) {
            TTAdSdk.init(App.getContext(), buildConfig(), callback);
            initialized = true;
        } else {
            if (callback != null) {
                callback.success();
            }
        }
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    //构建个性化广告开关数据
    private static String buildPersonalAdsData(boolean isOpen) {
        // For isOpen true the result is an array holding one object with name "personal_ads_type"
        // and value "1"; false gives value "0". A JSON error is printed and an empty string
        // returned.
        try {
            JSONArray jsonArray = new JSONArray();
            //value的值中，1代表开，0代表关
            JSONObject personalAdsType = new JSONObject();
            personalAdsType.put("name", "personal_ads_type");
            personalAdsType.put("value", isOpen ? "1" : "0");
            jsonArray.put(personalAdsType);
            return jsonArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取广告开关状态
     *
     * @return 是否开启
     */
    public static boolean isAdOpen() {
        SharedPreferences shp = App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE);
        // Defaults to true when the preference was never written.
        return shp.getBoolean("isOpen", true);
    }


    public static void init(TTAdSdk.InitCallback callback) {
        initSdk(callback);
    }

    /**
     * 外部调用设置广告机构授权和个性化开关状态
     *
     * @param isOpen 是否开启
     */
    public static void setAdOpen(boolean isOpen) {
        // apply writes the preference asynchronously while the SDK update below takes effect at
        // once; the stored value is what the next init reads.
        App.getContext().getSharedPreferences("ADNotice", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("isOpen", isOpen)
                .apply();
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder()
                .data(buildPersonalAdsData(isOpen))
                .build());
    }

}
