package com.galvitor.walter.toktik;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import xyz.doikki.videoplayer.controller.BaseVideoController;

/**
 * Feed controller without widgets: its tap area sits in the shown page and pauses / resumes.
 */
public class TikTokController extends BaseVideoController {
    private final View tapArea;

    public TikTokController(Context context) {
        super(context);
        tapArea = new View(context);
    }

    public void bindItem(ViewGroup container, boolean tapToPause) {
        PlayerUtils.detachFromParent(tapArea);
        tapArea.setOnClickListener(tapToPause ? view -> togglePlay() : null);
        container.addView(tapArea, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    /** The feed plays on any network, mobile data included. */
    @Override
    public boolean showNetWarning() {
        return false;
    }
}
