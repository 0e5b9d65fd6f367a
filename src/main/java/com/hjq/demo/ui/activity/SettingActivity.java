/*
 * Settings page with two actions. Cancelling the account opens LogoutActivity. Signing out first
 * shows a ConfirmDialog whose listener is a SettingLogoutCallback built on this activity.
 * onLogoutConfirmed calls the logout endpoint. Local login state is cleared through
 * AppConfig.logout and the page closed only after the server answers successfully.
 */
package com.hjq.demo.ui.activity;

import android.view.View;

import app.base.BaseActivity;
import app.config.AppConfig;
import app.http.api.AccountService;
import app.network.ApiService;
import app.network.request.RequestHelper;
import app.ui.dialog.ConfirmDialog;
import app.ui.listener.SettingLogoutCallback;
import base.ViewEvent;

import com.evrinix.ccser.R;

/**
 * 设置：账号注销、退出登录
 */
public final class SettingActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.setting_activity;
    }

    @Override
    public void initView() {
        setTitle("设置");
        setOnClickListener(R.id.tv_setting_cancel_account, R.id.tv_setting_exit);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_setting_cancel_account) {
            startActivity(LogoutActivity.class);
        } else if (view.getId() == R.id.tv_setting_exit) {
            new ConfirmDialog.Builder(this)
                    .setMessage("确定要退出登录吗？")
                    .setConfirm(R.string.common_confirm)
                    .setCancel(R.string.common_cancel)
                    .setListener(new SettingLogoutCallback(this))
                    .show();
        }
    }

    /** 确认退出：后台退出成功后清除本地登录信息，打开登录页 */
    public void onLogoutConfirmed(ViewEvent dialog) {
        // On failure only a toast appears; the local login state and this page both stay as they
        // are. The dialog argument is not used here.
        new RequestHelper().request(ApiService.getInstance().getService(AccountService.class).logout(0),
                response -> {
                    AppConfig.logout(this);
                    finish();
                }, throwable -> toast(throwable.getMessage()));
    }
}
