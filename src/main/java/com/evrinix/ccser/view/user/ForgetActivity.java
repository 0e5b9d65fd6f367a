/*
 * First step of password recovery: the user enters a phone number, requests a verification code
 * and submits it, and on success moves on to ResetPwdActivity with the number and code.
 * Manager2Presenter does the network work and answers through showsendYzm, showvalidateYzm,
 * showPhoneIsExist and showError. TokenPresenter refreshes the token at start, after code and
 * phone-check results, and after errors. Leaving the phone field checks whether the number exists,
 * and text watchers toggle the clear buttons and the submit card's colour. This screen stays open
 * behind the reset screen until a RefressBean of type 9 arrives over EventBus.
 */
package com.evrinix.ccser.view.user;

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
import com.evrinix.ccser.bean.PhoneIsExistBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerUserComponent;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.set.Manager2Contract;
import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForgetActivity extends BaseActivity implements Manager2Contract.View{

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.card)
    CardView card;
    @BindView(R.id.et_yzm)
    EditText et_yzm;

    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.ib_phone)
    ImageButton ib_phone;
    @BindView(R.id.ib_yzm)
    ImageButton ib_yzm;

    @Inject
    Manager2Presenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    /**
     * Resend countdown. It is cancelled in onDestroy so it never updates tv_yzm after the activity
     * is gone.
     */
    private MyCount mc;
    /**
     * phone and yzm are saved on submit and forwarded by showvalidateYzm, so they hold the values
     * from the latest card click.
     */
    private String phone;
    private String yzm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_forget_1;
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
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        et_phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The check runs only when focus leaves the field and the number is not empty. The
                // answer arrives in showPhoneIsExist.
                if(!hasFocus){
                    String phone = et_phone.getText().toString();
                    if(!NullStr.isEmpty(phone)){
                        mPresenter.getPhoneIsExist(phone);
                    }
                }
            }
        });
        initView();
        mPresenter.attachView(this);
        // Registers for RefressBean events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initView(){
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String phone = s.toString();
                // The clear button shows only while the field has text.
                if(NullStr.isEmpty(phone)){
                    gone(ib_phone);
                }else{
                    visible(ib_phone);
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });

        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                String yzm = s.toString();
                if(NullStr.isEmpty(yzm)){
                    gone(ib_yzm);
                    card.setCardBackgroundColor(getResources().getColor(com.evrinix.ccser.R.color.bg_yan));
                }else{
                    visible(ib_yzm);
                    // The card switches to the title colour once six or more characters are typed,
                    // e.g. "12345" stays bg_yan and "123456" switches. The colour does not gate
                    // submission, since cardClick checks only for empty fields.
                    if(yzm.length()>=6){
                        card.setCardBackgroundColor(getResources().getColor(com.evrinix.ccser.R.color.title));
                    }else{
                        card.setCardBackgroundColor(getResources().getColor(com.evrinix.ccser.R.color.bg_yan));
                    }
                }
            }
            @Override public void afterTextChanged(Editable s) {}
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view){
        finish();
    }

    @OnClick(R.id.tv_yzm)
    void tv_yzmClick(View view){
        if (ClickUtils.isFastClick()) {
            String phone = et_phone.getText().toString();
            if (NullStr.isEmpty(phone)) {
                ToastUtils.showSingleToast("请输入手机号");
            } else {
                // tv_yzm stays disabled until showError or the countdown's onFinish re-enables it.
                tv_yzm.setEnabled(false);
                mPresenter.sendYzm(phone,"repwd");
            }
        }
    }

    @OnClick(R.id.ib_phone)
    void ib_phoneClick(View view){
        // Clearing the text also fires the phone watcher, which hides this button again.
        et_phone.setText("");
    }

    @OnClick(R.id.ib_yzm)
    void ib_yzmClick(View view){
        et_yzm.setText("");
    }

    @OnClick(R.id.card)
    void cardClick(View view){
        if (ClickUtils.isFastClick()) {
            phone = et_phone.getText().toString();
            yzm = et_yzm.getText().toString();

            if (NullStr.isEmpty(phone)) {
                ToastUtils.showSingleToast("请输入手机号");
            } else if (NullStr.isEmpty(yzm)) {
                ToastUtils.showSingleToast("请输入验证码");
            } else {
                // Only emptiness is checked before the number and code go to validateYzm.
                mPresenter.validateYzm(phone, yzm);
            }
        }
    }

    @Override
    public void showsendYzm(SendYzmBean.DataBean data) {
        tv_yzm.setTextColor(getResources().getColor(R.color.tv_hint));
        tv_yzm.setText(data.getRe_time()+"s后重新获取");
        if (mc != null) {
            mc.cancel();
        }
        // re_time is in seconds, so a value of 60 gives a 60000 ms timer ticking once a second.
        mc = new MyCount(data.getRe_time()*1000, 1000);
        mc.start();

        mTokenPresenter.getToken();
    }

    @Override
    public void showvalidateYzm() {
        // This screen is not finished here; it closes when the type 9 event reaches getRefress.
        ResetPwdActivity.startActivity(this,phone,yzm);
    }

    @Override
    public void showPhoneIsExist(PhoneIsExistBean data) {
        // Only a missing number is reported; an existing one produces no message.
        if(!data.getData().isExist()){
            ToastUtils.showSingleToast("手机号不存在！");
        }

        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
        tv_yzm.setEnabled(true);
        tv_yzm.setText("获取验证码");
        tv_yzm.setTextColor(getResources().getColor(R.color.title));
    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(RefressBean data){
        // Any other type is ignored by this screen.
        if(data.getType()==9){
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mc!=null){
            mc.cancel();
            mc = null;
        }
        if(mTokenPresenter!=null){
            mTokenPresenter.detachView();
        }
        if(mPresenter!=null){
            mPresenter.detachView();
        }
    }

    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }
        @Override
        public void onFinish() {
            tv_yzm.setEnabled(true);
            tv_yzm.setText("获取验证码");
            tv_yzm.setTextColor(getResources().getColor(R.color.title));
        }
        @Override
        public void onTick(long millisUntilFinished) {
            tv_yzm.setTextColor(getResources().getColor(R.color.tv_hint));
            // Integer division truncates, e.g. 30800 ms left shows 30s.
            tv_yzm.setText((millisUntilFinished / 1000) + "s后重新获取");
        }
    }

}
