/*
 * Pager over plain address strings, where each string is the page's address. The base class
 * prefixes relative ones.
 */
package com.evrinix.ccser.adapter;

import android.app.Activity;

import java.util.ArrayList;

/**
 * 线索图片（地址列表）的大图预览。
 */
public class ImgPreviewXianSuoAdapter extends ImgPagerAdapter<String> {

    public ImgPreviewXianSuoAdapter(Activity activity, ArrayList<String> images) {
        super(activity, images);
    }

    @Override
    protected String url(String item) {
        return item;
    }
}
