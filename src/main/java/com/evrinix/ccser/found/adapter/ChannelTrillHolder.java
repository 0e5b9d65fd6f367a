/*
 * Abstract RecyclerView holder for one full-screen page of a channel list; subclasses implement
 * both bindData variants to fill the page from a MediaBean within a given fragment.
 */
package com.evrinix.ccser.found.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.base.BaseFragment;

/**
 * 频道整屏列表的一页
 */
public abstract class ChannelTrillHolder extends RecyclerView.ViewHolder {

    public ChannelTrillHolder(View itemView) {
        super(itemView);
    }

    /**
     * Reads the context from itemView, so subclasses need not keep their own.
     */
    public Context getContext() {
        return itemView.getContext();
    }

    public abstract void bindData(BaseFragment fragment, MediaBean bean);

    /**
     * isRotation 为 true 时只刷新文字和计数，封面、图片轮播保持不动
     */
    public abstract void bindData(BaseFragment fragment, MediaBean bean, boolean isRotation);
}
