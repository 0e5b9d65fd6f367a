/*
 * Adapts the banner library's image-loading hook so that banner images load through
 * ImageDownloader.
 */
package com.evrinix.ccser.utills;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;
import com.evrinix.component.h.ImageDownloader;

public class BannerGlideImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A path that is not a String throws a ClassCastException here.
        String url = (String) path;
        ImageDownloader.loadImage(context, url, imageView);
    }
}
