/*
 * Reserves a gap after each item in getItemOffsets and paints it in onDraw, below the item for
 * orientation 0 and to its right for any other value.
 */
package com.evrinix.ccser.viewutil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 列表分割线：1 像素浅灰色，orientation 为 0（水平方向列表项之间的横线）或 1（竖线）。
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final Paint mPaint = new Paint();
    private final int mOrientation;
    /**
     * Both the offset and the drawn rectangle use this size, so the painted line exactly fills the
     * reserved gap.
     */
    private final int mSize = 1;

    public RecycleViewDivider(Context context, int orientation) {
        mOrientation = orientation;
        // ARGB value with a fully opaque alpha. The context argument is not used.
        mPaint.setColor(0xFFEEEEEE);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == 0) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (mOrientation == 0) {
                // The line spans the parent's width minus its side padding. For example, a width
                // of 1080 with 16 px padding on each side draws from x=16 to x=1064, starting at
                // the child's bottom edge.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(), child.getBottom() + mSize, mPaint);
            } else {
                // Vertical lines cover only the child's own height, not the full row.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + mSize, child.getBottom(), mPaint);
            }
        }
    }
}
