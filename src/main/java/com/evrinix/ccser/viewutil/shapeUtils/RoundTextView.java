/*
 * TextView styled as a centered, padded button: white text on a 4 dp rounded background that is
 * orange when enabled and grey when disabled. setEnabled keeps the color in step with the state.
 */
package com.evrinix.ccser.viewutil.shapeUtils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 圆角背景的按钮文字，不可用时变灰。
 */
public class RoundTextView extends TextView {

    private final GradientDrawable mBackground = new GradientDrawable();

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mBackground.setCornerRadius(4 * density);
        // isEnabled already reflects any android:enabled value from the layout, so the first color
        // matches the initial state.
        mBackground.setColor(isEnabled() ? 0xFFFF9C00 : 0xFFCCCCCC);
        setBackground(mBackground);
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        int pad = (int) (10 * density);
        setPadding(pad, pad, pad, pad);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // TextView's constructor calls this for android:enabled, before mBackground is set
        if (mBackground != null) {
            mBackground.setColor(enabled ? 0xFFFF9C00 : 0xFFCCCCCC);
        }
    }
}
