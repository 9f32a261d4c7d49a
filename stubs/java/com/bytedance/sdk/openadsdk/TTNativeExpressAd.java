// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context context;
    private final AdSlot slot;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;

    TTNativeExpressAd(Context context, AdSlot slot) { this.context = context; this.slot = slot; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    /**
     * Ignored here; the SDK uses this interval to rotate carousel banners.
     */
    public void setSlideIntervalTime(int intervalMillis) {}

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

    public DislikeInfo getDislikeInfo() { return new DislikeInfo(); }

    public void setDislikeDialog(TTDislikeDialogAbstract dislikeDialog) { this.dislikeDialog = dislikeDialog; }

    /**
     * Builds a grey placeholder on the calling thread and always reports success with the slot's
     * size; onRenderFail and onAdShow are never called here.
     */
    public void render() {
        FrameLayout banner = new FrameLayout(context);
        banner.setBackgroundColor(Color.LTGRAY);
        banner.addView(text("广告"), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView close = text("×");
        close.setOnClickListener(view -> { if (dislikeDialog != null) dislikeDialog.show(); });
        banner.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        if (listener != null) listener.onRenderSuccess(banner, slot.width, slot.height);
    }

    private TextView text(String label) {
        TextView textView = new TextView(context);
        textView.setText(label);
        return textView;
    }
}
