/*
 * Screen where the logged-in member authorizes the record identified by dang_id with a handwritten
 * signature. initDatas fills the labels from the intent extras and the saved login, and fixes the
 * authorization time once. configViews attaches both presenters, requests a token and registers
 * this screen on the EventBus. Tapping the signature image opens QianMingActivity; when a
 * QianMingBean arrives, getDel stores the signature file, shows it and requests a token again.
 * Confirming calls authorize only after a signature has arrived, and the showauthorize callback
 * closes the screen and broadcasts a refresh.
 */
package com.evrinix.ccser.view.tab4.childdang;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.other.QianMingBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.TimeFormate;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.dang.DNAjianContract;
import com.evrinix.ccser.view.presenter.tab4.dang.DNAjianPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.io.File;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DNAjianActivity extends BaseActivity implements DNAjianContract.View {
    @Inject
    DNAjianPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_shu_ren)
    TextView tv_shu_ren;
    @BindView(R.id.tv_shu_time)
    TextView tv_shu_time;
    @BindView(R.id.tv_dan)
    TextView tv_dan;
    @BindView(R.id.tv_dan_time)
    TextView tv_dan_time;
    @BindView(R.id.tv_danwei_name)
    TextView tv_danwei_name;
    @BindView(R.id.tv_danwei_idcard)
    TextView tv_danwei_idcard;
    @BindView(R.id.iv_qian)
    ImageView iv_qian;
    @BindView(R.id.rtv_ok)
    RoundTextView rtv_ok;

    private String dang_id;
    private String bianhao;
    /**
     * Extra keys shared by startActivity, which writes them, and initDatas, which reads them back.
     */
    public static final String INTENT_DANG_NDAID = "dang_id";
    public static final String INTENT_DANG_BIANHAO = "bianhao";

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context such as
     * the application context.
     */
    public static void startActivity(Context context, String dang_id, String bianhao) {
        Intent mIntent = new Intent(context, DNAjianActivity.class).putExtra(INTENT_DANG_NDAID, dang_id)
                .putExtra(INTENT_DANG_BIANHAO, bianhao);
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4dang_dnajian;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {
        dang_id = getIntent().getStringExtra(INTENT_DANG_NDAID);
        bianhao = getIntent().getStringExtra(INTENT_DANG_BIANHAO);
        // For example, bianhao "A12" is shown as "NO.A12"; a missing extra formats as "NO.null".
        tv_dan.setText(String.format("NO.%s", bianhao));
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        // Chains through getData().getMember() without null checks, so a saved login with member
        // data is required here.
        LoginBean.DataBean.MemberBean memberBean = mLoginBean.getData().getMember();
        tv_shu_ren.setText(String.format("委托人：%s", memberBean.getRealName()));
        tv_shu_time.setText(TimeFormate.curTime_dang());
        // The time is captured once here and that same value is later sent to authorize, so the
        // time shown matches the time submitted even if the user signs much later.
        time = TimeFormate.curDateTime();
        tv_dan_time.setText(String.format("委托时间：%s", time));
        tv_danwei_name.setText(memberBean.getRealName());
        tv_danwei_idcard.setText(memberBean.getIdCard());
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        // Registration comes after both presenters are attached, because getDel uses
        // mTokenPresenter as soon as an event is delivered.
        EventBus.getDefault().register(this);

    }

    @Override
    public void showError(String msg) {

    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    @OnClick(R.id.iv_qian)
    void iv_qianClick(View v) {
        // The signature screen opens only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            startActivity(new Intent(getApplicationContext(), QianMingActivity.class));
        }
    }

    /**
     * getDel sets flag_qian and file together; rtv_okClick checks the flag so authorize is only
     * reached after a signature file has been stored.
     */
    private boolean flag_qian;
    private File file;
    private String time;

    @OnClick(R.id.rtv_ok)
    void rtv_okClick(View v) {
        if (ClickUtils.isFastClick()) {
            if (flag_qian) {
                mPresenter.authorize(file, dang_id, time);
            } else {
                ToastUtils.showSingleToast("请输入电子签名");
            }
        }
    }

    @Override
    public void showauthorize() {
        // After success the screen closes and posts RefressBean(8) so subscribers elsewhere can
        // refresh.
        finish();
        EventBus.getDefault().post(new RefressBean(8));
    }

    @Override
    public void complete() {

    }


    /**
     * MAIN thread mode keeps the Picasso load and view updates on the UI thread whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(QianMingBean mQianMingBean) {
        flag_qian = true;
        file = new File(mQianMingBean.getPath());
        Picasso.with(this).load(file).into(iv_qian);
        mTokenPresenter.getToken();
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call in configViews; the null checks skip
        // detaching a presenter that was never injected.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
