/*
 * A frame stacking three children: an image-and-text column, a centred spinner and an error view.
 * showEmpty, showLoading and showError each select one state and also make the frame itself
 * visible. It starts in the spinner loading state. When showLoading gets a resource, the column
 * shows it as the loading image, loaded as an animated GIF through Glide if setLoadingGif(true)
 * was called beforehand.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;

/**
 * 列表的空、加载中、错误三种状态
 */
public class CommonEmptyView extends FrameLayout {
    private final LinearLayout mEmptyLayout;
    private final ImageView mEmptyImage;
    private final TextView mEmptyText;
    private final ProgressBar mProgress;
    private final WebErrorView mErrorView;
    /**
     * Read only by showLoading(int), so it must be set before that call to take effect.
     */
    private boolean mLoadingGif;

    public CommonEmptyView(Context context) {
        this(context, null);
    }

    public CommonEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mEmptyLayout = new LinearLayout(context);
        mEmptyLayout.setOrientation(LinearLayout.VERTICAL);
        mEmptyLayout.setGravity(Gravity.CENTER);
        mEmptyImage = new ImageView(context);
        mEmptyText = new TextView(context);
        mEmptyText.setGravity(Gravity.CENTER);
        mEmptyLayout.addView(mEmptyImage);
        mEmptyLayout.addView(mEmptyText);
        // Children are added in this order, so the error view is drawn above the others when
        // several are visible.
        addView(mEmptyLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mErrorView = new WebErrorView(context);
        addView(mErrorView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        showLoading();
    }

    public TextView getEmptyText() {
        return mEmptyText;
    }

    public WebErrorView getErrorView() {
        return mErrorView;
    }

    public void setEmptyText(String text) {
        mEmptyText.setText(text);
    }

    /**
     * Takes a color resource id, not a color value.
     */
    public void setEmptyTextColor(int colorResId) {
        mEmptyText.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    public void setEmptyTextVisibility(int visibility) {
        mEmptyText.setVisibility(visibility);
    }

    public void setEmptyImageVisibility(int visibility) {
        mEmptyImage.setVisibility(visibility);
    }

    public void setLoadingGif(boolean isGif) {
        mLoadingGif = isGif;
    }

    public void showEmpty() {
        showEmpty(-1);
    }

    /**
     * @param resId 空图片，-1 不显示图片
     */
    public void showEmpty(int resId) {
        setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        mErrorView.setVisibility(GONE);
        mEmptyLayout.setVisibility(VISIBLE);
        // Any value not above zero, including the default -1, hides the image rather than keeping
        // an earlier one.
        if (resId > 0) {
            mEmptyImage.setImageResource(resId);
            mEmptyImage.setVisibility(VISIBLE);
        } else {
            mEmptyImage.setVisibility(GONE);
        }
    }

    public void showLoading() {
        showLoading(-1);
    }

    /**
     * @param resId 加载图片（可为 gif），-1 用默认的转圈
     */
    public void showLoading(int resId) {
        setVisibility(VISIBLE);
        mErrorView.setVisibility(GONE);
        // A positive id replaces the spinner with the column's image. The empty text keeps its
        // current visibility, so it may show beside the image.
        if (resId > 0) {
            mProgress.setVisibility(GONE);
            mEmptyLayout.setVisibility(VISIBLE);
            mEmptyImage.setVisibility(VISIBLE);
            if (mLoadingGif) {
                Glide.with(getContext()).asGif().load(resId).into(mEmptyImage);
            } else {
                mEmptyImage.setImageResource(resId);
            }
        } else {
            // Hiding the column here also hides any image left from an earlier empty or loading
            // state.
            mEmptyLayout.setVisibility(GONE);
            mProgress.setVisibility(VISIBLE);
        }
    }

    public void showError() {
        setVisibility(VISIBLE);
        mProgress.setVisibility(GONE);
        mEmptyLayout.setVisibility(GONE);
        mErrorView.setVisibility(VISIBLE);
    }
}
