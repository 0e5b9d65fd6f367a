/*
 * Centered dialog that collects a real name and an ID number, checks both locally after trimming,
 * and on success closes and opens the ID photo upload screen with the two values. Nothing is sent
 * to a server from here.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.AddCardPhotoFragment;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;

/**
 * 实名认证：填写姓名和身份证号后，进入上传身份证照片
 */
public class RealNameDialog extends Dialog {

    public RealNameDialog(Context context, BaseFragment fragment) {
        super(context, R.style.MyWidget_CustomDialog);
        setContentView(R.layout.dialog_realname);
        EditText name = findViewById(R.id.et_name);
        EditText idCard = findViewById(R.id.et_idcard);
        findViewById(R.id.tv_no).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_ok).setOnClickListener(v -> {
            String realName = name.getText().toString().trim();
            String id = idCard.getText().toString().trim();
            // The name is checked before the ID, so with both fields empty only the name prompt
            // appears.
            if (TextUtils.isEmpty(realName)) {
                ActivityUIHelper.toast("请输入真实姓名", context);
            } else if (!id.matches(AppConstant.IDCARD)) {
                ActivityUIHelper.toast("身份证号有误，请重新输入", context);
            } else {
                // Dismissed before the next screen is launched, which is started from the
                // fragment's context rather than the dialog's.
                dismiss();
                AddCardPhotoFragment.launch(fragment.getContext(), realName, id);
            }
        });
    }
}
