/*
 * A rounded pill button drawn behind its RelativeLayout children: a solid inner shape inset by the
 * halo width and, while enabled, a translucent halo around it that pulses in size. A
 * ValueAnimator, created on attach and cancelled on detach, drives the pulse by updating
 * mHaloFraction and invalidating. onDraw reads that fraction to size the halo. When disabled, only
 * the grey inner shape is drawn.
 */
package com.evrinix.component.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.evrinix.component.utils.DensityUtils;

/**
 * 带光晕的圆角按钮：内部填充按钮色，外圈光晕呼吸变化；不可用时为灰色、无光晕
 */
public class HaloButton extends RelativeLayout {
    private static final int DEFAULT_BUTTON_COLOR = 0xffff9c00;
    private static final int DEFAULT_HALO_COLOR = 0x4fff9c00;
    private static final int DISABLED_COLOR = 0xffbac6d5;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mHaloWidth;
    private int mButtonColor = DEFAULT_BUTTON_COLOR;
    private int mHaloColor = DEFAULT_HALO_COLOR;
    /**
     * The share of the halo width currently shown, cycling between 0.3 and 1 while attached.
     */
    private float mHaloFraction = 1f;
    private ValueAnimator mAnimator;

    public HaloButton(Context context) {
        this(context, null);
    }

    public HaloButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Layouts skip onDraw by default, so this call is needed for the halo and fill to appear.
        setWillNotDraw(false);
        mHaloWidth = DensityUtils.dip2px(context, 5);
    }

    public void setButtonColor(int color) {
        mButtonColor = color;
        invalidate();
    }

    public void setHaloColor(int color) {
        mHaloColor = color;
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is created on each attach, because detaching cancels and drops the
        // previous one.
        mAnimator = ValueAnimator.ofFloat(0.3f, 1f);
        mAnimator.setDuration(1200);
        mAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(a -> {
            mHaloFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (isEnabled()) {
            float grow = mHaloWidth * mHaloFraction;
            // The halo rectangle extends past the inner shape by the halo width times the
            // fraction. For example, a 10px halo at fraction 0.3 reaches 3px beyond the inner
            // edge.
            mRect.set(mHaloWidth - grow, mHaloWidth - grow, w - mHaloWidth + grow, h - mHaloWidth + grow);
            mPaint.setColor(mHaloColor);
            // Using half the height as the radius makes both ends fully round.
            canvas.drawRoundRect(mRect, mRect.height() / 2, mRect.height() / 2, mPaint);
        }
        mRect.set(mHaloWidth, mHaloWidth, w - mHaloWidth, h - mHaloWidth);
        mPaint.setColor(isEnabled() ? mButtonColor : DISABLED_COLOR);
        canvas.drawRoundRect(mRect, mRect.height() / 2, mRect.height() / 2, mPaint);
        super.onDraw(canvas);
    }
}
