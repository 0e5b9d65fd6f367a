/*
 * Shrinks the content view's first child to the visible window height when the soft keyboard
 * covers it, and restores MATCH_PARENT once the keyboard goes. assistActivity builds an instance
 * that hooks a global layout listener onto that child, and the listener holds the only reference
 * to the instance. Each layout pass compares the bottom of the visible frame with the last value
 * seen, and changes the layout params only when it differs.
 */
package com.evrinix.component.views;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏/沉浸式下 adjustResize 不生效的处理：键盘弹出时把内容高度缩到可见区域
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        if (activity != null) {
            new AndroidBug5497Workaround(activity);
        }
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        if (mChildOfContent != null) {
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
        }
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        int usableHeight = r.bottom;
        if (usableHeight != mUsableHeightPrevious) {
            int full = mChildOfContent.getRootView().getHeight();
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
            // The keyboard counts as shown when more than a quarter of the root height is hidden.
            // For example, a root of 2000 with a visible bottom of 1200 hides 800, which is more
            // than 500, so the height becomes 1200.
            lp.height = full - usableHeight > full / 4 ? usableHeight : FrameLayout.LayoutParams.MATCH_PARENT;
            mChildOfContent.requestLayout();
            mUsableHeightPrevious = usableHeight;
        }
    }
}
