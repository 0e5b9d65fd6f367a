/*
 * Collects a phone number and an SMS code for password recovery. The countdown view requests a
 * code of type "repwd" for an 11-character phone number and starts counting only after the request
 * succeeds. The commit button checks both lengths locally, hands phone and code to
 * PasswordResetActivity and closes this screen. The static accessors expose both inputs to
 * PasswordResetCallback.
 */
package com.hjq.demo.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.app.core.aop.SingleClick;
import com.app.core.base.BaseActivity;
import com.app.core.helper.FormValidator;
import com.hjq.demo.http.api.GetCodeApi;
import com.hjq.demo.http.model.HttpData;
import com.hjq.widget.view.CountdownView;
import com.evrinix.ccser.R;

/**
 * 忘记密码
 */
public final class PasswordForgetActivity extends BaseActivity implements TextView.OnEditorActionListener {

    private EditText phoneEdit;
    private EditText codeEdit;
    private CountdownView countdownView;
    private Button commitButton;

    // 供回调读取手机号输入框
    public static EditText getPhoneEdit(PasswordForgetActivity activity) {
        return activity.phoneEdit;
    }

    // 供回调读取验证码输入框
    public static EditText getCodeEdit(PasswordForgetActivity activity) {
        return activity.codeEdit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_forget_activity;
    }

    @Override
    public void initView() {

        phoneEdit = findViewById(R.id.et_password_forget_phone);
        codeEdit = findViewById(R.id.et_password_forget_code);
        countdownView = findViewById(R.id.cv_password_forget_countdown);
        commitButton = findViewById(R.id.btn_password_forget_commit);
        setOnClickListener(countdownView, commitButton);
        codeEdit.setOnEditorActionListener(this);

        // The validator gets both inputs with commitButton as its main view; onEditorAction checks
        // that button's enabled state.
        FormValidator.with(this)
                .addView(phoneEdit)
                .addView(codeEdit)
                .setMain(commitButton)
                .build();
    }

    @Override
    public void initData() {

    }

    @SingleClick
    @Override
    public void onClick(View view) {

        if (view == countdownView) {

            // Only the length is checked, so any 11 characters pass. Otherwise the field shakes, a
            // toast shows, and no request is sent.
            if (phoneEdit.getText().toString().length() != 11) {

                //一个抖动的动画
                phoneEdit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                //提示
                showToast(R.string.common_phone_input_error);
                return;
            }

            // 隐藏软键盘，避免挡住视线
            hideKeyboard(getCurrentFocus());
            // The countdown starts only in onSucceed, so a failed request leaves the view ready to
            // be tapped again.
            EasyHttp.post(this)
                    .api(new GetCodeApi().setPhoneAndType(phoneEdit.getText().toString(), "repwd"))
                    .request(new HttpCallback<HttpData<Void>>(this) {

                        @Override
                        public void onSucceed(HttpData<Void> httpData) {

                            showToast(R.string.common_code_send_hint);
                            // 开始倒计时
                            countdownView.start();
                        }
                    });
        } else if (view == commitButton) {

            if (phoneEdit.getText().toString().length() != 11) {

                //一个抖动的动画
                phoneEdit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                //提示
                showToast(R.string.common_phone_input_error);
                return;
            }

            // The expected code length comes from the sms_code_length integer resource, so
            // changing the code size needs only that resource.
            if (codeEdit.getText().toString().length() != getResources().getInteger(R.integer.sms_code_length)) {

                //一个抖动的动画
                codeEdit.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake_anim));
                //提示
                showToast(R.string.common_code_error_hint);
                return;
            }

            //设置密码
            PasswordResetActivity.start(getActivity(), phoneEdit.getText().toString(), codeEdit.getText().toString());
            // Finishing removes this screen, so going back from the reset screen does not return
            // here.
            finish();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        // The keyboard's done action copies a tap only while the button is enabled, so it cannot
        // submit anything the button would refuse. Returning false leaves other editor actions to
        // their default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE && commitButton.isEnabled()) {
            // 模拟点击提交按钮
            onClick(commitButton);
            return true;
        }
        return false;
    }
}
