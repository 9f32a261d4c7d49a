/*
 * Supplies the player with texture-backed render views whose scale setting is pinned: any scale
 * type passed in is replaced by center-crop before it reaches the base view.
 */
package com.galvitor.walter.toktik;

import android.content.Context;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.render.IRenderView;
import xyz.doikki.videoplayer.render.RenderViewFactory;
import xyz.doikki.videoplayer.render.TextureRenderView;

/**
 * Renders every video cropped to fill the whole page, whatever scale the player asks for.
 */
public class TikTokRenderViewFactory extends RenderViewFactory {

    public static TikTokRenderViewFactory create() {
        return new TikTokRenderViewFactory();
    }

    @Override
    public IRenderView createRenderView(Context context) {
        return new TextureRenderView(context) {
            @Override
            public void setScaleType(int scaleType) {
                // Ignoring scaleType means later player requests to change scaling have no visible
                // effect.
                super.setScaleType(VideoView.SCREEN_SCALE_CENTER_CROP);
            }
        };
    }
}
