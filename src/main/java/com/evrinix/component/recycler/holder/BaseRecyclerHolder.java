/*
 * Holder base with empty bindData hooks for subclasses to override, one of which also takes a
 * fragment. It adds shortcuts that resolve the context, an inflater and child views through
 * itemView.
 */
package com.evrinix.component.recycler.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.component.base.BaseFragment;

/**
 * RecyclerView 的 holder
 */
public class BaseRecyclerHolder<T> extends RecyclerView.ViewHolder {

    public BaseRecyclerHolder(View itemView) {
        super(itemView);
    }

    public void bindData(T data) {
    }

    public void bindData(BaseFragment fragment, T data) {
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(getContext());
    }

    /**
     * The generic return lets callers assign the result without a cast; it is null when no child
     * has that id.
     */
    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
