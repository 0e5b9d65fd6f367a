/*
 * ViewPager whose touch handling can be switched off. While the flag is set, both interception and
 * touch handling return false, so swipes reach the children and pages change only through code.
 */
package com.evrinix.component.tab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * 可关闭手势滑动的 ViewPager：setViewTouchMode(true) 后只能由代码切换页面
 */
public class AppViewPager extends ViewPager {
    private boolean mTouchDisabled;

    public AppViewPager(Context context) {
        super(context);
    }

    public AppViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewTouchMode(boolean disableTouch) {
        mTouchDisabled = disableTouch;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The short-circuit skips the superclass entirely, so the pager tracks no drag state while
        // disabled.
        return !mTouchDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !mTouchDisabled && super.onTouchEvent(ev);
    }
}
