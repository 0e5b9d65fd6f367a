/*
 * Builds a confirm-deletion dialog from child_info_dialog, titled with the child's name. It
 * exposes its views and buttons so the caller attaches listeners and performs the deletion itself.
 * getIdCard returns the typed number trimmed, and after a delete the caller calls refreshView to
 * switch the buttons and title.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrinix.ccser.R;

/**
 * 删除儿童信息：输入孩子身份证号确认删除，删除后显示结果
 */
public class ChildInfoDialog extends Dialog {
    private final TextView mTitle;
    private final View mEditView;
    private final View mResultView;
    private final EditText mIdCard;
    private final TextView mCancel;
    private final TextView mConfirm;
    private final TextView mDelete;
    /**
     * Kept so refreshView can rebuild the title with the same name.
     */
    private final String mName;

    public ChildInfoDialog(Context context, String name) {
        // Views are looked up only after setContentView, since findViewById finds nothing before a
        // layout is set.
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.child_info_dialog);
        mName = name;
        mTitle = findViewById(R.id.tv_title);
        mEditView = findViewById(R.id.edit_layout);
        mResultView = findViewById(R.id.tv_result);
        mIdCard = findViewById(R.id.et_idcard);
        mCancel = findViewById(R.id.tv_cancel);
        mConfirm = findViewById(R.id.tv_confirm);
        mDelete = findViewById(R.id.tv_delete);
        mTitle.setText("删除" + name + "的信息");
    }

    public View getEditView() {
        return mEditView;
    }

    public View getResultView() {
        return mResultView;
    }

    public TextView getCancelButton() {
        return mCancel;
    }

    public TextView getConfirmButton() {
        return mConfirm;
    }

    public TextView getDeleteButton() {
        return mDelete;
    }

    public String getIdCard() {
        // The text is trimmed, so input made only of spaces yields an empty string.
        return mIdCard.getText().toString().trim();
    }

    /**
     * 删除完成：只留结果文字和关闭按钮
     */
    public void refreshView() {
        mTitle.setText(mName + "的信息已删除");
        // Cancel and confirm are hidden and the delete button is shown. Nothing here toggles
        // mEditView or mResultView, so the caller switches those through the getters.
        mCancel.setVisibility(View.GONE);
        mConfirm.setVisibility(View.GONE);
        mDelete.setVisibility(View.VISIBLE);
    }
}
