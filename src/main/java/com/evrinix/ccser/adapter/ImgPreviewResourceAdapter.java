/*
 * Pager over media resource beans. Each page loads the address from getUrl, and the base class
 * adds the image base prefix to relative addresses.
 */
package com.evrinix.ccser.adapter;

import android.app.Activity;

import com.evrinix.ccser.bean.MediaResourcesBean;

import java.util.ArrayList;

/**
 * 发布内容中已上传图片的大图预览。
 */
public class ImgPreviewResourceAdapter extends ImgPagerAdapter<MediaResourcesBean.DataBean> {

    public ImgPreviewResourceAdapter(Activity activity, ArrayList<MediaResourcesBean.DataBean> images) {
        super(activity, images);
    }

    @Override
    protected String url(MediaResourcesBean.DataBean item) {
        return item.getUrl();
    }
}
