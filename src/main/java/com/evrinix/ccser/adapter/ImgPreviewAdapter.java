/*
 * Previews image beans in the shared pager, taking each page's address from getImgUrl, which may
 * be relative or a full http address.
 */
package com.evrinix.ccser.adapter;

import android.app.Activity;

import com.evrinix.ccser.bean.CommonImgBean;

import java.util.ArrayList;

/**
 * 可删除的已上传图片的大图预览。
 */
public class ImgPreviewAdapter extends ImgPagerAdapter<CommonImgBean.DataBean> {

    public ImgPreviewAdapter(Activity activity, ArrayList<CommonImgBean.DataBean> images) {
        super(activity, images);
    }

    @Override
    protected String url(CommonImgBean.DataBean item) {
        return item.getImgUrl();
    }
}
