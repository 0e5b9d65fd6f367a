/*
 * Watches the decor view's visible window frame on each global layout pass and reports the
 * keyboard as shown or hidden when the visible height shrinks or grows by more than 200 px. The
 * first pass only records the baseline height. After each reported change the baseline moves to
 * the new height, so the next report is measured from there.
 */
package com.evrinix.component.commonlistener;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

/**
 * 监听软键盘弹出与收起：根据窗口可见高度的变化判断，变化超过 200px 视为键盘状态改变
 */
public class SoftKeyBoardListener {
    private static final int THRESHOLD = 200;
    private final View mRootView;
    private int mRootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener mListener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        mRootView = activity.getWindow().getDecorView();
        mRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            mRootView.getWindowVisibleDisplayFrame(r);
            int visibleHeight = r.height();
            // Zero means there is no baseline yet; the first layout pass supplies it.
            if (mRootViewVisibleHeight == 0) {
                mRootViewVisibleHeight = visibleHeight;
                return;
            }
            // Example: baseline 1800 and visible 1000 give diff 800, reported as shown with height
            // 800; going back to 1800 gives −800, reported as hidden. Changes of 200 px or less
            // leave the baseline alone.
            int diff = mRootViewVisibleHeight - visibleHeight;
            if (diff > THRESHOLD) {
                if (mListener != null) {
                    mListener.keyBoardShow(diff);
                }
                mRootViewVisibleHeight = visibleHeight;
            } else if (-diff > THRESHOLD) {
                if (mListener != null) {
                    mListener.keyBoardHide(-diff);
                }
                mRootViewVisibleHeight = visibleHeight;
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The layout listener registered in the constructor holds this object, so the caller does
        // not need to keep a reference to it.
        new SoftKeyBoardListener(activity).mListener = listener;
    }
}
