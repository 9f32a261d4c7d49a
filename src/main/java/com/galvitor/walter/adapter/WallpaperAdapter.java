/*
 * Shows each string item as an image: convert asks Glide to load the string into the iv view of
 * the item_bizhi row layout, with the load tied to the adapter's context.
 */
package com.galvitor.walter.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import phone.dkoqiwe.protection.R;

public class WallpaperAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public WallpaperAdapter() {
        super(R.layout.item_bizhi);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        Glide.with(getContext())
                .load(item)
                .into((ImageView) baseViewHolder.getView(R.id.iv));
    }
}
