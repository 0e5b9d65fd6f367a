/*
 * Screen where the user types a new login password twice and submits it, either setting a first
 * password or, when opened with a phone number and verification code, changing it. onViewCreated
 * reads the arguments and wires the two fields, the eye icons and the submit button to this
 * fragment, and afterTextChanged enables the button once both fields are long enough. Clicks pass
 * through SingleClickAspect and SetPwdFragmentClickClosure into onClickBody, which compares the
 * fields and calls setLoginPwd. setLoginPwd fetches a submit token, sends the matching password
 * request, then finishes, or for extension users first fetches an advert in getAd and returns it
 * as the activity result.
 */
package com.evrinix.ccser.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.preferences.AppPreferences;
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
 * Desc 设置登录密码
 */
public class SetPwdFragment extends BaseFragment implements View.OnClickListener, TextWatcher {

    private static final String TAG = SetPwdFragment.class.getSimpleName();
    /**
     * Bundle keys shared by launch and onViewCreated; both values must be present for the screen
     * to run in change mode.
     */
    private static final String PHONE = "phone";
    private static final String VERIFYCODE = "verify_code";

    private ClearableEditText mEditPwd;
    private ClearableEditText mConfirmPwd;
    private ImageView mIvEye, mIvEyeAgin;
    private HaloButton mHalobtnSetPwd;
    /**
     * Logged-in user read in onViewCreated; only the first-time set path changes it and saves it.
     */
    private DBUser mDBUser;
    /**
     * Last known location, read once in onViewCreated and used for the province and city of the
     * advert request.
     */
    private GuardianLocation mLocation;

    private String mPhone;
    private String mVerifyCode;

    /**
     * True only when both phone and verification code arrived as arguments; setLoginPwd uses it to
     * pick repswd over addPassword.
     */
    private boolean isChange = false;

    /**
     * Change-mode entry: both values go into the bundle, so onViewCreated sets isChange.
     */
    public static void launch(Context context, String phone, String verifyCode) {
        Bundle bundle = new Bundle();
        bundle.putString(PHONE, phone);
        bundle.putString(VERIFYCODE, verifyCode);
        Intent intent = TitleBarFragmentActivity.createIntent(context, "设置登录密码", bundle, SetPwdFragment.class);
        context.startActivity(intent);
    }

    /**
     * Set-mode entry with no arguments, started for a result so the caller can receive the advert
     * that getAd puts in the result intent.
     */
    public static void launch(BaseFragment fragment, int requestCode) {
        Intent intent = TitleBarFragmentActivity.createIntent(fragment.getContext(), "设置登录密码", null, SetPwdFragment.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pans the window for the keyboard instead of resizing it, and keeps the keyboard hidden
        // when the screen opens.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN | WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }


    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_setpwd;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mDBUser = SessionHelper.getLoginUser(getContext());
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        mPhone = getArguments().getString(PHONE);
        mVerifyCode = getArguments().getString(VERIFYCODE);

        // If either value is missing the screen stays in first-time set mode.
        if (mPhone != null && mVerifyCode != null) {
            isChange = true;
        }

        mEditPwd = view.findViewById(R.id.set_login_pwd);
        mConfirmPwd = view.findViewById(R.id.set_pwd_agin);

        mIvEye = view.findViewById(R.id.iv_eye);
        mIvEyeAgin = view.findViewById(R.id.iv_eye_agin);
        mHalobtnSetPwd = view.findViewById(R.id.halobtn_setpwd);

        mEditPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        mConfirmPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
        mIvEye.setOnClickListener(this);
        // The tag holds each eye's toggle state, true meaning the next click reveals the text;
        // onClickBody casts and flips it, so it must be set before any click.
        mIvEye.setTag(true);
        mIvEyeAgin.setOnClickListener(this);
        mIvEyeAgin.setTag(true);
        mEditPwd.addTextChangedListener(this);
        mConfirmPwd.addTextChangedListener(this);
        mHalobtnSetPwd.setOnClickListener(this);
        // Stays disabled until afterTextChanged sees two long-enough entries.
        mHalobtnSetPwd.setEnabled(false);
    }

    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    /**
     * Builds the onClick join-point descriptor once per class load; the static block runs it
     * before any click can reach onClick.
     */
    private static void ajc$preClinit() {
        Factory factory = new Factory("SetPwdFragment.java", SetPwdFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.evrinix.ccser.user.SetPwdFragment", "android.view.View", "v", "", "void"), 123);
    }

    /**
     * Click handling proper, run by SetPwdFragmentClickClosure when the aspect proceeds. For
     * submit, the trimmed entries must match, so "abcd1234 " and "abcd1234" count as equal; a
     * mismatch shows a toast and sends nothing.
     */
    static final void onClickBody(SetPwdFragment obj, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.halobtn_setpwd:
                if (!TextUtils.equals(obj.getEditPwdText(), obj.getConfirmPwdText())) {
                    ActivityUIHelper.toast("两次密码输入不一致", obj.getContext());
                    return;
                }
                obj.setLoginPwd(obj.isChange);//区分是设置密码还是修改密码
                break;
            case R.id.iv_eye:
                // Tag true shows plain text with the open-eye icon, false masks it again; flipping
                // the tag afterwards makes the next click reverse this.
                boolean isOpen = (boolean) obj.mIvEye.getTag();
                if (isOpen) {
                    obj.mIvEye.setImageResource(R.drawable.eye_open);
                    obj.mEditPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                } else {
                    obj.mIvEye.setImageResource(R.drawable.eye_close);
                    obj.mEditPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                }
                obj.mIvEye.setTag(!isOpen);
                break;
            case R.id.iv_eye_agin:
                // Same toggle for the confirm field, using its own icon and tag.
                boolean isOpen2 = (boolean) obj.mIvEyeAgin.getTag();
                if (isOpen2) {
                    obj.mIvEyeAgin.setImageResource(R.drawable.eye_open);
                    obj.mConfirmPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                } else {
                    obj.mIvEyeAgin.setImageResource(R.drawable.eye_close);
                    obj.mConfirmPwd.setInputType(EditorInfo.TYPE_TEXT_VARIATION_PASSWORD | EditorInfo.TYPE_CLASS_TEXT);
                }
                obj.mIvEyeAgin.setTag(!isOpen2);
                break;
        }

    }

    @SingleClick
    @Override
    public void onClick(View view) {
        try {
            JoinPoint makeJP = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspectOf = SingleClickAspect.aspectOf();
            Object[] objArr = {this, view, makeJP};
            aspectOf.aroundJoinPoint(new SetPwdFragmentClickClosure(objArr).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // Rethrows whatever the advice or handler throws, checked exceptions included, without
            // wrapping.
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each trimmed entry needs at least 8 characters, e.g. 7 and 9 characters leave the button
        // off; both fields share this watcher, and equality is checked only on submit.
        mHalobtnSetPwd.setEnabled(!TextUtils.isEmpty(getEditPwdText()) && getEditPwdText().length() > 7 && !TextUtils.isEmpty(getConfirmPwdText()) && getConfirmPwdText().length() > 7);
    }

    /**
     * 设置登录密码
     */
    private void setLoginPwd(boolean isChangePwd) {
        showWaitingProgress();
        // Two chained requests: the token is stored in BaseConstant.SUBMIT_TOKEN inside flatMap,
        // before the password request is created.
        sendRequest(RetrofitClient.get()
                .getService(CommonService.class)
                .getToken(0)
                .flatMap(response -> {
                    BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                    if (isChangePwd) {
                        // Change mode sends phone, code and new password; set mode sends only the
                        // password.
                        return RetrofitClient.get().getService(UserService.class).repswd(mPhone, mVerifyCode, getEditPwdText());
                    } else {
                        return RetrofitClient.get().getService(UserService.class).addPassword(getEditPwdText());
                    }
                }), o -> {
            dismissProgress();
            // Only first-time set marks the local user with member status 1 and saves it to the
            // database.
            if (!isChangePwd) {
                mDBUser.setMemberStatus(1);
                DBOperator.getInstance(getContext()).getUserDao().update(mDBUser);
            }
            // Extension users finish through getAd, which also sets the result; others finish here
            // with no result set.
            if (AppPreferences.isExtensionUser(getContext())) {
                getAd();
            } else {
                ActivityUIHelper.toast("设置成功", getContext());
                getActivity().finish();
            }
        }, throwable -> defaultRetrofitErrorHandle(throwable));
    }

    private void getAd() {
        // Asks for an advert for the stored province and city, then returns the bean under the key
        // "extension.data" with RESULT_OK before finishing.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getAdvert(mLocation.getProvince(), mLocation.getCity()), bean -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putParcelable("extension.data", bean);
            intent.putExtras(bundle);

            getActivity().setResult(Activity.RESULT_OK, intent);

            ActivityUIHelper.toast("设置成功", getContext());
            getActivity().finish();
        });
    }

    private String getEditPwdText() {
        // Trimmed, so leading and trailing spaces count toward neither the length check nor the
        // match.
        return mEditPwd.getText().toString().trim();
    }

    private String getConfirmPwdText() {
        return mConfirmPwd.getText().toString().trim();
    }

    // Rethrows any throwable without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // The unchecked cast to T lets a checked exception escape while none is declared; the
        // method never returns, and its return type only lets callers write throw.
        throw (T) throwable;
    }
}
