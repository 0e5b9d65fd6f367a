/*
 * Countdown for a verification-code button: each tick disables the button and shows the whole
 * seconds left, and finishing enables it again with a retry label.
 */
package com.evrinix.ccser.utills;

import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * 获取验证码按钮的倒计时：计时中显示剩余秒数，结束后恢复可点击
 */
public class VerifyCodeCount extends CountDownTimer {
    private final Fragment mFragment;
    private final TextView mButton;

    public VerifyCodeCount(long millisInFuture, long countDownInterval, Fragment fragment, TextView button) {
        super(millisInFuture, countDownInterval);
        mFragment = fragment;
        mButton = button;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // 页面已关闭则停止计时
        if (mFragment.getActivity() == null) {
            // Cancelling also stops any further ticks and the onFinish call, so the button is not
            // touched once the page's activity is gone.
            cancel();
            return;
        }
        mButton.setEnabled(false);
        // Integer division truncates, so 59,999 ms left shows "59s".
        mButton.setText((millisUntilFinished / 1000) + "s后重新获取");
    }

    @Override
    public void onFinish() {
        mButton.setEnabled(true);
        mButton.setText("重新获取");
    }
}
