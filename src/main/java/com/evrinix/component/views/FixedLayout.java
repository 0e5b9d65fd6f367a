/*
 * Sizes a RelativeLayout to a fixed design aspect ratio. The demo width and height come from XML
 * attributes, setFixSize or reMeasure. onMeasure keeps the side chosen by mStandard at the
 * parent-given size and derives the other side from that ratio. When either demo value is still
 * -1, measuring falls through to plain RelativeLayout behaviour. After each size change,
 * onSizeChanged reports the new size to an optional listener.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evrinix.component.R;

import java.io.Serializable;

/**
 * 自适应布局，继承自RelativeLayOut
 */

public class FixedLayout extends RelativeLayout implements Serializable {
    /**
     * Values of mStandard: 0 keeps the width and derives the height, 1 keeps the height and
     * derives the width; any other value leaves the parent's specs unchanged.
     */
    public static final int STANDARD_WIDTH = 0;
    public static final int STANDARD_HEIGHT = 1;
    /**
     * 设计时的长
     */
    private int mDemoHeight = -1;
    /**
     * 设计时的宽
     */
    private int mDemoWidth = -1;
    /**
     * 要以哪个坐标为准
     */
    private int mStandard = STANDARD_WIDTH;

    private OnLayoutCompleteListener mLayoutCompleteListener;

    public FixedLayout(Context context) {
        this(context, null);
    }

    public FixedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Demo attributes that are not set stay at -1, which switches the ratio logic off in
        // onMeasure.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FixedLayout, defStyleAttr, 0);
        if (ta != null) {
            mDemoHeight = ta.getInteger(R.styleable.FixedLayout_demoHeight, -1);
            mDemoWidth = ta.getInteger(R.styleable.FixedLayout_demoWidth, -1);
            mStandard = ta.getInteger(R.styleable.FixedLayout_standard, STANDARD_WIDTH);
            ta.recycle();
        }
    }

    /**
     * 设置设计尺寸
     */
    public void setFixSize(int demoWidth, @SuppressWarnings("SameParameterValue") int demoHeight) {
        // Only stores the values, so they take effect at the next measure pass; reMeasure also
        // requests layout.
        this.mDemoWidth = demoWidth;
        this.mDemoHeight = demoHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Records the parent-given size first so getMeasuredWidth and getMeasuredHeight below can
        // read it; getDefaultSize gives the spec size for EXACTLY and AT_MOST and 0 for
        // UNSPECIFIED. The super call later replaces this size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (mDemoWidth != -1 && mDemoHeight != -1) {
            int childWidthMeasureSpec = widthMeasureSpec;
            int childHeightMeasureSpec = heightMeasureSpec;
            if (mStandard == STANDARD_WIDTH) {
                int width = getMeasuredWidth();
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                // E.g. width 1080 with demo 750x1334 gives a height of 1080*1334/750 = 1920 after
                // integer truncation.
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(width * mDemoHeight / mDemoWidth, MeasureSpec.EXACTLY);
            } else if (mStandard == STANDARD_HEIGHT) {
                int height = getMeasuredHeight();
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(height * mDemoWidth / mDemoHeight, MeasureSpec.EXACTLY);
            }
            super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec);
            return;
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The listener fires only when the size actually differs, and it receives the new width
        // and height.
        if (w != oldw || h != oldh) {
            if (mLayoutCompleteListener != null) {
                mLayoutCompleteListener.onLayoutComplete(w, h);
            }
        }
    }

    public void reMeasure(int demoWidth, int demoHeight, int standard) {
        this.mDemoWidth = demoWidth;
        this.mDemoHeight = demoHeight;
        this.mStandard = standard;
        // requestLayout makes onMeasure run again with the new ratio and standard.
        requestLayout();
    }

    public void setOnLayoutCompleteListener(OnLayoutCompleteListener layoutCompleteListener) {
        this.mLayoutCompleteListener = layoutCompleteListener;
    }

    public interface OnLayoutCompleteListener {
        void onLayoutComplete(int w, int h);
    }
}
