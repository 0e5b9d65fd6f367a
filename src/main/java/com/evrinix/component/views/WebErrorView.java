/*
 * A centered text message reporting a network failure; a tap anywhere on it is passed to a refresh
 * listener, and nothing happens while none is set.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 网络错误提示，点击重试
 */
public class WebErrorView extends TextView {
    /**
     * Read at click time, so it can be set after construction.
     */
    private WebErrorViewClickListener mListener;

    public interface WebErrorViewClickListener {
        void onRefreshClicked();
    }

    public WebErrorView(Context context) {
        this(context, null);
    }

    public WebErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setText("网络不给力，点击重试");
        setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onRefreshClicked();
            }
        });
    }

    public void setErrorViewClickListener(WebErrorViewClickListener listener) {
        mListener = listener;
    }
}
