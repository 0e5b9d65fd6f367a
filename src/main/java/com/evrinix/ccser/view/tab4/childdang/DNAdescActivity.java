/*
 * Shows a text loaded by the presenter's getProfile in rtv_desc, and offers ib_next to move on.
 * The presenter is attached and asked for the profile in configViews, and it is detached in
 * onDestroy. The result arrives through showgetProfile. This screen reads no intent extras. Its
 * ib_next handler opens DangAddActivity and then closes this screen.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.dang.DNAdescContract;
import com.evrinix.ccser.view.presenter.tab4.dang.DNAdescPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import javax.inject.Inject;

public class DNAdescActivity extends BaseActivity implements DNAdescContract.View {

    @BindView(R.id.rtv_desc)
    RoundTextView rtv_desc;
    @BindView(R.id.ib_next)
    ImageButton ib_next;
    @Inject
    DNAdescPresenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_xuanchuan;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // The request runs after attachView so showgetProfile has a view to reach.
        mPresenter.getProfile();
    }

    @OnClick(R.id.ib_next)
    void ib_nextClick(View v) {
        // The tap is acted on only when ClickUtils.isFastClick returns true, and otherwise it is
        // ignored.
        if (ClickUtils.isFastClick()) {
            // An empty string is passed as DangAddActivity's argument. The application context is
            // used, and this screen finishes right after.
            DangAddActivity.startActivity(getApplicationContext(), "");
            finish();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showgetProfile(ProfileBean.DataBean data) {
        // The value is set as plain text, while DNAShenActivity renders the same kind of value as
        // HTML.
        rtv_desc.setText(data.getValue());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before injection assigned mPresenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
