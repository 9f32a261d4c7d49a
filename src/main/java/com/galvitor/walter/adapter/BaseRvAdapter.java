/*
 * Abstract RecyclerView adapter that also implements ItemClickListener, so each subclass supplies
 * the click methods.
 */
package com.galvitor.walter.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.galvitor.walter.e.ItemClickListener;

public abstract class BaseRvAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> implements ItemClickListener {
    public BaseRvAdapter() {
    }
}
