/*
 * Works like the archive photo preview, but over the child image beans of the DNA-archive
 * response. getImg_url supplies each address, and relative ones get the image base prefix from the
 * base pager.
 */
package com.evrinix.ccser.adapter;

import android.app.Activity;

import com.evrinix.ccser.bean.ChildrenArchivesDnaByIdBean;

import java.util.ArrayList;

/**
 * DNA 档案中儿童照片的大图预览。
 */
public class ImgPreviewTab4DangAdapter extends ImgPagerAdapter<ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean> {

    public ImgPreviewTab4DangAdapter(Activity activity, ArrayList<ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean> images) {
        super(activity, images);
    }

    @Override
    protected String url(ChildrenArchivesDnaByIdBean.DataBean.ChildrenImgsBean item) {
        return item.getImg_url();
    }
}
