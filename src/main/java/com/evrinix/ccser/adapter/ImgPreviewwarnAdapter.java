/*
 * Pager over DNA-archive child image beans while a warning is being composed. Each page loads
 * getImg_url, and the base class prefixes a relative value with the image base address.
 */
package com.evrinix.ccser.adapter;

import android.app.Activity;

import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;

import java.util.ArrayList;

/**
 * 发布预警时儿童照片的大图预览。
 */
public class ImgPreviewwarnAdapter extends ImgPagerAdapter<ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean> {

    public ImgPreviewwarnAdapter(Activity activity, ArrayList<ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean> images) {
        super(activity, images);
    }

    @Override
    protected String url(ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean item) {
        return item.getImg_url();
    }
}
