/*
 * An overlay holding one centred hint TextView with an optional icon above its text. The layout
 * starts hidden. show sets the icon, text and retry handler and makes it visible, and hide makes
 * it gone again.
 */
package com.hjq.demo.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 状态布局：显示加载中、空数据、出错等提示（图标和文字），设置了重试监听时点击提示即重试
 */
public class StatusLayout extends FrameLayout {

    private final TextView mHintView;

    public StatusLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHintView = new TextView(context);
        mHintView.setGravity(Gravity.CENTER);
        addView(mHintView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // Stays hidden until show is called.
        setVisibility(GONE);
    }

    public void show(Drawable icon, CharSequence hint, RetryListener listener) {
        // The icon goes above the text; a null icon leaves only the text.
        mHintView.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        mHintView.setText(hint);
        // A null listener clears any earlier handler, so a hint shown after a retryable one no
        // longer retries when clicked.
        mHintView.setOnClickListener(listener == null ? null : v -> listener.onRetry(this));
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public interface RetryListener {
        void onRetry(StatusLayout layout);
    }
}
