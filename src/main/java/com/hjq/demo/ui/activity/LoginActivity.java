/*
 * Handles login with a phone number and password, with FormValidator tied to both fields and the
 * commit button. A commit first checks the phone length, then sends the login request. On success,
 * onLoginSucceed stores the token, the user id and the user info, posts a MessageEvent with code 2
 * that carries the user info, and closes the page. The register link passes the current input and
 * a LoginRegisterListener built on this activity. onRegisterResult is the entry point that writes
 * a phone number and password back into the fields.
 */
package com.hjq.demo.ui.activity;

import android.view.View;
import android.widget.EditText;

import app.core.UserPreferences;
import app.framework.BaseContext;
import app.http.api.AccountService;
import app.network.ApiResponse;
import app.network.ApiService;
import app.network.request.RequestHelper;
import app.ui.listener.LoginRegisterListener;
import base.event.EventPublisher;
import base.event.MessageEvent;
import c.j.b.f.KeyValueStore;

import com.app.core.helper.FormValidator;
import com.evrinix.ccser.R;
import com.hjq.demo.http.model.LoginBean;

/**
 * 登录：手机号与密码登录，成功后保存令牌和用户信息，并通知“我的”页面刷新
 */
public final class LoginActivity extends BaseContext {

    private EditText mPhoneView;
    private EditText mPasswordView;

    @Override
    public int getLayoutId() {
        return R.layout.login_activity;
    }

    @Override
    public void initView() {
        setTitle("登录");
        mPhoneView = findViewById(R.id.et_login_phone);
        mPasswordView = findViewById(R.id.et_login_password);
        setOnClickListener(R.id.btn_login_commit, R.id.tv_login_register, R.id.tv_login_forget);
        FormValidator.with(this)
                .addView(mPhoneView)
                .addView(mPasswordView)
                .setMain(findViewById(R.id.btn_login_commit))
                .build();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        // Both fields are read on every click because the register link also passes them along.
        String phone = mPhoneView.getText().toString();
        String password = mPasswordView.getText().toString();
        int id = view.getId();
        if (id == R.id.btn_login_commit) {
            // Only the length is checked, and it must be exactly 11. A 10-character entry such as
            // "1380000000" shows the error toast and sends nothing. The characters themselves are
            // not checked.
            if (phone.length() != 11) {
                toast(R.string.common_phone_input_error);
                return;
            }
            hideKeyboard(getCurrentFocus());
            // Only the phone and password are filled in; the other six arguments go out as zeros
            // and nulls. A failure only shows a toast, and both fields keep their contents.
            new RequestHelper().request(ApiService.getInstance().getService(AccountService.class)
                            .login(phone, password, 0, 0, null, null, null, null),
                    this::onLoginSucceed, throwable -> toast(throwable.getMessage()));
        } else if (id == R.id.tv_login_register) {
            RegisterActivity.start(this, phone, password, new LoginRegisterListener(this));
        } else if (id == R.id.tv_login_forget) {
            startActivity(PasswordForgetActivity.class);
        }
    }

    private void onLoginSucceed(ApiResponse<LoginBean> response) {
        LoginBean bean = response.data;
        // The token and user id are stored before the event is posted, so whatever reacts to the
        // event already finds them saved.
        UserPreferences.setAccessToken(bean.token);
        UserPreferences.setUserId(bean.userInfo.mid);
        // The whole user info object is stored under the key "info" in the default store.
        KeyValueStore.put(KeyValueStore.getDefault(), "info", bean.userInfo);
        EventPublisher.post(new MessageEvent(2, "登录成功", bean.userInfo));
        finish();
    }

    /** 注册成功后带回的手机号和密码 */
    public void onRegisterResult(String phone, String password) {
        mPhoneView.setText(phone);
        mPasswordView.setText(password);
    }
}
