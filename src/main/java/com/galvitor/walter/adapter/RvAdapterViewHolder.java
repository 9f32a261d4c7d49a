/*
 * Row holder with a more icon, a title and a nested list; the constructor leaves the three fields
 * for RvAdapterViewHolder_ViewBinding to fill from the item view.
 */
package com.galvitor.walter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import phone.dkoqiwe.protection.R;

class RvAdapterViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.more)
    ImageView more;

    @BindView(R.id.tv)
    TextView tv_title;

    @BindView(R.id.list)
    RecyclerView itemList;
    protected RvAdapterViewHolder(View itemView) {
        super(itemView);
    }
}
