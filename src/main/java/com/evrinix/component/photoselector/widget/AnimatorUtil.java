/*
 * Static helpers that animate Android views: property animations through ViewCompat,
 * ObjectAnimator and AnimatorSet for scale, translation and rotation, and view Animation objects
 * for breathing, pulsing, shaking and fades. Most methods build, configure and start an animation
 * in one call and keep nothing. The exception is a shared rotation animator: initAnimator must run
 * before playMusic, which pauses or starts that animator and records the result in mState.
 * showViewAnimation posts its scale to the view so corner pivots use the laid-out size, then
 * chains into an endless rotation when shaking.
 */
package com.evrinix.component.photoselector.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;

import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.component.views.CustomRotateAnim;

public class AnimatorUtil {
    /**
     * Interpolator shared by scaleShow, scaleHide, translateShow and translateHide.
     */
    private static final LinearOutSlowInInterpolator FAST_OUT_SLOW_IN_INTERPOLATOR = new LinearOutSlowInInterpolator();
    private static final AccelerateInterpolator LINER_INTERPOLATOR = new AccelerateInterpolator();
    /**
     * Shared rotation animator, created by initAnimator and driven by playMusic; null until
     * initAnimator has run.
     */
    public static ObjectAnimator mAnimator;
    /**
     * Last state written by initAnimator or playMusic; one of the STATE_ constants below.
     */
    public static int mState;
    public static final int STATE_PLAYING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_STOP = 3;

    /**
     * Visibility is set first so the 800 ms grow and fade-in is seen; it always ends at full scale
     * and opacity whatever the starting values.
     */
    public static void scaleShow(View v, ViewPropertyAnimatorListener listener) {
        v.setVisibility(View.VISIBLE);
        ViewCompat.animate(v).scaleX(1.0f).scaleY(1.0f)
                .alpha(1f).setDuration(800).setListener(listener)
                .setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR).start();
    }

    /**
     * Shrinks to zero and fades out over 800 ms but leaves visibility unchanged; the listener is
     * the place to hide the view at the end.
     */
    public static void scaleHide(View v, ViewPropertyAnimatorListener listener) {
        ViewCompat.animate(v).scaleX(0.0f).scaleY(0.0f)
                .alpha(0).setDuration(800).setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR).setListener(listener).start();
    }

    /**
     * Slides the view back to its resting vertical offset of 0 over 400 ms.
     */
    public static void translateShow(View v, ViewPropertyAnimatorListener listener) {
        v.setVisibility(View.VISIBLE);
        ViewCompat.animate(v).translationY(0)
                .setDuration(400).setListener(listener).setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR).start();
    }

    /**
     * Moves the view 260 px below its resting position over 400 ms while keeping it VISIBLE.
     */
    public static void translateHide(View v, ViewPropertyAnimatorListener listener) {
        v.setVisibility(View.VISIBLE);
        ViewCompat.animate(v).translationY(260f)
                .setDuration(400).setInterpolator(FAST_OUT_SLOW_IN_INTERPOLATOR).setListener(listener).start();
    }

    /**
     * Slides horizontally from the offset mTran back to 0 over one second; e.g. mTran -300f enters
     * from 300 px to the left. A null mTran fails when unboxed to float.
     */
    public static void viewShow(View view, Float mTran) {

        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX",
                mTran, 0);
        oa.setDuration(1000);
        oa.start();
    }

    public static void viewHide(View view, Float mTran) {
        // Starts from 0 with no repeats, so the view slides once from rest to mTran.
        viewHide(view, 0f, mTran, 0);
    }

    /**
     * count is the number of extra repeats, so count 2 plays three times; with the default restart
     * mode each repeat jumps back to mTranStart.
     */
    public static void viewHide(View view, Float mTranStart, Float mTranEnd, int count) {

        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", mTranStart, mTranEnd);
        oa.setDuration(1000);
        oa.setRepeatCount(count);
        oa.start();
    }

    public static void packUpLostPager(View targetView, float start, float stop) {

        // The X animator runs from 0 to 0, which only pins translationX at 0 while translationY
        // moves from start to stop over 500 ms.
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(targetView, "translationX", 0.0f, 0f);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(targetView, "translationY", start, stop);

        AnimatorSet s = new AnimatorSet();
        s.playTogether(objectAnimatorX, objectAnimatorY);
        s.setDuration(500);
        s.start();
    }

    public static void breathingAnimator(View view) {
        // Fades between 10% and full opacity in 500 ms steps, reversing forever, so one full
        // breath takes one second; it runs until the view's animation is cleared.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        alphaAnimation.setDuration(500);
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        view.setAnimation(alphaAnimation);
        alphaAnimation.start();
    }

    /**
     * Pops the view from 10% to full size over 200 ms, scaling around its current pivot.
     */
    public static void amplificationAnimator(View view) {
        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", 0.1f, 1.0f);
        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", 0.1f, 1.0f);

        AnimatorSet s = new AnimatorSet();
        s.playTogether(objectAnimatorX, objectAnimatorY);
        s.setDuration(200);
        s.start();
    }

    /**
     * Shrinks the view from double size to normal over 500 ms.
     */
    public static void viewNarrowAnimator(View targetView) {

        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(targetView, "scaleX", 2f, 1.0f);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(targetView, "scaleY", 2f, 1.0f);

        AnimatorSet s = new AnimatorSet();
        s.playTogether(objectAnimatorX, objectAnimatorY);
        s.setDuration(500);
        s.start();
    }


    /**
     * Acts on the state passed in, not on mState: PLAYING pauses the shared animator, PAUSE or
     * STOP starts it, and any other value does nothing. initAnimator must have run first, or
     * mAnimator is null.
     */
    public static void playMusic(final int state) {
        switch (state) {
            case STATE_PLAYING:
                mAnimator.pause();
                mState = STATE_PAUSE;
                break;
            case STATE_PAUSE:
            case STATE_STOP:
                mAnimator.start();
                mState = STATE_PLAYING;
                break;
            default:
                break;
        }
    }

    /**
     * Builds but doesn't start a linear 0 to 360 degree rotation lasting 5 s that repeats forever,
     * and resets mState to STOP.
     */
    public static void initAnimator(View targetView) {
        mState = STATE_STOP;
        mAnimator = ObjectAnimator.ofFloat(targetView, "rotation", 0.0f, 360f);
        mAnimator.setDuration(5000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
    }

    /**
     * Same rotation as initAnimator but started at once and held in a local, so playMusic can't
     * pause it.
     */
    public static void rotationAnimator(View targetView) {
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(targetView, "rotation", 0.0f, 360f);
        mAnimator.setDuration(5000);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setRepeatMode(ValueAnimator.RESTART);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.start();
    }

    /**
     * Same pinned-X vertical move as packUpLostPager, but over one second.
     */
    public static void viewTranslation(View targetView, float start, float stop) {

        ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(targetView, "translationX", 0.0f, 0f);

        ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(targetView, "translationY", start, stop);

        AnimatorSet s = new AnimatorSet();
        s.playTogether(objectAnimatorX, objectAnimatorY);
        s.setDuration(1000);
        s.start();
    }

    /*
     * 弹出后循环缩放的动画
     * */
    public static void showRepeatBtn(final View view) {
        // Grows from nothing to 110% around the view centre in 300 ms; the listener then hands
        // over to the endless pulse.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0f, 1.1f, 0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(300);

        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // This pop-up sets no fillAfter, so the view is back at 100% when it ends, and the
                // pulse starting from 1.0 avoids a jump.
                ScaleAnimation scaleAnim = new ScaleAnimation(1.0f, 1.1f,
                        1.0f, 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnim.setDuration(500);
                scaleAnim.setRepeatMode(Animation.REVERSE);
                scaleAnim.setRepeatCount(Animation.INFINITE);

                view.setAnimation(scaleAnim);
                // getAnimation returns the scaleAnim just set, so this starts the pulse.
                view.startAnimation(view.getAnimation());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        view.startAnimation(scaleAnimation);
    }

    /*
     * 持续性的震动动画
     * */
    public static void showViewAnimation(final View view, final float start, final float stop, final int location, final boolean isShake) {
        // Without shaking, the animation runs only for a non-null view and a logged-in user; with
        // isShake true both checks are skipped.
        if ((null == view || !UserPreferences.isLoggedIn()) && !isShake) {
            return;
        }
        if (isShake) {
            view.setVisibility(View.VISIBLE);
        }
        // Posted so the pivot switch reads the laid-out width and height.
        view.post(new Runnable() {
            @Override
            public void run() {

                // location picks the corner to scale from: 1 top-left, 2 bottom-left, 3 top-right,
                // 4 bottom-right; any other value keeps the current pivot.
                switch (location) {
                    case 1:
                        view.setPivotX(0);
                        view.setPivotY(0);
                        break;
                    case 2:
                        view.setPivotX(0);
                        view.setPivotY(view.getHeight());
                        break;
                    case 3:
                        view.setPivotY(0);
                        view.setPivotX(view.getWidth());
                        break;
                    case 4:
                        view.setPivotX(view.getWidth());
                        view.setPivotY(view.getHeight());
                        break;
                }

                ObjectAnimator objectAnimatorX = ObjectAnimator.ofFloat(view, "scaleX", start, stop);

                ObjectAnimator objectAnimatorY = ObjectAnimator.ofFloat(view, "scaleY", start, stop);

                AnimatorSet s = new AnimatorSet();
                s.play(objectAnimatorX).with(objectAnimatorY);
                if (isShake) {
                    s.setDuration(1000);
                } else {
                    s.setDuration(1000);
                }
                s.start();
                // The listener is added right after start(), but the end callback only comes after
                // the one-second duration, so it is still received.
                s.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        if (null == view) {
                            return;
                        }
                        // When shaking, the scale is followed by the endless rotation from
                        // showAnimation.
                        if (isShake) {
                            showAnimation(view);
                        }
                    }
                });
            }
        });
    }

    public static void showAnimation(View view) {
        CustomRotateAnim anim = CustomRotateAnim.getCustomRotateAnim();
        // The rotation from CustomRotateAnim is given a one-second cycle, a linear pace and
        // endless repeats before it starts.
        anim.setDuration(1000);
        anim.setRepeatCount(Animation.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        view.startAnimation(anim);
    }

    public static void floatAnim(View floatView) {
        // Bobs between -3 and +3 px vertically once per second; the keyframes start and end at -3,
        // so each restart is seamless.
        ObjectAnimator objAnim = ObjectAnimator.ofFloat(floatView, "translationY", -3f, 3f, -3f);
        objAnim.setDuration(1000);
        objAnim.setRepeatCount(ValueAnimator.INFINITE);
        objAnim.start();
    }

    public static void floatSlidingGuideAnim(ImageView imgView) {
        // The drawable must be an AnimationDrawable, or the cast throws ClassCastException; a null
        // drawable fails on start().
        AnimationDrawable anim = (AnimationDrawable) imgView.getDrawable();
        anim.start();
    }

    public static void shakeAnimation(View view) {
        // Swings between -30 and 30 degrees around the centre once per second, reversing forever;
        // fillAfter holds the last angle if it ends.
        RotateAnimation rotateAnimation = new RotateAnimation(-30f, 30f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(1000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setStartOffset(10);
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        // Only attached, not started; with the default start time it begins the next time the view
        // is drawn, after the 10 ms offset.
        view.setAnimation(rotateAnimation);
    }

    public static Animation guideEnterAnimation() {
        // Returned unstarted for the caller to run; fillAfter keeps the view opaque after the 600
        // ms fade-in.
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }

    public static Animation guideExitAnimation() {
        // fillAfter keeps the view drawn transparent after the fade-out, though its visibility is
        // unchanged.
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(600);
        alphaAnimation.setFillAfter(true);
        return alphaAnimation;
    }
}
