/*
 * Pager over the child image beans from the archive-by-id response. Each page loads getImg_url,
 * and the base class prefixes relative addresses with RetrofitClient.BASE_IMG_URL before Picasso
 * loads them.
 */
package com.evrinix.ccser.adapter;

import android.app.Activity;

import com.evrinix.ccser.bean.ChildrenArchivesByIdBean;

import java.util.ArrayList;

/**
 * 儿童档案照片的大图预览。
 */
public class ImgPreviewTab4Dang2Adapter extends ImgPagerAdapter<ChildrenArchivesByIdBean.DataBean.ChildrenImgsBean> {

    public ImgPreviewTab4Dang2Adapter(Activity activity, ArrayList<ChildrenArchivesByIdBean.DataBean.ChildrenImgsBean> images) {
        super(activity, images);
    }

    @Override
    protected String url(ChildrenArchivesByIdBean.DataBean.ChildrenImgsBean item) {
        return item.getImg_url();
    }
}
