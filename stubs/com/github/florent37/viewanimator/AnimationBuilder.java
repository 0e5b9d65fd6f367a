// Stand-in for ViewAnimator's AnimationBuilder: a custom value animation (duration, interpolator) over the views.
package com.github.florent37.viewanimator;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

public class AnimationBuilder {
    private final View[] mViews;
    private final ValueAnimator mAnimator = new ValueAnimator();

    AnimationBuilder(View... views) {
        mViews = views;
    }

    public AnimationBuilder duration(long millis) {
        mAnimator.setDuration(millis);
        return this;
    }

    @SuppressWarnings("unchecked")
    public AnimationBuilder custom(final AnimationListener.Update update, float... values) {
        // Every custom() call on one builder shares this single ValueAnimator, so a second call
        // replaces the values while both update listeners keep firing; ViewAnimator gives each
        // call its own animator.
        mAnimator.setFloatValues(values);
        mAnimator.addUpdateListener(a -> {
            for (View v : mViews) {
                update.update(v, (float) a.getAnimatedValue());
            }
        });
        return this;
    }

    public AnimationBuilder accelerate() {
        mAnimator.setInterpolator(new AccelerateInterpolator());
        return this;
    }

    public AnimationBuilder start() {
        mAnimator.start();
        return this;
    }
}
