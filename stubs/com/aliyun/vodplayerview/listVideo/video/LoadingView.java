// Stand-in for the Aliyun VOD player module's LoadingView: a thin bar that sweeps out from the centre while loading.
package com.aliyun.vodplayerview.listVideo.video;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class LoadingView extends View {
    private final Paint mPaint = new Paint();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0f, 1f);
    private float mFraction;

    public LoadingView(Context context) {
        super(context);
        mPaint.setColor(Color.WHITE);
        mAnimator.setDuration(500);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.addUpdateListener(a -> {
            mFraction = (float) a.getAnimatedValue();
            invalidate();
        });
        setVisibility(INVISIBLE);
    }

    public void start() {
        setVisibility(VISIBLE);
        mAnimator.start();
    }

    public void cancle() {
        mAnimator.cancel();
        setVisibility(INVISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() * mFraction / 2;
        mPaint.setAlpha((int) (255 * (1 - mFraction)));
        canvas.drawRect(getWidth() / 2f - half, 0, getWidth() / 2f + half, getHeight(), mPaint);
    }
}
