/*
 * Wraps the explain_dialog layout in a styled dialog with a title, a message and up to two
 * buttons. Each setter switches its part visible, and only setNoTitleBar hides anything. The views
 * are looked up once in the constructor. The button setters install click handlers that close the
 * dialog either instead of the caller's listener or before calling it.
 */
package com.evrinix.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.component.R;
import com.evrinix.component.views.CommonButton;

/**
 * 通用提示框：标题、消息与确定/取消按钮，未调用对应 setter 的部分保持隐藏。
 * 与 CommonExplainDialog 共用 explain_dialog 布局。
 */
public class CommonDialog extends Dialog {
    private final TextView mTitleView;
    private final LinearLayout mContentHolder;
    private final TextView mMsgView;
    private final LinearLayout mLayoutButtons;
    private final View mCancelBtnDivider;
    private final CommonButton mBtnCancel;
    private final CommonButton mBtnOk;

    /**
     * setContentView must run before the lookups. Each id must exist in the layout, or the later
     * setter calls fail with a NullPointerException.
     */
    public CommonDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.explain_dialog);
        mTitleView = findViewById(R.id.title);
        mContentHolder = findViewById(R.id.content_holder);
        mMsgView = findViewById(R.id.message);
        mLayoutButtons = findViewById(R.id.btn_panel);
        mCancelBtnDivider = findViewById(R.id.cancel_btn_divider);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnOk = findViewById(R.id.btn_ok);
    }

    @Override
    public void setTitle(int resId) {
        // Resolves the resource and routes it through the CharSequence overload, so both paths
        // also show the divider.
        setTitle(getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The divider is looked up on every call rather than cached, and it is shown together with
        // the title.
        findViewById(R.id.titlebar_panel_divider).setVisibility(View.VISIBLE);
        mTitleView.setVisibility(View.VISIBLE);
        mTitleView.setText(title);
    }

    /**
     * 隐藏标题栏
     */
    public void setNoTitleBar() {
        mTitleView.setVisibility(View.GONE);
        findViewById(R.id.titlebar_panel_divider).setVisibility(View.GONE);
    }

    public void setMessage(int resId) {
        setMessage(getContext().getText(resId));
    }

    public void setMessage(CharSequence msg) {
        mMsgView.setText(msg);
        mMsgView.setVisibility(View.VISIBLE);
        // The holder is shown as well, since the message view alone cannot appear inside a hidden
        // parent.
        mContentHolder.setVisibility(View.VISIBLE);
    }

    public void setMessageGravity(int gravity) {
        mMsgView.setGravity(gravity);
    }

    /**
     * listener 为 null 时按钮只关闭对话框；否则先关闭再回调
     */
    public void setCancelBtn(int labelId, View.OnClickListener listener) {
        setButton(mBtnCancel, labelId, listener);
    }

    public void setOkBtn(int labelId, View.OnClickListener listener) {
        setButton(mBtnOk, labelId, listener);
    }

    /**
     * Any button call shows the whole panel and the cancel divider, even when only the ok button
     * is set.
     */
    private void setButton(CommonButton button, int labelId, View.OnClickListener listener) {
        mLayoutButtons.setVisibility(View.VISIBLE);
        mCancelBtnDivider.setVisibility(View.VISIBLE);
        button.setVisibility(View.VISIBLE);
        // A labelId of 0 or less keeps the label defined in the layout.
        if (labelId > 0) {
            button.setText(labelId);
        }
        button.setOnClickListener(v -> {
            // A null listener uses cancel(), which also fires any OnCancelListener on the dialog.
            // A non-null listener uses dismiss(), which does not, and then receives the clicked
            // view.
            if (listener == null) {
                cancel();
            } else {
                dismiss();
                listener.onClick(v);
            }
        });
    }
}
