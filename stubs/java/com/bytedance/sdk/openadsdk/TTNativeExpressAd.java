// Stand-in for the ad SDK (not served by any registry): plain, offline.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class TTNativeExpressAd {
    private final Context x;
    private final AdSlot s;
    private ExpressAdInteractionListener l;
    private TTDislikeDialogAbstract d;

    TTNativeExpressAd(Context x, AdSlot s) { this.x = x; this.s = s; }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View v, int type);
        void onAdShow(View v, int type);
        void onRenderFail(View v, String msg, int code);
        void onRenderSuccess(View v, float w, float h);
    }

    public void setSlideIntervalTime(int ms) {}

    public void setExpressInteractionListener(ExpressAdInteractionListener l) { this.l = l; }

    public DislikeInfo getDislikeInfo() { return new DislikeInfo(); }

    public void setDislikeDialog(TTDislikeDialogAbstract d) { this.d = d; }

    public void render() {
        FrameLayout f = new FrameLayout(x);
        f.setBackgroundColor(Color.LTGRAY);
        f.addView(text("广告"), new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView c = text("×");
        c.setOnClickListener(v -> { if (d != null) d.show(); });
        f.addView(c, new FrameLayout.LayoutParams(-2, -2, Gravity.END));
        if (l != null) l.onRenderSuccess(f, s.w, s.h);
    }

    private TextView text(String label) {
        TextView t = new TextView(x);
        t.setText(label);
        return t;
    }
}
