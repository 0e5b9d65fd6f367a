/*
 * Converts the path object from the banner with String.valueOf, so a null path becomes "null", and
 * lets Picasso load it into the ImageView.
 */
package com.evrinix.ccser.viewutil;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图用 Picasso 加载（path 为图片地址）。
 */
public class PicassoImgLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Picasso.with(context).load(String.valueOf(path)).into(imageView);
    }
}
