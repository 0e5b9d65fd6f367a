/*
 * Inflates a page layout into a frame and floats a round service button over its lower right
 * corner, and the page gets the button through the getter to show or hide it. Each click checks
 * the session again, so logging in or out while the page is open changes where the next click
 * goes: the chat room for the logged-in user id, or the login page opened from the owning
 * fragment's activity.
 */
package com.evrinix.ccser.utills;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.evrinix.ccser.R;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

/**
 * 页面根布局：加载页面布局，并在右下角悬浮一个客服按钮（未登录时先登录），由页面控制显示隐藏
 */
public class CustomRootView extends FrameLayout {
    private final QMUIRadiusImageView2 mGlobalBtn;

    public CustomRootView(Context context, Fragment fragment, int layoutId) {
        super(context);
        LayoutInflater.from(context).inflate(layoutId, this, true);

        // 48dp is converted to whole pixels, and half of that as the corner radius turns the
        // square image into a circle.
        int size = dp(48);
        mGlobalBtn = new QMUIRadiusImageView2(context);
        mGlobalBtn.setCornerRadius(size / 2);
        mGlobalBtn.setImageResource(R.drawable.icon_global_service);
        LayoutParams params = new LayoutParams(size, size, Gravity.END | Gravity.BOTTOM);
        params.rightMargin = dp(16);
        params.bottomMargin = dp(120);
        addView(mGlobalBtn, params);
        mGlobalBtn.setOnClickListener(v -> {
            if (SessionHelper.isLoggedIn(context)) {
                ClientChatRoomFragment.launch(context, SessionHelper.getLoginUserId().intValue());
            } else {
                LoginFragment.launch(fragment.getActivity());
            }
        });
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public QMUIRadiusImageView2 getGlobalBtn() {
        return mGlobalBtn;
    }
}
