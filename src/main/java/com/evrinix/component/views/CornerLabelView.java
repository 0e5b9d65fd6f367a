/*
 * Fills the upper-right triangle of the view, bounded by the top edge, the right edge and the
 * diagonal, with a color. It then draws one line of centred text rotated 45 degrees across that
 * triangle. setText and setFillColor both redraw.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.component.utils.DensityUtils;

/**
 * 右上角的三角角标，斜写一行文字
 */
public class CornerLabelView extends View {
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();
    private String mText = "";

    public CornerLabelView(Context context) {
        this(context, null);
    }

    public CornerLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(0xffff9c00);
        mTextPaint.setColor(0xffffffff);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(DensityUtils.dip2px(context, 10));
    }

    public void setFillColor(int color) {
        mFillPaint.setColor(color);
        invalidate();
    }

    public void setText(String text) {
        // Null becomes an empty string, so drawText always gets a value.
        mText = text == null ? "" : text;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        mPath.reset();
        mPath.moveTo(0, 0);
        mPath.lineTo(w, 0);
        mPath.lineTo(w, h);
        mPath.close();
        canvas.drawPath(mPath, mFillPaint);
        canvas.save();
        // Rotating about the centre lines the text up with the diagonal. Lifting the baseline by a
        // sixth of the height moves it into the filled triangle; for example, a view 60px tall
        // puts the baseline at 20 before rotation.
        canvas.rotate(45, w / 2, h / 2);
        canvas.drawText(mText, w / 2, h / 2 - h / 6, mTextPaint);
        canvas.restore();
    }
}
