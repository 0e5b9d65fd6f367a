/*
 * An ImageView that clips its drawing to a rounded rectangle. setRadius and setCornerMode store
 * their values and invalidate. onDraw turns the selected corner numbers into the eight-value radii
 * array of a Path, clips the canvas to it, and draws the image inside the clip.
 */
package com.hjq.demo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 圆角图片：setRadius 设置圆角（dp），setCornerMode 选择哪些角是圆的（1 左上，2 右上，3 左下，4 右下，不设置则四个角都是）
 */
public class RoundImageView extends AppCompatImageView {

    private final Path mPath = new Path();
    private float mRadius;
    /**
     * Defaults to all four corners. Values outside 1 to 4 are ignored in onDraw.
     */
    private int[] mCorners = {1, 2, 3, 4};

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int dp) {
        // Converts dp to pixels with the screen density; for example, 8 dp at density 2.0 gives 16
        // px.
        mRadius = dp * getResources().getDisplayMetrics().density;
        invalidate();
    }

    public void setCornerMode(int... corners) {
        // The array is kept exactly as passed. Calling with no arguments stores an empty array,
        // which leaves every corner square.
        mCorners = corners;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Holds two values per corner, the x and y radius. Corners not selected stay at 0 and draw
        // square.
        float[] radii = new float[8];
        for (int corner : mCorners) {
            // Path 的圆角顺序：左上、右上、右下、左下
            int index = corner == 1 ? 0 : corner == 2 ? 1 : corner == 4 ? 2 : corner == 3 ? 3 : -1;
            if (index >= 0) {
                // For example, corner 3 (bottom-left) maps to index 3 and sets radii[6] and
                // radii[7] to mRadius.
                radii[index * 2] = radii[index * 2 + 1] = mRadius;
            }
        }
        mPath.reset();
        mPath.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radii, Path.Direction.CW);
        // save and restore limit the clip to the image drawing, so the clip does not affect
        // anything drawn afterwards.
        canvas.save();
        canvas.clipPath(mPath);
        super.onDraw(canvas);
        canvas.restore();
    }
}
