/*
 * Shows the account deletion screen in one of two modes, chosen by the isVerification argument.
 * Unverified, it keeps the layout's default texts, and its button opens LogoutCheckFragment and
 * closes this screen. Verified (LogoutCheckFragment launches it with true), it swaps in warning
 * texts and its button calls the deletion endpoint. The endpoint's boolean result is passed on to
 * LogoutOkFragment.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.views.CommonListItemView;

public class LogoutFragment extends BaseFragment {

    private static final String TAG = "LogoutFragment";

    /**
     * Bundle key shared by launch and onViewCreated.
     */
    private static final String ISVERIFICATION = "isVerification";

    @BindView(R.id.layout_item)
    CommonListItemView mLayoutItem;
    @BindView(R.id.tv_logout)
    TextView mTvLogout;
    @BindView(R.id.introduce)
    TextView mIntroduce;
    @BindView(R.id.tv_warning)
    TextView mTvWarning;
    @BindView(R.id.btn_go_logout)
    TextView mBtnGoLogout;
    @BindView(R.id.iv_logout_icon)
    ImageView mIvLogoutIcon;

    private boolean isVerification;

    public LogoutFragment() {
    }

    public static void launch(Context context, boolean isVerification) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(ISVERIFICATION, isVerification);
        Intent intent = TitleBarFragmentActivity.createIntent(context, "账号注销", bundle, LogoutFragment.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_logout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);

        mLayoutItem.setBackgroundResource(R.color.no_color);
        // getArguments() is non-null only when the fragment is opened through launch, which always
        // supplies a bundle. A missing key reads as false, which gives the unverified mode.
        isVerification = getArguments().getBoolean(ISVERIFICATION);
        if (isVerification) {
            mIvLogoutIcon.setImageResource(R.drawable.icon_logout);
            mTvLogout.setText("已完成身份验证");
            mIntroduce.setText("即将注销您的账号");
            mTvWarning.setText("1、您的账户信息、个人身份信息，将被清空且无法恢复\n" +
                    "2、您在平台贡献的内容，将由平台自行处理\n" +
                    "3、您在平台全部权益将视为自动放弃");
            mBtnGoLogout.setText("自愿放弃，确定注销");
        }
    }

    @OnClick(R.id.btn_go_logout)
    public void onViewClicked() {
        // The same button either deletes the account or starts verification, depending on the mode
        // fixed in onViewCreated.
        if (isVerification) {
            logout();
        } else {
            LogoutCheckFragment.launch(getContext());
            // Finishing means that after verification the user returns to a fresh verified
            // instance, not this unverified one.
            getActivity().finish();
        }
    }


    private void logout() {
        showWaitingProgress();
        // Calls deleteCancel with 0. The result is cast to Boolean and unboxed into launch's
        // boolean parameter, so it must be a non-null Boolean or a NullPointerException follows.
        sendRequest(RetrofitClient.get().getService(UserService.class).deleteCancel(0),
                (result) -> {
                    dismissProgress();
                    LogoutOkFragment.launch(getContext(), (Boolean) result);
                },(error)->{
                    dismissProgress();
                });
    }
}
