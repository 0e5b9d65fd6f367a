/*
 * Verifies a phone number by SMS code, either to change the bound phone (isUpPhone true) or to
 * reset the password. The get-code button checks the number's format and asks the server whether
 * it is registered. It requests a code only when registration fits the flow: unregistered for a
 * phone change, registered for a reset. The next button validates the code, then either updates
 * the phone after fetching a submit token or opens SetPwdFragment. Clicks pass through
 * SingleClickAspect, and a text watcher enables the next button.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.utills.VerifyCodeCount;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 功能：手机号验证（更换手机号或重置密码）
 */

public class AuthenticationFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    private static final String TAG = "AuthenticationFragment";
    private static final String ISUPPHONE = "isUpPhone";
    private static final String PHONE = "phone";
    /**
     * Passed to VerifyCodeCount in onViewCreated as the second argument; 60000 below is the first.
     */
    public static final int VERIFY_MAX_COUNTDOWN = 1000;
    public static final int VERIFY_MAX_INTERVAL_TIME = 60000;
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private ClearableEditText mEditPhone, mEditCode;
    private Button mBtnGetCode;
    private VerifyCodeCount mVerifyCodeCount;
    private HaloButton mHalobtnNext;
    /**
     * Chooses the flow: true means change phone, false means reset password. It decides both the
     * code type requested and what happens after validation.
     */
    private boolean isUpPhone;
    private String mPhone;
    /**
     * Loaded only in validateCode's change-phone branch, just before updatePhone, which needs it.
     */
    private DBUser mDBUser;

    static {
        ajc$preClinit();
    }

    // AspectJ 织入 onClick 所需的连接点信息
    private static void ajc$preClinit() {
        Factory factory = new Factory("AuthenticationFragment.java", AuthenticationFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.AuthenticationFragment", "android.view.View",
                        "v", "", "void"), 123);
    }

    /**
     * Stores the flow flag and phone in the arguments that onViewCreated reads. The caller
     * supplies the title bar text.
     */
    public static void launch(Context context, String title, boolean isUpPhone, String phone) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISUPPHONE, isUpPhone);
        bundle.putString(PHONE, phone);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, title, bundle, AuthenticationFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the keyboard hidden on entry and pans the window instead of resizing it when the
        // keyboard opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_pwd_verify;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        isUpPhone = getArguments().getBoolean(ISUPPHONE);
        mPhone = getArguments().getString(PHONE);
        mEditPhone = view.findViewById(R.id.edit_phone);
        mEditCode = view.findViewById(R.id.edit_code);
        mBtnGetCode = view.findViewById(R.id.btn_get_code);
        mHalobtnNext = view.findViewById(R.id.halobtn_next);

        // The phone field is pre-filled only in the reset-password flow. For a phone change it
        // starts empty so that a new number is typed.
        if (!TextUtils.isEmpty(mPhone) && !isUpPhone) {
            mEditPhone.setText(mPhone);
        }

        mEditPhone.addTextChangedListener(this);
        mEditCode.addTextChangedListener(this);
        mBtnGetCode.setOnClickListener(this);
        mHalobtnNext.setOnClickListener(this);

        // The next button starts disabled until afterTextChanged sees both fields long enough. The
        // countdown is built here because getVerifyCode starts it.
        mHalobtnNext.setEnabled(false);
        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME,
                VERIFY_MAX_COUNTDOWN, this, mBtnGetCode);
    }

    static final void onClick_aroundBody0(AuthenticationFragment fragment, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.btn_get_code:
                // Progress is shown before the existence check. Each branch either closes it with
                // a toast or goes to getVerifyCode, which closes it on success; network errors go
                // to defaultRetrofitErrorHandle.
                if (fragment.checkParams()) {
                    fragment.showWaitingProgress();
                    fragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getPhoneIsExist(fragment.getPhoneText()),
                            result -> {
                                // Decision table: registered with phone change gives an "already
                                // exists" toast; registered with reset requests "repwd";
                                // unregistered with phone change requests "replace_phone";
                                // unregistered with reset gives a "not registered" toast.
                                if (result.exist) {
                                    if (fragment.isUpPhone) {
                                        fragment.dismissProgress();
                                        ActivityUIHelper.toast("该手机号已存在", fragment.getContext());
                                    } else {
                                        fragment.getVerifyCode("repwd");
                                    }
                                } else {
                                    if (fragment.isUpPhone) {
                                        fragment.getVerifyCode("replace_phone");
                                    } else {
                                        fragment.dismissProgress();
                                        ActivityUIHelper.toast("该手机号尚未注册守护者", fragment.getContext());
                                    }
                                }
                            }, error -> fragment.defaultRetrofitErrorHandle(error));
                }

                break;
            case R.id.halobtn_next:
                fragment.validateCode();
                break;
        }
    }

    // 点击事件经由 SingleClickAspect 切面转发到 onClick_aroundBody0
    @SingleClick
    @Override
    public void onClick(View v) {
        try {
            // Packs this fragment, the view and the join point in the order the closure's run
            // casts them, then lets SingleClickAspect decide whether the body runs. Any Throwable
            // is rethrown unchanged.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] state = {this, v, joinPoint};
            aspect.aroundJoinPoint(new AuthenticationFragment$AjcClosure1(state).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * msgType tells the server which purpose the code is for. On success the countdown starts and
     * the get-code button is disabled here.
     */
    private void getVerifyCode(String msgType) {
        sendRequest(RetrofitClient.get().getService(CommonService.class).getVerifyCode(getPhoneText(), msgType),
                nullTResponse -> {
                    dismissProgress();
                    mVerifyCodeCount.start();
                    mBtnGetCode.setEnabled(false);
                    ActivityUIHelper.toast("验证码已发送，注意查收！", getContext());
                }, this::defaultRetrofitErrorHandle);
    }

    /**
     * Sends the typed phone and code for checking without showing a progress dialog. Only a
     * success callback is given, and it branches on isUpPhone.
     */
    private void validateCode() {
        sendRequest(RetrofitClient.get().getService(CommonService.class).validateYzm(getPhoneText(), getVerifyCodeText()),
                response -> {
                    if (isUpPhone) {
                        //更新手机号操作
                        mDBUser = SessionHelper.getLoginUser(getContext());
                        updatePhone();
                    } else {
                        //设置新密码
                        SetPwdFragment.launch(getContext(), getPhoneText(), getVerifyCodeText());
                        getActivity().finish();
                    }
                });
    }

    /**
     * As in the photo upload, the token is fetched first and stored in SUBMIT_TOKEN inside
     * flatMap, so updPhone always runs after it.
     */
    private void updatePhone() {
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0)
                        .flatMap(r -> {
                            BaseConstant.SUBMIT_TOKEN = r.mData.toString();
                            return RetrofitClient.get().getService(UserService.class).updPhone(getPhoneText());
                        }), nullTResponse -> {
                    dismissProgress();
                    // The field is read again at this point and parsed with Long.valueOf, which
                    // throws NumberFormatException if the text is not all digits.
                    mDBUser.setPhone(Long.valueOf(getPhoneText()));
                    DBOperator.getInstance(getContext()).getUserDao().update(mDBUser);
                    ActivityUIHelper.toast("手机号绑定成功", getContext());
                    getActivity().finish();
                }
        );
    }


    /**
     * Checks run in order and stop at the first failure with its own toast: empty, then length not
     * 11, then pattern mismatch.
     */
    private boolean checkParams() {

        if (TextUtils.isEmpty(getPhoneText())) {
            ActivityUIHelper.toast("请输入手机号", getContext());
            return false;
        }
        if (getPhoneText().length() != 11) {
            ActivityUIHelper.toast("手机号码长度必须为11位", getContext());
            return false;
        }
        // The number must be "1", then a digit from 3 to 9, then nine more digits, 11 in total.
        // For example, 13812345678 passes, while 12812345678 fails on its second digit.
        String phone = "^((1[3-9][0-9]))\\d{8}$";
        if (!getPhoneText().matches(phone)) {
            ActivityUIHelper.toast("请输入正确的手机号", getContext());
            return false;
        }

        return true;
    }

    public String getPhoneText() {
        // Both getters trim, so a number with leading or trailing spaces still passes the length
        // and pattern checks.
        return mEditPhone.getText().toString().trim();
    }

    public String getVerifyCodeText() {
        return mEditCode.getText().toString().trim();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables the next button once the phone has at least 11 characters and the code at least
        // 6; for example, code "12345" is too short. This method only ever enables the button and
        // never disables it again.
        if (!TextUtils.isEmpty(getPhoneText()) && (getPhoneText().length() > 10)) {
            if (!TextUtils.isEmpty(getVerifyCodeText()) && (getVerifyCodeText().length() > 5)) {
                mHalobtnNext.setEnabled(true);
            }
        }
    }

    // 原样抛出受检异常，无需包装
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The erased cast throws the original throwable as it is; the return type exists only so
        // callers can write "throw rethrow(...)".
        throw (T) thrown;
    }
}
