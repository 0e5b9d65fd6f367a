/*
 * A layout that draws three expanding, fading circles behind its children while an animation runs.
 * start replaces any running animator with an endless 3 second animator from 0 to 1, whose value
 * is stored and redrawn. stop cancels it and clears the drawing, and detaching from the window
 * calls stop.
 */
package com.evrinix.component.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 水波纹扩散动画（三圈依次扩散、淡出）
 */
public class WaterRippleView extends RelativeLayout {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ValueAnimator mAnimator;
    private float mFraction;

    public WaterRippleView(Context context) {
        this(context, null);
    }

    public WaterRippleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts skip onDraw by default, so drawing must be enabled for the ripples to appear.
        setWillNotDraw(false);
        mPaint.setColor(0xffff9c00);
    }

    public void start() {
        stop();
        mAnimator = ValueAnimator.ofFloat(0f, 1f);
        mAnimator.setDuration(3000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(a -> {
            mFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    public void stop() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        mFraction = 0;
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mAnimator != null) {
            float max = Math.min(getWidth(), getHeight()) / 2f;
            for (int i = 0; i < 3; i++) {
                // The rings are a third of a cycle apart: at fraction 0.5 they sit at 0.5, 0.833
                // and 0.167 of the max radius, and each ring's alpha of 120 shrinks as it grows.
                float f = (mFraction + i / 3f) % 1f;
                mPaint.setAlpha((int) (120 * (1 - f)));
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, max * f, mPaint);
            }
        }
        // Children are drawn after onDraw, so they appear above the ripples.
        super.onDraw(canvas);
    }
}
