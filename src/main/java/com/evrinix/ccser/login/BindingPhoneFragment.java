/*
 * Binds a phone number to a login identified by the openid and access token passed through launch.
 * The user types an 11-digit number, requests an SMS code, and the login button enables once the
 * number has more than 10 characters and the code exactly 6. Submitting sends number, code,
 * openid, token and the current location fields to the bind endpoint. When the response's isBind
 * is true, only its content is toasted; loginType 3 opens account merging; otherwise the token and
 * user id are stored, login events posted and the screen closed. Location comes from the
 * provider's cached fix or a later GuardianLocationEvent.
 */
package com.evrinix.ccser.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.tencent.android.tpush.XGPushManager;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationEvent;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.baselib.utils.PublicParameterUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.LoginSuccessEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.ccser.login.bean.LoginBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.utills.VerifyCodeCount;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.dbhelper.UserDaoHoper;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.OnBackStackListener;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

import java.util.Arrays;
import java.util.List;

/**
 * 绑定手机
 */
public class BindingPhoneFragment extends BaseFragment implements View.OnClickListener, TextWatcher, OnBackStackListener {
    private static final String TAG = "BindingPhoneFragment";
    /**
     * Both values go to VerifyCodeCount as interval and total; the total works out to 60 × 1000 =
     * 60000.
     */
    public static final int VERIFY_MAX_COUNTDOWN = 1000;
    public static final int VERIFY_MAX_INTERVAL_TIME = 60 * VERIFY_MAX_COUNTDOWN;

    private VerifyCodeCount mVerifyCodeCount;
    private ClearableEditText mEtUserPhone;
    private ClearableEditText mEditCode;
    private Button mBtnGetCode;
    private HaloButton mHalobtnLogin;
    private TextView mTvContact;
    /**
     * The location fields stay 0 or null until a cached fix or a location event fills them, and
     * are sent as they are with the bind request.
     */
    private double mLat;
    private double mLon;
    private String mPhoneBook;
    private GuardianLocation mLocation;
    private String mProvince;
    private String mCity;
    private String mDistrict;
    private String mOpenId;
    private String mAccessToken;
    /**
     * Argument keys shared by launch and onViewCreated; onViewCreated reads both from
     * getArguments, so the fragment expects to be opened through launch, which sets them.
     */
    private static final String OPENID = "openid";
    private static final String ACCESSTOKEN = "accesstoken";

    public static void launch(Context context, String openid, String accessToken) {
        Bundle b = new Bundle();
        b.putString(OPENID, openid);
        b.putString(ACCESSTOKEN, accessToken);
        // Hosts the fragment in a TitleBarFragmentActivity with a fixed title and the two
        // credentials as arguments.
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "绑定手机号", b, BindingPhoneFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

            // Keeps the keyboard hidden on entry and pans the window instead of resizing it when
            // the keyboard opens.
            getActivity().getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN |
                            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
            // Only a CommonEvent whose mType is 16 closes the hosting activity; other types are
            // ignored.
            subscribeEvent(CommonEvent.class, event -> {
                if (event.mType == 16) {
                    getActivity().finish();
                }
            });
            // 接收定位结果
            subscribeEvent(GuardianLocationEvent.class,event->location(event));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mEtUserPhone = findViewById(R.id.et_user_phone);
        mEditCode = findViewById(R.id.edit_code);
        mBtnGetCode = findViewById(R.id.btn_get_code);
        mHalobtnLogin = findViewById(R.id.halobtn_login);
        mTvContact = findViewById(R.id.tv_contact);
        // The counter gets this fragment and the code button; getVerifyCode starts it only after a
        // send succeeds.
        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME, VERIFY_MAX_COUNTDOWN,
                this, mBtnGetCode);
        mOpenId = getArguments().getString(OPENID);
        mAccessToken = getArguments().getString(ACCESSTOKEN);
        mBtnGetCode.setOnClickListener(this);
        mHalobtnLogin.setOnClickListener(this);
        mEtUserPhone.addTextChangedListener(this);
        mEditCode.addTextChangedListener(this);
        // Starts disabled; afterTextChanged is the only place that enables it and onTextChanged
        // the only place that disables it.
        mHalobtnLogin.setEnabled(false);
        // A cached fix is used at once; otherwise a request is made and its result arrives later
        // through the GuardianLocationEvent subscription set up in onCreate.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        if(mLocation != null){
            mLat = mLocation.getLat();
            mLon = mLocation.getLon();
            mProvince = mLocation.getProvince();
            mCity = mLocation.getCity();
            mDistrict = mLocation.getDistrict();
        }else {
            GuardianLocationProvider.getInstance().requestLocation(1);
        }
        // Recolors the characters from index 13 to 26 of the hint text in the theme color.
        ViewUtils.changeTextColor(mTvContact, "手机无法使用?联系守护者 400-0000-0000", ContextCompat.getColor(getContext(),R.color.common_theme_color), 13, 26);
        mPhoneBook = AppPreferences.getPhongBook(getContext());

    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                // A code is requested only when checkParams passes; it shows its own toast on each
                // failure.
                if(checkParams()){
                    getVerifyCode();
                }
                break;
            case R.id.halobtn_login:
                // No number check runs here; the button's enabled state set by the text watchers
                // is the only gate.
                setBindingPhone();
                break;
            default:
                break;
        }
    }
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Disables the button on any edit that leaves the number under 11 characters or the code
        // under 6.
        if (TextUtils.isEmpty(getPhoneText()) || getPhoneText().length() < 11 ||
                TextUtils.isEmpty(getVerifyCodeText()) || getVerifyCodeText().length() < 6) {
            mHalobtnLogin.setEnabled(false);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables only with a number longer than 10 characters and a code of exactly 6; e.g.
        // 13912345678 with 123456 enables it.
        if (!TextUtils.isEmpty(getPhoneText()) && getPhoneText().length() > 10 &&
                !TextUtils.isEmpty(getVerifyCodeText()) && getVerifyCodeText().length() == 6) {
            mHalobtnLogin.setEnabled(true);
        }
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_binding_phone;
    }

    /** 绑定手机号*/
    private void setBindingPhone(){
        showWaitingProgress();
        // doAfterNext saves the user to the local database once each item has been delivered
        // downstream, and only when loginStatus is true and the response succeeded.
        sendRequest(RetrofitClient.get().getService(UserService.class)
        .isBind(getPhoneText(), null, getVerifyCodeText(),mOpenId,1,mAccessToken,mLat,mLon,mProvince,mCity,mDistrict,null)
        .doAfterNext(res -> {
            if (res.mData != null && res.mData.loginStatus) {
                // 保存用户信息
                DBUser user = UserDaoHoper.createDBUser(res.mData.loginDetils.userInfo);
                if(res.isSuccess() && user != null) {
                    DBOperator dbOperator = DBOperator.getInstance(getContext());
                    dbOperator.getUserDao().insertOrReplace(user);
                }
            }
        }),loginInfo -> {
            dismissProgress();
            LoginBean data = loginInfo.loginDetils;
            boolean isBind = loginInfo.isBind;
            if(isBind){
                ActivityUIHelper.toast(loginInfo.content, getContext());
            }else {
                // loginType 3 opens the merge-account screen with the returned members and the
                // typed number instead of signing in.
                if (loginInfo.loginType == 3) {
                    MergeAccountFragment.launch(getContext(), loginInfo.mergeMembers, getPhoneText());// 跳转到合并账户页面
                    getActivity().finish();
                } else {
                    // Token and user id are stored before the events below are posted, so any
                    // subscriber reading UserPreferences sees the new login.
                    UserPreferences.setLoginToken(data.token);
                    UserPreferences.setUserId(data.userInfo.mid);
                    // 当前手机绑定 xg
                    XGPushManager.bindAccount(getContext(), PublicParameterUtils.getUuid(getContext()));
                    StatsReportHelper.onProfileSignIn("WeChat_Login", String.valueOf(data.userInfo.mid));
                    EventBus.getDefault().post(new LoginSuccessEvent());
                    EventBus.getDefault().post(new WarningAuditEvent(false));
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    // The caller receives RESULT_OK with login.result.data set to 3; the activity
                    // then opens WechatRefuseFragment and finishes.
                    intent.putExtra("login.result.data", 3);
                    getActivity().setResult(Activity.RESULT_OK, intent);
                    WechatRefuseFragment.launch(getContext());
                    getActivity().finish();
                }


            }




        },this::defaultRetrofitErrorHandle);
    }
    /** 获取验证码 */
    private void getVerifyCode() {
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .getVerifyCode(getPhoneText(),"replace_phone"), response -> {
            dismissProgress();
            mVerifyCodeCount.start();
            mBtnGetCode.setEnabled(false);
            ActivityUIHelper.toast("验证码已发送，注意查收！", getContext());
        }, this::defaultRetrofitErrorHandle);
    }
    /**
     * 定位
     */
    private void location(GuardianLocationEvent event){
        // Null events and events without a location are ignored, so an earlier fix stays in place.
        if(event != null){
            GuardianLocation location = event.getLocation();
            if(location != null){
                mLocation = location;
                mLat = mLocation.getLat();
                mLon = mLocation.getLon();
                mProvince = mLocation.getProvince();
                mCity = mLocation.getCity();
                mDistrict = mLocation.getDistrict();
            }
        }
    }

    /**
     * 按标点和空白切割字符串
     */
    private List<String> getAliasOrTopicsList(String contents){
        String[] arr = contents.split("[,;`~!?\\s.，。；？！·]");
        return Arrays.asList(arr);
    }
    /**
     * 检查手机号是否正确
     */
    private boolean checkParams() {
        // Checks run in order: empty, then length 11, then the pattern of 1, a digit 3–9, and nine
        // more digits; e.g. 12912345678 passes the length check but fails the pattern.
        boolean isMobileNumber = getPhoneText().matches("^((1[3-9][0-9]))\\d{8}$");
        if (TextUtils.isEmpty(getPhoneText())) {
            ActivityUIHelper.toast("请输入手机号", getContext());
            return false;
        } else if (getPhoneText().length() != 11) {
            ActivityUIHelper.toast("手机号码长度必须为11位", getContext());
            return false;
        } else if (!isMobileNumber) {
            ActivityUIHelper.toast("请输入正确的手机号", getContext());
            return false;
        }
        return true;
    }
    /**
     * Both getters trim, so spaces around the input do not count toward the length checks.
     */
    public String getPhoneText() {
        return mEtUserPhone.getText().toString().trim();
    }
    public String getVerifyCodeText() {
        return mEditCode.getText().toString().trim();
    }
}
