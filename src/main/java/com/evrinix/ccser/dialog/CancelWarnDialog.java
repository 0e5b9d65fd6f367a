/*
 * Presents three mutually exclusive options as text views with check and uncheck icons. It records
 * the tapped one in the shared static AppConstant.CLOSEWARNING as 1, 2 or 3. Building the dialog
 * resets that value to 1, so it holds 1 until the user taps another row. OK and cancel behaviour
 * is supplied through setOkBtn and setCancelBtn, and until those are called the two views have no
 * listener from this class.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.utills.AppConstant;

/**
 * 描述：关闭提醒弹窗
 */
public class CancelWarnDialog extends Dialog implements View.OnClickListener {

    private LinearLayout mOneselfLayout, mOthersLayout, mOtherLayout;
    private TextView mTvNo, mRadioOneself, mTvOk, mRadioOthers, mRadioOther;
    /**
     * When true, the second option's radio is made visible; when false it keeps whatever
     * visibility the layout gives it.
     */
    private boolean isOthers;

    public CancelWarnDialog(Context context, boolean isOthers) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.cancel_warn_dialog);
        // The value is static, so it outlives any single dialog; resetting it here keeps a choice
        // made in an earlier dialog from leaking into this one.
        AppConstant.CLOSEWARNING = 1;
        this.isOthers = isOthers;
        initView();
    }

    private void initView() {
        mOneselfLayout = findViewById(R.id.oneself_layout);
        mOthersLayout = findViewById(R.id.others_layout);
        mOtherLayout = findViewById(R.id.other_layout);

        mRadioOneself = findViewById(R.id.radio_oneself);
        mRadioOthers = findViewById(R.id.radio_others);
        mRadioOther = findViewById(R.id.radio_other);
        mTvNo = findViewById(R.id.tv_no);
        mTvOk = findViewById(R.id.tv_ok);

        if (isOthers) {
            mRadioOthers.setVisibility(View.VISIBLE);
        }

        mOneselfLayout.setOnClickListener(this);
        mOthersLayout.setOnClickListener(this);
        mOtherLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Each branch sets all three icons, not only the tapped one, so exactly one option shows
        // as checked after any tap.
        switch (view.getId()) {
            case R.id.oneself_layout:
                isSelect(mRadioOneself, true);
                isSelect(mRadioOthers, false);
                isSelect(mRadioOther, false);
                AppConstant.CLOSEWARNING = 1;
                break;
            case R.id.others_layout:
                isSelect(mRadioOneself, false);
                isSelect(mRadioOthers, true);
                isSelect(mRadioOther, false);
                AppConstant.CLOSEWARNING = 2;
                break;
            case R.id.other_layout:
                isSelect(mRadioOneself, false);
                isSelect(mRadioOthers, false);
                isSelect(mRadioOther, true);
                AppConstant.CLOSEWARNING = 3;
                break;
        }
    }

    /**
     * Only the left compound drawable is swapped; passing 0 for the other three sides leaves them
     * with no drawable.
     */
    private void isSelect(TextView radio, boolean isselect) {
        if (isselect) {
            radio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_check, 0, 0, 0);
        } else {
            radio.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_sex_uncheck, 0, 0, 0);
        }
    }

    /**
     * A null listener makes OK simply cancel the dialog. A non-null one dismisses the dialog first
     * and then runs the listener.
     */
    public void setOkBtn(View.OnClickListener listener) {
        if (listener != null) {
            mTvOk.setOnClickListener(new ExternalListener(listener));
        } else {
            mTvOk.setOnClickListener(new CloseListener());
        }
    }

    public void setCancelBtn(View.OnClickListener listener) {
        if (listener != null) {
            mTvNo.setOnClickListener(new ExternalListener(listener));
        } else {
            mTvNo.setOnClickListener(new CloseListener());
        }
    }

    /**
     * cancel() goes through the dialog's cancel path, so any cancel listener set on the dialog
     * fires. ExternalListener calls dismiss(), which does not fire it.
     */
    private class CloseListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            cancel();
        }

    }

    private class ExternalListener implements View.OnClickListener {

        private View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            this.mListener = listener;
        }

        @Override
        public void onClick(View v) {
            dismiss();
            mListener.onClick(v);
        }

    }
}
