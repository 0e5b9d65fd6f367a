/*
 * Shows a dialog that collects a new password and its confirmation, with an eye icon on each field
 * that toggles its text between hidden and visible. The constructor wires up only the two eye
 * icons, and callers attach the OK and cancel actions through setOkBtn and setCancelBtn. A
 * non-null listener is wrapped so that OK first runs checkParams, which shows a toast and keeps
 * the dialog open on bad input, then dismisses the dialog before calling the listener. A null
 * listener makes the button simply cancel the dialog.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.ClearableEditText;

/**
 * app 内 自己配置弹窗
 */
public class SetPwdDialog extends Dialog implements View.OnClickListener {
    private View mLine;
    private TextView mTvOk;
    private TextView mTvNo;
    private ClearableEditText mEtPwd;
    private ClearableEditText mConfirmPwd;
    private ImageView mIvEye;
    private ImageView mIvEyeConfirm;


    public SetPwdDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.label_dialog);
        mTvOk = findViewById(R.id.tv_ok);
        mTvNo = findViewById(R.id.tv_no);
        mLine = findViewById(R.id.v_line2);
        mEtPwd = findViewById(R.id.et_login_pwd);
        mConfirmPwd = findViewById(R.id.et_confirm_pwd);
        mIvEye = findViewById(R.id.iv_eye);
        mIvEyeConfirm = findViewById(R.id.iv_eye_confirm);

        mIvEye.setOnClickListener(this);
        // The tag holds a Boolean that onClick reads and flips. True means the next click reveals
        // the text. It must be set here, because onClick casts the tag to boolean and would fail
        // on null.
        mIvEye.setTag(true);
        mIvEyeConfirm.setOnClickListener(this);
        mIvEyeConfirm.setTag(true);
    }

    /**
     * 确定按钮的点击事件
     *
     * @param listener 单击事件对象
     */
    public void setOkBtn(View.OnClickListener listener) {
        // A null listener falls back to CloseListener, so the button still closes the dialog
        // rather than doing nothing.
        if (listener != null) {
            mTvOk.setOnClickListener(new ExternalListener(listener));
        } else {
            mTvOk.setOnClickListener(new CloseListener());
        }
    }

    /**
     * 取消按钮的点击事件
     *
     * @param listener 单击事件对象
     */
    public void setCancelBtn(View.OnClickListener listener) {
        mLine.setVisibility(View.VISIBLE);
        mTvNo.setVisibility(View.VISIBLE);
        // As with OK, a null listener leaves a button that only cancels the dialog.
        if (listener != null) {
            mTvNo.setOnClickListener(new ExternalListener(listener));
        } else {
            mTvNo.setOnClickListener(new CloseListener());
        }
    }

    @Override
    @SingleClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_eye:
                //小眼睛
                boolean isOpenEye = (boolean) mIvEye.getTag();
                // Example: the first click sees true, shows the open-eye icon and a visible input
                // type, and stores false. The second click sees false, restores the password input
                // type and stores true again.
                if (isOpenEye) {
                    mIvEye.setImageResource(R.drawable.eye_open);
                    mEtPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mIvEye.setImageResource(R.drawable.eye_close);
                    mEtPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mIvEye.setTag(!isOpenEye);
                break;
            case R.id.iv_eye_confirm:
                // The confirmation field has its own tag, so each field's visibility toggles
                // independently of the other.
                boolean isOpenEyeConfirm = (boolean) mIvEyeConfirm.getTag();
                if (isOpenEyeConfirm) {
                    mIvEyeConfirm.setImageResource(R.drawable.eye_open);
                    mConfirmPwd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                } else {
                    mIvEyeConfirm.setImageResource(R.drawable.eye_close);
                    mConfirmPwd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                }
                mIvEyeConfirm.setTag(!isOpenEyeConfirm);
                break;
        }
    }

    /**
     * Checks the password, then the confirmation, in a fixed order. It stops at the first failure
     * with a toast and returns false. Both values come from the trimmed getters.
     */
    public boolean checkParams() {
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
        // ^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$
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
        // The confirmation is never matched against the pattern itself. Requiring it to equal the
        // already validated password covers that.
        if (!TextUtils.equals(getEditPwdText(), getConfirmPwdText())) {
            ActivityUIHelper.toast("密码和确认密码不一致", getContext());
            return false;
        }
        return true;
    }

    /**
     * 外部监听器
     */
    private class ExternalListener implements View.OnClickListener {

        private View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {
            // OK keeps the dialog open while the input fails checkParams
            if (v == mTvOk && !checkParams()) {
                return;
            }
            // 隐藏弹窗
            dismiss();
            // By the time the caller's listener runs, the dialog has already been dismissed, but
            // the fields still hold their text for the getters.
            mListener.onClick(v);
        }
    }

    /**
     * 关闭监听器
     */
    private class CloseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Uses cancel rather than dismiss, so any cancel listener registered on this dialog
            // also fires before it closes.
            cancel();
        }
    }

    public String getEditPwdText() {
        // Trimming drops leading and trailing spaces, so " abc12345 " is validated and returned as
        // the 8-character "abc12345".
        return mEtPwd.getText().toString().trim();
    }

    public String getConfirmPwdText() {
        return mConfirmPwd.getText().toString().trim();
    }


}
