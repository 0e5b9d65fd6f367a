/*
 * Treats each list entry as the image address itself. The base pager prefixes relative entries and
 * leaves the page blank for null or empty ones.
 */
package com.evrinix.ccser.adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 预警图片（地址列表）的大图预览。
 */
public class ImgPreviewYuJingAdapter extends ImgPagerAdapter<String> {

    public ImgPreviewYuJingAdapter(Activity activity, ArrayList<String> images) {
        super(activity, images);
    }

    @Override
    protected String url(String item) {
        return item;
    }
}
