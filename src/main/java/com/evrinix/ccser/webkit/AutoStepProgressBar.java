/*
 * Shows page-load progress as a fake two-step animation, because the real progress of a page is
 * not tracked here. start() animates the "progress" property from 0 to 800 over 4000 ms. When that
 * finishes, onAnimationEnd chains a second animation from 800 to 980 over 6000 ms, which then
 * holds until stop(). stop() jumps straight to the final value and hides the bar 100 ms later
 * through mHideRunnable. stopImmediately() resets and hides the bar at once. Every stop path goes
 * through stopProgressAnimation, which also cancels any hide that is still waiting.
 */
package com.evrinix.ccser.webkit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

public class AutoStepProgressBar extends ProgressBar implements Animator.AnimatorListener, ILoading {
    private static final int HIDE_DELAY = 100;
    private static final int FIRST_STEP_MAX_VAL = 800;
    private static final int FIRST_STEP_DURATION = 4000;
    private static final int SECOND_STEP_MAX_VAL = 980;
    private static final int SECOND_STEP_DURATION = 6000;

    private ValueAnimator mProgressAnimator;
    private boolean mIsStop = false;

    public AutoStepProgressBar(Context context) {
        this(context, null);
    }

    public AutoStepProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoStepProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void start() {
        // A non-null animator means a load is already animating, so repeated start() calls do
        // nothing until a stop clears it.
        if (mProgressAnimator == null) {
            // Cancels a hide still pending from an earlier stop(), which would otherwise hide the
            // bar partway through this new load.
            removeCallbacks(mHideRunnable);

            setVisibility(VISIBLE);
            setProgress(0);

            mProgressAnimator = ObjectAnimator.ofInt(this, "progress", 0, FIRST_STEP_MAX_VAL);
            mProgressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
            mProgressAnimator.setDuration(FIRST_STEP_DURATION);
            mProgressAnimator.addListener(this);
            mProgressAnimator.start();
            mIsStop = false;
        }
    }

    @Override
    public void stop() {
        stop(getMax());
    }

    /**
     * Jumps to the given value so the user sees completion, then hides and resets to 0 after 100
     * ms.
     */
    public void stop(int progress) {
        stopProgressAnimation();
        setProgress(progress);
        postDelayed(mHideRunnable, HIDE_DELAY);
    }

    @Override
    public void stopImmediately() {
        stopProgressAnimation();
        setProgress(0);
        setVisibility(GONE);
    }

    private void stopProgressAnimation() {
        removeCallbacks(mHideRunnable);
        if (mProgressAnimator != null) {
            // Listeners are removed before cancel() because cancelling also ends the animation,
            // and onAnimationEnd would otherwise start the second step after the stop.
            mProgressAnimator.removeAllListeners();
            mProgressAnimator.cancel();
            mProgressAnimator = null;
            if (!mIsStop) {
                mIsStop = true;
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the animator and any pending hide so neither keeps running against a detached
        // view.
        stopProgressAnimation();
        super.onDetachedFromWindow();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The second animator gets no listener, so the chain ends after two steps and stays at 980
        // until a stop.
        mProgressAnimator.removeAllListeners();
        mProgressAnimator = ObjectAnimator.ofInt(this, "progress", FIRST_STEP_MAX_VAL, SECOND_STEP_MAX_VAL);
        mProgressAnimator.setDuration(SECOND_STEP_DURATION);
        mProgressAnimator.start();
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    private Runnable mHideRunnable = new Runnable() {
        @Override
        public void run() {
            setProgress(0);
            setVisibility(GONE);
        }
    };
}
