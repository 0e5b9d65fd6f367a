/*
 * Shows the fixed contacus_activity layout, with no view setup or data loading; the about screen
 * opens it directly.
 */
package com.hjq.demo.ui.activity;

import app.common.demo.base.BaseActivity;

import com.evrinix.ccser.R;

/**
 *    desc   : 联系我们
 */
public final class ContacUsActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.contacus_activity;
    }

    @Override
    public void initData() { }

    @Override
    public void initView() { }
}
