// Stand-in for ViewAnimator's AnimationListener: the per-frame value callback of a custom animation.
package com.github.florent37.viewanimator;

import android.view.View;

public interface AnimationListener {
    interface Update<V extends View> {
        void update(V view, float value);
    }
}
