/*
 * Runs the sign-up screen, where the user enters a nickname, a phone number, a verification code
 * and a password typed twice. Each text change and each toggle of the agreement checkbox
 * re-evaluates whether the register button is enabled. Leaving the nickname field asks the server
 * whether that nickname is taken and keeps the answer in isNickAre. Clicks pass through
 * SingleClickAspect to handleClick. For the code button, handleClick first confirms the phone is
 * unregistered and then requests a code. For the register button, it validates the code, fetches a
 * submit token and adds the member along with the last known location.
 */
package com.evrinix.ccser.login.register;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.login.bean.RegisterBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.VerifyCodeCount;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.CommonFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class RegisterFragment extends BaseFragment implements View.OnClickListener,TextWatcher {

    /**
     * Both values are handed to VerifyCodeCount together with the get-code button, and that
     * counter is started once a code has been sent.
     */
    public static final int VERIFY_MAX_INTERVAL_TIME = 60000;
    public static final int VERIFY_MAX_COUNTDOWN = 1000;

    /**
     * Built once in the static initializer and reused by every onClick call to describe the same
     * method-execution join point.
     */
    private static JoinPoint.StaticPart clickStaticPart = null;

    private AppTitleBar mTitleBar;
    private View mLeftBar;
    private ImageButton mLeftBarBtn;
    private View mRightBar;
    private TextView mRightBarTv;
    private TextView mErrorMessage;
    private ClearableEditText mEditVerifyCode;
    private Button mBtnGetCode;
    private ClearableEditText mEtUserNick;
    private ClearableEditText mEtUserPhone;
    private ClearableEditText mEditPwd;
    private ClearableEditText mConfirmPwd;
    private ImageView mIvEye;
    private ImageView mIvEyeAgin;
    private CheckBox mCheckYes;
    private TextView mTvXieyi;
    private HaloButton mHalobtnRegister;
    private VerifyCodeCount mVerifyCodeCount;
    private GuardianLocation mLocation;

    /**
     * Written only by the nickname check that runs when the nickname field loses focus. It keeps
     * the last server answer until the next check, and registration is refused while it is true.
     */
    private boolean isNickAre = false;

    static {
        initJoinPoints();
    }

    // Describes the onClick execution join point advised by SingleClickAspect.
    private static void initJoinPoints() {
        Factory factory = new Factory("RegisterFragment.java", RegisterFragment.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.login.register.RegisterFragment",
                        "android.view.View", "v", "", "void"), 166);
    }

    public static void launch(Context context) {
        // Starts CommonFragmentActivity hosting this fragment, with no arguments passed.
        context.startActivity(CommonFragmentActivity.createIntent(context, null, RegisterFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden when the screen opens, and pans the window instead of resizing
        // it when the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read only once, here; the register request later sends this location's coordinates and
        // place names.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        mTitleBar = view.findViewById(R.id.titlebar);
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.no_color));
        mLeftBar = View.inflate(getActivity(), R.layout.title_bar_image_tip, null);
        mLeftBarBtn = mLeftBar.findViewById(R.id.left_title_bar);
        mLeftBarBtn.setImageResource(R.drawable.icon_reg_exit);
        // Passing this makes the fragment the click listener, so the title bar buttons also go
        // through onClick and handleClick.
        mTitleBar.setLeftViewBar(mLeftBar, this);
        mRightBar = View.inflate(getActivity(), R.layout.title_bar_txt_tip, null);
        mRightBarTv = mRightBar.findViewById(R.id.title_bar_tv);
        mRightBarTv.setText("已有账号？立即登录>");
        mRightBarTv.setTextColor(getActivity().getResources().getColor(R.color.white));
        mTitleBar.setRightViewBar(mRightBar, this);
        mErrorMessage = view.findViewById(R.id.error_message);
        mEtUserNick = view.findViewById(R.id.et_user_nick);
        mEtUserPhone = view.findViewById(R.id.et_user_phone);
        mEditVerifyCode = view.findViewById(R.id.edit_code);
        mBtnGetCode = view.findViewById(R.id.btn_get_code);
        mEditPwd = view.findViewById(R.id.set_login_pwd);
        mConfirmPwd = view.findViewById(R.id.set_pwd_agin);
        mIvEye = view.findViewById(R.id.iv_eye);
        mIvEyeAgin = view.findViewById(R.id.iv_eye_agin);
        mCheckYes = view.findViewById(R.id.check_yes);
        mTvXieyi = view.findViewById(R.id.tv_xieyi);
        mHalobtnRegister = view.findViewById(R.id.halobtn_register);

        // Both password fields start masked, which matches the true tag set on each eye icon
        // below.
        mEditPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME, VERIFY_MAX_COUNTDOWN, this, mBtnGetCode);

        mIvEye.setOnClickListener(this);
        // The tag records whether the password is currently masked; handleClick reads it and flips
        // it on each click.
        mIvEye.setTag(true);
        mIvEyeAgin.setOnClickListener(this);
        mIvEyeAgin.setTag(true);
        mBtnGetCode.setOnClickListener(this);
        mHalobtnRegister.setOnClickListener(this);
        // The button stays disabled until afterTextChanged or the checkbox listener finds every
        // rule met.
        mHalobtnRegister.setEnabled(false);
        mCheckYes.setOnClickListener(this);
        mTvXieyi.setOnClickListener(this);

        mEtUserNick.addTextChangedListener(this);
        mEditPwd.addTextChangedListener(this);
        mConfirmPwd.addTextChangedListener(this);
        mEtUserPhone.addTextChangedListener(this);
        mEditVerifyCode.addTextChangedListener(this);

        // Runs only when the box is toggled. Passwords are trimmed and need more than 7
        // characters, so "abcdefg" (7) keeps the button off, while "abcdefgh" (8) enables it if
        // phone and code are non-empty.
        mCheckYes.setOnCheckedChangeListener((compoundButton, b) -> {
                    mHalobtnRegister.setEnabled(b
                            && (!TextUtils.isEmpty(getEditPwdText()) && getEditPwdText().length() > 7)
                            && (!TextUtils.isEmpty(getConfirmPwdText()) && getConfirmPwdText().length() > 7)
                            && (!TextUtils.isEmpty(getPhoneText()))
                            && (!TextUtils.isEmpty(getVerifyCodeText())));
                }
        );

        mEtUserNick.setOnFocusChangeListener((view1, hasFocus) -> {
            // The check runs only when focus leaves the field with a non-empty trimmed nickname,
            // so clearing the field leaves the previous isNickAre value in place.
            if (!hasFocus && !TextUtils.isEmpty(getNickName())) {
                sendRequest(RetrofitClient.get()
                        .getService(CommonService.class)
                        .getNickNameIsExist(getNickName()), registerBean -> {
                    isNickAre = registerBean.exist;
                    if (isNickAre){
                        // The server's content text becomes the error. A free nickname hides the
                        // error view, including a phone-number error shown earlier in the same
                        // view.
                        mErrorMessage.setVisibility(View.VISIBLE);
                        mErrorMessage.setText(registerBean.content);
                    }else {
                        mErrorMessage.setVisibility(View.GONE);
                    }
                });
            }

        });
    }

    /**
     * Does the actual click work once SingleClickAspect lets a click through. It is static and
     * takes the fragment as a parameter because RegisterFragmentClickClosure calls it.
     */
    static final void handleClick(RegisterFragment fragment, View v, JoinPoint point) {
        switch (v.getId()) {
            // Both title bar buttons simply close the host activity.
            case R.id.left_title_bar:
            case R.id.right_title_bar:
                fragment.getActivity().finish();
                break;
            case R.id.iv_eye:
                // A tag of true means masked: the click shows the text plainly, switches to the
                // open-eye icon and stores false, so the next click masks it again.
                boolean isShow = (boolean) fragment.mIvEye.getTag();
                if (isShow) {
                    fragment.mIvEye.setImageResource(R.drawable.eye_open);
                    fragment.mEditPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    fragment.mIvEye.setImageResource(R.drawable.eye_close);
                    fragment.mEditPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                fragment.mIvEye.setTag(!isShow);
                break;
            case R.id.iv_eye_agin:
                // Same toggle for the confirmation field, kept on its own tag so the two fields
                // switch independently.
                boolean isShowAgin = (boolean) fragment.mIvEyeAgin.getTag();
                if (isShowAgin) {
                    fragment.mIvEyeAgin.setImageResource(R.drawable.eye_open);
                    fragment.mConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_NORMAL
                            | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    fragment.mIvEyeAgin.setImageResource(R.drawable.eye_close);
                    fragment.mConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                fragment.mIvEyeAgin.setTag(!isShowAgin);
                break;
            case R.id.btn_get_code:
                // Only a phone number that passes checkParams is sent. The progress shown next
                // stays up through both the existence check and the code request, and is dismissed
                // in onPhoneExistResult or in getVerifyCode's success handler.
                if (fragment.checkParams()) {
                    fragment.showWaitingProgress();
                    fragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                            .getPhoneIsExist(fragment.getPhoneText()), registerBean -> {
                        fragment.onPhoneExistResult(registerBean);
                    }, throwable -> {
                        fragment.defaultRetrofitErrorHandle(throwable);
                    });
                }
                break;
            case R.id.halobtn_register:
                // Registration is refused when the last nickname check reported the name as taken,
                // then when the two trimmed passwords differ. Only after both checks pass is the
                // code validated with the server.
                if (fragment.isNickAre){
                    ActivityUIHelper.toast("该昵称已存在，请重新输入！", fragment.getContext());
                } else if (!fragment.getEditPwdText().equals(fragment.getConfirmPwdText())) {
                    ActivityUIHelper.toast("两次密码输入不一致", fragment.getContext());
                }else {
                    fragment.showWaitingProgress();
                    // The validateYzm response is passed on but not read, and
                    // onRegisterTokenResult starts the actual registration.
                    fragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                            .validateYzm(fragment.getPhoneText(), fragment.getVerifyCodeText()), registerBean -> {
                        fragment.onRegisterTokenResult(registerBean);
                    });
                }
                break;
            case R.id.tv_xieyi:
                // Opens the user service agreement page through AppUtils.getProfile, using that
                // title and the member-agreement extra.
                AppUtils.getProfile(fragment.getContext(), fragment, "用户服务协议", AppConstants.EXTRA_MEMBERXY);
                break;
            default:
                break;
        }
    }

    // Clicks are routed through SingleClickAspect, which decides whether handleClick runs.
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            JoinPoint point = Factory.makeJP(clickStaticPart, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            // The order {this, v, point} is what RegisterFragmentClickClosure.run reads back by
            // index, so the two places must change together.
            Object[] state = {this, v, point};
            aspect.aroundJoinPoint(new RegisterFragmentClickClosure(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice leave onClick unchanged, even a checked
            // one that onClick does not declare.
            throw rethrow(throwable);
        }
    }


    private void onPhoneExistResult(RegisterBean registerBean) throws Exception {
        // When the phone already exists, the progress is dismissed here. Otherwise the progress
        // stays visible while getVerifyCode's request runs.
        if (registerBean.exist) {
            dismissProgress();
            mErrorMessage.setVisibility(View.VISIBLE);
            mErrorMessage.setText("该手机号已注册，请直接登录！");
        } else {
            getVerifyCode();
        }
    }

    private void onRegisterTokenResult(Object object) throws Exception {
        // The validation result is not used here; the member is added with the location read in
        // onViewCreated.
        userRegister(mLocation.getLat(), mLocation.getLon(),
                mLocation.getProvince(),
                mLocation.getCity(),
                mLocation.getDistrict());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Same length and emptiness rules as the checkbox listener, plus a nickname that is empty
        // or at least 2 characters. The checkbox must also be checked.
        mHalobtnRegister.setEnabled(mCheckYes.isChecked()
                && (!TextUtils.isEmpty(getEditPwdText()) && getEditPwdText().length() > 7)
                && (!TextUtils.isEmpty(getConfirmPwdText()) && getConfirmPwdText().length() > 7)
                && (!TextUtils.isEmpty(getPhoneText()))
                && (!TextUtils.isEmpty(getVerifyCodeText()))
                && (TextUtils.isEmpty(getNickName()) || getNickName().length()>1));

    }


    private void getVerifyCode() {
        sendRequest(RetrofitClient.get()
                .getService(CommonService.class)
                .getVerifyCode(getPhoneText(), "reg"), object -> {
            dismissProgress();
            // After a successful send the countdown starts and the button is disabled.
            // VerifyCodeCount was given this button in onViewCreated.
            mVerifyCodeCount.start();
            mBtnGetCode.setEnabled(false);
            ActivityUIHelper.toast("验证码已发送，注意查收！", getContext());
        }, throwable -> {
            defaultRetrofitErrorHandle(throwable);
        });
    }

    private void userRegister(double lat, double lon, String province, String city, String district) {
        // flatMap chains the two requests, so addMember is sent only after getToken(0) succeeds.
        // The token string is stored in the shared static BaseConstant.SUBMIT_TOKEN before
        // addMember is built.
        sendRequest(RetrofitClient.get().getService(CommonService.class)
                .getToken(0)
                .flatMap(baseResult -> {
                    BaseConstant.SUBMIT_TOKEN = baseResult.mData.toString();
                    return RetrofitClient.get().getService(CommonService.class)
                            .addMember(getNickName(),getPhoneText(),getConfirmPwdText(), getVerifyCodeText(),
                                    lat, lon, province, city, district, 1);
                }), object -> {
            dismissProgress();
            getActivity().finish();
            ActivityUIHelper.toast("注册成功！", getContext());
        }, throwable -> {
            defaultRetrofitErrorHandle(throwable);
        });
    }

    /**
     * 检查参数
     */
    private boolean checkParams() {
        if (TextUtils.isEmpty(getPhoneText())) {
            ActivityUIHelper.toast("请输入手机号", getContext());
            return false;
        }
        // Length is checked before the pattern, so a wrong length gets its own message.
        // "13812345678" passes the pattern as "1", "3", "8" and then eight digits. "12812345678"
        // has the right length but fails, because the second digit must be 3 to 9.
        if (getPhoneText().length() != 11) {
            ActivityUIHelper.toast("手机号码长度必须为11位", getContext());
            return false;
        }
        if (!getPhoneText().matches("^((1[3-9][0-9]))\\d{8}$")) {
            ActivityUIHelper.toast("请输入正确的手机号", getContext());
            return false;
        }

        return true;
    }

    public String getPhoneText() {
        // Every getter trims, so leading or trailing spaces never count toward length rules and
        // are never sent to the server.
        return mEtUserPhone.getText().toString().trim();
    }

    public String getVerifyCodeText() {
        return mEditVerifyCode.getText().toString().trim();
    }

    public String getEditPwdText() {
        return mEditPwd.getText().toString().trim();
    }

    public String getConfirmPwdText() {
        return mConfirmPwd.getText().toString().trim();
    }

    public String getNickName() {
        return mEtUserNick.getText().toString().trim();
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_register;
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The generic cast is erased at runtime, so the original throwable is thrown as is. The
        // RuntimeException return type only lets callers write throw rethrow(t).
        throw (T) thrown;
    }

}
