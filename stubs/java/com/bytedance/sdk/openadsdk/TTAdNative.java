// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public class TTAdNative {
    private final Context x;

    TTAdNative(Context x) { this.x = x; }

    public interface NativeExpressAdListener {
        void onError(int code, String msg);
        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface FullScreenVideoAdListener {
        void onError(int code, String msg);
        void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad);
        void onFullScreenVideoCached();
        void onFullScreenVideoCached(TTFullScreenVideoAd ad);
    }

    public void loadBannerExpressAd(AdSlot s, NativeExpressAdListener l) {
        l.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd(x, s)));
    }

    public void loadFullScreenVideoAd(AdSlot s, FullScreenVideoAdListener l) {
        TTFullScreenVideoAd a = new TTFullScreenVideoAd();
        l.onFullScreenVideoAdLoad(a);
        l.onFullScreenVideoCached();
        l.onFullScreenVideoCached(a);
    }
}
