/*
 * Settings screen in which the account, security, about, logout, version, cache, shielding, black
 * list and feedback rows all go through one click handler. The account rows first load the
 * logged-in user in a UI task and branch on its member status. Logout asks for confirmation, calls
 * the server, and only on success clears the session and restarts at the main screen with the
 * login screen on top. In onCreate it also subscribes to UserSearchEvent, so an event flagged as
 * shielding opens SetShieldingFragment for the selected user.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.shuyu.gsyvideoplayer.utils.StorageUtils;
import com.umeng.analytics.MobclickAgent;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.event.UserSearchEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.commonlibrary.CommonConfig;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.DataCleanManager;
import com.evrinix.component.views.CommonListItemView;

/**
 * 设置
 */
public class SetFragment extends BaseFragment {

    /**
     * Bound by ButterKnife.bind in onViewCreated; these fields are null before that call and after
     * unbind.
     */
    @BindView(R.id.version_update)
    CommonListItemView mVersionUpdate;
    @BindView(R.id.clear_cache)
    CommonListItemView mClearCache;
    @BindView(R.id.account_security)
    CommonListItemView mAccountSecurity;

    private String mVideoCachePath;

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "设置", null, SetFragment.class));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate, so it is live before the view exists. Events without isShielding
        // set are ignored here.
        subscribeEvent(UserSearchEvent.class, userSearchEvent -> {
            if (userSearchEvent.isShielding) {
                SetShieldingFragment.launch(getContext(), userSearchEvent.mSelectUser);
            }
        });

    }

    @

            Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_setting;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the row updates below, which dereference fields that are null until
        // bound.
        ButterKnife.bind(this, view);
        // Shown with a "v" prefix; for example, version name 2.1.0 is displayed as "v2.1.0".
        mVersionUpdate.setRightText("v" + GlobalStateMgr.getVersionName(getActivity()));
        mVideoCachePath = StorageUtils.getIndividualCacheDirectory(getActivity()).getAbsolutePath();
        // The size lookup can throw; if it does, the row keeps its layout text and the stack trace
        // is printed.
        try {
            mClearCache.setRightText(DataCleanManager.getTotalCacheSize(getContext()));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * One handler serves all nine rows, and the clicked view's id picks the action. Ids not in the
     * switch do nothing.
     */
    @SingleClick
    @OnClick({R.id.account_item, R.id.account_security, R.id.black_list, R.id.btn_exit,
            R.id.clear_cache, R.id.item_contact_us, R.id.item_evaluate, R.id.shielding_set, R.id.version_update})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.account_item://账号信息
                jumpTo(0);
                break;
            case R.id.account_security://账号安全
                jumpTo(1);
                break;
            case R.id.item_contact_us:// 关于我们
                AboutFragment.launch(getContext());
                break;
            case R.id.btn_exit://退出登录
                userLogout();
                break;
            case R.id.version_update://版本更新
                CommonConfig.needUpdate();
                break;
            // Clears first, then reads the size again so the row shows what remains. The toast
            // appears even if that second read fails.
            case R.id.clear_cache:
                DataCleanManager.clearAllCache(getContext());
                try {
                    mClearCache.setRightText(DataCleanManager.getTotalCacheSize(getContext()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ActivityUIHelper.toast("清理完成", getContext());
                break;
            case R.id.shielding_set:
                // Type 1 makes SelectUserFragment stay open when its search box launches the
                // search screen.
                SelectUserFragment.launch(getContext(), 1);
                break;
            case R.id.black_list:
                BlackListFragment.launch(getContext());
                break;
            case R.id.item_evaluate:
                ProposalFragment.launch(getContext(), null);
                break;
        }
    }

    /**
     * @param type 0 进入账号信息界面 1 进入账号安全设置界面
     */
    private void jumpTo(int type) {
        // When no one is logged in, neither row does anything: no message and no navigation.
        if (SessionHelper.isLoggedIn(getContext())) {
            executeUITask(() -> SessionHelper.getLoginUser(getContext()), dbUser -> {
                // For both rows, status 1 opens the requested page, 2 shows the binding dialog,
                // and 3 opens the set-password page with the user's phone; any other status does
                // nothing.
                int memberStatus = dbUser.getMemberStatus();
                switch (type) {
                    case 0:
                        if (memberStatus == 1) {
                            AccountFragment.launch(getContext());
                        } else if (memberStatus == 2) {
                            AppUtils.showBindingDialog(getContext(), SetFragment.this);
                        } else if (memberStatus == 3) {
                            // Loads the login user again instead of using dbUser; appending ""
                            // turns the phone value into a String argument.
                            SetPwdFragment.launch(getContext(), SessionHelper.getLoginUser(getContext()).getPhone() + "", null);
                        }
                        break;
                    case 1:
                        if (memberStatus == 1) {
                            SecurityFragment.launch(getContext());
                        } else if (memberStatus == 2) {
                            AppUtils.showBindingDialog(getContext(), SetFragment.this);
                        } else if (memberStatus == 3) {
                            SetPwdFragment.launch(getContext(), SessionHelper.getLoginUser(getContext()).getPhone() + "", null);
                        }
                        break;
                }
            }, null);

        }
    }

    /**
     * 退出登录
     */
    private void userLogout() {
        // No request is sent until OK is pressed; Cancel only dismisses the dialog.
        final CommonDialog commonDialog = new CommonDialog(getActivity());
        commonDialog.setTitle(R.string.alert);
        commonDialog.setMessage("您确定要退出登录吗？");
        commonDialog
                .setOkBtn(R.string.ok, (View v) -> {
                    commonDialog.dismiss();
                    loginOut();
                });
        commonDialog.setCancelBtn(R.string.cancel, v -> commonDialog.dismiss());
        commonDialog.show();
    }

    private void loginOut() {
        // Progress is shown before the request and dismissed in the success callback; failures go
        // to defaultRetrofitErrorHandle.
        showWaitingProgress();
        RetrofitClient client = RetrofitClient.get();

        UserService service = client.getService(UserService.class);
        sendRequest(service.loginOut(0), o -> {
            dismissProgress();
            // The session is cleared before the new MainActivity and the login screen start, so
            // both see the logged-out state. The events are then posted so other subscribers can
            // react to the logout.
            SessionHelper.cleanSession(getContext());
            getActivity().finish();
            Intent intent = new Intent(getContext(), MainActivity.class);
            intent.putExtra("login.result.data", 0);
            startActivity(intent);
            LoginFragment.launch(getActivity());
            EventBus.getDefault().post(new LoginOutEvent());
            EventBus.getDefault().post(new WarningAuditEvent(false));
            ActivityUIHelper.toast("退出成功！", getContext());
            MobclickAgent.onProfileSignOff();
        }, this::defaultRetrofitErrorHandle);
    }

}
