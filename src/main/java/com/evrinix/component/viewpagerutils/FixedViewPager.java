/*
 * Sizes the pager to a fixed aspect ratio taken from XML attributes or from reMeasure, and reports
 * touch start and end to subclasses through two empty hooks. demoWidth and demoHeight give the
 * ratio, and standard picks which side is kept: 0 keeps the measured width, 1 keeps the measured
 * height, and any other value leaves the specs as given.
 */
package com.evrinix.component.viewpagerutils;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrinix.component.R;

/**
 * 自动修正尺寸的ViewPager
 */
public class FixedViewPager extends ViewPager {

    private int mDemoWidth = -1;
    private int mDemoHeight = -1;
    private int mStandard = 0;

    private float mDownX;
    private float mDownY;

    public FixedViewPager(Context context) {
        this(context, null);
    }

    public FixedViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FixedLayout);
        if (typedArray != null) {
            mDemoHeight = typedArray.getInteger(R.styleable.FixedLayout_demoHeight, -1);
            mDemoWidth = typedArray.getInteger(R.styleable.FixedLayout_demoWidth, -1);
            mStandard = typedArray.getInteger(R.styleable.FixedLayout_standard, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These default sizes only supply the side to keep. With a 1080 px width, a 16:9 ratio and
        // standard 0, the height is 1080*9/16 = 607 after integer division. An UNSPECIFIED spec
        // yields 0 here, which gives 0 for the other side too.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        if (mDemoWidth != -1 && mDemoHeight != -1) {
            if (mStandard == 0) {
                int width = getMeasuredWidth();
                int height = width * mDemoHeight / mDemoWidth;
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            } else if (mStandard == 1) {
                int height = getMeasuredHeight();
                int width = height * mDemoWidth / mDemoHeight;
                widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            }
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * A -1 in either size turns the ratio off until both are set again.
     */
    public void reMeasure(int demoWidth, int demoHeight, int standard) {
        mDemoWidth = demoWidth;
        mDemoHeight = demoHeight;
        mStandard = standard;
        // Call this method to trigger view resize
        requestLayout();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is not masked, so pointer down and up events from extra fingers fall to
        // default. A move counts as a touch start, so onFingerAttach fires many times per gesture.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                onFingerAttach();
                break;
            case MotionEvent.ACTION_MOVE:
                onFingerAttach();
                break;
            case MotionEvent.ACTION_CANCEL:
                onFingerDetach();
                break;
            case MotionEvent.ACTION_UP:
                onFingerDetach();
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    protected void onFingerAttach() {

    }

    protected void onFingerDetach() {

    }
}
