/*
 * Shows a dialog with one advertisement image and two buttons. Once it is built, setAdImg picks a
 * GIF or still-image loader from the URL suffix. The two button setters either wrap a caller's
 * listener so the dialog dismisses first, or fall back to plain cancelling.
 */
package com.evrinix.ccser.othershome.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.glide.strategy.ImageLoader;

public class EnterpriseDialog extends Dialog {

    @BindView(R.id.iv_content)
    ImageView mIvContent;
    @BindView(R.id.btn_look_details)
    QMUIRoundButton mBtnLookDetails;
    @BindView(R.id.btn_use)
    QMUIRoundButton mBtnUse;

    private Context mContext;

    public EnterpriseDialog(Context context) {
        // setContentView must run before ButterKnife.bind, because the binding looks the annotated
        // views up in the content already attached to the dialog window.
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_enterprise);
        ButterKnife.bind(this);
        this.mContext = context;
    }

    public void setAdImg(String imgUrl) {
        // A null or empty URL loads nothing, so any image shown before stays visible.
        if (!TextUtils.isEmpty(imgUrl)) {
            // The suffix check is case-sensitive and needs no dot, so "x.GIF" goes to the
            // still-image path.
            if (imgUrl.endsWith("gif")) {
                ImageLoader.get().loadGifImage(mIvContent, imgUrl);
            } else {
                GlideUtils.loadImage(mContext, imgUrl, mIvContent);
            }
        }
    }

    /**
     * 企业加v使用按钮
     */
    public void setUseBtn(View.OnClickListener onClickListener) {
        // Both button setters share this pattern; with null the button still does something,
        // because it cancels the dialog instead of doing nothing.
        if (onClickListener != null) {
            mBtnUse.setOnClickListener(new ExternalListener(onClickListener));
        } else {
            mBtnUse.setOnClickListener(new CloseListener());
        }
    }

    /**
     * 企业加v查看详情按钮
     */
    public void setLookDetailsBtn(View.OnClickListener onClickListener) {
        if (onClickListener != null) {
            mBtnLookDetails.setOnClickListener(new ExternalListener(onClickListener));
        } else {
            mBtnLookDetails.setOnClickListener(new CloseListener());
        }
    }

    /**
     * Wraps a caller's listener so that any click closes the dialog before the caller's code runs.
     */
    private class ExternalListener implements View.OnClickListener {
        private View.OnClickListener mListener;

        public ExternalListener(View.OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View v) {
            // dismiss, unlike cancel, does not fire an OnCancelListener, so a real action is not
            // reported as a cancellation.
            EnterpriseDialog.this.dismiss();
            mListener.onClick(v);
        }
    }

    class CloseListener implements View.OnClickListener {

        /**
         * The private constructor still lets the enclosing dialog create instances, because an
         * outer class can reach its inner class's private members.
         */
        private CloseListener() {
        }

        /**
         * 点击时取消对话框，由 SingleClickAspect 织入防重复点击
         */
        @Override
        @SingleClick
        public void onClick(View v) {
            EnterpriseDialog.this.cancel();
        }
    }

}
