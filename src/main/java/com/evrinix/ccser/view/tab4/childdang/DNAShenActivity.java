/*
 * Shows a text that the presenter loads through getProfile, rendered as HTML in a scrollable
 * tv_desc. It offers two choices. ib_hulue simply closes the screen. ib_shen opens
 * DangDetail1Activity with the dang_id received in the intent and then closes this screen. The
 * presenter is attached in configViews and detached in onDestroy, and its result comes back
 * through showgetProfile.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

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

import javax.inject.Inject;

public class DNAShenActivity extends BaseActivity implements DNAdescContract.View {

    @BindView(R.id.ib_hulue)
    ImageButton ib_hulue;
    @BindView(R.id.ib_shen)
    ImageButton ib_shen;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @Inject
    DNAdescPresenter mPresenter;

    public static final String INTENT_DANG_ID = "dang_id";

    private String dang_id;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be called with a non-Activity context.
     */
    public static void startActivity(Context context, String dang_id) {
        Intent mIntent = new Intent(context, DNAShenActivity.class)
                .putExtra(INTENT_DANG_ID, dang_id);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_dnashen;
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
        dang_id = getIntent().getStringExtra(INTENT_DANG_ID);

    }

    @Override
    public void configViews() {
        // ScrollingMovementMethod makes tv_desc scroll its own text when the text is longer than
        // the view.
        tv_desc.setMovementMethod(ScrollingMovementMethod.getInstance());
        mPresenter.attachView(this);
        // The request runs after attachView so the presenter has a view to deliver showgetProfile
        // to.
        mPresenter.getProfile();

    }

    @OnClick(R.id.ib_hulue)
    void ib_hulueClick(View v) {
        finish();
    }

    @OnClick(R.id.ib_shen)
    void ib_shenClick(View v) {
        // The tap acts only when ClickUtils.isFastClick returns true. Otherwise it is ignored and
        // the screen stays open.
        if (ClickUtils.isFastClick()) {
            DangDetail1Activity.startActivity(getApplicationContext(), dang_id);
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
        // Html.fromHtml turns markup in the value into styled text instead of showing the raw
        // tags.
        tv_desc.setText(Html.fromHtml(data.getValue()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
