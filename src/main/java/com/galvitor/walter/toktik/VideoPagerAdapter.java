/*
 * Pager adapter over a fixed video list: instantiateItem inflates a page, adds it to the pager and
 * tags it with a ViewHolder holding the position and its two containers, and destroyItem removes
 * it again; the page view itself serves as the key object.
 */
package com.galvitor.walter.toktik;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.galvitor.walter.entity.Video;

import java.util.List;

import phone.dkoqiwe.protection.R;

/**
 * One empty page per video; the shared player and controller are moved into the shown page.
 */
public class VideoPagerAdapter extends PagerAdapter {
    private final List<Video> videos;

    public VideoPagerAdapter(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public int getCount() {
        return videos.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.item_video_page, container, false);
        // The tag lets code holding only the page view find its position and containers.
        view.setTag(new ViewHolder(view, position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public static class ViewHolder {
        public final int position;
        public final ViewGroup playerContainer;
        public final ViewGroup controllerContainer;

        ViewHolder(View view, int position) {
            this.position = position;
            // The page root itself serves as the player container.
            playerContainer = (ViewGroup) view;
            controllerContainer = view.findViewById(R.id.controllerContainer);
        }
    }
}
