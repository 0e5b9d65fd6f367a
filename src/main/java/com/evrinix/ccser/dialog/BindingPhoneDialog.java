/*
 * Shows a dialog where the user enters a new phone number and asks for a verification code for it.
 * Tapping the get-code button checks the number locally, asks the server whether the number is
 * already bound, and requests a code only when it is not. A successful code request starts a
 * countdown and disables the button. The host fragment runs the network calls and the progress
 * indicator, so it must be alive while the dialog is used. The OK view is handed to the caller to
 * wire, and the cancel view is wired through setCancelBtn.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.utills.VerifyCodeCount;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.ClearableEditText;

/**
 * 描述：绑定更换手机的验证弹窗
 */
public class BindingPhoneDialog extends Dialog implements View.OnClickListener {
    private BaseFragment mFragment;

    private ClearableEditText mEtPhone;
    private ClearableEditText mEtVerifyCode;
    private TextView mTvNo;
    private TextView mTvOk;
    private Button mBtnGetCode;

    private VerifyCodeCount mVerifyCodeCount;
    /**
     * 60 * 1000 gives 60 000; it is passed to VerifyCodeCount as its first argument, with the 1
     * 000 below as its second.
     */
    public static final int VERIFY_MAX_INTERVAL_TIME = 60 * 1000; // 发送间隔时间
    public static final int VERIFY_MAX_COUNTDOWN = 1 * 1000; // 倒计时间隔

    public BindingPhoneDialog(Context context, BaseFragment fragment) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.binding_phone_dialog);
        mFragment = fragment;
        mEtPhone = findViewById(R.id.et_phone);
        mEtVerifyCode = findViewById(R.id.et_verify_code);
        mBtnGetCode = findViewById(R.id.btn_get_code);
        mTvNo = findViewById(R.id.tv_no);
        mTvOk = findViewById(R.id.tv_ok);
        mBtnGetCode.setOnClickListener(this);
        // One timer instance is built per dialog and started again by each successful code
        // request.
        mVerifyCodeCount = new VerifyCodeCount(VERIFY_MAX_INTERVAL_TIME, VERIFY_MAX_COUNTDOWN, mFragment, mBtnGetCode);
    }

    @SingleClick()
    @Override
    public void onClick(View view) {
        // Only the get-code button is registered with this listener, so clicks on any other view
        // do nothing here.
        if (view.getId() == R.id.btn_get_code) {
            if (!checkParams()) {
                return;
            }
            // The progress shown here is dismissed in one of two places: the number-exists branch
            // below, or the success callback in getVerifyCode.
            mFragment.showWaitingProgress();
            mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getPhoneIsExist(getPhoneText()),
                    bean -> {
                        // 检查手机号是否存在 ，exist为false 不存在，为true 存在
                        if (!bean.exist) {
                            // The progress indicator stays up across this second request, and
                            // getVerifyCode's success callback hides it.
                            getVerifyCode();
                        } else {
                            mFragment.dismissProgress();
                            ActivityUIHelper.toast("该手机号已被其他用户绑定", getContext());
                        }
                    });

        }

    }

    /**
     * Checks run in order and stop at the first failure, which shows one toast: empty, then a
     * length other than 11, then the pattern. The pattern needs a 1, then a digit from 3 to 9,
     * then nine more digits. For example, 12345678901 passes the length check but fails the
     * pattern at its second digit.
     */
    public boolean checkParams() {
        if (TextUtils.isEmpty(getPhoneText())) {
            ActivityUIHelper.toast("请输入手机号", getContext());
            return false;
        }
        if (getPhoneText().length() != 11) {
            ActivityUIHelper.toast("手机号码长度必须为11位", getContext());
            return false;
        }
        if (!(getPhoneText().matches("^((1[3-9][0-9]))\\d{8}$"))) {
            ActivityUIHelper.toast("请输入正确的手机号", getContext());
            return false;
        }

        return true;
    }

    /**
     * The text is trimmed, so leading or trailing spaces do not count toward the 11-digit length.
     */
    public String getPhoneText() {
        return mEtPhone.getText().toString().trim();
    }

    public String getVerifyCodeText() {
        return mEtVerifyCode.getText().toString().trim();
    }

    // 获取验证码
    private void getVerifyCode() {
        // The number is sent together with the fixed string "replace_phone". A failure goes to the
        // fragment's default error handler.
        mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class).getVerifyCode(getPhoneText(), "replace_phone"),
                s -> {
                    // On success the progress is hidden, the countdown starts, and the button is
                    // disabled so no repeat request can be sent while the countdown runs.
                    mFragment.dismissProgress();
                    // 启动一个定时器
                    mVerifyCodeCount.start();
                    // 禁用点击
                    mBtnGetCode.setEnabled(false);
                    ActivityUIHelper.toast("验证码已发送，注意查收！", getContext());
                }
                , (e) -> {
                    mFragment.defaultRetrofitErrorHandle(e);
                });
    }

    /**
     * Returns the OK view so the caller can attach its own listener; nothing in this dialog reacts
     * to OK.
     */
    public TextView setOkBtn() {
        return mTvOk;
    }

    /**
     * A null listener makes the cancel view simply cancel the dialog. Otherwise the dialog is
     * dismissed first and then the caller's listener runs.
     */
    public void setCancelBtn(View.OnClickListener listener) {
        if (listener != null) {
            mTvNo.setOnClickListener(new ExternalListener(listener));
        } else {
            mTvNo.setOnClickListener(new CloseListener());
        }
    }

    class CloseListener implements View.OnClickListener {

        private CloseListener() {
        }

        @SingleClick()
        @Override
        public void onClick(View v) {
            cancel();
        }
    }

    class ExternalListener implements View.OnClickListener {

        private View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            this.mListener = listener;
        }

        @SingleClick()
        @Override
        public void onClick(View v) {
            // Because dismissal comes first, the caller's handler runs with the dialog already
            // closed.
            BindingPhoneDialog.this.dismiss();
            mListener.onClick(v);
        }
    }
}
