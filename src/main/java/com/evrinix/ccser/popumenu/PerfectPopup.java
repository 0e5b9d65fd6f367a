/*
 * Prompts the user to complete their profile, saves the don't-show-again choice, and offers a
 * close button and a button that opens the profile page.
 */
package com.evrinix.ccser.popumenu;

import android.content.Context;
import android.widget.CheckBox;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.UserInfoFragment;
import com.evrinix.commonlibrary.UserPreferences;

import razerdp.basepopup.BasePopupWindow;

/**
 * 提示完善个人资料（手机号、兴趣标签）；勾选后不再提示
 */
public class PerfectPopup extends BasePopupWindow {

    public PerfectPopup(Context context) {
        super(context);
        setContentView(createPopupById(R.layout.popup_menu_perfect));
        CheckBox check = findViewById(R.id.tv_check);
        // The preference is written on every toggle rather than on close, so the last checkbox
        // state counts however the popup is dismissed.
        check.setOnCheckedChangeListener((button, isChecked) -> UserPreferences.setPerfect(context, isChecked));
        findViewById(R.id.ib_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.halobtn_perfect).setOnClickListener(v -> {
            dismiss();
            UserInfoFragment.launch(context);
        });
    }
}
