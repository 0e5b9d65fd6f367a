/*
 * Links a phone number to an account: the user asks for a verification code, enters it, and the
 * screen then either opens SetPwdActivity or binds the account directly, depending on the type the
 * server returns. Button clicks go to BangPhonePresenter, and its results come back through the
 * show* callbacks. TokenPresenter is asked for a fresh token at start, after the code-sending and
 * validation results, and after errors. The tv_yzm button is disabled while a code request is
 * pending and is re-enabled by the MyCount countdown or by showError. Both presenters are attached
 * in configViews, before any click can reach them.
 */
package com.evrinix.ccser.view.user;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.bean.ValidateMemberThirdBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerUserComponent;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.user.BangPhoneContract;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.BangPhonePresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class BangPhoneActivity extends BaseActivity implements BangPhoneContract.View {

    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_yzm)
    EditText et_yzm;

    @BindView(R.id.tv_yzm)
    TextView tv_yzm;
    @BindView(R.id.tv_no)
    TextView tv_no;
    @BindView(R.id.tv_ok)
    TextView tv_ok;

    @Inject
    BangPhonePresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    /**
     * Countdown for the resend button. It is replaced on each successful send and cancelled in
     * onDestroy, so its callbacks never touch views after the screen is gone.
     */
    private MyCount mc;
    /**
     * Captured in tv_okClick and read later by showvalidateMemberThird, so that callback relies on
     * the submit click having run first.
     */
    private String phone;
    private String yzm;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_bangphone;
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
        // The window's width wraps its content while its height fills the screen.
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
    }

    @OnClick(R.id.tv_yzm)
    void tv_yzmClick(View view) {
        // The body runs only when ClickUtils.isFastClick() returns true; any other click does
        // nothing.
        if (ClickUtils.isFastClick()) {
            String phone = et_phone.getText().toString();
            if (NullStr.isEmpty(phone)) {
                ToastUtils.showSingleToast("请输入手机号");
            } else {
                // Disabled before the request so a second code cannot be requested. showsendYzm
                // keeps it off until the countdown ends, and showError turns it back on.
                tv_yzm.setEnabled(false);
                mPresenter.sendYzm(phone);
            }
        }
    }

    @OnClick(R.id.tv_no)
    void tv_noClick(View view) {
        IMEUtils.hideSoftInput(this);
        finish();
    }

    @OnClick(R.id.tv_ok)
    void tv_okClick(View view) {
        if (ClickUtils.isFastClick()) {
            phone = et_phone.getText().toString();
            yzm = et_yzm.getText().toString();

            if (NullStr.isEmpty(phone)) {
                ToastUtils.showSingleToast("请输入手机号");
            } else if (NullStr.isEmpty(yzm)) {
                ToastUtils.showSingleToast("请输入验证码");
            } else {
                mPresenter.validateMemberThird(phone, yzm);
            }
        }
    }

    @Override
    public void showsendYzm(SendYzmBean.DataBean data) {
        tv_yzm.setTextColor(getResources().getColor(R.color.tv_hint));
        // Shows the full wait at once, e.g. a re_time of 60 gives "60s…", until the timer's first
        // tick replaces it.
        tv_yzm.setText(data.getRe_time() + "s后重新获取");
        // Cancelling the earlier timer keeps two countdowns from writing to the same label.
        if (mc != null) {
            mc.cancel();
        }
        // Seconds become milliseconds with one tick per second: a re_time of 60 counts down 60000
        // ms.
        mc = new MyCount(data.getRe_time() * 1000, 1000);
        mc.start();

        mTokenPresenter.getToken();
    }

    @Override
    public void showvalidateMemberThird(ValidateMemberThirdBean.DataBean data) {
        // Type 1 passes phone, type and third name to the password screen and closes this one.
        // Type 2 binds at once, and the result arrives in showbindMemberThird. Any other type only
        // refreshes the token.
        if (data.getType() == 1) {//跳到输入密码界面
            SetPwdActivity.startActivity(getApplicationContext(), phone, "" + data.getType(), data.getThirdName());
            finish();
        } else if (data.getType() == 2) {//调绑定接口
            mPresenter.bindMemberThird("" + data.getType(), data.getThirdName(), phone);
        }

        mTokenPresenter.getToken();
    }

    @Override
    public void showbindMemberThird(LoginBean.DataBean data) {
        ToastUtils.showSingleToast("关联账号成功");
        // Posts the login data to EventBus subscribers before closing, so listeners elsewhere
        // receive the bound account.
        EventBus.getDefault().post(data);
        finish();
    }

    @Override
    public void showError(String msg) {
        // Every error restores the code button to its idle text and colour, whichever request
        // failed.
        mTokenPresenter.getToken();
        tv_yzm.setEnabled(true);
        tv_yzm.setText("获取验证码");
        tv_yzm.setTextColor(getResources().getColor(R.color.title));
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mc != null) {
            mc.cancel();
            mc = null;
        }
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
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
            // Integer division truncates, so 59400 ms left shows as 59s.
            tv_yzm.setText((millisUntilFinished / 1000) + "s后重新获取");
        }
    }

}
