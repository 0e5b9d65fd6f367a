/*
 * Pager adapter that owns its list of covers. replaceAllItems refills the list and notifies the
 * pager, which then calls instantiateItem for each page it shows and destroyItem when a page
 * leaves. Every page is a fresh ImageView that also serves as the page's key object.
 */
package com.evrinix.ccser.found.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.found.bean.CoverBean;
import com.evrinix.component.glide.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片轮播：每页一张铺满的图片，地址为相对路径，拼上资源地址加载
 */
public class ImgPageAdapter extends PagerAdapter {

    private final Context mContext;
    /**
     * A private list. replaceAllItems copies entries into it, so later changes to the caller's
     * list do not reach the pager.
     */
    private final List<CoverBean> mItems = new ArrayList<>();

    public ImgPageAdapter(Context context) {
        mContext = context;
    }

    /**
     * 频道页传入图片所属媒体的 id，轮播本身只按图片地址显示
     */
    public ImgPageAdapter(Context context, int mediaId) {
        mContext = context;
    }

    public void replaceAllItems(List<CoverBean> items) {
        mItems.clear();
        // A null argument leaves the pager empty with a count of 0.
        if (items != null) mItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView as the key, so a page matches its key only by
        // identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // url is appended to BASE_IMG_URL to form the load address.
        GlideUtils.loadImage(mContext, RetrofitClient.BASE_IMG_URL + mItems.get(position).url, imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
