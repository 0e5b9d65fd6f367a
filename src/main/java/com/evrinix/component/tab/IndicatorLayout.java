/*
 * Tab bar that draws a line along its bottom under the selected child and slides it to a tapped
 * child. Every child added gets this layout as its click listener. A click goes to
 * SingleClickAspect's around advice, whose closure calls handleClick, which maps the view to its
 * index and calls setCurrentTab. setCurrentTab tells the callback about a change or a reselection
 * and then animates mIndicatorLeft. Each animation step makes onDraw repaint the line at the width
 * of one equal share of the layout.
 */
package com.evrinix.component.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.github.florent37.viewanimator.ViewAnimator;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.component.R;
import com.evrinix.component.utils.DensityUtils;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * description 底部指示器布局
 */
public class IndicatorLayout extends LinearLayout implements ViewGroup.OnHierarchyChangeListener, View.OnClickListener {

    //onClick 的切面静态连接点
    private static JoinPoint.StaticPart sOnClickStaticPart = null;

    /**
     * Starts at 0, so tapping the first child before any other change is reported as a
     * reselection, not a change.
     */
    private int mCurrentIndex;//当前选中索引

    private final float mfooterLineHeight;//indicator的高度

    /**
     * Set on each animation frame and read by onDraw.
     */
    private float mIndicatorLeft = 0;//indicator 移动的位置

    private Paint mPaintFooterLine;

    private CallBack mCallBack;

    static {
        initStaticParts();
    }

    private static void initStaticParts() {
        Factory factory = new Factory("IndicatorLayout.java", IndicatorLayout.class);
        // Static join point for onClick, built once when the class loads and passed to every
        // makeJP call in onClick.
        sOnClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.component.tab.IndicatorLayout", "android.view.View",
                        "v", "", "void"), 140);
    }

    public interface CallBack {
        void onTabChanged(int oldIndex, int newIndex);

        void onTabReSelected(int index);
    }

    public IndicatorLayout(Context context) {
        this(context, null);
    }

    public IndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);//启动onDraw回调
        //默认属性值
        int defaultLineColor = context.getResources().getColor(R.color.light_green);
        float defaultLineHeight = DensityUtils.dip2px(context, 2.0F);

        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorLayout, defStyleAttr, 0);
        int footerLineColor = a.getColor(R.styleable.IndicatorLayout_indicatorColor, defaultLineColor);
        // The same height serves as the paint's stroke width and as the line's height in onDraw.
        mfooterLineHeight = a.getFloat(R.styleable.IndicatorLayout_indicatorHeight, defaultLineHeight);
        a.recycle();
        initDraw(mfooterLineHeight, footerLineColor);
        setOnHierarchyChangeListener(this);
    }


    private void initDraw(float lineHeightPx, int lineColor) {
        mPaintFooterLine = new Paint();
        mPaintFooterLine.setStyle(Paint.Style.FILL_AND_STROKE);
        mPaintFooterLine.setStrokeWidth(lineHeightPx);
        mPaintFooterLine.setColor(lineColor);
    }


    @Override
    protected void onDraw(Canvas canvas) {
        final int count = getChildCount();
        // With no children there is no share to compute, and this return avoids dividing by zero
        // below.
        if (count == 0) return;
        float top = getHeight() - mfooterLineHeight;
        // The line spans one equal share. For a width of 1080 with 4 children it is 270 pixels
        // wide, starting at mIndicatorLeft.
        float right = mIndicatorLeft + getWidth() / count;
        float bottom = getHeight();
        canvas.drawRect(mIndicatorLeft, top, right, bottom, mPaintFooterLine);
    }

    private void setCurrentTab(int index) {
        // A repeat tap is reported before the bounds check, and no animation runs.
        if (index == mCurrentIndex) {
            if (mCallBack != null) {
                mCallBack.onTabReSelected(index);//回调重复选择的选项
            }
            return;
        }
        final int count = getChildCount();
        // indexOfChild yields -1 for a view that is not a child, and this check drops it with no
        // callback.
        if (index < 0 || index >= count) return;//合法性检查
        if (mCallBack != null) {
            mCallBack.onTabChanged(mCurrentIndex, index);
        }
        // Both ends use int arithmetic. With a width of 1080 and 4 children, moving from 1 to 2
        // gives 270 to 540.
        final float startLeft = mCurrentIndex * getWidth() / count;
        final float endLeft = getWidth() * index / count;
        // The index is updated before the animation starts, so a tap during the 200 ms slide is
        // compared against the new target.
        mCurrentIndex = index;

        // Each animated value is stored, and invalidate makes onDraw move the line. accelerate
        // makes it start slowly and then speed up.
        ViewAnimator.animate(this).duration(200L).custom((target, value) -> {
            mIndicatorLeft = value;
            invalidate();
        }, startLeft, endLeft).accelerate().start();
    }

    @Override
    public void onChildViewAdded(View parent, View child) {
        // Each child added after the constructor registers this listener forwards its clicks to
        // onClick.
        child.setOnClickListener(this);
    }

    @Override
    public void onChildViewRemoved(View parent, View child) {
        // Clears the listener so a removed view no longer moves the indicator.
        child.setOnClickListener(null);
    }

    //点击的实际处理,由切面闭包回调
    static final void handleClick(IndicatorLayout layout, View v, JoinPoint point) {
        // Called only from the closure's run, with the clicked view's child index, or -1 when it
        // is not a child.
        layout.setCurrentTab(layout.indexOfChild(v));
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        //交由 SingleClickAspect 处理后再执行点击
        try {
            // Builds a join point for this call and bundles the layout, the view and the join
            // point into a closure for SingleClickAspect's around advice. handleClick runs only if
            // that advice runs the closure.
            JoinPoint point = Factory.makeJP(sOnClickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new IndicatorLayoutClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Any Throwable from the advice, checked or not, is rethrown unchanged through
            // sneakyThrow.
            throw sneakyThrow(throwable);
        }
    }

    public void setCallBack(CallBack tabChangeCallBack) {
        this.mCallBack = tabChangeCallBack;
    }

    //不包装地重新抛出任意异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
