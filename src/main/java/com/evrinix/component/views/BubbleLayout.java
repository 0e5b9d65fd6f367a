/*
 * Places adapter-supplied views as round bubbles at random points so they form one cluster with no
 * bubbles overlapping. setAdapter fills the child views and mBubbleItems in the same order, and
 * onMeasure, calculateChildPosition and onLayout pair the two lists by index. Each measure pass
 * fixes centred bubbles at the middle, then draws random centres for the rest until
 * isEligibleBubble accepts each one against the bubbles already placed. A shared counter caps
 * distance checks per attempt and throws PerformTooMuchException, which restarts placement.
 * onLayout draws every child as a square of its diameter around the stored centre.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.component.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class BubbleLayout extends ViewGroup {

    private static final String TAG = "BubbleLayout";
    /**
     * Gaps between bubble edges, in pixels: the default is 5dp for minDistance and 15dp for
     * maxDistance, and the minDistance and maxDistance attributes replace them.
     */
    private float minDistance;
    private float maxDistance;
    /**
     * Budget of distance checks per placement attempt, counted by operationCount across all
     * candidates, not per call.
     */
    private int maxCount;
    private Random mRandom;
    private BubbleAdapter mBubbleAdapter;
    private List<BubbleItem> mBubbleItems;
    /**
     * Bubbles already positioned in the current attempt; each new candidate is checked only
     * against these.
     */
    private List<BubbleItem> mMeasuredBubbleItems;
    private int operationCount;
    private int retryCount;
    private OnItemSelectionChangeListener mListener;

    public BubbleLayout(Context context) {
        this(context, null);
    }

    public BubbleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BubbleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        maxCount = 5000;
        mRandom = new Random();
        mBubbleItems = new ArrayList<>();
        mMeasuredBubbleItems = new ArrayList<>();
        minDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        maxDistance = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics());

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.BubbleLayout);
        minDistance = typedArray.getDimension(R.styleable.BubbleLayout_minDistance, minDistance);
        maxDistance = typedArray.getDimension(R.styleable.BubbleLayout_maxDistance, maxDistance);
        typedArray.recycle();
    }

    /**
     * Rebuilds all children from the adapter, so calling it again drops the earlier views and
     * their selection state.
     */
    public void setAdapter(BubbleAdapter adapter) {
        removeAllViews();
        mBubbleItems.clear();
        if (mBubbleAdapter != adapter) {
            mBubbleAdapter = adapter;
        }
        if (mBubbleAdapter != null) {
            final int itemCount = mBubbleAdapter.getItemCount();
            for (int i = 0; i < itemCount; i++) {
                final BubbleItem bubbleItem = mBubbleAdapter.getBubbleItem(i, this);
                mBubbleItems.add(bubbleItem);
                final int finalI = i;
                // The click reports the index the bubble had when the adapter was set, along with
                // its new selected state.
                bubbleItem.view.setOnClickListener(view -> {
                    bubbleItem.selected = !bubbleItem.selected;
                    if (mListener != null) {
                        mListener.onSelectionChange(finalI, bubbleItem.selected);
                    }
                });
                // Child order must match mBubbleItems, because later passes pair getChildAt(i)
                // with mBubbleItems.get(i).
                addView(bubbleItem.view);
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Resetting here gives every measure pass the full check budget and retry allowance.
        operationCount = 0;
        retryCount = 0;
        mMeasuredBubbleItems.clear();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        Log.w(TAG, "width = " + width + " height = " + height);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            BubbleItem bubbleItem = mBubbleItems.get(i);
            // A 40x60 child gets diameter 60 and is later laid out as a 60x60 square.
            bubbleItem.diameter = Math.max(child.getMeasuredWidth(), child.getMeasuredHeight());
            if (bubbleItem.center) {
                // With a 1080x600 spec the centre is (540, 300); it is added first so random
                // bubbles must keep clear of it.
                bubbleItem.x = width / 2;
                bubbleItem.y = height / 2;
                mMeasuredBubbleItems.add(bubbleItem);
            }
        }
        calculateChildPosition(width, height);
    }

    private void calculateChildPosition(int width, int height) {
        try {
            int childCount = mBubbleItems.size();
            for (int i = 0; i < childCount; i++) {
                BubbleItem bubbleItem = mBubbleItems.get(i);
                if (!bubbleItem.center) {
                    // A bubble too big for the padded area is never added to the placed list and
                    // keeps its old x and y.
                    if (width - bubbleItem.diameter - getPaddingLeft() - getPaddingRight() <= 0
                            || height - bubbleItem.diameter - getPaddingTop() - getPaddingBottom() <= 0) {
                        continue;
                    }
                    // The loop ends only on acceptance or when isEligibleBubble throws after
                    // exceeding maxCount checks. With nothing placed yet, the first candidate is
                    // accepted without any check.
                    do {
                        // nextInt(n) gives 0..n-1, so with width 500, diameter 100 and no padding
                        // x falls in 50..449 and the bubble spans at most 0..499.
                        bubbleItem.x = mRandom.nextInt(width - bubbleItem.diameter - getPaddingLeft() - getPaddingRight()) + bubbleItem.diameter / 2 + getPaddingLeft();
                        bubbleItem.y = mRandom.nextInt(height - bubbleItem.diameter - getPaddingTop() - getPaddingBottom()) + bubbleItem.diameter / 2 + getPaddingTop();
                    } while (!isEligibleBubble(bubbleItem));
                    mMeasuredBubbleItems.add(bubbleItem);
                }
            }
        } catch (PerformTooMuchException e) {
            // Too many placement attempts: keep only the centered bubbles and start over, at most 10
            // times; after that the last attempt's positions stay
            e.printStackTrace();
            // The counter is raised before the test, so up to ten restarts follow the first
            // attempt.
            if (++retryCount > 10) {
                return;
            }
            mMeasuredBubbleItems.clear();
            int childCount = mBubbleItems.size();
            for (int i = 0; i < childCount; i++) {
                BubbleItem bubbleItem = mBubbleItems.get(i);
                if (bubbleItem.center) {
                    mMeasuredBubbleItems.add(bubbleItem);
                } else {
                    // Bubbles not reached in the final attempt keep this 0,0 and are laid out
                    // centred on the top-left corner.
                    bubbleItem.x = 0;
                    bubbleItem.y = 0;
                }
            }
            calculateChildPosition(width, height);
        }
    }

    private boolean isEligibleBubble(BubbleItem bubbleItem) {
        int count = 0;
        int size = mMeasuredBubbleItems.size();
        for (int i = 0; i < size; i++) {
            // With 20 bubbles placed and every candidate rejected only at the last check, 250
            // candidates use up the 5000 budget.
            operationCount++;
            double deltaDistance = bubbleItem.distanceTo(mMeasuredBubbleItems.get(i));
            Log.i(TAG, "deltaDistance = " + deltaDistance + " k = " + operationCount);
            if (operationCount > maxCount) {
                operationCount = 0;
                throw new PerformTooMuchException(" this method has been running more than " + maxCount + " times");
            }
            // An early rejection stops the scan, so only gaps between minDistance and maxDistance
            // count toward joining the cluster.
            if (deltaDistance < minDistance) {
                return false;
            }
            if (deltaDistance < maxDistance) {
                count++;
            }
        }
        // A bubble is accepted only if no gap is under minDistance and at least one placed bubble
        // lies within maxDistance, so the bubbles form one cluster; the first bubble placed, when
        // none is centred, starts it.
        return count >= 1 || size == 0;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Log.e(TAG, "changed = " + changed + " l = " + l + " t = " + t + " r = " + r + " b = " + b);
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            BubbleItem bubbleItem = mBubbleItems.get(i);
            // Converts the centre to the top-left corner: x = 100 and diameter 61 give left 70 and
            // right 131, after integer division.
            int childLeft = bubbleItem.x - bubbleItem.diameter / 2;
            int childTop = bubbleItem.y - bubbleItem.diameter / 2;
            child.layout(childLeft, childTop, childLeft + bubbleItem.diameter, childTop + bubbleItem.diameter);
        }
    }

    public interface BubbleAdapter {
        int getItemCount();

        BubbleItem getBubbleItem(int position, ViewGroup parent);
    }

    public static class BubbleItem {
        /**
         * Child view added to the layout by setAdapter.
         */
        private View view;

        private String id;

        private String text;

        /**
         * Pixel size set by onMeasure from the child's larger measured side.
         */
        private int diameter;

        /**
         * Centre point in the layout's coordinates, set during measuring and read by onLayout.
         */
        private int x;
        private int y;

        private boolean selected;

        private float value;

        private int normalColor;
        private int selectedColor;

        private int normalHaloColor;
        private int selectedHaloColor;

        /**
         * Centred bubbles are fixed at the middle and never get random positions.
         */
        private boolean center;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getSelectedHaloColor() {
            return selectedHaloColor;
        }

        public void setSelectedHaloColor(int selectedHaloColor) {
            this.selectedHaloColor = selectedHaloColor;
        }

        public int getNormalHaloColor() {
            return normalHaloColor;
        }

        public void setNormalHaloColor(int normalHaloColor) {
            this.normalHaloColor = normalHaloColor;
        }

        public void setView(View view) {
            this.view = view;
        }

        public View getView() {
            return view;
        }

        public void setCenter(boolean center) {
            this.center = center;
        }

        public boolean isCenter() {
            return center;
        }

        public void setNormalColor(int normalColor) {
            this.normalColor = normalColor;
        }

        public void setSelectedColor(int selectedColor) {
            this.selectedColor = selectedColor;
        }

        public int getNormalColor() {
            return normalColor;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setValue(float value) {
            this.value = value;
        }

        public float getValue() {
            return value;
        }

        public double distanceTo(BubbleItem other) {
            // Edge-to-edge gap: the centre distance minus both radii, negative when the bubbles
            // overlap. Centres (0,0) and (30,40) with diameters 40 and 20 give 50 − 30 = 20. The
            // radius sum uses integer division, so diameters 61 and 40 subtract 50.
            return Math.sqrt((other.x - x) * (other.x - x) + (other.y - y) * (other.y - y)) - ((other.diameter + diameter) / 2);
        }
    }

    /**
     * Thrown by isEligibleBubble when the check budget runs out and caught in
     * calculateChildPosition to restart placement.
     */
    class PerformTooMuchException extends RuntimeException {

        public PerformTooMuchException() {
        }

        public PerformTooMuchException(String message) {
            super(message);
        }
    }

    /**
     * position is the index in adapter order; selected is the state after the toggle.
     */
    public interface OnItemSelectionChangeListener {
        void onSelectionChange(int position, boolean selected);
    }

    /**
     * Click handlers read mListener when the click happens, so the listener may be set before or
     * after setAdapter.
     */
    public void setOnItemSelectionChangeListener(OnItemSelectionChangeListener listener) {
        mListener = listener;
    }
}
