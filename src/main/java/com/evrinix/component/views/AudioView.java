/*
 * Draws sixteen rounded vertical bars centred on the view's middle line. setWaveData turns one
 * sampled byte per bar into a stored level and triggers onDraw.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.component.utils.DensityUtils;

/**
 * 录音时的声波柱状图，数据为 FFT 字节
 */
public class AudioView extends View {
    private static final int BARS = 16;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float[] mLevels = new float[BARS];

    public AudioView(Context context) {
        this(context, null);
    }

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffff9c00);
        mPaint.setStrokeWidth(DensityUtils.dip2px(context, 2));
        mPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setWaveData(byte[] data) {
        if (data == null || data.length == 0) {
            return;
        }
        // Samples evenly spaced bytes. For example, 64 bytes give step 4 and indexes 0, 4, … 60,
        // while fewer than 16 bytes give step 1, with the index clamped to the last byte.
        int step = Math.max(1, data.length / BARS);
        for (int i = 0; i < BARS; i++) {
            int idx = Math.min(data.length - 1, i * step);
            // The magnitude divided by 128 gives a level from 0 to 1, so -128 reaches exactly 1.
            mLevels[i] = Math.min(1f, Math.abs(data[idx]) / 128f);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float gap = getWidth() / (float) BARS;
        float cy = getHeight() / 2f;
        for (int i = 0; i < BARS; i++) {
            // The half-length never drops below the stroke width, so silent bars still show as
            // dots.
            float half = Math.max(mPaint.getStrokeWidth(), mLevels[i] * cy);
            float x = gap * i + gap / 2;
            canvas.drawLine(x, cy - half, x, cy + half, mPaint);
        }
    }
}
