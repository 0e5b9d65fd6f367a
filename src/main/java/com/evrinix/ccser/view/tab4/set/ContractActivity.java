/*
 * Displays contact details that ContractPresenter fetches, and lets the user act on each one.
 * configViews disables the six rows, attaches this view and requests the contact. The presenter
 * answers through showContact, which stores the data in dataBean, fills the six labels and
 * re-enables the rows. Each row handler reads dataBean: one dials the telephone after a CALL_PHONE
 * permission request, four copy a field to the clipboard, and one opens an image preview of the
 * weixin value. onDestroy detaches the presenter.
 */
package com.evrinix.ccser.view.tab4.set;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetContactBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.view.common.ImgPreviewXianSuoActivity;
import com.evrinix.ccser.view.contract.tab4.set.ContractContract;
import com.evrinix.ccser.view.presenter.tab4.set.ContractPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;

import javax.inject.Inject;

public class ContractActivity extends BaseActivity implements ContractContract.View {
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_1)
    TextView tv_1;
    @BindView(R.id.tv_2)
    TextView tv_2;
    @BindView(R.id.tv_3)
    TextView tv_3;
    @BindView(R.id.tv_4)
    TextView tv_4;
    @BindView(R.id.tv_5)
    TextView tv_5;
    @BindView(R.id.tv_6)
    TextView tv_6;
    @BindView(R.id.ll_1)
    LinearLayout ll_1;
    @BindView(R.id.ll_2)
    LinearLayout ll_2;
    @BindView(R.id.ll_3)
    LinearLayout ll_3;
    @BindView(R.id.ll_4)
    LinearLayout ll_4;
    @BindView(R.id.ll_5)
    LinearLayout ll_5;
    @BindView(R.id.ll_6)
    LinearLayout ll_6;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_about_contract;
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
        // The rows stay disabled until showContact runs, and disabled views fire no click
        // handlers, so no tap can act on the empty placeholder dataBean.
        ll_1.setEnabled(false);
        ll_2.setEnabled(false);
        ll_3.setEnabled(false);
        ll_4.setEnabled(false);
        ll_5.setEnabled(false);
        ll_6.setEnabled(false);

        // mPresenter must already have been injected by setupActivityComponent. attachView comes
        // before getContact so that the reply can reach this view.
        mPresenter.attachView(this);
        mPresenter.getContact();
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    /**
     * 电话
     *
     * @param view
     */
    @OnClick(R.id.ll_1)
    void ll_1Click(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // The lambda runs once the permission result is known. If granted, it builds an
        // ACTION_DIAL intent with a tel: URI (a telephone value of 12345 gives tel:12345). If
        // denied, it shows the missing-permission dialog instead.
        rxPermissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + dataBean.getTelephone()));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        PermissDialog.showMissingPermissionDialog(this);
                    }
                });
    }

    /**
     * 邮箱
     *
     * @param view
     */
    @OnClick(R.id.ll_2)
    void ll_2Click(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // This copies whatever the email field holds at that moment. The toast appears no matter
        // what value was copied.
        cm.setText(dataBean.getEmail());
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * 微博
     *
     * @param view
     */
    @OnClick(R.id.ll_3)
    void ll_3Click(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(dataBean.getWeiboName());
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * 微信
     *
     * @param view
     */
    @OnClick(R.id.ll_4)
    void ll_4Click(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // The preview expects a list of image entries. The single weixin value becomes item 0, and
        // selected_image_position 0 opens the preview on it.
        ArrayList<String> images = new ArrayList<String>();
        images.add(dataBean.getWeixin());
        final Intent intentPreview = new Intent(getApplicationContext(), ImgPreviewXianSuoActivity.class);
        intentPreview.putExtra("extra_image_items", images);
        intentPreview.putExtra("selected_image_position", 0);
        startActivity(intentPreview);
    }

    /**
     * QQ
     *
     * @param view
     */
    @OnClick(R.id.ll_5)
    void ll_5Click(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(dataBean.getQq());
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * 公司地址
     *
     * @param view
     */
    @OnClick(R.id.ll_6)
    void ll_6Click(View view) {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setText(dataBean.getAddress());
        Toast.makeText(this, "复制成功", Toast.LENGTH_LONG).show();
    }

    @Inject
    ContractPresenter mPresenter;

    /**
     * dataBean starts as an empty DataBean rather than null. showContact replaces it with the
     * presenter's data, which every row handler reads.
     */
    private GetContactBean.DataBean dataBean = new GetContactBean.DataBean();

    @Override
    public void showContact(GetContactBean.DataBean data) {
        // showContact dereferences data, so it needs a non-null argument. The same object feeds
        // the labels here and the later click handlers.
        this.dataBean = data;

        tv_1.setText(data.getTelephone());
        tv_2.setText(data.getEmail());
        tv_3.setText(data.getWeiboName());
        // The label shows getWeixin_name, while the ll_4 handler previews getWeixin, so these are
        // two different fields.
        tv_4.setText(data.getWeixin_name());
        tv_5.setText(data.getQq());
        tv_6.setText(data.getAddress());

        ll_1.setEnabled(true);
        ll_2.setEnabled(true);
        ll_3.setEnabled(true);
        ll_4.setEnabled(true);
        ll_5.setEnabled(true);
        ll_6.setEnabled(true);
    }

    /**
     * Errors and completion are ignored. After a failed request the rows stay disabled and the
     * labels keep their layout text.
     */
    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the case where injection never set the presenter.
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
