/*
 * Applies the same design-ratio sizing as FixedLayout to a LinearLayout and reads the same
 * styleable attributes. The ratio and standard are set only in the constructor, so they stay fixed
 * for the view's life, and no size-change listener is offered. When either demo value is -1, the
 * view measures as a plain LinearLayout.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.evrinix.component.R;

/**
 * 自适应布局，继承自LinearLayout
 */

public class FixedLinearLayout extends LinearLayout {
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
    public FixedLinearLayout(Context context) {
        this(context, null);
    }

    public FixedLinearLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Reuses R.styleable.FixedLayout, so XML uses the same demoWidth, demoHeight and standard
        // attributes as FixedLayout.
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FixedLayout, defStyle, 0);
        if (ta != null) {
            mDemoHeight = ta.getInteger(R.styleable.FixedLayout_demoHeight, -1);
            mDemoWidth = ta.getInteger(R.styleable.FixedLayout_demoWidth, -1);
            mStandard = ta.getInteger(R.styleable.FixedLayout_standard, STANDARD_WIDTH);
            ta.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stores the parent-given size so the branches below can read it; the super.onMeasure call
        // afterwards sets the final measured size.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        if (mDemoWidth != -1 && mDemoHeight != -1) {
            int childWidthMeasureSpec = widthMeasureSpec;
            int childHeightMeasureSpec = heightMeasureSpec;
            if (mStandard == STANDARD_WIDTH) {
                int width = getMeasuredWidth();
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(width * mDemoHeight / mDemoWidth, MeasureSpec.EXACTLY);
            } else if (mStandard == STANDARD_HEIGHT) {
                int height = getMeasuredHeight();
                childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                // E.g. height 600 with demo 4x3 gives an exact width spec of 600*4/3 = 800.
                childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(height * mDemoWidth / mDemoHeight, MeasureSpec.EXACTLY);
            }
            super.onMeasure(childWidthMeasureSpec, childHeightMeasureSpec);
            return;
        }
        // Reached when no design size was given; the parent's specs pass through unchanged.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
