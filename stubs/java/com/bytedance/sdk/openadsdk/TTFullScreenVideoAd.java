// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

public class TTFullScreenVideoAd {
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) { this.listener = listener; }

    /**
     * Shows a plain labelled dialog instead of playing a video, then reports completion and close
     * on the next main-loop turn.
     */
    public void showFullScreenVideoAd(Activity activity) {
        Dialog adDialog = activity == null ? null : new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        if (adDialog != null) {
            TextView label = new TextView(activity);
            label.setText("广告");
            adDialog.setContentView(label);
            adDialog.show();
        }
        listener.onAdShow();
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onVideoComplete();
            if (adDialog != null) adDialog.dismiss();
            listener.onAdClose();
        });
    }
}
