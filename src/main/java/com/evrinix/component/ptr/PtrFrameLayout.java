/*
 * A FrameLayout that slides a text header and its content child down with the finger.
 * dispatchTouchEvent takes over a gesture once it moves down past the touch slop and the
 * PtrHandler agrees. The offset then follows half the finger's travel. On release the layout
 * either animates to header height and starts a refresh, or springs back. refreshComplete animates
 * the header away and returns to idle at offset 0.
 */
package com.evrinix.component.ptr;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.evrinix.component.utils.DensityUtils;

/**
 * 下拉刷新容器：内容在顶部时下拉，超过头部高度松手即刷新，refreshComplete 后收回
 */
public class PtrFrameLayout extends FrameLayout {
    /**
     * mState itself only ever holds IDLE, REFRESHING or COMPLETE. PULL and RELEASE are passed to
     * onStateChanged only to pick the header text.
     */
    protected static final int STATE_IDLE = 0;
    protected static final int STATE_PULL = 1;
    protected static final int STATE_RELEASE = 2;
    protected static final int STATE_REFRESHING = 3;
    protected static final int STATE_COMPLETE = 4;

    protected final TextView mHeaderView;
    private final int mHeaderHeight;
    private final int mTouchSlop;
    private View mContent;
    private PtrHandler mPtrHandler;
    private boolean mDisableWhenHorizontalMove;
    private int mDurationToCloseHeader = 500;
    /**
     * Pixels the content is pushed down: 0 when closed, never negative.
     */
    private float mOffset;
    private int mState = STATE_IDLE;
    /**
     * mLastY moves with every event, so dy is the step since the last event. mDownX and mDownY
     * stay at the touch-down point for the slop test.
     */
    private float mDownX, mDownY, mLastY;
    private boolean mDragging, mPreventForHorizontal;
    private ValueAnimator mAnimator;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mHeaderHeight = DensityUtils.dip2px(context, 60);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeaderView = new TextView(context);
        mHeaderView.setGravity(Gravity.CENTER);
        mHeaderView.setTextColor(0xff999999);
        addView(mHeaderView, new LayoutParams(LayoutParams.MATCH_PARENT, mHeaderHeight));
        applyOffset();
    }

    /**
     * 布局与子视图添加完成后调用，找出内容视图
     */
    public void onViewHierarchyDone() {
        // Needed when children are added in code, since onFinishInflate runs only after inflation
        // from XML.
        findContent();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findContent();
    }

    private void findContent() {
        for (int i = 0; i < getChildCount(); i++) {
            // The first child that is not the header becomes the content; later children are
            // ignored.
            if (getChildAt(i) != mHeaderView) {
                mContent = getChildAt(i);
                break;
            }
        }
        // This moves the header to the end of the child list so it draws above the content.
        mHeaderView.bringToFront();
        applyOffset();
    }

    public View getContentView() {
        return mContent;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    public void setPtrHandler(PtrHandler handler) {
        mPtrHandler = handler;
    }

    public void disableWhenHorizontalMove(boolean disable) {
        mDisableWhenHorizontalMove = disable;
    }

    public void setDurationToCloseHeader(int duration) {
        mDurationToCloseHeader = duration;
    }

    public boolean isRefreshing() {
        return mState == STATE_REFRESHING;
    }

    /**
     * 不经下拉直接进入刷新
     */
    public void autoRefresh() {
        // Ignored while already refreshing, so repeated calls start only one refresh.
        if (mState == STATE_REFRESHING) {
            return;
        }
        if (mContent == null) {
            findContent();
        }
        // The refresh starts at once, while the header is still sliding in.
        animateTo(mHeaderHeight, 200);
        startRefresh();
    }

    /**
     * 刷新结束（status 为 2 表示失败）后收回头部
     */
    public void refreshComplete(int status) {
        // Calls made outside a refresh are ignored, so a second call is harmless.
        if (mState != STATE_REFRESHING) {
            return;
        }
        // The header text is set before mState changes. Status 2 means failure, and
        // refreshComplete() passes 1, which shows "刷新完成".
        onStateChanged(STATE_COMPLETE, status == 2);
        mState = STATE_COMPLETE;
        animateTo(0, mDurationToCloseHeader);
    }

    public void refreshComplete() {
        refreshComplete(1);
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        onStateChanged(STATE_REFRESHING, false);
        if (mPtrHandler != null) {
            mPtrHandler.onRefreshBegin(this);
        }
    }

    /**
     * 头部文字随状态变化
     */
    protected void onStateChanged(int state, boolean failed) {
        switch (state) {
            case STATE_PULL:
                mHeaderView.setText("下拉刷新");
                break;
            case STATE_RELEASE:
                mHeaderView.setText("松开刷新");
                break;
            case STATE_REFRESHING:
                mHeaderView.setText("正在刷新…");
                break;
            case STATE_COMPLETE:
                mHeaderView.setText(failed ? "刷新失败" : "刷新完成");
                break;
            default:
                break;
        }
    }

    private void animateTo(float target, int duration) {
        // Cancelling the previous animation stops two animators from writing mOffset.
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofFloat(mOffset, target);
        // A duration of 0 from setDurationToCloseHeader becomes 1 ms.
        mAnimator.setDuration(Math.max(1, duration));
        mAnimator.addUpdateListener(a -> {
            mOffset = (float) a.getAnimatedValue();
            applyOffset();
            // Only the closing animation after COMPLETE returns the state to IDLE, which lets
            // touches through again.
            if (mOffset == 0 && mState == STATE_COMPLETE) {
                mState = STATE_IDLE;
            }
        });
        mAnimator.start();
    }

    private void applyOffset() {
        // At offset 0 the header sits one header height above the top edge. At the header height
        // it is fully in view.
        mHeaderView.setTranslationY(mOffset - mHeaderHeight);
        if (mContent != null) {
            mContent.setTranslationY(mOffset);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // While refreshing or closing, or when there is no content, events go to the children
        // untouched.
        if (!isEnabled() || mContent == null || mState == STATE_REFRESHING || mState == STATE_COMPLETE) {
            return super.dispatchTouchEvent(e);
        }
        float x = e.getX();
        float y = e.getY();
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = x;
                mDownY = y;
                mLastY = y;
                mDragging = false;
                mPreventForHorizontal = false;
                return super.dispatchTouchEvent(e);
            case MotionEvent.ACTION_MOVE:
                float dy = y - mLastY;
                mLastY = y;
                if (!mDragging) {
                    float tdx = x - mDownX;
                    float tdy = y - mDownY;
                    // With disableWhenHorizontalMove on, a gesture that first travels farther
                    // sideways than down past the slop is left to the children until it ends.
                    if (mDisableWhenHorizontalMove && !mPreventForHorizontal
                            && Math.abs(tdx) > mTouchSlop && Math.abs(tdx) > Math.abs(tdy)) {
                        mPreventForHorizontal = true;
                    }
                    // Upward or short moves pass through, as does content the handler refuses.
                    // With no handler, any downward move past the slop is taken.
                    if (mPreventForHorizontal || tdy <= mTouchSlop
                            || (mPtrHandler != null && !mPtrHandler.checkCanDoRefresh(this, mContent, mHeaderView))) {
                        return super.dispatchTouchEvent(e);
                    }
                    mDragging = true;
                    // The children get a cancel so they drop the gesture they had started.
                    MotionEvent cancel = MotionEvent.obtain(e);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.dispatchTouchEvent(cancel);
                    cancel.recycle();
                }
                // Half the finger's travel, counted from the event after the slop: with a 120 px
                // header, the finger must move 240 px more to reach release. Moving up closes it,
                // stopping at 0.
                mOffset = Math.max(0, mOffset + dy / 2);
                applyOffset();
                onStateChanged(mOffset >= mHeaderHeight ? STATE_RELEASE : STATE_PULL, false);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    // Released at or past header height: hold at the header height and refresh.
                    // Otherwise slide back to 0.
                    if (mOffset >= mHeaderHeight) {
                        animateTo(mHeaderHeight, 200);
                        startRefresh();
                    } else {
                        animateTo(0, 200);
                    }
                    return true;
                }
                return super.dispatchTouchEvent(e);
            default:
                return super.dispatchTouchEvent(e);
        }
    }
}
