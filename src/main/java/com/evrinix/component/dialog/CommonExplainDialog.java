/*
 * Builds an explanation dialog from the explain_dialog layout, where the title divider, message
 * area, look-more link and button panel become visible only when a setter fills them. Each button
 * setter shows the panel and a shared divider, keeps the layout's label when the id is not
 * positive, and wires either the caller's listener or a cancel action. Caller listeners are
 * wrapped in ExternalListener, which hands each click with a JoinPoint to SingleClickAspect; its
 * body, run through ExternalListenerClosure, dismisses the dialog before calling the caller.
 */
package com.evrinix.component.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.component.R;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CommonButton;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CommonExplainDialog extends Dialog {

    private TextView mTitleView;

    private LinearLayout mContentHolder;

    private TextView mMsgView;
    private TextView mLookMore;

    private LinearLayout mLayoutButtons;
    private View mCancelBtnDivider;
    private CommonButton mBtnCancel;
    private CommonButton mBtnOk;

    /**
     * Every view is bound once here, and the setters dereference these fields without null checks,
     * so the layout must contain each id looked up.
     */
    public CommonExplainDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.explain_dialog);
        mTitleView = findViewById(R.id.title);

        mContentHolder = findViewById(R.id.content_holder);

        mMsgView = findViewById(R.id.message);
        mLookMore = findViewById(R.id.look_more);

        mLayoutButtons = findViewById(R.id.btn_panel);
        mCancelBtnDivider = findViewById(R.id.cancel_btn_divider);
        mBtnCancel = findViewById(R.id.btn_cancel);
        mBtnOk = findViewById(R.id.btn_ok);
    }

    @Override
    public void setTitle(int resId) {
        // Both title overloads reveal the title-bar divider, so the divider appears only once some
        // title has been set.
        findViewById(R.id.titlebar_panel_divider).setVisibility(View.VISIBLE);
        mTitleView.setText(resId);
    }


    public TextView getTitleView() {
        return mTitleView;
    }


    @Override
    public void setTitle(CharSequence title) {
        findViewById(R.id.titlebar_panel_divider).setVisibility(View.VISIBLE);
        mTitleView.setText(title);
    }

    public void setMessage(int resId) {
        // The string is resolved first so both overloads share the visibility steps below.
        setMessage(getContext().getString(resId));
    }

    public void setMessage(CharSequence msg) {
        mMsgView.setText(msg);
        mMsgView.setVisibility(View.VISIBLE);
        // The holder is shown together with the message, so setting a message is what opens the
        // content area.
        mContentHolder.setVisibility(View.VISIBLE);
    }

    public TextView getLookMore() {
        return mLookMore;
    }

    public void setLookMore(int resId) {
        mLookMore.setVisibility(View.VISIBLE);
        ViewUtils.setTextViewFlags(mLookMore);
        // A non-positive id keeps the link's existing text, so setLookMore(0) only shows it and
        // applies the flags.
        if (resId > 0) {
            mLookMore.setText(resId);
        }
    }

    private void showButtonPanel() {
        mLayoutButtons.setVisibility(View.VISIBLE);
    }

    public void setCancelBtn(int labelId, android.view.View.OnClickListener listener) {
        showButtonPanel();
        // Both button setters reveal this same divider, so it appears whether one or both buttons
        // are configured.
        mCancelBtnDivider.setVisibility(View.VISIBLE);
        mBtnCancel.setVisibility(View.VISIBLE);
        // A labelId of 0 leaves the label the layout already gives the button.
        if (labelId > 0) {
            mBtnCancel.setText(labelId);
        }
        // Without a listener the button only cancels the dialog; with one, ExternalListener
        // dismisses the dialog and then calls it.
        if (listener != null) {
            mBtnCancel.setOnClickListener(new ExternalListener(listener));
        } else {
            mBtnCancel.setOnClickListener(new CloseListener());
        }
    }

    public void setOkBtn(int labelId, android.view.View.OnClickListener listener) {
        showButtonPanel();
        mCancelBtnDivider.setVisibility(View.VISIBLE);
        mBtnOk.setVisibility(View.VISIBLE);
        if (labelId > 0) {
            mBtnOk.setText(labelId);
        }
        if (listener != null) {
            mBtnOk.setOnClickListener(new ExternalListener(listener));
        } else {
            mBtnOk.setOnClickListener(new CloseListener());
        }
    }

    /**
     * Wraps a caller's listener so that its click goes through SingleClickAspect; the body runs
     * only if that advice invokes the closure.
     */
    class ExternalListener implements android.view.View.OnClickListener {
        private static JoinPoint.StaticPart onClickStaticPart = null;
        private android.view.View.OnClickListener mListener;

        static {
            initStaticParts();
        }

        private static void initStaticParts() {
            // The static part describing onClick is built once per class load, so each click only
            // needs makeJP to create a per-call JoinPoint.
            Factory factory = new Factory("CommonExplainDialog.java", ExternalListener.class);
            onClickStaticPart = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.component.dialog.CommonExplainDialog$ExternalListener", "android.view.View", "v", "",
                            "void"), 130);
        }

        public ExternalListener(android.view.View.OnClickListener listener) {
            mListener = listener;
        }

        // Body of onClick, run by SingleClickAspect through ExternalListenerClosure.
        static final void onClickAroundBody(ExternalListener listener, View v, JoinPoint point) {
            // Dismissal comes first, so the caller's listener always runs after the dialog is
            // dismissed.
            listener.getOuterDialog().dismiss();
            listener.mListener.onClick(v);
        }

        @Override
        @SingleClick
        public void onClick(View v) {
            try {
                // ExternalListenerClosure.run casts the state back by position (listener, view,
                // JoinPoint), so this order must stay in step with it.
                JoinPoint point = Factory.makeJP(onClickStaticPart, this, this, v);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = {this, v, point};
                aspect.aroundJoinPoint(new ExternalListenerClosure(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable thrown) {
                throw rethrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private CommonExplainDialog getOuterDialog() {
            return CommonExplainDialog.this;
        }
    }

    private class CloseListener implements android.view.View.OnClickListener {
        @Override
        public void onClick(View v) {
            // cancel is used rather than dismiss, so a cancel listener set on the dialog also
            // fires before it closes.
            CommonExplainDialog.this.cancel();
        }
    }

}
