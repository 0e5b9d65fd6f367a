/*
 * Base pager for full-screen image viewing. Each page is a new zoomable PhotoView that Picasso
 * loads and scales to fit inside the screen size measured at construction. Subclasses supply only
 * the address of an item, and relative addresses get the image base prefix. Every page reports
 * taps to one optional listener, and because getItemPosition answers POSITION_NONE,
 * notifyDataSetChanged rebuilds every page.
 */
package com.evrinix.ccser.adapter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.baselib.network.RetrofitClient;
import com.lzy.imagepicker.util.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import uk.co.senab.photoview.PhotoView;

/**
 * 大图预览的分页：每页一张可缩放的图片，点击回调给界面（用于显示或隐藏标题栏）。
 * 子类给出每项图片的地址（相对地址加上 RetrofitClient.BASE_IMG_URL）。
 */
public abstract class ImgPagerAdapter<T> extends PagerAdapter {

    /**
     * Receives the tapped view and the tap coordinates that PhotoView reports.
     */
    public interface PhotoViewClickListener {
        void OnPhotoTapListener(View view, float v, float v1);
    }

    private final Activity mActivity;
    private final int screenWidth, screenHeight;
    private ArrayList<T> images;
    private PhotoViewClickListener listener;

    public ImgPagerAdapter(Activity activity, ArrayList<T> images) {
        mActivity = activity;
        // A null list is replaced by an empty one, so getCount works straight after construction.
        this.images = images == null ? new ArrayList<T>() : images;
        // The screen size is read once and used as the resize bound for every page.
        DisplayMetrics dm = Utils.getScreenPix(activity);
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
    }

    /** 图片的地址（相对或完整） */
    protected abstract String url(T item);

    /**
     * The list is stored as given. Call notifyDataSetChanged afterwards so the pager reads
     * getCount again and, because of POSITION_NONE, recreates its pages.
     */
    public void setData(ArrayList<T> images) {
        this.images = images;
    }

    public void setPhotoViewClickListener(PhotoViewClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(mActivity);
        String url = url(images.get(position));
        // A null or empty address leaves the page blank, but the page still responds to taps.
        if (url != null && !url.isEmpty()) {
            // startsWith("http") also matches https addresses, and anything else is treated as
            // relative. resize with centerInside scales the image to fit within the screen while
            // keeping its aspect ratio.
            Picasso.with(mActivity)
                    .load(url.startsWith("http") ? url : RetrofitClient.BASE_IMG_URL + url)
                    .resize(screenWidth, screenHeight)
                    .centerInside()
                    .into(photoView);
        }
        // The listener field is read at tap time, so a listener set after pages exist still
        // receives taps.
        photoView.setOnPhotoTapListener((view, x, y) -> {
            if (listener != null) {
                listener.OnPhotoTapListener(view, x, y);
            }
        });
        // The returned view is the page's key object. isViewFromObject matches it by identity, and
        // destroyItem removes it.
        container.addView(photoView);
        return photoView;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
