package com.evrinix.component.viewpagerutils;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 的切换效果
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Position is the page's offset from centre in page widths: 0 is centred, -1 is one page
        // left, 1 is one page right.
        if (position < -1) { // [-Infinity,-1)
            // 无视左屏
            view.setAlpha(0f);
        } else if (position <= 0) { // [-1,0]
            view.setAlpha(1f);
            view.setTranslationX(0f);
            view.setScaleX(1f);
            view.setScaleY(1f);
        } else if (position <= 1) { // (0,1] Fade the page out.
            // At position 0.5: alpha is 0.5, scale is 0.75 + 0.25 × 0.5 = 0.875, and translationX
            // is -width/2. The page stays put while it fades and shrinks.
            view.setAlpha(1 - position);

            // Counteract the default slide transition
            view.setTranslationX(pageWidth * -position);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // 无视右屏
            view.setAlpha(0f);
        }
    }
}
