/*
 * A ListView adapter built from a subclass's layout and holder. getView inflates a row and creates
 * a holder only when the recycled view carries no holder tag, then binds the item at that
 * position.
 */
package com.evrinix.component.ptr.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * 由布局和 holder 生成行的 ListView adapter；行视图带 holder 时复用
 */
public abstract class BaseGuardianAdapter<T> extends BaseListAdapter<T> {

    protected abstract int getLayoutResourceId();

    protected abstract BaseListHolder<T> createHolder(View view, int position);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseListHolder<T> holder;
        if (convertView != null && convertView.getTag() instanceof BaseListHolder) {
            holder = (BaseListHolder<T>) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(parent.getContext()).inflate(getLayoutResourceId(), parent, false);
            holder = createHolder(convertView, position);
            // If createHolder has set a tag, that tag is kept and the holder is not stored, so the
            // row is inflated again when it is recycled.
            if (convertView.getTag() == null) {
                convertView.setTag(holder);
            }
        }
        holder.bindData(getItem(position));
        return convertView;
    }
}
