/*
 * Shows a CommonDialog prompting the user to complete their profile; showDialog sets the title,
 * message and buttons each time before showing.
 */
package com.evrinix.ccser.dialog;

import android.content.Context;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.UserInfoFragment;
import com.evrinix.component.dialog.CommonDialog;

/**
 * 提示完善个人资料（手机号、兴趣标签）
 */
public class CompleteInfoDialog extends CommonDialog {

    public CompleteInfoDialog(Context context) {
        super(context);
    }

    public void showDialog() {
        setTitle("完善个人资料");
        setMessage("绑定手机号并设置兴趣标签，获得更好的使用体验");
        // The dialog is dismissed first, then UserInfoFragment.launch opens the profile page using
        // the dialog's Context.
        setOkBtn(R.string.ok, v -> {
            dismiss();
            UserInfoFragment.launch(getContext());
        });
        setCancelBtn(R.string.cancel, v -> dismiss());
        show();
    }
}
