/*
 * A compat text view whose one-argument constructor passes null attributes to the attribute
 * constructor, which then reads the view's paint.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EllipsizeTextView extends AppCompatTextView {

    public EllipsizeTextView(Context ctx) {
        this(ctx, null);
    }

    public EllipsizeTextView(Context ctx, AttributeSet attrs) {
        super(ctx, attrs);
        Paint paint = getPaint();
        // Measures the drawn width of two spaces in the view's current paint and text size.
        float bodyTextHeight = paint.measureText("  ");

    }

    public void setMaxLine(int maxLine) {
    }
}
