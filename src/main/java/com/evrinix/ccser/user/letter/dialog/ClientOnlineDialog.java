/*
 * A modal dialog with an image, a message line and two buttons, whose content and click behaviour
 * the caller sets after construction. The constructor inflates the layout and binds the four
 * views, so every setter below works on views that already exist. Each button either gets a
 * wrapper that dismisses the dialog and then runs the caller's listener, or, when no listener is
 * given, a handler that cancels the dialog.
 */
package com.evrinix.ccser.user.letter.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;

public class ClientOnlineDialog extends Dialog {

    @BindView(R.id.online_img)
    ImageView mOnlineImg;
    @BindView(R.id.online_msg)
    TextView mOnlineMsg;
    @BindView(R.id.btn_wrong)
    TextView mBtnWrong;
    @BindView(R.id.btn_online)
    TextView mBtnOnline;
    private final Context mContext;

    public ClientOnlineDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.client_online_dialog);
        ButterKnife.bind(this);
        mContext = context;
        // Back presses and taps outside cannot close the dialog, so the two buttons are the user's
        // way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnlineImg(int resId) {
        mOnlineImg.setImageResource(resId);
    }

    public void setMessage(int resId) {
        setMessage(mContext.getString(resId));
    }

    public void setMessage(CharSequence message) {
        mOnlineMsg.setText(message);
    }

    public void setOkBtn(int okResId, View.OnClickListener listener) {
        // A resource id of 0 or below keeps the label from the layout; for example, setOkBtn(0, l)
        // only swaps the click handler.
        if (okResId > 0) {
            mBtnOnline.setText(okResId);
        }
        if (listener != null) {
            mBtnOnline.setOnClickListener(new ExternalListener(listener));
        } else {
            mBtnOnline.setOnClickListener(new CloseListener());
        }
    }

    public void setCancelBtn(int cancelResId, View.OnClickListener listener) {
        if (cancelResId > 0) {
            mBtnWrong.setText(cancelResId);
        }
        if (listener != null) {
            mBtnWrong.setOnClickListener(new ExternalListener(listener));
        } else {
            mBtnWrong.setOnClickListener(new CloseListener());
        }
    }

    class ExternalListener implements View.OnClickListener {

        private final View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            // The dialog is dismissed before the caller's listener runs, so the listener always
            // sees it already closed.
            getDialog().dismiss();
            mListener.onClick(v);
        }

        private ClientOnlineDialog getDialog() {
            return ClientOnlineDialog.this;
        }
    }

    private class CloseListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Uses cancel() rather than dismiss(), so a cancel listener registered on the dialog
            // also fires before it closes.
            cancel();
        }
    }
}
