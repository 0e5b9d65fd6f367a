/*
 * Centered dialog holding two alternative layouts, found and thank-you; each public method shows
 * one layout and hides the other. Both buttons only dismiss the dialog.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.evrinix.ccser.R;

/**
 * 预警结束提示：孩子已找回（find_layout）或感谢参与寻找（thank_layout），显示其中一种
 */
public class WarnFindDialog extends Dialog {
    private final View mFindLayout;
    private final View mThankLayout;

    public WarnFindDialog(Context context) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.warnfind_dialog);
        mFindLayout = findViewById(R.id.find_layout);
        mThankLayout = findViewById(R.id.thank_layout);
        findViewById(R.id.iv_btn_ok).setOnClickListener(v -> dismiss());
        findViewById(R.id.btn_i_known).setOnClickListener(v -> dismiss());
    }

    /**
     * Until one of these two methods is called, the visibility of both layouts is whatever the
     * layout file sets.
     */
    public void GoneFindLayout() {
        mFindLayout.setVisibility(View.GONE);
        mThankLayout.setVisibility(View.VISIBLE);
    }

    public void GoneThankLayout() {
        mThankLayout.setVisibility(View.GONE);
        mFindLayout.setVisibility(View.VISIBLE);
    }
}
