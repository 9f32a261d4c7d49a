// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager M = new TTAdManager();
    private static TTAdConfig c;

    public interface InitCallback {
        void success();

        default void fail(int code, String msg) {}
    }

    public static void init(Context x, TTAdConfig cfg, InitCallback cb) {
        c = cfg;
        if (cb != null) cb.success();
    }

    public static TTAdManager getAdManager() { return M; }

    public static void updateAdConfig(TTAdConfig n) {
        if (n == null || n.d == null) return;
        if (c == null) c = n; else c.d = n.d;
    }

    public static TTAdConfig getConfig() { return c; }
}
