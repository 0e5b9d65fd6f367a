// Stand-in for NewbieGuide's GuidePage: the highlights, extra layout and animations of one guide page.
package com.app.hubert.guide.model;

import android.view.View;
import android.view.animation.Animation;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {
    public final List<HighLight> highLights = new ArrayList<>();
    public boolean everywhereCancelable = true;
    public int backgroundColor = 0xb2000000;
    public int layoutRes;
    public OnLayoutInflatedListener onLayoutInflatedListener;
    public Animation enterAnimation;
    public Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLightWithOptions(View view, HighlightOptions options) {
        return addHighLightWithOptions(view, HighLight.Shape.RECTANGLE, 0, 0, options);
    }

    public GuidePage addHighLightWithOptions(View view, HighLight.Shape shape, int round, int padding, HighlightOptions options) {
        if (view != null) {
            highLights.add(new HighLight(view, shape, round, padding, options));
        }
        return this;
    }

    public GuidePage setEverywhereCancelable(boolean cancelable) {
        everywhereCancelable = cancelable;
        return this;
    }

    /**
     * The clickIds are ignored in this stub; in the library, clicking views with those ids
     * dismisses the current page.
     */
    public GuidePage setLayoutRes(int layoutRes, int... clickIds) {
        this.layoutRes = layoutRes;
        return this;
    }

    public GuidePage setOnLayoutInflatedListener(OnLayoutInflatedListener listener) {
        onLayoutInflatedListener = listener;
        return this;
    }

    public GuidePage setEnterAnimation(Animation animation) {
        enterAnimation = animation;
        return this;
    }

    public GuidePage setExitAnimation(Animation animation) {
        exitAnimation = animation;
        return this;
    }
}
