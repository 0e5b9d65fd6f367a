/*
 * Animates meteors falling diagonally across the view from one XML bitmap, prescaled at
 * construction into mOrderList sizes. A handler runs two self-rescheduling loops: RANDOM spawns or
 * recycles a meteor above the top edge, about every cycleTime/showNumbers ms. UPDATE fires every
 * 25 ms. Both end by invalidating the view. onDraw, not the handler, moves each meteor by
 * mDeviation on both axes and fades it, so every draw pass advances the animation.
 * setFlicker(false) stops both loops at their next message, and setFlicker(true) restarts them.
 */
package com.evrinix.component.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;

import com.evrinix.baselib.utils.CommonHandler;
import com.evrinix.component.R;

import java.util.LinkedList;
import java.util.Random;

/**
 * 流星雨
 */
public class MeteorShowerView extends View implements CommonHandler.MessageHandler {
    private static final int UPDATE = 1;
    private static final int RANDOM = 2;

    private static final String TAG = "MeteorShowerView";

    // 流星星
    private Drawable mMeteorStar;
    // 流星圖像大小
    private int[][] mMeteorStarSize;
    // 内部不可能存在null 且只支持图片格式
    private Bitmap[] mMeteorStars;
    // 流星画笔
    private Paint mMeteorStarPaint;
    // 流星軌跡
    private LinkedList<AlphaPoint> mMeteorCoordinate;
    // message delay time default 25
    private int mDelayTime;
    // 视图宽度；
    private int mViewWidth;
    // 视图高度；
    private int mViewHeight;
    private Random mRandom;
    // 最大星星的高度；用于视图离去点作为瞬时点
    private int mMaxHeight;
    // 流星出现的间隔时间  mCycleTime/mShowNumbers 如果未设置showNumbers 认为二颗同屏
    private int mCycleTime;
    // 是否闪耀
    private boolean mFlicker;
    // 流星尺寸等级数
    private int mOrderList;
    private int mShowNumbers;
    // 每帧位移量
    private int mDeviation;

    private CommonHandler mHandler;

    public MeteorShowerView(Context context) {
        this(context, null);
    }

    public MeteorShowerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeteorShowerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.MeteorShowerView);
            mMeteorStar = ta.getDrawable(R.styleable.MeteorShowerView_meteor_star);
            // With base and pbase of 1, an attribute of "50%" is read as 0.5 and "200%" as 2.
            float maxMultiple = ta.getFraction(R.styleable.MeteorShowerView_maxMultiple, 1, 1, 2f);
            float minMultiple = ta.getFraction(R.styleable.MeteorShowerView_minMultiple, 1, 1, 0.5f);
            mCycleTime = ta.getInt(R.styleable.MeteorShowerView_cycleTime, 2000);
            mOrderList = ta.getInt(R.styleable.MeteorShowerView_orderList, 2);
            mShowNumbers = ta.getInt(R.styleable.MeteorShowerView_showNumbers, 2);
            // At most as many meteors can be on screen at once as there are size levels.
            if (mShowNumbers > mOrderList) mShowNumbers = mOrderList;
            ta.recycle();

            if (mMeteorStar != null) {
                int width = mMeteorStar.getIntrinsicWidth();
                int height = mMeteorStar.getIntrinsicHeight();

                int minWidth = (int) (width * minMultiple + 0.5f);
                int maxWidth = (int) (width * maxMultiple + 0.5f);
                int minHeight = (int) (height * minMultiple + 0.5f);
                int maxHeight = (int) (height * maxMultiple + 0.5f);

                // Example: a 40x20 image with multiples 0.5 and 2 and three levels gives widths
                // 20, 50, 80 and heights 10, 25, 40.
                int widthStep = (maxWidth - minWidth) / (mOrderList - 1);
                int heightStep = (maxHeight - minHeight) / (mOrderList - 1);

                mMeteorStarSize = new int[2][mOrderList];
                mMeteorStarSize[0][0] = minWidth;
                mMeteorStarSize[1][0] = minHeight;
                for (int i = 1; i < mOrderList - 1; i++) {
                    mMeteorStarSize[0][i] = mMeteorStarSize[0][i - 1] + widthStep;
                    mMeteorStarSize[1][i] = mMeteorStarSize[1][i - 1] + heightStep;
                }
                // Integer steps can fall short of the maximum, so the last level is set to it
                // exactly.
                mMeteorStarSize[0][mOrderList - 1] = maxWidth;
                mMeteorStarSize[1][mOrderList - 1] = maxHeight;
                // The largest meteor's height is used as the spawn offset above the view, so every
                // size starts fully hidden.
                mMaxHeight = maxHeight;
            }

            // A missing meteor_star is null and fails instanceof, so it throws here too.
            if (mMeteorStar instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) mMeteorStar).getBitmap();
                mMeteorStars = new Bitmap[mOrderList];
                for (int i = 0; i < mOrderList; i++) {
                    mMeteorStars[i] = Bitmap.createScaledBitmap(bitmap, mMeteorStarSize[0][i], mMeteorStarSize[1][i], false);
                }
                mMeteorCoordinate = new LinkedList<>();
            } else throw new IllegalArgumentException("resource meteor_star must be image");
        }
        // Without attributes, mMeteorStars stays null and handleMessage returns at once. This
        // default only keeps the spawn-delay division from dividing by zero.
        if (mShowNumbers == 0) {
            mShowNumbers = 2;
        }
        mDelayTime = 25;
        mRandom = new Random();
        mFlicker = true;
        mMeteorStarPaint = new Paint();
        mHandler = new CommonHandler(this);
        mHandler.sendEmptyMessageDelayed(RANDOM, 0);
        mHandler.sendEmptyMessageDelayed(UPDATE, mDelayTime);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewWidth = w;
        mViewHeight = h;
        // Example: delay 25, height 800 and cycle 2000 give 10 px per frame. At one frame per
        // tick, a meteor crosses the view height in about cycleTime ms.
        mDeviation = mCycleTime == 0 ? 0 : mDelayTime * mViewHeight / mCycleTime;

    }

    /**
     * 是否显示流星雨
     *
     * @param flicker param
     */
    public void setFlicker(boolean flicker) {
        // Pending messages are cleared before restarting, so a message still queued from before
        // the stop cannot create a second loop.
        if (flicker && !mFlicker) {
            mHandler.removeMessages(RANDOM);
            mHandler.removeMessages(UPDATE);
            mHandler.sendEmptyMessageDelayed(RANDOM, 0);
            mHandler.sendEmptyMessageDelayed(UPDATE, mDelayTime);
        }
        mFlicker = flicker;
    }

    @Override
    public void handleMessage(Message msg) {
        // Returning here skips rescheduling, so both loops stop. setFlicker(true) restarts
        // them.
        if (!mFlicker || mMeteorStars == null) return;
        switch (msg.what) {
            case UPDATE:
                mHandler.sendEmptyMessageDelayed(UPDATE, mDelayTime);
                break;
            case RANDOM:
                // 横坐标的随机范围
                int length = mViewWidth / 2 + mMaxHeight * 2;
                // 起点横坐标，可位于视图左侧之外
                int x = mRandom.nextInt(length) - mMaxHeight * 2;
                // 可见点的纵坐标
                int y = -mMaxHeight;
                // mMeteorCoordinate 容量为 mShowNumbers
                int index = mRandom.nextInt(mOrderList);
                // The list works as a FIFO capped at mShowNumbers. Once it is full, the oldest
                // meteor is reused rather than allocating a new one.
                if (mMeteorCoordinate.size() < mShowNumbers) {
                    AlphaPoint point = new AlphaPoint(x, y, 255);
                    point.index = index;
                    mMeteorCoordinate.addLast(point);
                } else {
                    AlphaPoint point = mMeteorCoordinate.removeFirst();
                    point.set(x, y, 255);
                    point.index = index;
                    mMeteorCoordinate.addLast(point);
                }

                // 下一颗流星的出现时间
                mHandler.sendEmptyMessageDelayed(RANDOM, mCycleTime / mShowNumbers + mDelayTime * (mRandom.nextInt(9) - 4));
                break;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn until onSizeChanged has given both dimensions.
        if (mViewWidth * mViewHeight <= 0) return;
        if (mMeteorStar == null || mMeteorStars == null) return;

        for (AlphaPoint point : mMeteorCoordinate) {
            point.x += mDeviation;
            point.y += mDeviation;
            // Example: 255 × 25 / 2000 is 3 after integer division, so a meteor is fully
            // transparent after 85 draws. It stays in the list until it is recycled.
            point.alpha = point.alpha - 255 * mDelayTime / mCycleTime;
            if (point.alpha < 0)
                point.alpha = 0;
            mMeteorStarPaint.setAlpha(point.alpha);
            canvas.drawBitmap(mMeteorStars[point.index], point.x, point.y, mMeteorStarPaint);
        }
    }

    /**
     * A Point that also carries its draw alpha and its size level, which indexes into
     * mMeteorStars.
     */
    private static class AlphaPoint extends Point {
        public int alpha;
        public int index;

        public AlphaPoint(int x, int y, int alpha) {
            super(x, y);
            this.alpha = alpha;
        }

        /**
         * Resets position and alpha in one call when a meteor is reused.
         */
        public void set(int x, int y, int alpha) {
            set(x, y);
            this.alpha = alpha;
        }
    }
}
