/*
 * Frame layout that takes over a gesture only when the finger first goes down inside a band of set
 * width at either horizontal edge.
 */
package com.evrinix.component.slideback.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * description 拦截左右边缘按下事件的布局
 */
public class SlideBackInterceptLayout extends FrameLayout {

    private float mSideSlideLength = 0f;

    public SlideBackInterceptLayout(Context context) {
        this(context, null);
    }

    public SlideBackInterceptLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlideBackInterceptLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is intercepted. With a length of 40 and a width of 1080, a down at raw
        // X 30 or 1050 is taken and one at 500 is not.
        return ev.getAction() == MotionEvent.ACTION_DOWN && (ev.getRawX() <= mSideSlideLength || ev.getRawX() >= getWidth() - mSideSlideLength);
    }

    public void setSideSlideLength(float sideSlideLength) {
        mSideSlideLength = sideSlideLength;
    }
}
