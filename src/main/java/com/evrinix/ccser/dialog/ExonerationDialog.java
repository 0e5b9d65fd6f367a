/*
 * Shows a notice with a do-not-remind checkbox, a cancel action and an acknowledge action. Ticking
 * the box stores false under "exonerationRemind", and unticking it stores true. Acknowledging
 * needs a logged-in session. Without one it opens login and leaves the dialog up. With one it
 * records the current time, requests window info for the menu entry, and opens the media shop with
 * the result.
 */
package com.evrinix.ccser.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.mediashop.MediaShopFragment;
import com.evrinix.ccser.othershome.bean.MenuChildBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.component.base.BaseFragment;

public class ExonerationDialog extends Dialog {
    @BindView(R.id.tv_check)
    CheckBox mTvCheck;

    private final MenuChildBean mMenuChild;
    private final BaseFragment mFragment;
    private final Context mContext;

    public ExonerationDialog(@NonNull Context context, BaseFragment fragment, MenuChildBean childBean) {
        super(context, R.style.MyWidget_ActionSheet);
        setContentView(R.layout.dialog_exoneration);
        ButterKnife.bind(this);
        mContext = context;
        mFragment = fragment;
        mMenuChild = childBean;
        // The preference is written on every toggle, not only on acknowledge, so it changes even
        // if the user then cancels.
        mTvCheck.setOnCheckedChangeListener((button, checked) -> {
            AppPreferences.put(mContext, "exonerationRemind", !checked);
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_know})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_know:
                // This path returns before dismiss(), so the dialog stays open after login is
                // launched.
                if (!SessionHelper.isLoggedIn(getContext())) {
                    LoginFragment.launch(mFragment.getActivity());
                    return;
                }
                // The time is stored before the request is sent, so it is recorded even if the
                // request fails.
                AppPreferences.put(mContext, "currentTimeMillis", System.currentTimeMillis());
                mFragment.sendRequest(RetrofitClient.get().getService(MediaService.class)
                        .getwindowinfo(mMenuChild.id, 0), bean -> {
                    // goodsType on the response is forced to 0 before the response is passed on.
                    bean.goodsType = 0;
                    MediaShopFragment.launch(getContext(), mMenuChild.menuName, bean);
                });
                // The dialog closes straight after sending, without waiting for the reply; the
                // callback later launches with this dialog's context.
                dismiss();
                break;
        }
    }
}
