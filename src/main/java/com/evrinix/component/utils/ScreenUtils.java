/*
 * Reads the screen size from display metrics and renders a view into a new ARGB_8888 bitmap.
 */
package com.evrinix.component.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * 屏幕尺寸与视图截图
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 按视图当前大小绘制成位图
     */
    public static Bitmap snapShotView(View view) {
        // A view not yet laid out has zero size, and createBitmap rejects zero dimensions, so the
        // bitmap is clamped to at least 1×1.
        int w = Math.max(view.getWidth(), 1);
        int h = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static Bitmap getBitmapFromView(View view) {
        // Same as snapShotView.
        return snapShotView(view);
    }
}
