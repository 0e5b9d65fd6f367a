// Stand-in for ViewAnimator: entry point of an animation on views, run by a ValueAnimator.
package com.github.florent37.viewanimator;

import android.view.View;

public class ViewAnimator {
    public static AnimationBuilder animate(View... views) {
        return new AnimationBuilder(views);
    }
}
