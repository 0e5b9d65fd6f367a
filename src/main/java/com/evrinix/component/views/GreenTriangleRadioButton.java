/*
 * Draws a RadioButton as usual and, while it is checked, adds a small right triangle in its
 * bottom-right corner in the common_color resource.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatRadioButton;

import com.evrinix.component.R;

/**
 * 选中时在右下角绘制三角形的RadioButton
 */

public class GreenTriangleRadioButton extends AppCompatRadioButton {

    public GreenTriangleRadioButton(Context context) {
        super(context);
    }

    public GreenTriangleRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GreenTriangleRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean isChecked() {
        return super.isChecked();
    }

    @Override
    public void setButtonDrawable(@DrawableRes int resid) {
        super.setButtonDrawable(resid);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (isChecked()) {
            float height = (float) getMeasuredHeight();
            float width = (float) getMeasuredWidth();
            // Reuses the view's own text paint and changes its color to common_color.
            Paint paint = getPaint();
            paint.setColor(getContext().getResources().getColor(R.color.common_color));
            // The triangle's legs scale with the view height; e.g. a height of 44 gives legs of
            // 20.
            float triangleHeight = height / 2.2f;
            Path path = new Path();
            // The path runs from a point on the right edge down to the corner, then left along the
            // bottom edge, then closes back, so the right angle sits at the corner.
            path.moveTo(width, height - triangleHeight);
            path.lineTo(width, height);
            path.lineTo(width - triangleHeight, height);
            path.close();
            canvas.drawPath(path, paint);
        }
    }
}
