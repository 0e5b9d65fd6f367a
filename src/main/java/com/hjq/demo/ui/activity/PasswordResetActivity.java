/*
 * Final step of a password reset. start passes the phone number and verification code in as intent
 * extras, and the page asks for the new password twice. When the two entries match, it posts
 * phone, code and password through PasswordApi with EasyHttp. Only a successful reply closes the
 * page. No failure handler is overridden, so errors go through HttpCallback's own handling.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import app.base.BaseActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.evrinix.ccser.R;
import com.hjq.demo.http.api.PasswordApi;
import com.hjq.demo.http.model.HttpData;

/**
 * 重置密码：两次输入的新密码一致时，与忘记密码页带来的手机号、验证码一起提交
 */
public final class PasswordResetActivity extends BaseActivity {

    /**
     * Written as extras by start, and passed as keys to getString when the request is built.
     */
    private static final String PHONE_KEY = "phone";
    private static final String CODE_KEY = "code";

    private EditText mPasswordView;
    private EditText mPasswordAgainView;

    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, PasswordResetActivity.class);
        intent.putExtra(PHONE_KEY, phone);
        intent.putExtra(CODE_KEY, code);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.password_reset_activity;
    }

    @Override
    public void initView() {
        setTitle("重置密码");
        mPasswordView = findViewById(R.id.et_password_reset_password1);
        mPasswordAgainView = findViewById(R.id.et_password_reset_password2);
        setOnClickListener(R.id.btn_password_reset_commit);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        String password = mPasswordView.getText().toString();
        // Emptiness is checked first, so two empty fields are rejected even though they are equal.
        // A mismatch such as "abc" against "abd" gets the same toast.
        if (password.isEmpty() || !password.equals(mPasswordAgainView.getText().toString())) {
            toast(R.string.common_password_input_unlike);
            return;
        }
        // The phone and code come from the launch extras, and the password is the one just
        // validated.
        EasyHttp.post(this)
                .api(new PasswordApi().setPhone(getString(PHONE_KEY)).setCode(getString(CODE_KEY)).setPassword(password))
                .request(new HttpCallback<HttpData<Void>>(this) {
                    @Override
                    public void onSucceed(HttpData<Void> result) {
                        toast("密码已重置，请重新登录");
                        // The page stays open after a failed request, so the user can retry
                        // without typing the passwords again.
                        finish();
                    }
                });
    }
}
