/*
 * Fills RvAdapterViewHolder's title, more-icon and nested-list fields by id from the row view. It
 * fails with the quoted field description if any id is missing or holds a view of another type.
 */
package com.galvitor.walter.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import phone.dkoqiwe.protection.R;

public class RvAdapterViewHolder_ViewBinding implements Unbinder {
  public RvAdapterViewHolder_ViewBinding(RvAdapterViewHolder target, View source) {
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv_title'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
    target.itemList = Utils.findRequiredViewAsType(source, R.id.list, "field 'itemList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
