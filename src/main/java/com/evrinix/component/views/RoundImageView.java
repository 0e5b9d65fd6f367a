/*
 * An image view that clips what it draws to a circle or a rounded rectangle. onDraw rebuilds the
 * clip path from the current size on each pass, and the image view draws inside that clip. The
 * radius is given in dp and converted to pixels; it starts at 5 dp.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.evrinix.component.utils.DensityUtils;

/**
 * 圆角图片，圆角半径以 dp 计
 */
public class RoundImageView extends AppCompatImageView {
    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private final Path mPath = new Path();
    private final RectF mRect = new RectF();
    /**
     * Any value other than TYPE_CIRCLE is drawn as a rounded rectangle.
     */
    private int mType = TYPE_ROUND;
    /**
     * Corner radius in pixels, already converted from dp.
     */
    private int mRadius;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRadius = DensityUtils.dip2px(context, 5);
    }

    public void setBorderRadius(int radiusDp) {
        mRadius = DensityUtils.dip2px(getContext(), radiusDp);
        invalidate();
    }

    /**
     * @param type     0 圆形，1 圆角
     * @param border   边框宽度（dp，不绘制边框时忽略）
     * @param radiusDp 圆角半径
     */
    public void setType(int type, int border, int radiusDp) {
        mType = type;
        setBorderRadius(radiusDp);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mPath.reset();
        if (mType == TYPE_CIRCLE) {
            // The circle's diameter is the shorter side, centered, so a non-square view shows a
            // centered circle.
            mPath.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        } else {
            mRect.set(0, 0, getWidth(), getHeight());
            mPath.addRoundRect(mRect, mRadius, mRadius, Path.Direction.CW);
        }
        // Save and restore keep the clip from affecting drawing that follows this view's content.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
