// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener l;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) { this.l = l; }

    public void showFullScreenVideoAd(Activity a) {
        Dialog d = a == null ? null : new Dialog(a, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (d != null) {
            TextView t = new TextView(a);
            t.setText("广告");
            d.setContentView(t);
            d.show();
        }
        l.onAdShow();
        new Handler(Looper.getMainLooper()).post(() -> {
            l.onVideoComplete();
            if (d != null) d.dismiss();
            l.onAdClose();
        });
    }
}
