/*
 * RelativeLayout whose background is replaced, in its only constructor (the XML inflation one),
 * with an opaque white shape that has 6 dp rounded corners.
 */
package com.evrinix.ccser.viewutil.shapeUtils;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 圆角白色背景的 RelativeLayout。
 */
public class RoundRelativeLayout extends RelativeLayout {

    public RoundRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        GradientDrawable background = new GradientDrawable();
        // 6 dp in pixels, for example 18 at a density of 3.
        background.setCornerRadius(6 * getResources().getDisplayMetrics().density);
        background.setColor(0xFFFFFFFF);
        setBackground(background);
    }
}
