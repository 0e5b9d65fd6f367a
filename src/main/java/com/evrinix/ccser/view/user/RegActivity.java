/*
 * Runs the sign-up screen, which collects a nickname, phone number, SMS code and a password typed
 * twice, then submits them with the device location. configViews attaches both presenters, asks
 * for a token, and wires the field checks, the submit-card highlight and the press-to-reveal
 * password buttons. The send-code button calls sendYzm, and showYzm swaps it for a countdown label
 * driven by MyCount. The submit card checks fields in a fixed order before calling addMember, and
 * showMember broadcasts the phone number over EventBus and closes. Each presenter callback except
 * complete asks for a new token, and onDestroy cancels the timer and detaches both presenters.
 */
package com.evrinix.ccser.view.user;

import android.os.CountDownTimer;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.evrinix.ccser.R;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.AddMemberBean;
import com.evrinix.ccser.bean.NickNameIsExistBean;
import com.evrinix.ccser.bean.PhoneIsExistBean;
import com.evrinix.ccser.bean.SendYzmBean;
import com.evrinix.ccser.bean.other.RegSucBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerUserComponent;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.common.XieYiActivity;
import com.evrinix.ccser.view.contract.user.RegContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.presenter.user.RegPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class RegActivity extends BaseActivity implements RegContract.View {
    @BindView(R.id.ib_exit)
    ImageButton ib_exit;
    @BindView(R.id.tv_login)
    TextView tv_login;
    @BindView(R.id.tv_jing)
    TextView tv_jing;
    @BindView(R.id.et_nike)
    EditText et_nike;
    @BindView(R.id.iv_nike)
    ImageView iv_nike;
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.iv_phone)
    ImageView iv_phone;
    @BindView(R.id.rtv_token)
    RoundTextView rtv_token;
    @BindView(R.id.rtv_token_1)
    RoundTextView rtv_token_1;
    @BindView(R.id.et_token)
    EditText et_token;
    @BindView(R.id.et_pwd)
    EditText et_pwd;
    @BindView(R.id.et_pwd2)
    EditText et_pwd2;
    @BindView(R.id.ib_pwb)
    ImageButton ib_pwb;
    @BindView(R.id.ib_pwd2)
    ImageButton ib_pwd2;
    @BindView(R.id.tv_tongyi)
    TextView tv_tongyi;
    @BindView(R.id.tv_xieyi)
    TextView tv_xieyi;
    @BindView(R.id.card)
    CardView card;
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    RegPresenter mPresenter;
    /**
     * Countdown currently running after a code was sent, or null before the first send and after
     * onDestroy.
     */
    private MyCount mc;
    /**
     * State of the agreement checkbox, which starts checked; tv_tongyiClick flips it. Submitting
     * is refused while it is false, and it also gates the submit-card highlight.
     */
    private boolean agree = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_reg;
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

    /**
     * The token presenter is attached and queried first, and the reg presenter is attached before
     * any listener below can call it.
     */
    @Override
    public void configViews() {
        //token
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        //reg
        mPresenter.attachView(this);
        //手机号
        et_phone.setOnFocusChangeListener((view, hasFocus) -> {
            // 输入框失去焦点时校验
            if (!hasFocus) {
                String phone = et_phone.getText().toString();
                if (!NullStr.isEmpty(phone)) {
                    mPresenter.getPhoneIsExist(phone);
                }
            }
        });
        //昵称
        et_nike.setOnFocusChangeListener((view, hasFocus) -> {
            // 输入框失去焦点时校验
            if (!hasFocus) {
                String nike = et_nike.getText().toString();
                if (!NullStr.isEmpty(nike)) {
                    mPresenter.getNickNameIsExist(nike);
                }
            }
        });
        //验证码
        et_token.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The submit card is highlighted only when the code has at least 6 characters and
                // agree is true. For example, "12345" leaves it bg_yan, and "123456" with the box
                // checked turns it title. The colour is recomputed only when the code text
                // changes.
                String yzm = s.toString();
                if (NullStr.isEmpty(yzm)) {
                    card.setCardBackgroundColor(getResources()
                            .getColor(R.color.bg_yan));
                } else {
                    if (yzm.length() >= 6 && agree) {
                        card.setCardBackgroundColor(getResources()
                                .getColor(R.color.title));
                    } else {
                        card.setCardBackgroundColor(getResources()
                                .getColor(R.color.bg_yan));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //眼睛
        ib_pwb.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ib_pwb.setImageResource(R.drawable.icon_user_yin);
                    //显示
                    et_pwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    ib_pwb.setImageResource(R.drawable.icon_user_kan);
                    //隐藏
                    et_pwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    break;
                }
            }
            return true;
        });
        // Same hold-to-reveal behaviour for the confirmation field.
        ib_pwd2.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    ib_pwd2.setImageResource(R.drawable.icon_user_yin);
                    //显示
                    et_pwd2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    ib_pwd2.setImageResource(R.drawable.icon_user_kan);
                    //隐藏
                    et_pwd2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    break;
                }
            }
            return true;
        });
    }

    @OnClick(R.id.ib_exit)
    void ib_exitClick(View view) {
        finish();
    }

    @OnClick(R.id.tv_login)
    void tv_loginClick(View view) {
        finish();
    }

    /**
     * An empty phone only shows a toast. Otherwise the button is disabled before the request, so
     * it cannot fire again until showYzm hides it or showError re-enables it.
     */
    @OnClick(R.id.rtv_token)
    void rtv_tokenClick(View view) {
        if (ClickUtils.isFastClick()) {
            String phone = et_phone.getText().toString();
            if (NullStr.isEmpty(phone)) {
                ToastUtils.showSingleToast("请输入手机号");
            } else {
                rtv_token.setEnabled(false);
                mPresenter.sendYzm(phone);
            }
        }
    }

    /**
     * Toggles agree and swaps the left drawable between the checked and unchecked icons to match.
     */
    @OnClick(R.id.tv_tongyi)
    void tv_tongyiClick(View view) {
        if (agree) {
            tv_tongyi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck,
                    0, 0, 0);
            agree = false;
        } else {
            tv_tongyi.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check,
                    0, 0, 0);
            agree = true;
        }
    }

    @OnClick(R.id.tv_xieyi)
    void tv_xieyiClick(View view) {
        if (ClickUtils.isFastClick()) {
            //协议
            XieYiActivity.startActivity(getApplicationContext(),6,"用户注册协议");
        }
    }

    /**
     * Only the first failing check is reported: agreement, then nickname, phone, code and password
     * emptiness, then an exact equals match of the two passwords (no trimming). Location is
     * checked last.
     */
    @OnClick(R.id.card)
    void cardClick(View view) {
        if (ClickUtils.isFastClick()) {
            String nike = et_nike.getText().toString();
            String phone = et_phone.getText().toString();
            String token = et_token.getText().toString();
            String pswd = et_pwd.getText().toString();
            String pswd2 = et_pwd2.getText().toString();
            if (!agree) {
                ToastUtils.showSingleToast("请查看并同意服务协议方可继续！");
            } else {
                if (NullStr.isEmpty(nike)) {
                    ToastUtils.showSingleToast("请输入昵称");
                } else if (NullStr.isEmpty(phone)) {
                    ToastUtils.showSingleToast("请输入手机号");
                } else if (NullStr.isEmpty(token)) {
                    ToastUtils.showSingleToast("请输入验证码");
                } else if (NullStr.isEmpty(pswd)) {
                    ToastUtils.showSingleToast("请输入密码");
                } else {
                    if (!pswd.equals(pswd2)) {
                        ToastUtils.showSingleToast("两次输入密码不一致，请重新输入");
                    } else {
                        IMEUtils.hideSoftInput(this);
                        // Location is read from MainActivity's static field. When it is null,
                        // nothing is sent and the user is asked to get a fix.
                        BDLocation location = MainActivity.curlocation;
                        if (location != null) {
                            // Latitude and longitude are sent as strings by concatenation, so 31.2
                            // becomes "31.2". The argument order is nickname, phone, password,
                            // code, then coordinates and region names.
                            mPresenter.addMember(nike,phone,pswd,token,""+location.getLatitude(),""+location.getLongitude(),location.getProvince(),location.getCity(),location.getDistrict());
                        } else {
                            ToastUtils.showSingleToast("请获取定位");
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showMember(AddMemberBean data) {
        // Publishes the registered phone as text to any EventBus subscriber before closing this
        // screen.
        EventBus.getDefault().post(new RegSucBean(""+data.getData().getMember().getPhone()));
        finish();
    }

    @Override
    public void showYzm(SendYzmBean.DataBean data) {
        // Hides the send button and shows the countdown label in its place.
        visible(rtv_token_1);
        gone(rtv_token);
        // Cancels any earlier timer before replacing it, so two timers never write the same label.
        if (mc != null) {
            mc.cancel();
        }
        // re_time is in seconds and the timer needs milliseconds. For example, 60 becomes 60000 ms
        // with a tick every 1000 ms.
        mc = new MyCount(data.getRe_time() * 1000, 1000);
        mc.start();
        mTokenPresenter.getToken();
    }

    @Override
    public void showPhoneIsExist(PhoneIsExistBean data) {
        if (data.getData().isExist()) {
            visible(tv_jing, iv_phone);
            iv_phone.setImageResource(R.drawable.icon_reg_no);
            tv_jing.setText("该手机号已注册，请直接登录！");
        } else {
            gone(tv_jing);
            visible(iv_phone);
            iv_phone.setImageResource(R.drawable.icon_reg_ok);
        }
        mTokenPresenter.getToken();
    }

    @Override
    public void showNickNameIsExist(NickNameIsExistBean data) {
        if (data.getData().isExist()) {
            visible(tv_jing, iv_nike);
            iv_nike.setImageResource(R.drawable.icon_reg_no);
            tv_jing.setText("该昵称已存在，请重新输入！");
        } else {
            gone(tv_jing);
            visible(iv_nike);
            iv_nike.setImageResource(R.drawable.icon_reg_ok);
        }
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        gone(rtv_token_1);
        visible(rtv_token);
        rtv_token.setEnabled(true);
        mTokenPresenter.getToken();
    }

    @Override
    public void complete() {

    }

    //验证码倒计时
    class MyCount extends CountDownTimer {
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            gone(rtv_token_1);
            visible(rtv_token);
            rtv_token.setEnabled(true);
            rtv_token.setText("获取验证码");
        }

        @Override
        public void onTick(long l) {
            // Integer division floors the remaining time. For example, 59500 ms shows as 59s.
            rtv_token_1.setText(l / 1000 + "s后重新获取");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from reaching views after the screen is destroyed.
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
}
