/*
 * Converts dp values to pixels using the display density.
 */
package com.evrinix.ccser.util;

import android.content.Context;

/**
 * 尺寸换算。
 */
public class UIHelper {

    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds a positive value to the nearest pixel: 10 dp at
        // density 2.75 is 27.5, which gives 28.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
