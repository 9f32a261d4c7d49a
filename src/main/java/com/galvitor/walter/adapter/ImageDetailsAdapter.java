/*
 * Shows a list of image locations, one per item_image_details row. setImages replaces the list and
 * refreshes every row. onBindViewHolder loads each entry with Glide, showing img_default until the
 * image arrives, and onItemClick reduces a click to its position for the ImageClickListener.
 */
package com.galvitor.walter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

import phone.dkoqiwe.protection.R;

public class ImageDetailsAdapter extends BaseRvAdapter<ImageDetailsAdapter.ImageViewHolder> {

    private Context context;

    public List<String> images;

    private ImageClickListener listener;


    public ImageDetailsAdapter(Context context, ImageClickListener clickListener) {
        this.context = context;
        listener = clickListener;
        images = new ArrayList<String>();
    }



    @Override
    public void onItemClick(int position, View view) {
        // A null listener makes clicks do nothing.
        if(listener!=null) listener.onItemClick(position);
    }

    @Override
    public void onBindViewHolder(ImageDetailsAdapter.ImageViewHolder holder, int position) {
        // DATA stores the fetched source bytes on disk before decoding, so the same image shown at
        // another size is not fetched again.
        RequestOptions requestOptions = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(context).load(images.get(position))
                .placeholder(R.mipmap.img_default)
                .apply(requestOptions)
                .into(holder.image);

    }

    @Override
    public ImageDetailsAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_image_details, parent, false);
        return new ImageDetailsAdapter.ImageViewHolder(v);
    }

    public void setImages(List<String> images)
    {
        // The argument must not be null, since addAll reads it; every call ends with a full
        // refresh through notifyDataSetChanged.
        if(this.images!=null&&this.images.size()>0)this.images.clear();
        this.images.addAll(images);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return images.size();

    }






    class ImageViewHolder extends RecyclerView.ViewHolder {

        public ImageView image;

        ImageViewHolder(View v) {
            super(v);
            image = v.findViewById(R.id.img);
        }
    }




    public interface ImageClickListener {
        void onItemClick(int position);
    }
}
