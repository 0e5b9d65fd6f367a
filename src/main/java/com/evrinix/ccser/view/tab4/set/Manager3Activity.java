/*
 * Lets the user bind a new phone number after the old one has been verified. It implements both
 * Manager2Contract.View and Manager3Contract.View, so two presenters report back here.
 * Manager2Presenter sends and checks a code for the typed number, and on success showvalidateYzm
 * asks Manager3Presenter to update the phone. showupdPhone then writes the new number into the
 * cached login and closes the screen. Sending a code starts a MyCount countdown on tv_yzm, and
 * showError resets tv_yzm and shows the message.
 */
package com.evrinix.ccser.view.tab4.set;

import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.PhoneIsExistBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.set.Manager2Contract;
import com.evrinix.ccser.view.contract.tab4.set.Manager3Contract;
import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter;
import com.evrinix.ccser.view.presenter.tab4.set.Manager3Presenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

//验证成功  重新绑定手机
public class Manager3Activity extends BaseActivity implements Manager2Contract.View, Manager3Contract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @BindView(R.id.ib_yzm)
    ImageButton ib_yzm;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.tv_top)
    TextView tv_top;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.ib_phone)
    ImageButton ib_phone;
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    Manager2Presenter mManager2Presenter;
    @Inject
    Manager3Presenter mPresenter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_manager3;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    /**
     * Loads nothing up front; unlike Manager2Activity, this screen shows no current number.
     */
    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // All three presenters are attached here, before any click handler can call them.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        initView();
        mManager2Presenter.attachView(this);
        mPresenter.attachView(this);
    }

    private void initView() {
        // Only toggles the phone clear button; the card's color follows the code field alone.
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone=s.toString();
                if (NullStr.isEmpty(phone)){
                    gone(ib_phone);
                }else{
                    visible(ib_phone);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String yzm=s.toString();
                if (NullStr.isEmpty(yzm)){
                    gone(ib_yzm);
                    card.setCardBackgroundColor(-3355444);
                }else{
                    visible(ib_yzm);
                    // Same rule as in Manager2Activity: the card takes the second color at six or
                    // more characters and the first color otherwise. Tapping the card still works
                    // at any length.
                    if (yzm.length()>=6){
                        card.setCardBackgroundColor(-25600);
                    }else{
                        card.setCardBackgroundColor(-3355444);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    @OnClick(R.id.tv_yzm)
    void tv_yzmClick(View v) {
        if (ClickUtils.isFastClick()) {
            String phone=et_phone.getText().toString();
            if (NullStr.isEmpty(phone)){
                ToastUtils.showSingleToast("请输入手机号");
            } else{
                // tv_yzm is disabled before the request, and showsendYzm keeps it disabled during
                // the countdown. Only showError or the end of the timer enables it again.
                tv_yzm.setEnabled(false);
                mManager2Presenter.sendYzm(phone,"rz");
            }
        }
    }

    @OnClick(R.id.ib_phone)
    void ib_phoneClick(View v) {
        et_phone.setText("");
    }

    @OnClick(R.id.ib_yzm)
    void ib_yzmClick(View v) {
        et_yzm.setText("");
    }

    /**
     * phone and yzm keep the values read at the last card tap, so showvalidateYzm and showupdPhone
     * use that number even if the field was edited afterwards.
     */
    private String phone;
    private String yzm;
    @OnClick(R.id.card)
    void cardClick(View v) {
        if (ClickUtils.isFastClick()){
            phone=et_phone.getText().toString();
            yzm=et_yzm.getText().toString();
            if (NullStr.isEmpty(phone)){
                ToastUtils.showSingleToast("请输入手机号");
            } else if (NullStr.isEmpty(yzm)) {
                ToastUtils.showSingleToast("请输入验证码");
            } else {
                // Hides the keyboard before validating. The typed phone is passed here, where
                // Manager2Activity passes null.
                IMEUtils.hideSoftInput(this);
                mManager2Presenter.validateYzm(phone,yzm);
            }
        }
    }

    private MyCount mc;

    @Override
    public void showsendYzm(SendYzmBean.DataBean data) {
        // Unlike Manager2Activity, this does not disable tv_yzm itself; it relies on tv_yzmClick
        // having done so. For example, a getRe_time() of 60 runs a 60000 ms timer with 1000 ms
        // ticks.
        tv_yzm.setTextColor(-9671572);
        tv_yzm.setText(data.getRe_time() + "s后重新获取");
        if (mc != null) {
            mc.cancel();
        }
        mc = new MyCount(data.getRe_time() * 1000, 1000);
        mc.start();
        mTokenPresenter.getToken();
    }

    @Override
    public void showvalidateYzm() {
        // A valid code only triggers the update request, and the screen stays open until
        // showupdPhone runs.
        mPresenter.updPhone(phone);
        mTokenPresenter.getToken();
    }

    @Override
    public void showPhoneIsExist(PhoneIsExistBean data) {

    }

    @Override
    public void showupdPhone() {
        LoginBean mLoginBean = ShareManeger.getInstance().getLogin();
        // Long.parseLong turns the saved text into the stored number, so "12345678901" becomes
        // 12345678901L. Text with non-digit characters would throw NumberFormatException here.
        mLoginBean.getData().getMember().setPhone(Long.parseLong(phone));
        ShareManeger.getInstance().saveLogin(mLoginBean);
        ToastUtils.showSingleToast("手机号绑定成功");
        finish();
    }

    @Override
    public void showError(String msg) {
        tv_yzm.setEnabled(true);
        tv_yzm.setText("获取验证码");
        tv_yzm.setTextColor(-25600);
        ToastUtils.showSingleToast(msg);
    }

    @Override
    public void complete() {
    }

    /**
     * Same countdown as in Manager2Activity: each tick shows the whole seconds left, and onFinish
     * enables tv_yzm again.
     */
    class MyCount extends CountDownTimer {

        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            tv_yzm.setEnabled(true);
            tv_yzm.setText("获取验证码");
            tv_yzm.setTextColor(-25600);
        }


        @Override
        public void onTick(long millisUntilFinished) {
            tv_yzm.setTextColor(-9671572);
            tv_yzm.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it cannot update views after destruction, then detaches all three
        // presenters.
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
        if (mTokenPresenter != null) mTokenPresenter.detachView();
        if (mManager2Presenter != null) mManager2Presenter.detachView();
        if (mPresenter != null) mPresenter.detachView();
    }

}
