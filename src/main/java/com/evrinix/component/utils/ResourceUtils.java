/*
 * Colour and shape helpers built on android.graphics.
 */
package com.evrinix.component.utils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

/**
 * 颜色与形状
 */
public class ResourceUtils {

    /**
     * 按比例调整透明度，factor 为 0~1
     */
    public static int adjustAlpha(int color, float factor) {
        // Scales only the alpha channel and leaves RGB unchanged; e.g. alpha 255 with factor 0.5
        // gives 127.5, which rounds to 128.
        int alpha = Math.round(Color.alpha(color) * factor);
        return Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Returns a new GradientDrawable (a rectangle by default) with a solid fill, a stroke and a
     * uniform corner radius, all in pixels.
     */
    public static Drawable createShape(int fillColor, int strokeWidth, int strokeColor, int radius) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(fillColor);
        shape.setStroke(strokeWidth, strokeColor);
        shape.setCornerRadius(radius);
        return shape;
    }
}
