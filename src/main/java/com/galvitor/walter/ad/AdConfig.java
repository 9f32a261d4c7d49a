/*
 * Holds process-wide mutable ad settings in static fields. AdSdkHelper reads the app id and mode
 * when it builds the SDK config. AdManager reads the slot ids and both switches before each
 * request, and the gate classes read adFree and adMode to decide whether a page waits.
 */
package com.galvitor.walter.ad;

public class AdConfig {
    public  static String appKey = "YOUR_APP_KEY";
    /**
     * 穿山甲广告
     */
    private static String adAppId = "YOUR_AD_APP_ID";
    private static String nativeSlotId = "YOUR_NATIVE_SLOT_ID";
    /**
     * 全屏视频广告
     */
    private static String fullscreenSlotId = "YOUR_FULLSCREEN_SLOT_ID";
    /**
     * banner广告
     */
    private static String bannerSlotId = "YOUR_BANNER_SLOT_ID";
    /**
     * 全局广告开关
     */
    public static boolean adsEnabled = true;
    /**
     * 是否无广告
     */
    public static boolean adFree = false;
    /**
     * 广告模式:
     *  0 只显示banner;
     *  非0 额外在图标区域显示banner;
     *  2 进入功能前弹出观看视频广告提示
     */
    public static int adMode = 0;

    public static String getAdAppId() {
        return adAppId;
    }

    public static String getBannerSlotId() {
        return bannerSlotId;
    }

    public static String getNativeSlotId() {
        return nativeSlotId;
    }

    public static String getFullscreenSlotId() {
        return fullscreenSlotId;
    }


    /**
     * The app id is read only when AdSdkHelper first initializes the SDK, so it must be set before
     * that call.
     */
    public static void setAdAppId(String adAppId) {
        AdConfig.adAppId = adAppId;
    }

    /**
     * Slot ids are read on each load, so a change applies to the next request.
     */
    public static void setBannerSlotId(String bannerSlotId) {
        AdConfig.bannerSlotId = bannerSlotId;
    }

    public static void setNativeSlotId(String nativeSlotId) {
        AdConfig.nativeSlotId = nativeSlotId;
    }

    public static void setFullscreenSlotId(String fullscreenSlotId) {
        AdConfig.fullscreenSlotId = fullscreenSlotId;
    }


    public static void setChannelId(String channelId) {
    }

    public static void setCampaignId(String campaignId) {
    }
}
