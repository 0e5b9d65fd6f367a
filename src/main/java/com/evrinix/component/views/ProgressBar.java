/*
 * A horizontal bar drawn as two rounded rectangles: a full-width background and a progress fill
 * sized to the progress fraction. Optional centered text comes from a ProgressBarTextGenerator.
 * Each setter stores its value and invalidates, and onDraw reads all state fresh on every pass.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.component.utils.DensityUtils;

/**
 * 圆角矩形进度条，中间文字由 ProgressBarTextGenerator 生成
 */
public class ProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private int mBgColor = 0x33000000;
    private int mProgressColor = 0xffff9c00;
    private int mTextColor = 0xff333333;
    private int mMaxProgress = 100;
    private int mProgress;
    /**
     * When null, no text is drawn.
     */
    private ProgressBarTextGenerator mGenerator;

    public interface ProgressBarTextGenerator {
        String generateText(ProgressBar progressBar, int progress, int maxProgress);
    }

    public ProgressBar(Context context) {
        this(context, null);
    }

    public ProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTextSize(DensityUtils.dip2px(context, 11));
    }

    public void setBgColor(int color) {
        mBgColor = color;
        invalidate();
    }

    public void setProgressColor(int color) {
        mProgressColor = color;
        invalidate();
    }

    public void setTextColor(int color) {
        mTextColor = color;
        invalidate();
    }

    public void setMaxProgress(int maxProgress) {
        mMaxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(int progress, boolean animate) {
        mProgress = progress;
        invalidate();
    }

    public void setProgressBarTextGenerator(ProgressBarTextGenerator generator) {
        mGenerator = generator;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A corner radius of half the height gives pill-shaped ends.
        float r = getHeight() / 2f;
        mRect.set(0, 0, getWidth(), getHeight());
        mPaint.setColor(mBgColor);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        // The fraction is capped at 1 and is 0 when the maximum is zero or negative; example:
        // progress 30 of 120 on a 200 px view fills 50 px.
        float fraction = mMaxProgress <= 0 ? 0 : Math.min(1f, (float) mProgress / mMaxProgress);
        mRect.right = getWidth() * fraction;
        mPaint.setColor(mProgressColor);
        canvas.drawRoundRect(mRect, r, r, mPaint);
        if (mGenerator != null) {
            mPaint.setColor(mTextColor);
            // The baseline is lowered from the vertical center by half of ascent plus descent, so
            // the glyphs sit centered in the bar.
            canvas.drawText(mGenerator.generateText(this, mProgress, mMaxProgress), getWidth() / 2f,
                    r - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        }
    }
}
