/*
 * Page transformer that fades pages by their distance from the centre: alpha is 1 − |position|, so
 * a page half scrolled off (position 0.5) has alpha 0.5, and pages one full page or more away are
 * invisible.
 */
package com.evrinix.component.banner.transform;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * 滑动时淡入淡出
 */
public class FadeSlideTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        page.setTranslationX(0);
        if (position <= -1f || position >= 1f) {
            page.setAlpha(0f);
        } else {
            page.setAlpha(1f - Math.abs(position));
        }
    }
}
