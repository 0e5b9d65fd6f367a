/*
 * Turns a drawable resource into a mutable Bitmap. A bitmap drawable is copied, and any other
 * drawable is drawn at its intrinsic size onto a new ARGB_8888 bitmap. Returns null when the
 * resource yields no drawable.
 */
package com.evrinix.component.photoselector.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * 由资源得到位图（矢量图、自适应图标也可）
 */
public class ImageUtil {

    public static Bitmap getBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            // 自己的一份：分享用后会回收它，资源缓存里的那张还要再用
            Bitmap cached = ((BitmapDrawable) drawable).getBitmap();
            return cached.copy(cached.getConfig() != null ? cached.getConfig() : Bitmap.Config.ARGB_8888, true);
        }
        // Drawables without an intrinsic size report -1, so at least 1px is used, because
        // createBitmap rejects a zero or negative size.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }
}
