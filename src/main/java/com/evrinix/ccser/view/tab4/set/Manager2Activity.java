/*
 * Lets the signed-in user confirm the current phone number with a code before changing it.
 * configViews attaches the token presenter and fetches a token, then attaches Manager2Presenter.
 * Tapping tv_yzm asks Manager2Presenter to send a code, and showsendYzm then starts a MyCount
 * countdown on tv_yzm. Tapping the card submits the typed code, and showvalidateYzm opens
 * Manager3Activity and closes this screen. A successful send and showError both request a fresh
 * token.
 */
package com.evrinix.ccser.view.tab4.set;

import android.content.Intent;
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
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.set.Manager2Contract;
import com.evrinix.ccser.view.presenter.tab4.set.Manager2Presenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

//验证原手机号
public class Manager2Activity extends BaseActivity implements Manager2Contract.View {

    @Inject
    TokenPresenter mTokenPresenter;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.ib_yzm)
    ImageButton ib_yzm;
    @BindView(R.id.et_yzm)
    EditText et_yzm;
    @Inject
    Manager2Presenter mPresenter;
    @BindView(R.id.card)
    CardView card;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_manager2;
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
        // Reads the phone from the cached login. The masking below needs at least 7 characters or
        // substring(7) throws; for example, 12345678901 becomes 123****8901.
        String phone=String.valueOf(ShareManeger.getInstance().getLogin().getData().getMember().getPhone());
        // mask the middle digits of the phone number
        phone="当前手机号码为："+phone.substring(0,3)+"****"+phone.substring(7);
        tv_phone.setText(phone);
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        et_yzm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String yzm=s.toString();
                // Empty input hides the clear button and gives the card the first color. Six or
                // more characters switch the card to the second color, and fewer than six keep the
                // first.
                if (NullStr.isEmpty(yzm)){
                    gone(ib_yzm);
                    card.setCardBackgroundColor(-3355444);
                }else{
                    visible(ib_yzm);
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
        mPresenter.attachView(this);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }
    @OnClick(R.id.tv_yzm)
    void tv_yzmClick(View v) {
        // Goes on only when ClickUtils.isFastClick() returns true. The phone argument is null
        // here, while Manager3Activity passes the typed number.
        if (ClickUtils.isFastClick()){
            mPresenter.sendYzm(null,"rz");
        }
    }
    @OnClick(R.id.ib_yzm)
    void ib_yzmClick(View v) {
        et_yzm.setText("");
    }
    @OnClick(R.id.card)
    void cardClick(View v) {
        if (ClickUtils.isFastClick()){
            String yzm=et_yzm.getText().toString();
            // The card can be tapped whatever its color, so only an empty code is stopped here. A
            // non-empty code shorter than six characters is still sent.
            if (NullStr.isEmpty(yzm)){
                ToastUtils.showSingleToast("请输入验证码");
            }else{
                mPresenter.validateYzm(null,yzm);
            }
        }
    }

    private MyCount mc;
    @Override
    public void showsendYzm(SendYzmBean.DataBean data) {
        // Cancels any running countdown before replacing it, so two timers never write to tv_yzm.
        // For example, a getRe_time() of 60 gives a 60000 ms timer that ticks every 1000 ms.
        if (mc != null) mc.cancel();
        tv_yzm.setEnabled(false);
        tv_yzm.setTextColor(-9671572);
        tv_yzm.setText(data.getRe_time() + "s后重新获取");
        mc = new MyCount(data.getRe_time() * 1000, 1000);
        mc.start();
        mTokenPresenter.getToken();
    }

    @Override
    public void showvalidateYzm() {
        startActivity(new Intent(getApplicationContext(), Manager3Activity.class));
        finish();
    }

    @Override
    public void showPhoneIsExist(PhoneIsExistBean data) {

    }

    @Override
    public void showError(String msg) {
        // Gets a new token and makes tv_yzm clickable again in its normal color; msg is not shown.
        mTokenPresenter.getToken();
        tv_yzm.setEnabled(true);
        tv_yzm.setText("获取验证码");
        tv_yzm.setTextColor(-25600);
    }

    @Override
    public void complete() {
    }


    /**
     * Rewrites tv_yzm on each tick. onFinish restores the same state as showError.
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
            // Integer division truncates, so 59800 ms left shows as 59s.
            tv_yzm.setText(millisUntilFinished / 1000 + "s后重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from touching views after destruction.
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
        if (mTokenPresenter!=null) mTokenPresenter.detachView();
        if (mPresenter!=null) mPresenter.detachView();

    }

}
