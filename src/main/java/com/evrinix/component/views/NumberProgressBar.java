/*
 * A horizontal progress bar drawing an orange filled segment, the percentage text right after it,
 * and a grey remainder. setProgress clamps its value to 0..100 and redraws.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.component.utils.DensityUtils;

/**
 * 横向进度条，进度末端显示百分比（0~100）
 */
public class NumberProgressBar extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mProgress;

    public NumberProgressBar(Context context) {
        this(context, null);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setTextSize(DensityUtils.dip2px(context, 10));
        setMinimumHeight(DensityUtils.dip2px(context, 16));
    }

    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return mProgress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = mProgress + "%";
        float textWidth = mPaint.measureText(text);
        float cy = getHeight() / 2f;
        float bar = DensityUtils.dip2px(getContext(), 2);
        // The text width is subtracted first so the label still fits at 100%. For example, a width
        // of 300 and text width of 40 at 50% put the end at 130.
        float end = (getWidth() - textWidth) * mProgress / 100f;
        mPaint.setColor(0xffff9c00);
        canvas.drawRect(0, cy - bar / 2, end, cy + bar / 2, mPaint);
        // Shifting the baseline by half of ascent plus descent centres the text on the bar line.
        canvas.drawText(text, end, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
        mPaint.setColor(0xffcccccc);
        // The grey part starts after the text, so the label sits in a gap between the two
        // segments.
        canvas.drawRect(end + textWidth, cy - bar / 2, getWidth(), cy + bar / 2, mPaint);
    }
}
