/*
 * An adapter base that adds a ViewHolder whose onBindViewHolder simply calls the abstract
 * bind(position), which subclasses implement.
 */
package com.example.base;

import android.content.Context;

/**
 * 列表适配器基类，同 {@link base.BaseAdapter}；ViewHolder 在 bind(position) 中绑定数据
 */
public abstract class BaseAdapter<VH extends BaseAdapter<?>.ViewHolder> extends base.BaseAdapter<VH> {

    public BaseAdapter(Context context) {
        super(context);
    }

    public abstract class ViewHolder extends base.BaseAdapter<VH>.ViewHolder {

        public ViewHolder(int layoutId) {
            super(layoutId);
        }

        public abstract void bind(int position);

        @Override
        public void onBindViewHolder(int position) {
            bind(position);
        }
    }
}
