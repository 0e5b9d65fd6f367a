/*
 * Lets the user delete their account. A button opens a confirmation dialog whose listener is built
 * around this activity. Confirming posts a member-deletion request. On success, the code clears
 * the local login, closes the screen and signs the analytics profile off.
 */
package com.hjq.demo.ui.activity;

import android.view.View;

import base.ViewEvent;
import com.app.core.aop.SingleClick;
import com.app.core.base.BaseActivity;
import app.config.AppConfig;
import app.ui.listener.LogoutCallback;
import app.ui.dialog.ConfirmDialog;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;

import com.hjq.demo.http.api.DelMemberApi;
import com.hjq.demo.http.model.HttpData;
import com.umeng.analytics.MobclickAgent;
import com.evrinix.ccser.R;

/**
 *    我要注销
 */
public final class LogoutActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_logout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
        setTitle("账号注销");
        // Routes taps on the deletion button to onClick.
        setOnClickListener(R.id.btn_go_logout);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_go_logout) {
            // No request is sent at this point; deletion waits until the dialog's listener acts on
            // the user's choice.
            new ConfirmDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage("确定要注销吗？")
                    .setConfirm(getString(R.string.common_confirm))
                    .setCancel(getString(R.string.common_cancel))
                    .setListener(new LogoutCallback(this))
                    .show();
        }
    }

    private void confirmLogout(ViewEvent viewEvent) {
        requestLogout();
    }

    private void requestLogout() {
        // Only success is handled here, so a failed request leaves the login state untouched and
        // the screen open.
        EasyHttp.post(this).api(new DelMemberApi().setEmptyParamsKey(0)).request(new HttpCallback<HttpData<Void>>(this) {
            @Override
            public void onSucceed(HttpData<Void> result) {
                toast(R.string.common_code_send_hint);
                // Local login is cleared before the activity finishes, so the account state is
                // already gone when the screen closes.
                AppConfig.logout(null);
                getActivity().finish();
                toast("退出成功！");
                MobclickAgent.onProfileSignOff();

            }
        });
    }


    /**
     * Public entry that starts the deletion request; the event argument is not used.
     */
    public void onLogoutConfirmed(ViewEvent viewEvent) {
        requestLogout();
    }

}
