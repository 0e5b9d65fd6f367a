/*
 * A single-line text view whose overflowing text scrolls as a marquee.
 */
package com.hjq.demo.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 单行跑马灯文字
 */
public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 scrolls forever. setSelected(true) is needed because the marquee
        // only runs on a selected or focused view.
        setMarqueeRepeatLimit(-1);
        setSelected(true);
    }
}
