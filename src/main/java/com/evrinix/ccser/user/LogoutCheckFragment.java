/*
 * Runs the identity check before account deletion. When the view is created it sends a
 * verification code to the phone of the session user. A six-box code input then colours one box
 * for each digit typed, and a full entry posts the code for validation. If validation succeeds, it
 * opens LogoutFragment in verified mode and finishes its own activity. The request button sends a
 * new code, and a countdown helper starts only after a send succeeds.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.VerifyCodeCount;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.edittext.GridPasswordView;
import com.evrinix.component.edittext.PasswordType;
import com.evrinix.component.helper.ActivityUIHelper;

public class LogoutCheckFragment extends BaseFragment implements GridPasswordView.OnPasswordChangedListener, View.OnKeyListener {
    @BindView(R.id.tv_phone)
    TextView mTvPhone;
    @BindView(R.id.et_verify_code)
    GridPasswordView mEtVerifyCode;
    @BindView(R.id.btn_request_verify_code)
    Button mBtnGetCode;

    /**
     * Both constants go to VerifyCodeCount, in the order interval (60000) then countdown (1000).
     */
    private static final int VERIFY_MAX_COUNTDOWN = 1000;
    private static final int VERIFY_MAX_INTERVAL_TIME = 60000;

    /**
     * Holds the six digit boxes in input order, so index j matches the j-th typed character.
     * onTextChanged walks indexes 0 to 5, so the array must hold exactly six views.
     */
    private View[] vlist;
    private View digitBox1;
    private View digitBox2;
    private View digitBox3;
    private View digitBox4;
    private View digitBox5;
    private View digitBox6;

    private VerifyCodeCount mVerifyCodeCount;

    private String mPhone;

    public LogoutCheckFragment() {
    }

    public static void launch(Context context) {
        Intent intent = TitleBarFragmentActivity.createIntent(context, "身份验证", null, LogoutCheckFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_logout_check;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        // The empty-string concatenation turns whatever getPhone returns into text. A null phone
        // would become the string "null" rather than throw.
        mPhone = SessionHelper.getLoginUser(getContext()).getPhone() + "";
        mTvPhone.setText("验证码已发送至手机号：" + AppUtils.getShowPhone(mPhone));
        mEtVerifyCode.setPasswordType(PasswordType.NUMBER);
        mEtVerifyCode.togglePasswordVisibility();
        mEtVerifyCode.setOnPasswordChangedListener(this);
        mEtVerifyCode.setOnKeyListener(this);

        digitBox1 = view.findViewById(R.id.ll_d1);
        digitBox2 = view.findViewById(R.id.ll_d2);
        digitBox3 = view.findViewById(R.id.ll_d3);
        digitBox4 = view.findViewById(R.id.ll_d4);
        digitBox5 = view.findViewById(R.id.ll_d5);
        digitBox6 = view.findViewById(R.id.ll_d6);
        vlist = new View[]{digitBox1, digitBox2, digitBox3, digitBox4, digitBox5, digitBox6};

        // All boxes start white, which matches what onTextChanged shows for an empty input.
        for (int j = 0; j <= 5; j++) {
            vlist[j].setBackgroundColor(getResources().getColor(R.color.white));
        }
        // Must be built after ButterKnife binds the views, because it is handed mBtnGetCode.
        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME, VERIFY_MAX_COUNTDOWN, this, mBtnGetCode);

        // A code is requested as soon as the screen opens, so the label above claims it was sent
        // before the request finishes.
        getVerifyCode();
    }

    @Override
    public void onTextChanged(String psw) {
        // Boxes with index below the length get the theme colour and the rest turn white. For
        // "123" (length 3), boxes 0 to 2 are coloured and 3 to 5 are white. An empty string
        // whitens all six.
        int pswLength = psw.length();
        for (int j = 0; j <= 5; j++) {
            if (j <= pswLength - 1) {
                vlist[j].setBackgroundColor(getResources().getColor(R.color.common_theme_color));
            } else {
                vlist[j].setBackgroundColor(getResources().getColor(R.color.white));
            }
        }
    }

    @Override
    public void onInputFinish(String psw) {
        // Validates the current value read back from the view, not the psw argument.
        validateCode(mEtVerifyCode.getPassWord());
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Returning false leaves every key event unconsumed, so the input view keeps its normal
        // key handling.
        return false;
    }

    @OnClick(R.id.btn_request_verify_code)
    public void onViewClicked() {
        getVerifyCode();
    }

    private void getVerifyCode() {
        showWaitingProgress();
        // Asks for a code for mPhone with the fixed purpose string "rz". The button is disabled
        // and the countdown started only on success, so after an error the button stays usable.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getVerifyCode(mPhone, "rz"),
                (response) -> {
                    dismissProgress();
                    mVerifyCodeCount.start();
                    mBtnGetCode.setEnabled(false);
                    ActivityUIHelper.toast("验证码已发送，注意查收！", getContext());
                },
                this::defaultRetrofitErrorHandle);
    }

    private void validateCode(String yzm) {
        showWaitingProgress();
        // Sends null as the first argument and only the entered code as the second.
        sendRequest(RetrofitClient.get().getService(CommonService.class).validateYzm(null, yzm),
                (response) -> {
                    dismissProgress();
                    // Passes true so LogoutFragment opens in its verified mode. Finishing here
                    // means Back does not return to this check screen.
                    LogoutFragment.launch(getContext(),true);
                    getActivity().finish();
                },
                this::defaultRetrofitErrorHandle);
    }

}
