package com.hjq.demo.ui.activity;

import c.g.e.r.a_2;
import c.g.e.r.e_2;

import com.hjq.demo.http.model.HttpData;

/**
 * 忘记密码回调
 */
public class PasswordResetCallback extends a_2<HttpData<Void>> {

    /**
     * Activity whose inputs are read when the request succeeds.
     */
    public final PasswordForgetActivity activity;

    public PasswordResetCallback(PasswordForgetActivity activity, e_2 client) {

        super(client);
        this.activity = activity;
    }

    /**
     * Reads both fields when the callback runs, not when the request was sent, then closes the
     * forget screen.
     */
    @Override
    public void a(HttpData<Void> result) {

        // 跳转到设置密码界面
        PasswordResetActivity.start(activity.getActivity(),
                PasswordForgetActivity.getPhoneEdit(activity).getText().toString(),
                PasswordForgetActivity.getCodeEdit(activity).getText().toString());
        activity.finish();
    }

}
