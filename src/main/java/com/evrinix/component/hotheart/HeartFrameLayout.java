/*
 * Draws fading hearts on top of its children. startSwipe adds a HeartBean at the touch point and
 * starts an 800 ms animator that updates that bean's scale, alpha and height and invalidates the
 * view. dispatchDraw paints every live bean after the children, and each bean leaves the list when
 * its animation ends. mHearts is the state shared between the animator callbacks and drawing.
 */
package com.evrinix.component.hotheart;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.evrinix.component.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * 双击点赞的红心：在点击处出现一颗随机倾斜的红心，放大、上浮并淡出
 */
public class HeartFrameLayout extends FrameLayout {
    private final List<HeartBean> mHearts = new ArrayList<>();
    private final Path mPath = new Path();
    private final Random mRandom = new Random();
    /**
     * 80dp, used both as the rise distance and as the heart's full width.
     */
    private final int mSize;

    public HeartFrameLayout(Context context) {
        this(context, null);
    }

    public HeartFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mSize = DensityUtils.dip2px(context, 80);
    }

    public void startSwipe(MotionEvent e) {
        final HeartBean bean = new HeartBean();
        bean.X = (int) e.getX();
        bean.Y = (int) e.getY();
        // nextInt(61) yields 0 to 60, so the tilt ranges from -30 to 30 degrees.
        bean.degrees = mRandom.nextInt(61) - 30;
        bean.scanle = 1f;
        bean.alpha = 255;
        // Each heart has its own Paint, so each can fade independently.
        bean.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bean.paint.setColor(0xffff4d4d);
        mHearts.add(bean);
        final int startY = bean.Y;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(800);
        // At f = 0.5 the heart is at scale 1.25 and alpha 127, and sits 40dp above the touch
        // point. At f = 1 it is fully transparent at scale 1.5 and is removed from the list.
        animator.addUpdateListener(a -> {
            float f = (float) a.getAnimatedValue();
            bean.scanle = 1f + f * 0.5f;
            bean.alpha = (int) (255 * (1f - f));
            bean.Y = (int) (startY - f * mSize);
            invalidate();
            if (f >= 1f) {
                mHearts.remove(bean);
            }
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float s = mSize / 2f;
        // Iterates over a copy, so a removal from mHearts cannot disturb the loop.
        for (HeartBean bean : new ArrayList<>(mHearts)) {
            canvas.save();
            canvas.translate(bean.X, bean.Y);
            canvas.rotate(bean.degrees);
            canvas.scale(bean.scanle, bean.scanle);
            mPath.reset();
            // The path is built around the touch point with half-size s: the tip is at (0, 0.8s),
            // and two mirrored cubic lobes meet at the notch (0, -0.45s). Translation, rotation
            // and scale are applied first, so one path serves every heart.
            mPath.moveTo(0, s * 0.8f);
            mPath.cubicTo(-s * 1.2f, -s * 0.1f, -s * 0.6f, -s * 1.1f, 0, -s * 0.45f);
            mPath.cubicTo(s * 0.6f, -s * 1.1f, s * 1.2f, -s * 0.1f, 0, s * 0.8f);
            bean.paint.setAlpha(bean.alpha);
            canvas.drawPath(mPath, bean.paint);
            canvas.restore();
        }
    }
}
