/*
 * Abstract tab strip: subclasses build each tab view, while this class numbers them and tracks the
 * selected one and a pixel scroll offset. init rebuilds the children from a TabInfo list and hooks
 * a ViewPager listener that turns page scrolls into mCurrentScroll; setCurrentTab changes the
 * selection and either moves the pager or, with no pager, animates the offset itself. Clicks pass
 * through SingleClickAspect before onClick_aroundBody0 maps the view id back to an index and
 * selects it. Tab views must contain views with ids tab_title and tab_title_tips for the text-size
 * and tip methods that look them up.
 */
package com.evrinix.component.tab;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ValueAnimator;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.component.R;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

public abstract class TitleIndicator extends LinearLayout implements View.OnClickListener, View.OnFocusChangeListener {

    protected static final String TAG = "TitleFlowIndicator";

    private boolean DEBUG = LibConfigs.isDebugLog();

    /**
     * Base id for tab views: each child gets this plus its index, and the click body subtracts it
     * to recover the index.
     */
    protected static final int BSSEEID = 0xffff00;

    /**
     * Defaults for the styled attributes read by the two-argument constructor when the layout
     * leaves them out.
     */
    protected static final float FOOTER_TRIANGLE_HEIGHT = 10;
    protected static final float FOOTER_LINE_HEIGHT = 4;
    protected static final int FOOTER_COLOR = 0xffffc445;

    protected ViewPager mViewPager;
    protected List<TabInfo> mTabs;

    protected float mFooterLineHeight;
    protected float mFooterTriangleHeight;
    protected int mFooterColor;
    protected float mTextSizeNormal;
    protected float mTextSizeSelected;
    protected ColorStateList mTextColor;

    /**
     * When set, scrolling while on page 1 reports half the usual offset.
     */
    private boolean isHalf;
    /**
     * Pixel offset of the strip, fed from pager scrolls, the fallback animator, or onLayout.
     */
    protected int mCurrentScroll = 0;

    /**
     * -1 means nothing selected yet, which lets init's first setCurrentTab go through even for
     * index 0.
     */
    protected int mSelectedTab = -1;
    private boolean mChangeOnClick = true;
    /**
     * Counter for tab view ids; reset to 0 in init so ids line up with child positions.
     */
    private int mCurrID = 0;

    /**
     * Running offset animation, or null when idle; only started when no ViewPager is attached.
     */
    private ValueAnimator mOffsetAnimator;

    protected int mTotal = 0;

    /**
     * Passed to ViewPager.setCurrentItem in setCurrentTab in place of that method's smoothScroll
     * argument.
     */
    private boolean mSmoothScroll = true;

    /**
     * Skips attribute reading and focus setup, so colours and sizes keep their Java defaults of 0
     * and null.
     */
    public TitleIndicator(Context context) {
        super(context);
    }

    public TitleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setOnFocusChangeListener(this);

        // The TypedArray must be recycled once the values are read, as a.recycle does below.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AppTitleIndicator);
        mFooterColor = a.getColor(R.styleable.AppTitleIndicator_footerColor, FOOTER_COLOR);
        mTextColor = a.getColorStateList(R.styleable.AppTitleIndicator_textColor);
        mTextSizeNormal=a.getDimension(R.styleable.AppTitleIndicator_textSizeNormal,0);
        // Falls back to the field's current value, which is still 0 at this point.
        mTextSizeSelected= a.getDimension(R.styleable.AppTitleIndicator_textSizeSelected,mTextSizeSelected);
        mFooterLineHeight = a.getDimension(R.styleable.AppTitleIndicator_footerLineHeight, FOOTER_LINE_HEIGHT);
        mFooterTriangleHeight = a.getDimension(R.styleable.AppTitleIndicator_footerTriangleHeight, FOOTER_TRIANGLE_HEIGHT);
        a.recycle();
    }

    /**
     * The title, count and icon lookups fall back to a placeholder when pos lies past the list;
     * init only asks for indexes inside it, so there the fallback never applies.
     */
    private String getTitle(int pos){
        String title = "title "+pos;
        if(mTabs!=null && mTabs.size()>pos) { title = mTabs.get(pos).getName(); }
        return title;
    }

    private String getNum(int pos){
        String title = "num "+pos;
        if(mTabs!=null && mTabs.size()>pos) { title = mTabs.get(pos).getNum(); }
        return title;
    }


    private int getIcon(int pos){
        int iconId =0;
        if(mTabs!=null && mTabs.size()>pos) { iconId = mTabs.get(pos).getIcon(); }
        return iconId;
    }

    private boolean hasTips(int pos) {
        boolean hasTip = false;
        if(mTabs!=null && mTabs.size()>pos) { hasTip = mTabs.get(pos).getHasTips(); }
        return hasTip;
    }


    /**
     * Single sink for offset changes: stores the value, then schedules a redraw.
     */
    private void onScrolled(int position) {
        mCurrentScroll = position;
        invalidate();
    }

    public boolean isHalf() {
        return isHalf;
    }

    public void setHalf(boolean half) {
        isHalf = half;
    }

    private OnClickTabListener mTabClickListener;

    public void setOnClickTabListener(OnClickTabListener tabClickListener) {
        this.mTabClickListener = tabClickListener;
    }

    /**
     * Rebuilds the strip: clears old children and the selection, creates one tab view per entry,
     * selects selectedTab without animation, and attaches a page listener. tabs must not be null,
     * since its size is read directly.
     */
    public void init(int selectedTab, List<TabInfo> tabs,ViewPager viewPager) {

        removeAllViews();
        mSelectedTab = -1;
        mCurrID = 0;

        this.mViewPager = viewPager;
        this.mTabs = tabs;
        mTotal = tabs.size();
        for (int i = 0; i < mTotal; ++i) {
            String title = getTitle(i);
            String num = getNum(i);
            int iconId = getIcon(i);
            boolean hasTips = hasTips(i);
            add(i, title, num,iconId, hasTips);
        }
        // With a pager this also moves it to selectedTab using mSmoothScroll; an out-of-range
        // selectedTab leaves no tab selected.
        setCurrentTab(selectedTab, false);
        invalidate();

        if (viewPager != null) {
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    // The offset is the pager's scroll position in pixels: page index times page
                    // width plus margin, plus the in-page offset. Example: width 1000, margin 20,
                    // position 2 and 300 px into the swipe give 1020*2+300 = 2340. In half mode on
                    // page 1 the same sum is halved with integer division: (1020+300)/2 = 660.
                    if (isHalf() && position == 1) {

                        onScrolled(((viewPager.getWidth() + viewPager.getPageMargin()) * position + positionOffsetPixels) / 2);
                    } else {
                        onScrolled((viewPager.getWidth() + viewPager.getPageMargin()) * (position) + positionOffsetPixels);
                    }
                }

                @Override
                public void onPageSelected(int position) {

                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }

    public void updateChildTips(int position, boolean isHasTips) {
        // Expects a child at position that contains a tab_title_tips view; otherwise a
        // NullPointerException is thrown.
        View tips = getChildAt(position).findViewById(R.id.tab_title_tips);
        if (isHasTips) {
            tips.setVisibility(View.VISIBLE);
        } else {
            tips.setVisibility(View.GONE);
        }
    }

    /**
     * Applies the background and strips all margins, stretching the tab to the strip's full
     * height; the cast holds because children added to this LinearLayout carry LinearLayout
     * params.
     */
    public void setChildBackground(int position, int resId) {
        View view = getChildAt(position);
        view.setBackgroundResource(resId);
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
        lp.height = LinearLayout.LayoutParams.MATCH_PARENT;
        lp.rightMargin = 0;
        lp.bottomMargin = 0;
        lp.topMargin = 0;
        lp.leftMargin = 0;
        view.setLayoutParams(lp);
    }

    public boolean isShowChildTip(int position) {
        return getChildAt(position).findViewById(R.id.tab_title_tips).getVisibility() == View.VISIBLE;
    }

    /**
     * Subclass hook that builds one tab view; setTabTextSize expects a TextView with id tab_title
     * inside it.
     */
    protected abstract View createTabView(int position, ViewGroup parent, String title, String num, int icon, boolean hasTips);

    /**
     * Ids come from mCurrID, not i; they match positions only because init resets the counter
     * before adding in order.
     */
    protected void add(int i, String title, String num, int iconId, boolean hasTips) {
        View tabView = createTabView(i, this, title, num, iconId, hasTips);
        tabView.setId(BSSEEID + mCurrID++);
        tabView.setOnClickListener(this);
        addView(tabView);
    }

    /**
     * Only overwrites the stored index: no view is re-selected, the pager is not moved, and a
     * later setCurrentTab to this index returns false.
     */
    public void setDisplayedPage(int position) {
        mSelectedTab = position;
    }

    public void setChangeOnClick(boolean changeOnClick) {
        this.mChangeOnClick = changeOnClick;
    }

    public boolean getChangeOnClick() {
        return mChangeOnClick;
    }

    /*
     * 是否允许导航到该选项卡关联的页面。此方法由onClick(View)调用。
     * @param index 页面索引。
     */
    protected boolean shouldNavigateToTab(final int index) {
        return true;
    }

    /**
     * Static description of onClick's execution, built once at class load and reused for every
     * click's join point.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("TitleIndicator.java", TitleIndicator.class);
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.evrinix.component.tab.TitleIndicator", "android.view.View", "v",
                        "", "void"), 263);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Packs this, the clicked view and a fresh join point into a closure, then lets
        // SingleClickAspect's around advice run it; the tab switch in onClick_aroundBody0 happens
        // only if that advice proceeds.
        ProceedingJoinPoint closureObj = new TitleIndicatorOnClickClosure(new Object[]{
                this, view, Factory.makeJP(onClickJoinPoint, this, this, view)
        }).linkClosureAndJoinPoint(69648);
        SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
        try {
            aspectOf.aroundJoinPoint(closureObj);
        } catch (Throwable thable) {
            throw sneakyThrow(thable);
        }
    }

    // 不经包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The cast to T is unchecked and erased, so a checked Throwable leaves here undeclared;
        // the RuntimeException return type only lets callers write throw.
        throw (T) throwable;
    }

    /**
     * The view id minus BSSEEID gives the tab index, so a view with id BSSEEID + 2 selects tab 2.
     * The listener fires only when setCurrentTab reports a change, so a click on the selected tab,
     * or one vetoed by shouldNavigateToTab, stays silent.
     */
    static final void onClick_aroundBody0(TitleIndicator tabIndicator, View view, JoinPoint joinPoint) {
        int index = view.getId() - BSSEEID;
        if (!tabIndicator.shouldNavigateToTab(index)) {
            return;
        }
        if (tabIndicator.setCurrentTab(index, true)) {
            if (tabIndicator.mTabClickListener != null) {
                tabIndicator.mTabClickListener.onClickTab(index);
            }
        }
    }

    /**
     * 获取选项卡数量。
     */
    public int getTabCount() {
        return getChildCount();
    }

    /**
     * 使选中的项卡更新
     */
    public synchronized boolean setCurrentTab(final int item,boolean smoothScroll) {
        // Rejects indexes outside the children and re-selection of the current tab, returning
        // false so callers such as the click body skip their listener.
        if (item < 0 || item >= getTabCount()) {
            return false;
        }
        if (mSelectedTab == item) {
            return false;
        }

        // mSelectedTab may be -1, where getChildAt gives null and there is nothing to deselect.
        View oldSelectedView = getChildAt(mSelectedTab);
        if (oldSelectedView != null) {
            oldSelectedView.setSelected(false);
            setTabTextSize(oldSelectedView, false);
        }

        // Captured before mSelectedTab changes, as the animation's start. Example: with a width of
        // 600, moving from tab 1 to tab 3 animates the offset from 600 to 1800 over 200 ms.
        int startOffset = mSelectedTab * getWidth();
        mSelectedTab = item;
        View newSelectedView = getChildAt(mSelectedTab);
        newSelectedView.setSelected(true);
        setTabTextSize(newSelectedView, true);
        if (mViewPager != null) {
            // With a pager, the pager's own scroll callbacks drive the offset, so no animator is
            // started here.
            mViewPager.setCurrentItem(mSelectedTab, mSmoothScroll);
        } else if (smoothScroll) {
            // A running animation is cancelled first so two animators never write mCurrentScroll
            // at once.
            if (mOffsetAnimator != null) {
                mOffsetAnimator.cancel();
            }

            mOffsetAnimator = ValueAnimator.ofInt(startOffset, mSelectedTab * getWidth());
            mOffsetAnimator.addUpdateListener(animation -> TitleIndicator.this.onScrolled((Integer)animation.getAnimatedValue()));

            mOffsetAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {
                }
                @Override
                public void onAnimationCancel(Animator animator) {
                }
                @Override
                public void onAnimationRepeat(Animator animator) {
                }
                @Override
                public void onAnimationEnd(Animator animator) {
                    // Keeps mOffsetAnimator null after a run completes, so the next call has
                    // nothing stale to cancel.
                    mOffsetAnimator = null;
                }
            });
            mOffsetAnimator.setDuration(200L);
            mOffsetAnimator.start();
        }
        invalidate();
        return true;
    }

    public void setSmoothScroll(boolean smoothScroll) {
        this.mSmoothScroll = smoothScroll;
    }

    /**
     * 选中的字体大小
     * @param isSelected 是否选中
     */
    private void setTabTextSize(View tabSelected, boolean isSelected) {
        ((TextView) tabSelected.findViewById(R.id.tab_title)).setTextSize(TypedValue.COMPLEX_UNIT_PX, isSelected ? mTextSizeSelected : mTextSizeNormal);
    }

    // 获得焦点时选中对应的选项卡
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // When the strip itself gains focus, focus moves on to the selected tab, provided one is
        // selected.
        if (v == this && hasFocus && getTabCount() > 0 && getChildAt(mSelectedTab) != null) {
            getChildAt(mSelectedTab).requestFocus();
            return;
        }
        // Otherwise, if v is one of the tab views, that tab is selected without animation.
        if (hasFocus) {
            int i = 0;
            int numTabs = getTabCount();
            while (i < numTabs) {
                if (getChildAt(i) == v) {
                    setCurrentTab(i, false);
                    break;
                }
                i++;
            }
        }
    }

    // 初始化当前选中项对应的滚动偏移
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Seeds the offset for a non-zero selection that no scroll has reported yet. Example:
        // width 1000, pager margin 20 and tab 2 selected give 2040; without a pager the margin
        // counts as 0.
        if (mCurrentScroll == 0 && mSelectedTab != 0) {
            mCurrentScroll = (getWidth() +
                    (mViewPager != null ? mViewPager.getPageMargin() : 0)) * mSelectedTab;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancelling here stops animator updates from reaching a detached view.
        if (mOffsetAnimator != null) {
            mOffsetAnimator.cancel();
            mOffsetAnimator = null;
        }
    }

    /**
     * 选项卡的可侦听接口。
     * 当选中某个选项卡时，如果设置了此侦听器，则将通知该选项卡。 如果想要在单击选项卡时执行某些操作，请使用此选项。
     */
    public interface OnClickTabListener {
        /**
         * 当选中某个选项卡时调用。
         * @param position 选中的选项卡的位置。
         */
        void onClickTab(final int position);
    }
}
