/*
 * On success, opens PasswordResetActivity with the phone and code taken from a
 * PasswordForgetActivity's inputs, then finishes that activity.
 */
package com.hjq.demo.ui.activity;

import com.hjq.demo.http.model.HttpData;
import com.hjq.http.listener.HttpCallback;
import com.hjq.http.listener.OnHttpListener;

/**
 * 忘记密码回调
 */
public class PasswordResetCallback extends HttpCallback<HttpData<Void>> {

    public final PasswordForgetActivity activity;

    public PasswordResetCallback(PasswordForgetActivity activity, OnHttpListener client) {

        super(client);
        this.activity = activity;
    }

    /**
     * Reads the inputs through the static accessors because the fields are private. The values are
     * read when the response arrives, not when the request was sent.
     */
    @Override
    public void onSucceed(HttpData<Void> result) {

        // 跳转到设置密码界面
        PasswordResetActivity.start(activity.getActivity(),
                PasswordForgetActivity.getPhoneEdit(activity).getText().toString(),
                PasswordForgetActivity.getCodeEdit(activity).getText().toString());
        activity.finish();
    }

}
