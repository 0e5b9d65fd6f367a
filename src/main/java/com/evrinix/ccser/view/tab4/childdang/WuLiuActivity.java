/*
 * Shows the delivery tracking for one waybill number. The caller passes the number as an intent
 * extra through startActivity. initDatas reads it and sets up the timeline layout. configViews
 * attaches the presenter and asks it for that number's tracking data, so it depends on initDatas
 * having run first. The presenter answers through showaexpress, which fills the header and adds
 * one timeline row per trace entry through addItem. onDestroy detaches the presenter again.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.ExpressBean;
import com.evrinix.ccser.bean.ExpressGsBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.util.UIHelper;
import com.evrinix.ccser.view.contract.tab4.dang.WuLiuContract;
import com.evrinix.ccser.view.presenter.tab4.dang.WuLiuPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.timeline.UnderLineLinearLayout;

import java.util.List;

import javax.inject.Inject;

public class WuLiuActivity extends BaseActivity implements WuLiuContract.View {

    public static final String INTENT_NUMBER = "number";

    public static void startActivity(Context context, String number) {
        Intent mIntent = new Intent(context, WuLiuActivity.class).putExtra(INTENT_NUMBER, number);
        // NEW_TASK is needed because the given context may not be an Activity, and Android refuses
        // such a start without it.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    /**
     * Set by setupActivityComponent through the Dagger component and stays null until that
     * injection runs; configViews uses it without a null check.
     */
    @Inject
    WuLiuPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.tv_gong)
    TextView tv_gong;
    @BindView(R.id.tv_danhao)
    TextView tv_danhao;
    @BindView(R.id.tv_guandian)
    TextView tv_guandian;
    @BindView(R.id.underline_layout)
    UnderLineLinearLayout underline_layout;
    /**
     * Null when the intent carries no extra under INTENT_NUMBER; it is then passed to the
     * presenter unchanged.
     */
    private String number;
    private ExpressBean.DataBean mExpressBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_wuliu;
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
        number = getIntent().getStringExtra(INTENT_NUMBER);
        // Offsets the timeline line from the side by 25 dp, converted to pixels for this device's
        // density.
        underline_layout.setLineMarginSide(UIHelper.dipToPx(this, 25.0F));
        underline_layout.setLineGravity(2);
    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);
        // Results come back asynchronously through showaexpress, showError and complete, so the
        // view must already be attached here.
        mPresenter.express(number);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    @OnClick(R.id.tv_guandian)
    void tv_guandianClick(View v) {
        // The permission flow only starts when ClickUtils.isFastClick() returns true; otherwise
        // the tap is ignored.
        if (ClickUtils.isFastClick()) {
            RxPermissions rxPermissions = new RxPermissions(this);
            // RxPermissions emits true only if CALL_PHONE is granted; a denial shows the
            // missing-permission dialog instead of dialing.
            rxPermissions.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
                if (granted) {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } else {
                    //dialog
                    PermissDialog.showMissingPermissionDialog(this);
                }

            });

        }
    }

    @Override
    public void showaexpress(ExpressBean.DataBean data) {
        // Prefixes the bill code with a fixed label through %s, so a null code is shown as the
        // text "null".
        tv_danhao.setText(String.format("运单编号：%s", data.getBillCode()));
        tv_status.setText(data.getOptType());
        // i counts the entries so that only the entry at index 0 gets the first color. With three
        // trace entries, row one uses the first color and rows two and three the second. An empty
        // list adds no rows.
        int i = 0;
        for (ExpressBean.DataBean.TraceListBean listBean : data.getTraceList()) {
            if (i == 0) {
                addItem(listBean.getDesc(), listBean.getOptTime(), 0xFF25AE60);
            } else {
                addItem(listBean.getDesc(), listBean.getOptTime(), 0xFF6C6C6C);
            }
            i++;
        }
    }

    @Override
    public void showexpressGs(List<ExpressGsBean.DataBean> data) {

    }

    /**
     * Each call adds one row at the end of the timeline, in the order showaexpress supplies the
     * entries. Description and time share the same color.
     */
    private void addItem(String desc, String time, int color) {
        // Passing the layout as parent gives the row correct layout params, while false defers
        // attaching it until addView below.
        View v = LayoutInflater.from(this).inflate(R.layout.timeline_wuliu, underline_layout, false);
        TextView tv_desc = v.findViewById(R.id.tv_desc);
        TextView tv_time = v.findViewById(R.id.tv_time);
        tv_desc.setText(desc);
        tv_desc.setTextColor(color);
        tv_time.setText(time);
        tv_time.setTextColor(color);
        underline_layout.addView(v);
    }


    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The guard covers a destroy that happens before injection has set the presenter.
        if (mPresenter != null) mPresenter.detachView();
    }
}
