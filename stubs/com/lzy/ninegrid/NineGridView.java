// Stand-in for NineGridView (com.lzy.ninegrid), not served: up to nine images in a three-column grid (one image
// alone is shown wide), loaded with Picasso; tapping one hands it to the adapter.
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import java.util.List;

public class NineGridView extends ViewGroup {

    private NineGridViewAdapter mAdapter;
    private final int mSpacing;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        mAdapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        // Images past the ninth are dropped; the library instead marks the last cell with the
        // count left over.
        for (int i = 0; i < infos.size() && i < 9; i++) {
            final int index = i;
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(v -> mAdapter.onImageItemClick(getContext(), this, index, mAdapter.getImageInfo()));
            addView(image);
            if (infos.get(i).thumbnailUrl != null) {
                // Loads with Picasso directly, where the library uses the loader given to
                // NineGridView.setImageLoader.
                Picasso.with(getContext()).load(infos.get(i).thumbnailUrl).into(image);
            }
        }
        requestLayout();
    }

    private int columns() {
        int count = getChildCount();
        return count == 1 ? 1 : count == 4 ? 2 : 3;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cols = columns();
        int cell = count == 1 ? width / 2 : (width - mSpacing * 2) / 3;
        int rows = count == 0 ? 0 : (count + cols - 1) / cols;
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rows == 0 ? 0 : rows * cell + (rows - 1) * mSpacing);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cols = columns();
        for (int i = 0; i < getChildCount(); i++) {
            int cell = getChildAt(i).getMeasuredWidth();
            int left = (i % cols) * (cell + mSpacing);
            int top = (i / cols) * (cell + mSpacing);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }
}
