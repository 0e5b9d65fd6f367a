/*
 * Thin alias that delegates dp-to-pixel conversion to DensityUtils.dip2px.
 */
package com.evrinix.component.utils;

import android.content.Context;

/**
 * dp 与 px 换算
 */
public class DisplayUtils {

    public static int dpToPx(Context context, float dp) {
        return DensityUtils.dip2px(context, dp);
    }
}
