/*
 * Shows a 100 dp PraiseButton in a dialog with no title, a transparent window background and no
 * dimming, so only the heart appears. show also plays the heart's pop animation.
 */
package com.evrinix.component.praiseview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.evrinix.component.utils.DensityUtils;

/**
 * 点赞成功时短暂显示的大红心
 */
public class PraiseDialog extends Dialog {
    private final PraiseButton mHeart;

    public PraiseDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mHeart = new PraiseButton(context);
        int size = DensityUtils.dip2px(context, 100);
        setContentView(mHeart, new ViewGroup.LayoutParams(size, size));
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0f);
        }
    }

    @Override
    public void show() {
        super.show();
        // Started after super.show so the heart is already attached to the window when it
        // animates.
        mHeart.showAnimator();
    }
}
