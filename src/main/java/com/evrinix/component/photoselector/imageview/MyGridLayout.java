/*
 * Lays out image URLs as a grid of square ImageViews, three per row. setUrlList rebuilds the
 * children, capped at nine unless show-all is set, and loads each one through GlideUtils.
 * onMeasure derives one cell size from the width and sizes the height to the rows used, and
 * onLayout places child i at column i % 3, row i / 3. A click reports its position together with
 * the shared URL and view lists.
 */
package com.evrinix.component.photoselector.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格图片：每行 3 张正方形，未设 showAll 时最多显示 9 张
 */
public class MyGridLayout extends ViewGroup {
    private static final int COLUMNS = 3;
    private static final int MAX_COUNT = 9;
    private final int mGap;
    private final List<ImageView> mImageViews = new ArrayList<>();
    private List<String> mUrls = new ArrayList<>();
    private boolean mShowAll;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position, List<String> urls, List<ImageView> imageViews);
    }

    public MyGridLayout(Context context) {
        this(context, null);
    }

    public MyGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGap = DensityUtils.dip2px(context, 4);
    }

    /**
     * Read only inside setUrlList, so it must be set before the list is given to change how many
     * views are built.
     */
    public void setIsShowAll(boolean showAll) {
        mShowAll = showAll;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void setUrlList(List<String> urls) {
        mUrls = urls == null ? new ArrayList<>() : urls;
        removeAllViews();
        mImageViews.clear();
        // Example: 12 URLs give 9 views normally and all 12 with show-all, while click listeners
        // still receive the full mUrls list.
        int count = mShowAll ? mUrls.size() : Math.min(MAX_COUNT, mUrls.size());
        for (int i = 0; i < count; i++) {
            final int position = i;
            ImageView iv = new ImageView(getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onItemClick(position, mUrls, mImageViews);
                }
            });
            GlideUtils.loadImage(getContext(), mUrls.get(i), iv);
            mImageViews.add(iv);
            addView(iv);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example: a width of 330px with no padding and a 12px gap gives (330 - 24) / 3 = 102px
        // per cell; integer division can leave a few pixels unused at the right.
        int cell = (width - getPaddingLeft() - getPaddingRight() - mGap * (COLUMNS - 1)) / COLUMNS;
        int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(spec, spec);
        }
        // Ceiling division: 4 children give (4 + 2) / 3 = 2 rows; with no children the height is 0
        // and the padding is dropped too.
        int rows = (getChildCount() + COLUMNS - 1) / COLUMNS;
        int height = rows == 0 ? 0 : rows * cell + (rows - 1) * mGap + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int cell = getChildAt(i).getMeasuredWidth();
            int left = getPaddingLeft() + (i % COLUMNS) * (cell + mGap);
            int top = getPaddingTop() + (i / COLUMNS) * (cell + mGap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
