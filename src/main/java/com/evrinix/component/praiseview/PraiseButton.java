/*
 * Draws a filled heart sized to the view. On request it pops the heart in, scaling from 0.2 up to
 * 1.2 and back to 1 while fading from transparent to opaque, all over 500 ms. playAnimation is
 * only another name for showAnimator.
 */
package com.evrinix.component.praiseview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 点赞的红心，点赞时放大弹出
 */
public class PraiseButton extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public PraiseButton(Context context) {
        this(context, null);
    }

    public PraiseButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffff4d4d);
    }

    public void showAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(this, "scaleX", 0.2f, 1.2f, 1f),
                ObjectAnimator.ofFloat(this, "scaleY", 0.2f, 1.2f, 1f),
                ObjectAnimator.ofFloat(this, "alpha", 0f, 1f));
        set.setDuration(500);
        set.start();
    }

    public void playAnimation() {
        showAnimator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The path is rebuilt on every draw so it follows the current size.
        mPath.reset();
        // Starts at the bottom tip and draws the left lobe up to the notch at 28% of the height,
        // then the right lobe back to the tip. Control points beyond the view bounds round the
        // lobes out.
        mPath.moveTo(w / 2, h * 0.9f);
        mPath.cubicTo(-w * 0.1f, h * 0.45f, w * 0.2f, -h * 0.1f, w / 2, h * 0.28f);
        mPath.cubicTo(w * 0.8f, -h * 0.1f, w * 1.1f, h * 0.45f, w / 2, h * 0.9f);
        canvas.drawPath(mPath, mPaint);
    }
}
