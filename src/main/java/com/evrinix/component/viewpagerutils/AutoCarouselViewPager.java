/*
 * Advances the pager one page at a time on a repeating timer, and holds that advance while a
 * finger is down or the host has paused it. startAutoPlay posts a message to a handler. Each
 * handled message moves to the next page only when both mAutoCarouse and mCanCarouse are true,
 * then reposts itself after mDelayTime, so the loop keeps ticking while advance is held. onResume,
 * onPause and the touch hooks from FixedViewPager all set the same mAutoCarouse flag, so lifting a
 * finger turns advance back on even after onPause. setViewTouchMode hands gestures to child views.
 */
package com.evrinix.component.viewpagerutils;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateInterpolator;

import java.lang.ref.WeakReference;

/**
 * 自动轮播ViewPager，支持避免手势滑动冲突
 */
public class AutoCarouselViewPager extends FixedViewPager {

    private AutoCarouseHandler mAutoCarouseHandler;
    private boolean mViewTouchMode = false;
    private boolean mCanCarouse = true;
    private boolean mAutoCarouse = true;
    private boolean isShowSnimation = true;
    private long mDelayTime = Long.MAX_VALUE;

    public AutoCarouselViewPager(Context context) {
        this(context, null);
    }

    public AutoCarouselViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        mAutoCarouseHandler = new AutoCarouseHandler(this);
    }

    /**
     * 设置手势模式，手势作用在自身View还是进行级联处理
     *
     * @param isViewMode 手势作用在自身View
     */
    public void setViewTouchMode(boolean isViewMode) {
        // The isFakeDragging checks keep beginFakeDrag and endFakeDrag paired, so repeated calls
        // with the same value do nothing.
        if (isViewMode && !isFakeDragging()) {
            beginFakeDrag();
        } else if (!isViewMode && isFakeDragging()) {
            endFakeDrag();
        }
        mViewTouchMode = isViewMode;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // In view touch mode the pager never intercepts, so children receive every gesture, and
        // canScrollHorizontally below reports false for both directions.
        if (mViewTouchMode) {
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        return !mViewTouchMode;
    }

    /**
     * Both lifecycle methods return a fixed value, true or false, not a report of playback state.
     */
    public boolean onResume() {
        mAutoCarouse = true;
        return true;
    }

    public boolean onPause() {
        mAutoCarouse = false;
        return false;
    }

    @Override
    protected void onFingerAttach() {
        super.onFingerAttach();
        //触摸事件发生时停止自动轮播
        mAutoCarouse = false;
    }

    @Override
    protected void onFingerDetach() {
        super.onFingerDetach();
        //触摸结束时开启自动轮播
        mAutoCarouse = true;
    }

    /**
     * 设置是否开启自动轮播
     *
     * @param canCarouse 是否可以开启自动轮播
     */
    public void setCanCarouse(boolean canCarouse) {
        mCanCarouse = canCarouse;
    }

    /**
     * Holds the pager only through a WeakReference, so queued messages don't keep it reachable;
     * once it is collected, handleMessage stops reposting and the loop ends.
     */
    private static final class AutoCarouseHandler extends Handler {

        private final WeakReference<AutoCarouselViewPager> autoCarouselReference;

        public AutoCarouseHandler(AutoCarouselViewPager autoCarouselViewPager) {
            autoCarouselReference = new WeakReference<>(autoCarouselViewPager);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            AutoCarouselViewPager autoCarouselViewPager = autoCarouselReference.get();
            if (autoCarouselViewPager != null) {
                if (autoCarouselViewPager.mAutoCarouse && autoCarouselViewPager.mCanCarouse) {
                    if (autoCarouselViewPager.isShowSnimation) {
                        // A new ViewPagerScroller is installed on each animated tick, so the page
                        // change below scrolls over that scroller's fixed duration with an
                        // accelerating curve.
                        new ViewPagerScroller(autoCarouselViewPager.getContext(), new AccelerateInterpolator()).initViewPagerScroll(autoCarouselViewPager);
                    }
                    autoCarouselViewPager.setCurrentItem(autoCarouselViewPager.getCurrentItem() + 1);
                }
                sendEmptyMessageDelayed(0, autoCarouselViewPager.mDelayTime);
            }
        }
    }

    /**
     * 开始自动轮播
     */
    public boolean startAutoPlay(long delay) {
        mDelayTime = delay;
        // Clearing pending messages first keeps repeated calls from running two loops at once; the
        // return value is the current mAutoCarouse flag, not whether playback started.
        mAutoCarouseHandler.removeMessages(0);
        mAutoCarouseHandler.sendEmptyMessageDelayed(0, mDelayTime);
        return mAutoCarouse;
    }

    /**
     * 停止自动轮播
     */
    public boolean stopAutoPlay() {
        mDelayTime = Long.MAX_VALUE;
        mAutoCarouseHandler.removeMessages(0);
        return mAutoCarouse;
    }

    /**
     * 是否展示滚动动画效果
     */
    public void setShowSnimation(boolean showSnimation) {
        isShowSnimation = showSnimation;
    }

}
