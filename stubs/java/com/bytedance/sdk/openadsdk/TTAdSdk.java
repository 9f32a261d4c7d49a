// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager adManager = new TTAdManager();
    private static TTAdConfig config;

    public interface InitCallback {
        void success();

        default void fail(int code, String msg) {}
    }

    /**
     * Always reports success straight away; fail is never called here.
     */
    public static void init(Context context, TTAdConfig adConfig, InitCallback callback) {
        config = adConfig;
        if (callback != null) callback.success();
    }

    public static TTAdManager getAdManager() { return adManager; }

    public static void updateAdConfig(TTAdConfig newConfig) {
        if (newConfig == null || newConfig.data == null) return;
        if (config == null) config = newConfig; else config.data = newConfig.data;
    }

    public static TTAdConfig getConfig() { return config; }
}
