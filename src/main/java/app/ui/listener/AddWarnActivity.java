/*
 * Shows the addwarn_activity layout through BaseActivity's getLayoutId hook; the view and data
 * setup hooks are empty.
 */
package app.ui.listener;

import app.common.BaseActivity;

import com.evrinix.ccser.R;

public final class AddWarnActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.addwarn_activity;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {

    }


}
