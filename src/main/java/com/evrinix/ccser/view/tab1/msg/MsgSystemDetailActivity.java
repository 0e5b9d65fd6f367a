/*
 * Shows one system message by id. startActivity packs the id into the Intent, configViews attaches
 * the presenter and requests the message, and showInformationById fills the title, time and body
 * views. configViews uses the injected presenter, so setupActivityComponent must have run before
 * it. showError and complete do nothing, so a failed load leaves the views as the layout defines
 * them.
 */
package com.evrinix.ccser.view.tab1.msg;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetInformationByIdBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.msg.MsgSystemDetailContract;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgSystemDetailPresenter;

import javax.inject.Inject;

/**
 * 系统消息详情：标题、时间与正文（HTML）。
 */
public class MsgSystemDetailActivity extends BaseActivity implements MsgSystemDetailContract.View {

    /**
     * Extra key shared by startActivity and configViews; if they used different strings, the id
     * would arrive as null.
     */
    private static final String INTENT_INFO_ID = "infoId";

    @Inject
    MsgSystemDetailPresenter mPresenter;

    public static void startActivity(Context context, String infoId) {
        Intent intent = new Intent(context, MsgSystemDetailActivity.class).putExtra(INTENT_INFO_ID, infoId);
        // NEW_TASK lets callers pass a Context that is not an Activity, such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_msg_system_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        findViewById(R.id.ib_back).setOnClickListener(v -> finish());
        // Attached before the request is made, so the reply has a view to call back into.
        mPresenter.attachView(this);
        // If the extra is missing, getStringExtra returns null, and that null is forwarded to the
        // presenter unchanged.
        mPresenter.getInformationById(getIntent().getStringExtra(INTENT_INFO_ID));
    }

    @Override
    public void showInformationById(GetInformationByIdBean.DataBean data) {
        ((TextView) findViewById(R.id.tv_title)).setText(data.getTitle());
        ((TextView) findViewById(R.id.tv_time)).setText(data.getAddTime());
        // Html.fromHtml is only called on non-null content; with null content, the content view
        // keeps whatever text it already had.
        if (data.getContent() != null) {
            ((TextView) findViewById(R.id.tv_content)).setText(Html.fromHtml(data.getContent()));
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
        // Pairs with attachView in configViews.
        mPresenter.detachView();
        super.onDestroy();
    }
}
