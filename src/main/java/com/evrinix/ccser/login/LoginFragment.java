/*
 * Drives a login screen with three paths: SMS verification code, password, and WeChat
 * authorization. Each click goes through SingleClickAspect by way of a join point and an
 * OnClickClosure, and only then does onClickBody pick an action by view id. Text changes in the
 * three input fields turn the login button on or off. A successful login stores the user row, the
 * token and the user id, then loginSuccess(long) fetches an advert and
 * loginSuccess(FirstAdvertBean) posts LoginSuccessEvent and finishes with RESULT_OK. Location
 * fields come from the last known fix or a later GuardianLocationEvent, and every login request
 * sends them.
 */
package com.evrinix.ccser.login;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.transition.Explode;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.android.tpush.XGPushManager;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationEvent;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.log.LogHelper;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.PublicParameterUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.bean.FirstAdvertBean;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.ccser.login.bean.LoginBean;
import com.evrinix.ccser.login.bean.WXException;
import com.evrinix.ccser.login.bean.WXLoginEvent;
import com.evrinix.ccser.login.register.RegisterFragment;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.AuthenticationFragment;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.utills.VerifyCodeCount;
import com.evrinix.commonlibrary.AppConfig;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.dbhelper.UserDaoHoper;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.SingleTopActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.SystemUtil;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 登录页面
 */
public class LoginFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    public static final String TAG = "LoginFragment";
    /**
     * Static part of the onClick join point. The static initializer builds it once, and every
     * click reuses it to build that call's JoinPoint.
     */
    private static JoinPoint.StaticPart onClickJoinPoint = null;
    private GuardianLocation mLocation;
    private LinearLayout mPwdLayout, mCodeLayout;
    private AppTitleBar mTitleBar;
    private String mPhone;
    private ImageView mIvEye;
    private ClearableEditText mEtUserPhone;
    private ClearableEditText mEtLoginPwd;
    //验证码
    private ClearableEditText mEditCode;
    private Button mBtnGetCode;
    //倒计时
    private VerifyCodeCount mVerifyCodeCount;
    private HaloButton mHalobtnLogin;
    private TextView mTvRepwd, mTvDuan, mTvPwd, mTvWei;
    /**
     * Must match the visible layout. Every branch that swaps mPwdLayout and mCodeLayout also sets
     * this flag, so the login button sends the request that matches the fields on screen.
     */
    private boolean isVerify = true;//true 短信验证码登录 false 密码登录

    /**
     * Location fields stay 0 or null until a fix arrives, and each login request sends whatever
     * values they hold at click time.
     */
    private double mLat;
    private double mLon;
    private String mProvince;
    private String mCity;
    private String mDistrict;

    //验证码最大间隔时间
    private final static int VERIFY_MAX_INTERVAL_TIME = 60 * 1000;//验证码倒计时60s
    //倒计时计数间隔
    private final static int VERIFY_MAX_COUNTDOWN = 1000;//1s减

    private String mPhoneBook;

    static {
        // Must run before any onClick call, because onClick builds its JoinPoint from
        // onClickJoinPoint.
        initJoinPoints();
    }

    // join point of onClick, handed to SingleClickAspect
    private static void initJoinPoints() {
        Factory factory = new Factory("LoginFragment.java", LoginFragment.class);
        // Describes the public void onClick(View v) signature. The aspect sees this description
        // through the JoinPoint.
        onClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.login.LoginFragment", "android.view.View", "v",
                        "", "void"), 243);
    }

    /**
     * Starts the login activity with a scene transition animation so the Explode transitions set
     * in onCreate can play. No request code is given, so no result comes back.
     */
    public static void launch(Activity activity) {
        Bundle bundle = null;
        Intent starter = SingleTopActivity.createIntent(activity, TAG, bundle, LoginFragment.class);
        ActivityOptions animation =
                ActivityOptions.makeSceneTransitionAnimation(activity);
        activity.startActivity(starter, animation.toBundle());
    }

    /**
     * Same as above, but it uses the fragment's activity, so the fragment must be attached when
     * this is called.
     */
    public static void launch(BaseFragment fragment) {
        Bundle bundle = null;
        Intent starter = SingleTopActivity.createIntent(fragment.getActivity(), TAG, bundle, LoginFragment.class);
        ActivityOptions animation =
                ActivityOptions.makeSceneTransitionAnimation(fragment.getActivity());
        fragment.getActivity().startActivity(starter, animation.toBundle());
    }

    /**
     * 跳转登录页
     *
     * @param fragment
     * @param requestCode
     */
    public static void launchForResult(BaseFragment fragment, int requestCode) {
        launchForResult(fragment, requestCode, new Bundle());
    }

    /**
     * 跳转登录页
     *
     * @param fragment
     * @param requestCode
     * @param bundle
     */
    private static void launchForResult(BaseFragment fragment, int requestCode, Bundle bundle) {
        // A null bundle is replaced so that putInt below has somewhere to write.
        if (bundle == null) {
            bundle = new Bundle();
        }
        // The request code goes into the extras and is also passed to startActivityForResult.
        bundle.putInt("extra.request.code", requestCode);
        Intent intent = SingleTopActivity.createIntent(fragment.getContext(), TAG, bundle, LoginFragment.class);
        // Started from the fragment, so the result is delivered to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转登录页
     *
     * @param activity
     * @param requestCode
     */
    public static void launchForResult(Activity activity, int requestCode) {
        launchForResult(activity, requestCode, new Bundle());
    }

    /**
     * 跳转登录页
     *
     * @param activity
     * @param requestCode
     * @param bundle
     */
    private static void launchForResult(Activity activity, int requestCode, Bundle bundle) {
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putInt("extra.request.code", requestCode);
        Intent intent = SingleTopActivity.createIntent(activity, bundle, LoginFragment.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_login;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Pans instead of resizing when the keyboard shows, and keeps the keyboard hidden when the
        // screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        getActivity().getWindow().setEnterTransition(new Explode().setDuration(500));//进入当前页面后退出时的效果
        getActivity().getWindow().setExitTransition(new Explode().setDuration(500));//退出当前页面进入下一个界面的时候的效果
        // Three subscriptions: the WeChat auth result, location updates, and any
        // LoginSuccessEvent. That last one includes the event this fragment posts in loginSuccess,
        // and it closes the screen.
        subscribeEvent(WXLoginEvent.class, this::onWXLogin);
        subscribeEvent(GuardianLocationEvent.class, this::location);
        subscribeEvent(LoginSuccessEvent.class, event -> {
            getActivity().finish();
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Uses the cached fix when there is one. Otherwise it asks for a new fix, which arrives
        // later as a GuardianLocationEvent handled by location().
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if (mLocation != null) {
            mLat = mLocation.getLat();
            mLon = mLocation.getLon();
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
            mDistrict = mLocation.getDistrict();
        } else {
            GuardianLocationProvider.getInstance().requestLocation(1);
        }

        // Prefills the phone field with the number that the password and SMS success handlers
        // saved.
        mPhone = AppPreferences.getLoginphone(getContext());

        mTitleBar = view.findViewById(R.id.titlebar);

        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        mTitleBar.setBackResourceId(R.drawable.icon_reg_exit);
        // The same listener also gets the title bar clicks, and onClickBody opens registration in
        // its right_title_bar case.
        mTitleBar.setRightBar("注册", R.color.white, this);
        mTitleBar.setBackListener(this);


        mIvEye = view.findViewById(R.id.iv_eye);
        mEtUserPhone = view.findViewById(R.id.et_user_phone);
        mEtLoginPwd = view.findViewById(R.id.et_login_pwd);
        mPwdLayout = view.findViewById(R.id.pwd_layout);
        mCodeLayout = view.findViewById(R.id.code_layout);
        mEditCode = view.findViewById(R.id.edit_code);
        mBtnGetCode = view.findViewById(R.id.btn_get_code);
        mTvDuan = view.findViewById(R.id.tv_duan);
        mTvPwd = view.findViewById(R.id.tv_pwd);
        mTvWei = view.findViewById(R.id.tv_wei);
        mHalobtnLogin = view.findViewById(R.id.halobtn_login);
        getIvBackGround().setImageResource(R.drawable.bg_user_top);


        if (!TextUtils.isEmpty(mPhone)) {
            mEtUserPhone.setText(mPhone);
        }
        // Starts masked, which matches the true tag set on the eye icon below.
        mEtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // One watcher serves all three fields. Its callbacks re-read every field, whichever one
        // changed.
        mEtUserPhone.addTextChangedListener(this);
        mEtLoginPwd.addTextChangedListener(this);
        mEditCode.addTextChangedListener(this);

        // Stays disabled until afterTextChanged sees a full phone number plus a code or a
        // password.
        mHalobtnLogin.setEnabled(false);

        mHalobtnLogin.setOnClickListener(this);
        mBtnGetCode.setOnClickListener(this);
        mTvDuan.setOnClickListener(this);
        mTvPwd.setOnClickListener(this);
        mTvWei.setOnClickListener(this);
        mTvRepwd = view.findViewById(R.id.tv_repwd);
        mTvRepwd.setOnClickListener(this);

        mIvEye.setOnClickListener(this);
        // A tag of true means the password is masked. The iv_eye case flips it on each click.
        mIvEye.setTag(true);//根据隐藏密码的状态来判断的

        // The countdown is started only in getVerifyCode's success handler, after the server
        // accepts the code request.
        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME, VERIFY_MAX_COUNTDOWN, this, mBtnGetCode);

        mPhoneBook = AppPreferences.getPhongBook(getContext());

        // Debug builds on one device model only: these lines switch to password mode with the same
        // visibility changes as the tv_pwd case, then prefill both fields.
        if (AppConfig.isDebug()) {
            if ("MI 6".equals(SystemUtil.getSystemModel())) {
                mPwdLayout.setVisibility(View.VISIBLE);
                mCodeLayout.setVisibility(View.GONE);
                mTvDuan.setVisibility(View.VISIBLE);
                mTvRepwd.setVisibility(View.VISIBLE);
                mTvPwd.setVisibility(View.GONE);
                isVerify = false;

                mEtUserPhone.setText("13900000000");
                mEtLoginPwd.setText("TEST_PASSWORD");
            }
        }

    }


    @SingleClick
    @Override
    public void onClick(View v) {
        // runs the click body through SingleClickAspect
        try {
            // Builds this call's JoinPoint with the fragment as both this and target and v as the
            // argument. It packs them in the order OnClickClosure.run reads them: fragment, view,
            // join point. The closure goes to the aspect's around advice, and the body runs only
            // when the closure's run is invoked.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new OnClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // onClick cannot declare checked exceptions, so any throwable from the advice is
            // rethrown unchecked.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Static, and it takes the fragment as an argument, because OnClickClosure calls it. All state
     * is read through that fragment reference.
     */
    static final void onClickBody(LoginFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            case R.id.right_title_bar:
                RegisterFragment.launch(fragment.getContext());
                break;
            case R.id.iv_eye:
                // Example: a tag of true means masked, so this click shows plain text with
                // eye_open and stores false. The next click masks again.
                boolean tag = (boolean) fragment.mIvEye.getTag();
                if (tag) {
                    fragment.mIvEye.setImageResource(R.drawable.eye_open);
                    fragment.mEtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    fragment.mIvEye.setImageResource(R.drawable.eye_close);
                    fragment.mEtLoginPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                fragment.mIvEye.setTag(!tag);
                break;
            case R.id.halobtn_login://登录
                // In SMS mode the code is first checked with validateYzm. Only if that succeeds
                // does verifyCodeLogin run, and it fetches a submit token before it logs in.
                fragment.showWaitingProgress();
                if (fragment.isVerify) {//短信验证码登录
                    fragment.showWaitingProgress();
                    fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).validateYzm(fragment.getPhoneText(), fragment.getVerifyCodeText()),
                            response -> fragment.verifyCodeLogin(fragment.mLat, fragment.mLon, fragment.mProvince, fragment.mCity, fragment.mDistrict));
                } else {//密码登录
                    fragment.pwdLogin();
                }
                break;
            case R.id.btn_get_code:
                // A code is requested only for a valid phone number. Otherwise checkParams shows a
                // toast with the reason.
                if (fragment.checkParams()) {
                    fragment.getVerifyCode();
                }
                break;
            case R.id.tv_pwd:
                // Switches to password mode. The tv_duan case below undoes each change, and in SMS
                // mode it hides the reset link with INVISIBLE, so the link keeps its space.
                fragment.mPwdLayout.setVisibility(View.VISIBLE);
                fragment.mCodeLayout.setVisibility(View.GONE);
                fragment.mTvDuan.setVisibility(View.VISIBLE);
                fragment.mTvRepwd.setVisibility(View.VISIBLE);
                fragment.mTvPwd.setVisibility(View.GONE);
                fragment.isVerify = false;
                break;
            case R.id.tv_duan:
                fragment.mPwdLayout.setVisibility(View.GONE);
                fragment.mCodeLayout.setVisibility(View.VISIBLE);
                fragment.mTvDuan.setVisibility(View.GONE);
                fragment.mTvRepwd.setVisibility(View.INVISIBLE);
                fragment.mTvPwd.setVisibility(View.VISIBLE);
                fragment.isVerify = true;
                break;
            case R.id.tv_wei:
                fragment.weixinLogin();
                break;
            case R.id.tv_repwd:
                // Opens the password reset flow with the phone number currently typed in the
                // field.
                AuthenticationFragment.launch(fragment.getContext(), "身份验证", false, fragment.getPhoneText());
                break;
        }
    }

    /**
     * 密码登录
     */
    private void pwdLogin() {//密码登录
        // doAfterNext runs for each response after it has gone downstream. It writes the user row
        // to the local database only when the response succeeds and createDBUser returns non-null.
        sendRequest(RetrofitClient.get().getService(UserService.class).
                        pwdLogin(getPhoneText(), getPasswordText(),
                                mLat, mLon, null, mProvince, mCity, mDistrict)
                        .doAfterNext(loginBeanTResponse -> {
                            if (loginBeanTResponse.mData != null) {
                                DBUser dbuser = UserDaoHoper.createDBUser(loginBeanTResponse.mData.userInfo);
                                if (loginBeanTResponse.isSuccess() && (dbuser != null)) {
                                    DBOperator.getInstance(getContext()).getUserDao()
                                            .insertOrReplace(dbuser);
                                }
                            }
                        }),
                loginBean -> {
                    // On success: binds push to the device uuid, reports the sign-in, stores the
                    // token and user id, and saves the phone for prefill. isFollow is true when
                    // userInfo has no lastLoginDate. loginSuccess then fetches the advert.
                    XGPushManager.bindAccount(getContext(), PublicParameterUtils.getUuid(getContext()));
                    StatsReportHelper.onProfileSignIn("Account_Login", String.valueOf(loginBean.userInfo.mid));
                    UserPreferences.setLoginToken(loginBean.token);
                    UserPreferences.setUserId(loginBean.userInfo.mid);
                    AppPreferences.setLoginphone(getContext(), getPhoneText());
                    AppPreferences.put(getContext(), "isFollow", TextUtils.isEmpty(loginBean.userInfo.lastLoginDate));
                    loginSuccess(loginBean.userInfo.mid);
                },
                e -> {
                    // Status 101 opens a dialog that cannot be cancelled or dismissed by tapping
                    // outside, so the user has to press a button. Every other error goes to
                    // defaultRetrofitErrorHandle.
                    dismissProgress();
                    if (e instanceof TaskException) {
                        if (((TaskException) e).status == 101) {
                            CommonDialog commonDialog = new CommonDialog(getContext());
                            commonDialog.setCanceledOnTouchOutside(false);
                            commonDialog.setCancelable(false);
                            commonDialog.setTitle(R.string.alert);
                            commonDialog.setMessage(((TaskException) e).desc);
                            // A desc that contains "锁定" gets the i_known label, and any other desc
                            // gets login_verify_code. Both buttons run the same switch to SMS
                            // mode.
                            commonDialog.setOkBtn(((TaskException) e).desc.indexOf("锁定") != -1 ? R.string.i_known : R.string.login_verify_code, view -> {
                                mPwdLayout.setVisibility(View.GONE);
                                mCodeLayout.setVisibility(View.VISIBLE);
                                mTvDuan.setVisibility(View.GONE);
                                mTvRepwd.setVisibility(View.INVISIBLE);
                                mTvPwd.setVisibility(View.VISIBLE);
                                isVerify = true;
                                commonDialog.dismiss();
                            });
                            commonDialog.setCancelBtn(R.string.cancel, view -> commonDialog.dismiss());
                            commonDialog.show();
                        } else {
                            defaultRetrofitErrorHandle(e);
                        }
                    } else {
                        defaultRetrofitErrorHandle(e);
                    }
                }
        );
    }

    /**
     * 手机验证码登录
     */
    private void verifyCodeLogin(double lat, double lon, String province, String city, String district) {
        // getToken(0) must finish first. Its value is written to the global
        // BaseConstant.SUBMIT_TOKEN before repswdnote builds the login request.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).
                        flatMap(stringTResponse -> {
                            BaseConstant.SUBMIT_TOKEN = stringTResponse.mData.toString();
                            return RetrofitClient.get().getService(UserService.class).repswdnote(getPhoneText(), getVerifyCodeText(),
                                    lat, lon, null, province, city, district, 1);//1：表示登录
                        }).
                        doAfterNext(loginBeanTResponse -> {
                            if (loginBeanTResponse.mData != null) {
                                DBUser dbuser = UserDaoHoper.createDBUser(loginBeanTResponse.mData.userInfo);
                                if (loginBeanTResponse.isSuccess() && (dbuser != null)) {
                                    DBOperator.getInstance(getContext()).getUserDao()
                                            .insertOrReplace(dbuser);
                                }
                            }
                        }),
                o -> {
                    XGPushManager.bindAccount(getContext(), PublicParameterUtils.getUuid(getContext()));
                    // The result arrives untyped and is cast to LoginBean, so a different type
                    // would throw ClassCastException here.
                    LoginBean loginBean = (LoginBean) o;
                    StatsReportHelper.onProfileSignIn("Verify_Code_Login", String.valueOf(loginBean.userInfo.mid));
                    UserPreferences.setLoginToken(loginBean.token);
                    UserPreferences.setUserId(loginBean.userInfo.mid);
                    AppPreferences.setLoginphone(getContext(), getPhoneText());
                    AppPreferences.put(getContext(), "isFollow", TextUtils.isEmpty(loginBean.userInfo.lastLoginDate));
                    loginSuccess(loginBean.userInfo.mid);

                }, e -> defaultRetrofitErrorHandle(e)
        );
    }

    private void weixinLogin() {
        // Sends a WeChat authorization request. The reply comes back as a WXLoginEvent, which
        // onWXLogin handles.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "wechat_sdk_demo_test";
        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID_PLACEHOLDER");
        // Without the WeChat app installed, no request is sent and only a toast appears.
        if (api.isWXAppInstalled()) {
            api.sendReq(req);
        } else {
            ActivityUIHelper.toast(getString(R.string.wechat_is_not_installed), getContext());
        }
    }

    private void onWXLogin(WXLoginEvent event) {
        // Only ERR_OK goes on to the server. Any other code is ignored without a message or a
        // progress dialog.
        if (event.mResp.errCode == BaseResp.ErrCode.ERR_OK) {
            showWaitingProgress();
            getMemberThird(event.mResp.code, mLat, mLon, mProvince, mCity, mDistrict);
        }
    }

    /**
     * 微信操作
     *
     * @param CODE
     */
    private void getMemberThird(String CODE, double lat, double lon, String province, String city, String district) {
        // Sends the WeChat auth code with type 4. doAfterNext stores the user row only when
        // loginStatus is true.
        sendRequest(RetrofitClient.get().getService(UserService.class)
                        .isBind(null, CODE, null, null,
                                4, null, lat, lon, province,//4:表示微信登录
                                city, district, null)
                        .doAfterNext(bindPhoneBeanTResponse -> {
                                    if (bindPhoneBeanTResponse.mData != null && bindPhoneBeanTResponse.mData.loginStatus) {
                                        DBUser dbuser = UserDaoHoper.createDBUser((bindPhoneBeanTResponse.mData.loginDetils.userInfo));
                                        if (bindPhoneBeanTResponse.isSuccess() && (dbuser != null)) {
                                            DBOperator.getInstance(getContext()).getUserDao()
                                                    .insertOrReplace(dbuser);
                                        }
                                    }
                                }
                        ),
                bindPhoneBean -> {
                    dismissProgress();
                    LoginBean loginBean = bindPhoneBean.loginDetils;
                    // A bound account stores the token and id, binds push, reports stats and
                    // finishes through loginSuccess. An unbound one opens phone binding with
                    // openId and accessToken, and this screen stays open. This path does not save
                    // the login phone or isFollow.
                    if (bindPhoneBean.isBind) {
                        UserPreferences.setLoginToken(loginBean.token);
                        UserPreferences.setUserId(loginBean.userInfo.mid);

                        XGPushManager.bindAccount(getContext(), PublicParameterUtils.getUuid(getContext()));
                        StatsReportHelper.onProfileSignIn("WeChat_Login", String.valueOf(loginBean.userInfo.mid));

                        loginSuccess(loginBean.userInfo.mid);

                    } else {
                        BindingPhoneFragment.launch(getContext(), bindPhoneBean.openId, bindPhoneBean.accessToken);
                    }

                }, e -> {
                    dismissProgress();
                    // WXException is only logged, and the user sees no message.
                    if (e instanceof WXException) {
                        LogHelper.w("WXException", "getWXAccessToken: ", e);
                    } else {
                        defaultRetrofitErrorHandle(e);
                    }
                }
        );
    }

    /**
     * Success and failure both reach loginSuccess(FirstAdvertBean), so a failed advert request
     * never blocks the login. Only the success path clears isShowPerfectPopup.
     */
    private void loginSuccess(long userId) {//登录请求广告
        sendRequest(RetrofitClient.get().getService(CommonService.class).getAdvert(userId), firstAdvertBean -> {//获得登录后的广告
            AppConstant.isShowPerfectPopup = false;
            loginSuccess(firstAdvertBean);
        }, throwable -> {
            loginSuccess(null);
        });
    }

    /**
     * Posts the events first, then sets the result extra to 3 and finishes. The LoginSuccessEvent
     * subscription from onCreate also calls finish.
     */
    private void loginSuccess(FirstAdvertBean firstAdvertBean) {
        dismissProgress();
        EventBus.getDefault().post(new LoginSuccessEvent(firstAdvertBean));
        EventBus.getDefault().post(new WarningAuditEvent(false));//登录起来关闭账号封停浮窗通知隐藏逻辑

        Intent intent = new Intent();
        intent.putExtra("login.result.data", 3);
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public boolean onBackStack() {//返回事件的回调
        // finishAfterTransition lets the exit transition play. Returning true marks the back event
        // as handled.
        getActivity().finishAfterTransition();
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Disables the button whenever the phone has fewer than 11 characters or the password
        // fewer than 6, in either mode. afterTextChanged runs next for the same edit and may
        // enable it again. Example: in SMS mode with an 11-digit phone, a 6-digit code and an
        // empty password, this disables and afterTextChanged re-enables.
        if (TextUtils.isEmpty(getPhoneText()) || getPhoneText().length() < 11
                || TextUtils.isEmpty(getPasswordText()) || getPasswordText().length() < 6) {
            mHalobtnLogin.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables when the phone has at least 11 characters and either the code is exactly 6 or
        // the password is at least 6. Example: "13800000000" with the password "abcdef" enables.
        // This method never disables.
        if (!TextUtils.isEmpty(getPhoneText()) && getPhoneText().length() > 10) {
            if ((!TextUtils.isEmpty(getVerifyCodeText()) && getVerifyCodeText().length() == 6)
                    || (!TextUtils.isEmpty(getPasswordText()) && getPasswordText().length() > 5)) {
                mHalobtnLogin.setEnabled(true);
            }
        }
    }

    /**
     * 请求验证码
     */
    private void getVerifyCode() {
        // The countdown starts and the button is disabled only after the server accepts the
        // request.
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(CommonService.class).getVerifyCode(getPhoneText(), "dx"), o -> {
            dismissProgress();
            mVerifyCodeCount.start();
            mBtnGetCode.setEnabled(false);
            ActivityUIHelper.toast("验证码已发送，注意查收！", getContext());
        }, throwable -> defaultRetrofitErrorHandle(throwable));
    }

    private boolean checkParams() {
        boolean isMobileVaild = false;
        // The pattern is 1, then a digit from 3 to 9, then 9 more digits, for 11 in total. The
        // checks run in order: empty, then length, then pattern. Example: "1380000000" fails on
        // length, and "12800000000" passes the length check but fails the pattern.
        isMobileVaild = getPhoneText().matches("^((1[3-9][0-9]))\\d{8}$");
        if (TextUtils.isEmpty(getPhoneText())) {
            ActivityUIHelper.toast("请输入手机号", getContext());
            return false;
        }
        if (getPhoneText().length() != 11) {
            ActivityUIHelper.toast("手机号码长度必须为11位", getContext());
            return false;
        }
        if (!isMobileVaild) {
            ActivityUIHelper.toast("请输入正确的手机号", getContext());
            return false;
        }
        return true;
    }


    /**
     * Trimmed, so the length rules in the text watchers count only non-edge characters.
     */
    public String getPasswordText() {
        return mEtLoginPwd.getText().toString().trim();
    }


    public String getPhoneText() {
        return mEtUserPhone.getText().toString().trim();
    }


    public String getVerifyCodeText() {
        return mEditCode.getText().toString().trim();
    }


    /**
     * Replaces all location fields together. A null event or a null location keeps the previous
     * values.
     */
    private void location(GuardianLocationEvent event) {
        if (event != null) {
            GuardianLocation location = event.getLocation();
            if (location != null) {
                mLocation = location;
                mLat = mLocation.getLat();
                mLon = mLocation.getLon();
                mProvince = mLocation.getProvince();
                mCity = mLocation.getCity();
                mDistrict = mLocation.getDistrict();
            }
        }
    }

    private List<String> getAliasOrTopicsList(String from) {
        return Arrays.asList(from.split("[,;`~!?\\s.，。；？！·]"));
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
