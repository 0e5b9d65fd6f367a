/*
 * Banner widget that stacks a ViewPager and a row of indicator dots in one RelativeLayout and can
 * advance pages on a timer. Callers configure it with the chained setters, pass data with
 * setSource, then call startScroll, which builds the adapter, rebuilds the dots and schedules the
 * first step. Subclasses supply each page's view through onCreateItemView, and page changes
 * repaint the dots and then call onPageChanged. All timing runs on a main-looper Handler, and
 * detaching from the window cancels the pending step.
 */
package com.evrinix.component.banner.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.evrinix.component.banner.anim.select.ZoomInEnter;
import com.evrinix.component.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播：ViewPager + 圆点指示器，可自动滚动（到最后一页后回到第一页）
 *
 * @param <E> 数据类型
 * @param <T> 子类自身，便于链式调用
 */
@SuppressWarnings("unchecked")
public abstract class BaseBanner<E, T extends BaseBanner<E, T>> extends RelativeLayout {
    /**
     * Delay in milliseconds between automatic page steps, and before the first one.
     */
    private static final long SCROLL_PERIOD = 4000;
    protected final ViewPager mViewPager;
    private final LinearLayout mIndicators;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    protected List<E> mDatas = new ArrayList<>();
    /**
     * Sizes are in dp and are converted to pixels when dots are built or repainted; width, height
     * and gap apply at the next startScroll, and the radius applies at the next repaint.
     */
    private float mIndicatorWidth = 6, mIndicatorHeight = 6, mIndicatorGap = 8, mIndicatorRadius = 3;
    private boolean mAutoScroll = true;
    private boolean mIndicatorShow = true;
    /**
     * Only ZoomInEnter.class has an effect; any other class, or null, leaves the selected dot
     * unanimated.
     */
    private Class<?> mSelectAnimClass;
    private OnItemClickListener<E> mItemClickListener;

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            if (mDatas.size() > 1) {
                // Wraps to page 0 after the last: with 3 pages, current page 2 gives (2 + 1) % 3 =
                // 0. Reposting itself keeps the loop going; with one page or none it stops without
                // reposting.
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mDatas.size(), true);
                mHandler.postDelayed(this, SCROLL_PERIOD);
            }
        }
    };

    public BaseBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setId(View.generateViewId());
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicators = new LinearLayout(context);
        mIndicators.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The dot bar sits over the bottom edge of the pager, since both are children of the same
        // parent and the pager fills it.
        lp.addRule(ALIGN_PARENT_BOTTOM);
        // Default vertical padding of 10 dp for the bar; barPadding replaces it.
        int pad = DensityUtils.dip2px(context, 10);
        mIndicators.setPadding(0, pad, 0, pad);
        addView(mIndicators, lp);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Dots repaint before the subclass hook, so onPageChanged runs with the new
                // selection already drawn.
                updateIndicators(position);
                onPageChanged(position);
            }
        });
    }

    /**
     * 第 position 页的视图
     */
    protected abstract View onCreateItemView(int position);

    /**
     * Empty hook; subclasses override it to react to the selected page index.
     */
    protected void onPageChanged(int position) {
    }

    public T setSource(List<E> list) {
        // Null becomes an empty list; pages are built from this list only when startScroll
        // installs an adapter.
        mDatas = list == null ? new ArrayList<>() : list;
        return (T) this;
    }

    /**
     * 填充页面并开始自动滚动
     */
    public void startScroll() {
        // A new adapter is made on each call, so a later setSource needs another startScroll to
        // take effect.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return mDatas.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = onCreateItemView(position);
                // position is captured per page, so a click reports the page's own index and the
                // item at that index in mDatas at click time.
                view.setOnClickListener(v -> {
                    if (mItemClickListener != null) {
                        mItemClickListener.onItemClick(v, mDatas.get(position), position);
                    }
                });
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicators();
        // Removing any pending step first keeps repeated startScroll calls from running two timers
        // at once.
        mHandler.removeCallbacks(mScrollTask);
        // One page or none never scrolls, whatever mAutoScroll says.
        if (mAutoScroll && mDatas.size() > 1) {
            mHandler.postDelayed(mScrollTask, SCROLL_PERIOD);
        }
    }

    private void buildIndicators() {
        mIndicators.removeAllViews();
        // A single page shows no dots even when mIndicatorShow is true.
        mIndicators.setVisibility(mIndicatorShow && mDatas.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < mDatas.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(mIndicatorWidth), dp(mIndicatorHeight));
            // The gap goes to the left of every dot but the first, so n dots take n widths plus n
            // − 1 gaps.
            lp.leftMargin = i == 0 ? 0 : dp(mIndicatorGap);
            mIndicators.addView(dot, lp);
        }
        // Paints the rebuilt dots to match the pager's current page.
        updateIndicators(mViewPager.getCurrentItem());
    }

    private void updateIndicators(int selected) {
        for (int i = 0; i < mIndicators.getChildCount(); i++) {
            // A new drawable per dot keeps the dots from sharing one background, where a colour
            // change would hit all of them.
            GradientDrawable d = new GradientDrawable();
            d.setCornerRadius(dp(mIndicatorRadius));
            // The selected dot is fully opaque, the rest partly transparent (alpha 0x88).
            d.setColor(i == selected ? 0xffffffff : 0x88ffffff);
            View dot = mIndicators.getChildAt(i);
            dot.setBackground(d);
            // Scale is reset on every repaint so a dot enlarged by ZoomInEnter returns to normal
            // size once another is selected.
            dot.setScaleX(1f);
            dot.setScaleY(1f);
            if (i == selected && mSelectAnimClass == ZoomInEnter.class) {
                new ZoomInEnter().animate(dot);
            }
        }
    }

    private int dp(float value) {
        return DensityUtils.dip2px(getContext(), value);
    }

    public T setIndicatorWidth(float width) {
        mIndicatorWidth = width;
        return (T) this;
    }

    public T setIndicatorHeight(float height) {
        mIndicatorHeight = height;
        return (T) this;
    }

    public T setIndicatorGap(float gap) {
        mIndicatorGap = gap;
        return (T) this;
    }

    public T setIndicatorCornerRadius(float radius) {
        mIndicatorRadius = radius;
        return (T) this;
    }

    public T setSelectAnimClass(Class<?> animClass) {
        mSelectAnimClass = animClass;
        return (T) this;
    }

    public T setTransformerClass(Class<? extends ViewPager.PageTransformer> transformerClass) {
        try {
            // newInstance needs a public no-argument constructor; if construction fails the stack
            // trace is printed and the pager keeps its previous transformer. true asks the pager
            // to draw pages in reverse order.
            mViewPager.setPageTransformer(true, transformerClass.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return (T) this;
    }

    /**
     * 指示器栏的内边距（dp）
     */
    public T barPadding(float left, float top, float right, float bottom) {
        mIndicators.setPadding(dp(left), dp(top), dp(right), dp(bottom));
        return (T) this;
    }

    public T setIndicatorShow(boolean show) {
        mIndicatorShow = show;
        // Applied at once so the bar shows or hides without a rebuild, under the same one-page
        // rule as buildIndicators.
        mIndicators.setVisibility(show && mDatas.size() > 1 ? VISIBLE : GONE);
        return (T) this;
    }

    public T setAutoScrollEnable(boolean enable) {
        mAutoScroll = enable;
        // Disabling cancels the pending step at once; enabling schedules nothing until the next
        // startScroll.
        if (!enable) {
            mHandler.removeCallbacks(mScrollTask);
        }
        return (T) this;
    }

    /**
     * 只有一页时是否循环；只有一页时本就不滚动
     */
    public T setIsOnePageLoop(boolean loop) {
        return (T) this;
    }

    public void setOnItemClickListener(OnItemClickListener<E> listener) {
        mItemClickListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling here stops the task from changing pages on a pager that is off screen; the
        // loop starts again only through startScroll.
        mHandler.removeCallbacks(mScrollTask);
        super.onDetachedFromWindow();
    }
}
