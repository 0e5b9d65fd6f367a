/*
 * Shows a text page chosen by a numeric type, under a header title given by the caller.
 * startActivity packs the type and title into the intent. configViews then sets the title,
 * attaches this view to the injected presenter and asks it for the profile of that type, sent as a
 * string. The presenter answers through showProfile, which renders the value as HTML. Errors and
 * completion are ignored, and the presenter is detached in onDestroy.
 */
package com.evrinix.ccser.view.common;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ProfileBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerUserComponent;
import com.evrinix.ccser.view.contract.user.XieYiContract;
import com.evrinix.ccser.view.presenter.user.XieYiPresenter;

import javax.inject.Inject;

/**
 * 协议与说明页：按 type 从简介接口取文字（HTML）显示，标题由调用方给出。
 */
public class XieYiActivity extends BaseActivity implements XieYiContract.View {

    private static final String INTENT_TYPE = "type";
    private static final String INTENT_TITLE = "title";

    /**
     * Filled by the Dagger user component in setupActivityComponent, which must run before
     * configViews uses this field.
     */
    @Inject
    XieYiPresenter mPresenter;

    private TextView tv_content;

    public static void startActivity(Context context, int type, String title) {
        Intent intent = new Intent(context, XieYiActivity.class)
                .putExtra(INTENT_TYPE, type)
                .putExtra(INTENT_TITLE, title);
        // Needed when the given context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerUserComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra(INTENT_TITLE));
        tv_content = findViewById(R.id.tv_content);
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        // The view is attached before the request is sent, so the reply has a view to reach.
        mPresenter.attachView(this);
        // A missing type extra falls back to 0, which is sent as "0".
        mPresenter.getProfile(String.valueOf(getIntent().getIntExtra(INTENT_TYPE, 0)));
    }

    @Override
    public void showProfile(ProfileBean.DataBean data) {
        // A null bean or a null value leaves the content view as it was laid out.
        if (data != null && data.getValue() != null) {
            tv_content.setText(Html.fromHtml(data.getValue()));
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        // Pairs with the attachView call in configViews.
        mPresenter.detachView();
        super.onDestroy();
    }
}
