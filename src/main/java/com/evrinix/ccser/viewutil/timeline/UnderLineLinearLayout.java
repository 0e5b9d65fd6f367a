/*
 * Vertical timeline drawn after the parent's own drawing. Each dot's height comes from dotY, and
 * the line is painted before the dots so that every dot covers it. Changing the side margin or the
 * gravity invalidates the view, so it is redrawn with the new value.
 */
package com.evrinix.ccser.viewutil.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 纵向时间轴：距左边 lineMarginSide 处画一条竖线，每一行的顶部（lineGravity 1）或中部（2）画一个圆点，第一行的点为绿色。
 */
public class UnderLineLinearLayout extends com.evrinix.component.views.UnderLineLinearLayout {

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineMarginSide;
    private int mLineGravity = 2;

    public UnderLineLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts skip onDraw by default; this turns it back on so the line and dots appear.
        setWillNotDraw(false);
        mLinePaint.setColor(0xFFDDDDDD);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setLineMarginSide(int lineMarginSide) {
        mLineMarginSide = lineMarginSide;
        invalidate();
    }

    public void setLineGravity(int lineGravity) {
        mLineGravity = lineGravity;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getChildCount();
        // With no children there is nothing to connect, and the first and last child lookups below
        // would have no view to read.
        if (count == 0) {
            return;
        }
        float radius = 5 * getResources().getDisplayMetrics().density;
        float first = dotY(getChildAt(0));
        float last = dotY(getChildAt(count - 1));
        // The line spans only from the first dot to the last one.
        canvas.drawLine(mLineMarginSide, first, mLineMarginSide, last, mLinePaint);
        for (int i = 0; i < count; i++) {
            mDotPaint.setColor(i == 0 ? 0xFF25AE60 : 0xFFCCCCCC);
            canvas.drawCircle(mLineMarginSide, dotY(getChildAt(i)), radius, mDotPaint);
        }
    }

    private float dotY(View child) {
        // Gravity 1 gives the child's top plus its top padding. Any other value gives the vertical
        // center, for example 130 for a child spanning 100 to 160.
        return mLineGravity == 1 ? child.getTop() + child.getPaddingTop() : (child.getTop() + child.getBottom()) / 2f;
    }
}
