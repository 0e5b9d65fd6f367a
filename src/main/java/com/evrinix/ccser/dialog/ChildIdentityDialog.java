/*
 * Holds fields for a child's name and identity number, plus separate unfilled, filled-in and
 * confirmation sections. These are exposed through getters, so the caller decides which section
 * shows and what each button does; the dialog attaches no listeners itself. A non-empty name
 * passed in prefills the name field.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrinix.ccser.R;

/**
 * 描述：儿童身份信息弹窗
 */
public class ChildIdentityDialog extends Dialog {

    private RelativeLayout mUnfillinLayout;
    private LinearLayout mFillinLayout, mOkLayout;
    private TextView mGoPerfect, mTvNo, mTvOk, mTvYes;
    private String mChildrenName;
    private EditText mChildName, mChildId;

    public ChildIdentityDialog(Context context, String childrenName) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.child_identity_dialog);
        mChildrenName = childrenName;
        initView();
    }

    private void initView() {
        mUnfillinLayout = findViewById(R.id.unfillin_layout);
        mGoPerfect = findViewById(R.id.go_perfect);

        mFillinLayout = findViewById(R.id.fillin_layout);
        mTvNo = findViewById(R.id.tv_no);
        mTvOk = findViewById(R.id.tv_ok);
        mChildName = findViewById(R.id.child_name);
        mChildId = findViewById(R.id.child_id);
        mOkLayout = findViewById(R.id.ok_layout);
        mTvYes = findViewById(R.id.tv_yes);

        // A null or empty name leaves the field with whatever text the layout gives it.
        if (!TextUtils.isEmpty(mChildrenName))
            mChildName.setText(mChildrenName);
    }

    public TextView getGoPerfect() {
        return mGoPerfect;
    }

    public RelativeLayout getUnfillinLayout() {
        return mUnfillinLayout;
    }

    public LinearLayout getFillinLayout() {
        return mFillinLayout;
    }

    public TextView getTvNo() {
        return mTvNo;
    }

    public TextView getTvOk() {
        return mTvOk;
    }

    /**
     * Both text getters trim, so input made only of whitespace comes back as an empty string.
     */
    public String getChildName() {
        return mChildName.getText().toString().trim();
    }

    public String getChildId() {
        return mChildId.getText().toString().trim();
    }

    /**
     * Only makes the confirmation section visible; hiding the other sections is left to the
     * caller.
     */
    public void showOkLayout() {
        mOkLayout.setVisibility(View.VISIBLE);
    }

    public TextView getTvYes() {
        return mTvYes;
    }
}
