/*
 * Holds one row view for BaseGuardianAdapter. bindData fills the row with the item on each
 * getView, and the helpers look up views inside the row.
 */
package com.evrinix.component.ptr.fragments;

import android.content.Context;
import android.view.View;

/**
 * ListView 行的 holder
 */
public abstract class BaseListHolder<T> {
    public final View itemView;

    public BaseListHolder(View itemView) {
        this.itemView = itemView;
    }

    public abstract void bindData(T item);

    public Context getContext() {
        return itemView.getContext();
    }

    public <V extends View> V findViewById(int id) {
        return itemView.findViewById(id);
    }
}
