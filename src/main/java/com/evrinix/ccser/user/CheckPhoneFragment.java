/*
 * Verifies the user's current phone number with an SMS code before the phone number can be
 * changed. launch puts the number into the arguments, and onViewCreated reads it back, shows it
 * through AppUtils.getShowPhone and wires the two buttons and the code field. The get-code button
 * requests a code for that number and starts a local countdown once the request succeeds. The next
 * button is enabled once six characters are typed; it validates the code on the server and then
 * hands the number to AuthenticationFragment.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.ccser.utills.VerifyCodeCount;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.ClearableEditText;
import com.evrinix.component.views.HaloButton;

/**
 * 身份验证（验证当前手机号）
 */

public class CheckPhoneFragment extends BaseFragment implements View.OnClickListener, TextWatcher {
    /**
     * Bundle key shared by launch, which writes the number, and onViewCreated, which reads it; the
     * two must stay the same.
     */
    private static final String PHONE = "phone";
    private static final String TAG = "CheckPhoneFragment";


    // 加载验证码之间的时间间隔 ms
    public static final int VERIFY_MAX_INTERVAL_TIME = 60 * 1000;
    // 倒计时刷新间隔 ms
    public static final int VERIFY_MAX_COUNTDOWN = 1000;
    private TextView mTvPhone;
    private ClearableEditText mEditCode;
    private Button mBtnGetCode;
    private HaloButton mHalobtnNext;
    /**
     * Built in onViewCreated and started only after the server accepts a code request.
     */
    private VerifyCodeCount mVerifyCodeCount;
    /**
     * Number read from the arguments; it is sent with the code request and passed on to the next
     * screen.
     */
    private String mPhone;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_check_phone;
    }

    public static void launch(Context context, String param) {
        Bundle args = new Bundle();
        args.putString(PHONE, param);
        // Hosts this fragment in a generic title-bar activity titled "身份验证" (identity
        // verification).
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "身份验证", args, CheckPhoneFragment.class));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Assumes the fragment was opened through launch, because a missing argument bundle makes
        // this line throw.
        mPhone = getArguments().getString(PHONE);
        mTvPhone = view.findViewById(R.id.tv_phone);
        mTvPhone.setText("当前手机号为：" + AppUtils.getShowPhone(mPhone));
        mEditCode = view.findViewById(R.id.edit_code);
        mBtnGetCode = view.findViewById(R.id.btn_get_code);
        mHalobtnNext = view.findViewById(R.id.halobtn_next);
        mBtnGetCode.setOnClickListener(this);
        mHalobtnNext.setOnClickListener(this);
        mEditCode.addTextChangedListener(this);
        // Stays disabled until afterTextChanged sees a six-character code.
        mHalobtnNext.setEnabled(false);
        // 60 * 1000 = 60000 ms in total with a 1000 ms step, so the countdown runs for 60 ticks;
        // the get-code button is passed in along with the fragment.
        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME, VERIFY_MAX_COUNTDOWN, this, mBtnGetCode);

    }


    @SingleClick
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_get_code) {
            getVerifyCode();
        } else if (id == R.id.halobtn_next) {
            // Uses the trimmed text, so input made only of spaces shows the prompt instead of
            // sending a request.
            if (!TextUtils.isEmpty(getEditCodeText()))
                validateCode();
            else
                ActivityUIHelper.toast("请输入验证码", getContext());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Counts length after trimming, so "123456 " counts as 6 characters; lengths of 5 or 7
        // leave the button's state unchanged, and the characters are not checked to be digits.
        if (getEditCodeText() != null && getEditCodeText().length() == 6) {
            mHalobtnNext.setEnabled(true);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        showWaitingProgress();
        // Shows a progress dialog, and the success handler hides it; errors go to
        // defaultRetrofitErrorHandle.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getVerifyCode(mPhone, "rz"), o -> {
            dismissProgress();
            // 开始本地倒计时
            mVerifyCodeCount.start();
            mBtnGetCode.setEnabled(false);
            ActivityUIHelper.toast("验证码已发送，注意查收！", getContext());
        }, this::defaultRetrofitErrorHandle);
    }

    private void validateCode() {
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(CommonService.class).validateYzm(null, getEditCodeText()), o -> {
            dismissProgress();
            AuthenticationFragment.launch(getContext(), "更换手机号", true, mPhone);
            // Finishing the host activity after starting the next screen means going back from
            // that screen skips this one.
            getActivity().finish();
        }, this::defaultRetrofitErrorHandle);
    }


    /**
     * 获取输入验证码
     */
    public String getEditCodeText() {
        // The other methods all read the code through this trimmed value.
        return mEditCode.getText().toString().trim();
    }
}
