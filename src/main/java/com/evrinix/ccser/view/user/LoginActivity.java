/*
 * Shows the phone-and-password login screen and passes valid input to LoginPresenter. On success
 * the returned data is posted on EventBus and the screen closes. configViews attaches both
 * injected presenters, requests a token and registers for EventBus events; onDestroy undoes all
 * three. Two subscriptions feed events back in: a RegSucBean fills in the phone field, and a
 * WXloginBean's name and code go to the presenter's third-party login. A token is requested again
 * after each error and after each registration event.
 */
package com.evrinix.ccser.view.user;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.base.Constant;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.other.RegSucBean;
import com.evrinix.ccser.bean.other.WXloginBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerUserComponent;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.user.LoginContract;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.LoginPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends BaseActivity implements LoginContract.View {
    /**
     * Filled by LoginActivity_ViewBinding, which throws if any of these IDs is missing from the
     * layout.
     */
    @BindView(R.id.ib_exit)
    ImageButton ib_exit;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.tv_jing)
    TextView tv_jing;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.ib_pwb)
    ImageButton ib_pwb;
    @BindView(R.id.tv_repwd)
    TextView tv_repwd;
    @BindView(R.id.tv_reg)
    TextView tv_reg;
    @BindView(R.id.rtv_login)
    RoundTextView rtv_login;
    @BindView(R.id.ib_wei)
    ImageButton ib_wei;
    @BindView(R.id.ib_qq)
    ImageButton ib_qq;
    @BindView(R.id.ib_bo)
    ImageButton ib_bo;
    /**
     * Both presenters are set by the injector in setupActivityComponent. configViews uses them
     * without a null check, but onDestroy checks for null.
     */
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    LoginPresenter mPresenter;
    /**
     * Null until the WeChat button is first pressed; each press creates a new instance.
     */
    private IWXAPI api;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_login;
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
        // Each time the screen sets up its data, the real-name flag is saved as false and the
        // stored login is deleted.
        ShareManeger.getInstance().saveMemberRealName(false);
        ShareManeger.getInstance().delLogin();

    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        // Fetches a token up front; showError and getPhone fetch it again.
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        // Shows the password as plain text only while the button is held down. Returning true
        // consumes every touch event, so the button gets no ordinary click.
        ib_pwb.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    //设置成明文
                    ib_pwb.setImageResource(R.drawable.icon_user_yin);
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    break;
                case MotionEvent.ACTION_UP:
                    ib_pwb.setImageResource(R.drawable.icon_user_kan);
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    break;
            }
            return true;
        });
        // Paired with unregister in onDestroy. Without it, neither @Subscribe method is called.
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.ib_exit)
    void ib_exitClick(View view) {
        LoginActivity.this.finish();
    }

    @OnClick(R.id.tv_repwd)
    void tv_repwdClick(View view) {
        // Acts only when ClickUtils.isFastClick() returns true, and hides the keyboard before the
        // next screen opens.
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            startActivity(new Intent(getApplicationContext(), ForgetActivity.class));
        }
    }

    @OnClick(R.id.tv_reg)
    void tv_regClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            startActivity(new Intent(getApplicationContext(), RegActivity.class));
        }
    }

    @OnClick(R.id.rtv_login)
    void rtv_loginClick(View view) {
        if (ClickUtils.isFastClick()) {
            // Hides the previous error first, so an old message does not remain next to a new
            // toast.
            gone(tv_jing);
            String phone = et_phone.getText().toString();
            String pswd = et_pwd.getText().toString();
            // The phone is checked before the password. For example, phone "" and password "x"
            // shows only the phone prompt, and no request is sent.
            if (NullStr.isEmpty(phone)) {
                ToastUtils.showSingleToast("请输入手机号");
            } else if (NullStr.isEmpty(pswd)) {
                ToastUtils.showSingleToast("请输入密码");
            } else {
                IMEUtils.hideSoftInput(this);
                mPresenter.getLogin(phone, pswd);
            }
        }
    }

    @OnClick(R.id.ib_qq)
    void ib_qqClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
        }
    }

    @OnClick(R.id.ib_wei)
    void ib_weiClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
            // Builds the IWXAPI from Constant.WX_APP_ID and sends an authorization request with
            // scope snsapi_userinfo. Nothing comes back through this method itself.
            api = WXAPIFactory.createWXAPI(this, Constant.WX_APP_ID);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        }
    }

    @OnClick(R.id.ib_bo)
    void ib_boClick(View view) {
        if (ClickUtils.isFastClick()) {
            IMEUtils.hideSoftInput(this);
        }
    }

    @Override
    public void showLogin(LoginBean.DataBean data) {
        // Posts the login data for EventBus subscribers before closing this screen.
        EventBus.getDefault().post(data);
        LoginActivity.this.finish();
    }

    @Override
    public void showError(String err) {
        // After a failure, fetches a new token for the next attempt and shows the error in
        // tv_jing, which the next login tap hides.
        mTokenPresenter.getToken();
        visible(tv_jing);
        tv_jing.setText(err);
    }

    @Override
    public void complete() {

    }

    /**
     * Runs on the main thread because it edits views. It fills in the registered phone, puts focus
     * on the password field and fetches a token.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPhone(RegSucBean mRegSucBean) {
        et_phone.setText(mRegSucBean.getPhone());
        et_pwd.requestFocus();
        mTokenPresenter.getToken();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getWxLogin(WXloginBean mWXloginBean) {
        // Passes the event's name and code to the presenter's third-party login.
        mPresenter.getMemberThird(mWXloginBean.getName(), mWXloginBean.getCode());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters and detaches here so that no EventBus event or presenter callback reaches
        // the destroyed activity.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
    }

}
