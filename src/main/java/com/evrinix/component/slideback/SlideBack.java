/*
 * Adds an edge-swipe gesture to an activity. The builder stores pixel thresholds in a SlideInfo: a
 * 20 dp edge band by default, narrowed to 12 dp by haveScroll(true), and a fixed 80 dp release
 * distance. register moves the decor view's first child into a SlideBackInterceptLayout and
 * attaches an EdgeDispatcher as its touch listener. The dispatcher tracks one gesture from down to
 * up and calls the callback when the release distance is met. Configure with haveScroll and
 * callBack before register, since the values are handed over at that point.
 */
package com.evrinix.component.slideback;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.component.slideback.callback.SlideCallBack;
import com.evrinix.component.slideback.dispatcher.ISlideTouchEventDispatcher;
import com.evrinix.component.slideback.dispatcher.OnSlideUpdateListener;
import com.evrinix.component.slideback.widget.SlideBackInterceptLayout;
import com.evrinix.component.utils.DensityUtils;

/**
 * 侧滑返回：从屏幕左右边缘向内滑动超过一定距离后松手，回调 SlideCallBack。
 * 用法：SlideBack.with(activity).haveScroll(true).callBack(callback).register()
 */
public class SlideBack {
    private final Activity mActivity;
    private final SlideInfo mSlideInfo = new SlideInfo();
    private SlideCallBack mCallBack;

    private SlideBack(Activity activity) {
        mActivity = activity;
        // Defaults in pixels for the current density; e.g. at density 2 these are 40 and 160.
        mSlideInfo.sideSlideLength = DensityUtils.dip2px(activity, 20);
        mSlideInfo.maxSlideLength = DensityUtils.dip2px(activity, 80);
    }

    public static SlideBack with(Activity activity) {
        return new SlideBack(activity);
    }

    public SlideBack haveScroll(boolean haveScroll) {
        mSlideInfo.haveScroll = haveScroll;
        if (haveScroll) {
            // Only narrows the band; passing false keeps whatever width was set before.
            mSlideInfo.sideSlideLength = DensityUtils.dip2px(mActivity, 12);
        }
        return this;
    }

    public SlideBack callBack(SlideCallBack callBack) {
        mCallBack = callBack;
        return this;
    }

    /**
     * 用拦截边缘按下的布局包住窗口内容
     */
    public void register() {
        ViewGroup decor = (ViewGroup) mActivity.getWindow().getDecorView();
        // Returns when there is nothing to wrap or the content is already wrapped, so calling
        // register twice adds no second layer.
        if (decor.getChildCount() == 0 || decor.getChildAt(0) instanceof SlideBackInterceptLayout) {
            return;
        }
        View content = decor.getChildAt(0);
        // The content must leave the decor before it can be added to the new layout, which is then
        // put back at index 0 to keep its place.
        decor.removeView(content);
        SlideBackInterceptLayout layout = new SlideBackInterceptLayout(mActivity);
        layout.setSideSlideLength(mSlideInfo.sideSlideLength);
        layout.addView(content);
        decor.addView(layout, 0);
        // With a null update listener, updateSlideLength calls are ignored and only the release
        // callback has effect.
        layout.setOnTouchListener(new EdgeDispatcher().init(mSlideInfo, mCallBack, null));
    }

    /**
     * 记录边缘按下后的横向位移，松手时位移够大就触发返回
     */
    private static class EdgeDispatcher implements ISlideTouchEventDispatcher {
        private SlideInfo mInfo;
        private SlideCallBack mCallBack;
        private OnSlideUpdateListener mUpdateListener;
        private float mDownX;
        private boolean mFromLeft;
        private boolean mFromEdge;

        @Override
        public ISlideTouchEventDispatcher init(SlideInfo slideInfo, SlideCallBack slideCallBack, OnSlideUpdateListener listener) {
            mInfo = slideInfo;
            mCallBack = slideCallBack;
            mUpdateListener = listener;
            return this;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    mDownX = event.getRawX();
                    // The left edge is tested with screen x, the right edge with view-local x
                    // against the view width. E.g. with a 36 px band on a 1080 px wide view, a
                    // down at x 1050 counts as a right-edge start, since 1050 ≥ 1044.
                    mFromLeft = mDownX <= mInfo.sideSlideLength;
                    mFromEdge = mFromLeft || event.getX() >= v.getWidth() - mInfo.sideSlideLength;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Reports the unsigned distance from the down point while dragging.
                    updateSlideLength(mFromLeft, Math.abs(event.getRawX() - mDownX));
                    return true;
                case MotionEvent.ACTION_UP:
                    // Distance is measured inward: rightward for a left-edge start, leftward
                    // otherwise. A drag outward therefore gives a negative value that never
                    // reaches the threshold.
                    float moved = mFromLeft ? event.getRawX() - mDownX : mDownX - event.getRawX();
                    updateSlideLength(mFromLeft, 0);
                    // Fires only when the down was inside an edge band. E.g. with an 80 dp
                    // threshold at density 3 (240 px), a 250 px inward drag triggers it.
                    if (mFromEdge && moved >= mInfo.maxSlideLength && mCallBack != null) {
                        mCallBack.onSlideBack();
                    }
                    return true;
                default:
                    // Cancel and any other action reset the reported length to zero without firing
                    // the callback.
                    updateSlideLength(mFromLeft, 0);
                    return true;
            }
        }

        @Override
        public void updateSlidePosition(boolean toLeft, int offX) {
            if (mUpdateListener != null) {
                mUpdateListener.updateSlidePosition(toLeft, offX);
            }
        }

        @Override
        public void updateSlideLength(boolean toLeft, float translationX) {
            if (mUpdateListener != null) {
                mUpdateListener.updateSlideLength(toLeft, translationX);
            }
        }
    }
}
