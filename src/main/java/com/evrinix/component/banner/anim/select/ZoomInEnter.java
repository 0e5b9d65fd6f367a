/*
 * Animates a view from half size up to one and a half times its size over 250 ms.
 */
package com.evrinix.component.banner.anim.select;

import android.view.View;

/**
 * 指示器选中时放大
 */
public class ZoomInEnter {

    public void animate(View view) {
        view.setScaleX(0.5f);
        view.setScaleY(0.5f);
        view.animate().scaleX(1.5f).scaleY(1.5f).setDuration(250).start();
    }
}
