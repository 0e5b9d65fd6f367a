/*
 * A Scroller whose scrolls always last mScrollDuration, 1500 ms unless setScrollDuration changes
 * it. initViewPagerScroll installs it into a ViewPager by reflection in place of the pager's own
 * scroller.
 */
package com.evrinix.component.viewpagerutils;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

/**
 * 控制ViewPager滚动动画速度
 */
public class ViewPagerScroller extends Scroller {

    // 1500毫秒，慢速滑动
    private int mScrollDuration = 1500;

    public ViewPagerScroller(Context context) {
        super(context);
    }

    public ViewPagerScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    /**
     * 设置滚动时长
     */
    public void setScrollDuration(int duration) {
        mScrollDuration = duration;
    }

    /**
     * 获取滚动时长
     */
    public int getScrollDuration() {
        return mScrollDuration;
    }

    /**
     * The duration passed in is ignored, since both branches of the conditional give
     * mScrollDuration.
     */
    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // 始终使用设置的时长
        super.startScroll(startX, startY, dx, dy, duration == mScrollDuration ? mScrollDuration : mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mScrollDuration);
    }

    public void initViewPagerScroll(ViewPager viewPager) {
        try {
            // Replaces the pager's private mScroller field; if the field lookup or write throws,
            // the stack trace is printed and the pager keeps its current scroller.
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            // This instance is installed, so the duration and interpolator set on it apply.
            mScroller.set(viewPager, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
