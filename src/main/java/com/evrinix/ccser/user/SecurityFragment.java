/*
 * Password-change screen for the logged-in account. onViewCreated finds the three password fields
 * and masks them, and gives each eye icon a Boolean view tag that records whether its field is
 * masked; onClick flips that tag. Pressing the replace button runs checkParams, and only if it
 * passes does modifyPassword run. modifyPassword first fetches a token and stores it in
 * BaseConstant.SUBMIT_TOKEN, then sends the update with the shown phone and the trimmed old and
 * new passwords. On success it toasts and finishes the hosting activity.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

public class SecurityFragment extends BaseFragment implements View.OnClickListener {

    private ClearableEditText mEtOldpwd;
    private ClearableEditText mEditNewCipher;
    private ClearableEditText mEtConfirmPwd;
    private HaloButton mReplacePwd;
    private ImageView mIvEyeOld;
    private ImageView mIvEyeTop;
    private ImageView mIvEyeBottom;
    private TextView mTvPhone;

    /**
     * Opens this fragment inside TitleBarFragmentActivity with the account-security title.
     */
    public static void launch(Context context) {
        Intent intent = TitleBarFragmentActivity.createIntent(context, "账号安全", null, SecurityFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_security;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mReplacePwd = view.findViewById(R.id.replace_pwd);
        mTvPhone = view.findViewById(R.id.tv_phone);
        // This text is read back in modifyPassword as the phone sent with the update, so it must
        // hold the session's phone.
        mTvPhone.setText("" + SessionHelper.getLoginUser(getContext()).getPhone());
        mEtOldpwd = view.findViewById(R.id.et_oldpwd);
        mEditNewCipher = view.findViewById(R.id.et_pwd);
        mEtConfirmPwd = view.findViewById(R.id.et_pwd2);
        mIvEyeOld = view.findViewById(R.id.iv_eye_old);
        mIvEyeTop = view.findViewById(R.id.iv_eye_top);
        mIvEyeBottom = view.findViewById(R.id.iv_eye_bottom);

        // All three fields start masked, which matches the true tags set below.
        mEtOldpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEditNewCipher.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEtConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        mIvEyeOld.setOnClickListener(this);
        mIvEyeTop.setOnClickListener(this);
        mIvEyeBottom.setOnClickListener(this);
        // A true tag means masked. onClick unboxes the tag, so the tags must be set before any
        // click can arrive.
        mIvEyeOld.setTag(true);
        mIvEyeTop.setTag(true);
        mIvEyeBottom.setTag(true);

        mReplacePwd.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_eye_old:  // 点击睁眼图标
                // Example: with the tag true, the click shows the open eye, switches to
                // visible-password input and stores false; the next click restores the masked
                // state.
                boolean tag = (boolean) mIvEyeOld.getTag();

                if (tag) {
                    mIvEyeOld.setImageResource(R.drawable.eye_open);
                    mEtOldpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mIvEyeOld.setImageResource(R.drawable.eye_close);
                    mEtOldpwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                mIvEyeOld.setTag(!tag);
                break;
            case R.id.iv_eye_top:  // 点击睁眼图标
                // Same toggle as above, for the new-password field.
                boolean tag2 = (boolean) mIvEyeTop.getTag();

                if (tag2) {
                    mIvEyeTop.setImageResource(R.drawable.eye_open);
                    mEditNewCipher.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mIvEyeTop.setImageResource(R.drawable.eye_close);
                    mEditNewCipher.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                mIvEyeTop.setTag(!tag2);
                break;
            case R.id.iv_eye_bottom:  // 点击睁眼图标
                // Same toggle as above, for the confirm-password field.
                boolean tag3 = (boolean) mIvEyeBottom.getTag();

                if (tag3) {
                    mIvEyeBottom.setImageResource(R.drawable.eye_open);
                    mEtConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mIvEyeBottom.setImageResource(R.drawable.eye_close);
                    mEtConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }

                mIvEyeBottom.setTag(!tag3);
                break;
            case R.id.replace_pwd:  // 点击替换密码
                // Nothing is sent unless every check passes; a failing check has already shown its
                // own toast.
                if (checkParams()) {
                    modifyPassword();
                }
                break;
        }
    }

    /**
     * 修改密码
     */
    private void modifyPassword() {
        showWaitingProgress();
        final String phone = mTvPhone.getText().toString().trim();
        // flatMap makes the update wait for the token response. The token is stored in the shared
        // constant before updpswd is built, so that request is created only after the token is
        // set.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(response -> {
            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
            return RetrofitClient.get().getService(UserService.class).updpswd(phone, getOldPwdText(), getEditPwdText());
        }), response -> {
            dismissProgress();
            ActivityUIHelper.toast("密码修改成功", getContext());
            // Closes the hosting screen after success, so the user never sees the form again with
            // old input.
            getActivity().finish();
        });
    }

    /**
     * 检查密码
     */
    private boolean checkParams() {
        // Checks run in order and the first failure toasts and returns false, so only one message
        // appears. Example: "12345678" passes the length checks but fails the pattern, because it
        // is all digits, while "abc12345" passes.
        if (TextUtils.isEmpty(getOldPwdText())) {
            ActivityUIHelper.toast("请输入旧密码", getContext());
            return false;
        }
        if (TextUtils.isEmpty(getEditPwdText())) {
            ActivityUIHelper.toast("请输入密码", getContext());
            return false;
        }
        if (getEditPwdText().length() < 8) {
            ActivityUIHelper.toast("密码长度不能少于8位", getContext());
            return false;
        }
        if (getEditPwdText().length() > 20) {
            ActivityUIHelper.toast("密码长度不能大于20位", getContext());
            return false;
        }
        // The lookaheads reject strings made only of digits or only of letters, and the class
        // allows only ASCII letters and digits. Together with the earlier checks, an accepted new
        // password has 8 to 20 characters with at least one letter and one digit.
        if (!getEditPwdText().matches("^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$")) {
            ActivityUIHelper.toast("密码必须是数字和字母组合", getContext());
            return false;
        }
        if (TextUtils.isEmpty(getConfirmPwdText())) {
            ActivityUIHelper.toast("请输入确认密码", getContext());
            return false;
        }
        if (getConfirmPwdText().length() < 8) {
            ActivityUIHelper.toast("密码长度不能少于8位", getContext());
            return false;
        }
        if (getConfirmPwdText().length() > 20) {
            ActivityUIHelper.toast("密码长度不能大于20位", getContext());
            return false;
        }
        // Both texts are trimmed, so only surrounding spaces may differ between the two entries.
        if (!TextUtils.equals(getEditPwdText(), getConfirmPwdText())) {
            ActivityUIHelper.toast("密码和确认密码不一致", getContext());
            return false;
        }
        return true;
    }

    /**
     * Every getter trims, so leading and trailing spaces neither count toward length nor get sent.
     */
    public String getEditPwdText() {
        return mEditNewCipher.getText().toString().trim();
    }

    public String getConfirmPwdText() {
        return mEtConfirmPwd.getText().toString().trim();
    }

    public String getOldPwdText() {
        return mEtOldpwd.getText().toString().trim();
    }
}
