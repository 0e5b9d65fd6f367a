/*
 * Guide-screen banner whose data are drawable resource ids: each page is a full-size image, and
 * the last page also carries a button that calls the jump listener. Auto-scrolling is switched off
 * in the constructor, so the user pages by hand.
 */
package com.evrinix.component.banner.widget.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.component.utils.DensityUtils;

/**
 * 引导页：图片资源依次展示，最后一页显示“立即体验”，点击回调 OnJumpClickListener
 */
public class SimpleGuideBanner extends BaseBanner<Object, SimpleGuideBanner> {
    private OnJumpClickListener mJumpListener;

    public interface OnJumpClickListener {
        void onJumpClick();
    }

    public SimpleGuideBanner(Context context) {
        this(context, null);
    }

    public SimpleGuideBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before any startScroll, so no timer is scheduled unless a caller turns scrolling
        // back on.
        setAutoScrollEnable(false);
    }

    public void setOnJumpClickListener(OnJumpClickListener listener) {
        mJumpListener = listener;
    }

    @Override
    protected View onCreateItemView(int position) {
        FrameLayout page = new FrameLayout(getContext());
        ImageView iv = new ImageView(getContext());
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Object item = mDatas.get(position);
        // Items that are not Integer leave the image empty instead of failing.
        if (item instanceof Integer) {
            iv.setImageResource((Integer) item);
        }
        page.addView(iv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        // Compared with the list size when the page is built, so the button goes on whatever page
        // is last at that moment; with one item that page is both first and last.
        if (position == mDatas.size() - 1) {
            TextView jump = new TextView(getContext());
            jump.setText("立即体验");
            jump.setTextColor(0xffffffff);
            // All button spacing derives from this 10 dp value: horizontal padding 30 dp, vertical
            // 10 dp, corner radius 20 dp and bottom margin 60 dp.
            int pad = DensityUtils.dip2px(getContext(), 10);
            jump.setPadding(pad * 3, pad, pad * 3, pad);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xffff9c00);
            bg.setCornerRadius(pad * 2);
            jump.setBackground(bg);
            jump.setOnClickListener(v -> {
                // With no listener set the button does nothing.
                if (mJumpListener != null) {
                    mJumpListener.onJumpClick();
                }
            });
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
            lp.bottomMargin = pad * 6;
            page.addView(jump, lp);
        }
        return page;
    }
}
