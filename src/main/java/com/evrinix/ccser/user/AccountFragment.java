/*
 * Shows the account's phone number and WeChat binding, and offers phone change, WeChat
 * bind/unbind, the refuse page and account cancellation. onResume loads the logged-in user on a
 * background task into mDbUser, and every click waits for that state. Binding is a round trip: a
 * click sends a WeChat auth request, the result comes back as a WXLoginEvent subscribed in
 * onCreate, and onWXAuth sends the code to the server. Unbinding asks for confirmation and then
 * calls the server. Both success paths go through saveWxBind, which updates the in-memory user,
 * the database row and the label together.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.databinding.FragmentAccountBinding;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.WechatRefuseFragment;
import com.evrinix.ccser.login.bean.WXLoginEvent;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;
import com.evrinix.commonlibrary.database.entity.DBUser;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.CommonDialog;
import com.evrinix.component.helper.ActivityUIHelper;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 账号信息：手机号（更换）、微信绑定/解绑、微信消息提醒、注销账号
 */
public class AccountFragment extends BaseFragment implements View.OnClickListener {

    private FragmentAccountBinding mBinding;
    /**
     * Null until the first onResume load completes; onClick ignores all taps until then.
     */
    private DBUser mDbUser;

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "账号信息", null, AccountFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_account;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribing in onCreate keeps the handler registered across view recreation, so an auth
        // result returning from WeChat still reaches onWXAuth.
        subscribeEvent(WXLoginEvent.class, this::onWXAuth);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding = FragmentAccountBinding.bind(view);
        mBinding.tvPhone.setOnClickListener(this);
        mBinding.tvWechat.setOnClickListener(this);
        mBinding.tvRefuse.setOnClickListener(this);
        mBinding.logoutAccount.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 更换手机号后返回时重新读取
        executeUITask(() -> SessionHelper.getLoginUser(getContext()), dbUser -> {
            mDbUser = dbUser;
            // Concatenating with an empty string turns the phone value into text before
            // AppUtils.getShowPhone formats it for display.
            mBinding.tvPhone.setRightText(AppUtils.getShowPhone(dbUser.getPhone() + ""));
            showWechat();
        }, null);
    }

    private boolean isWechatBound() {
        // Only the exact string "1" counts as bound; null, "0" or any other value shows as unbound
        // and makes a tap start binding.
        return mDbUser != null && "1".equals(mDbUser.getWxBind());
    }

    private void showWechat() {
        mBinding.wechatBanding.setText(isWechatBound() ? "已绑定" : "未绑定");
    }

    @Override
    public void onClick(View v) {
        // Guards every branch, so that phone change and bind/unbind never run without a loaded
        // user.
        if (mDbUser == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.tv_phone) {
            CheckPhoneFragment.launch(getContext(), mDbUser.getPhone() + "");
        } else if (id == R.id.tv_wechat) {
            if (isWechatBound()) {
                confirmUnbind();
            } else {
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                // The state value travels with the auth request and marks it as a bind request
                // rather than a login.
                req.state = "wechat_bind";
                IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "WECHAT_APP_ID_PLACEHOLDER");
                // Without WeChat installed, no request is sent and a toast is shown instead.
                if (api.isWXAppInstalled()) {
                    api.sendReq(req);
                } else {
                    ActivityUIHelper.toast(getString(R.string.wechat_is_not_installed), getContext());
                }
            }
        } else if (id == R.id.tv_refuse) {
            WechatRefuseFragment.launch(getContext());
        } else if (id == R.id.logout_account) {
            LogoutCheckFragment.launch(getContext());
        }
    }

    private void onWXAuth(WXLoginEvent event) {
        // A missing response or any error code other than ERR_OK, such as a cancelled or denied
        // auth, ends here silently with no server call.
        if (event.mResp == null || event.mResp.errCode != BaseResp.ErrCode.ERR_OK) {
            return;
        }
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(UserService.class).bindWechat(event.mResp.code), bean -> {
            dismissProgress();
            // The local flag changes only after the server confirms. The server's bindContent text
            // is preferred for the toast, with a default message when it is empty.
            saveWxBind("1");
            ActivityUIHelper.toast(TextUtils.isEmpty(bean.bindContent) ? "绑定成功" : bean.bindContent, getContext());
        }, this::defaultRetrofitErrorHandle);
    }

    private void confirmUnbind() {
        final CommonDialog dialog = new CommonDialog(getActivity());
        dialog.setTitle(R.string.alert);
        dialog.setMessage("确定解除微信绑定吗？");
        dialog.setOkBtn(R.string.ok, v -> {
            dialog.dismiss();
            showWaitingProgress();
            // Unbinding identifies the user by the current login token, not by the stored user
            // row.
            sendRequest(RetrofitClient.get().getService(UserService.class).unBindWechat(SessionHelper.getLoginToken()), o -> {
                dismissProgress();
                saveWxBind("0");
                ActivityUIHelper.toast("解绑成功", getContext());
            }, this::defaultRetrofitErrorHandle);
        });
        dialog.setCancelBtn(R.string.cancel, v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Relies on mDbUser being loaded, which the onClick guard ensures before any bind or unbind
     * can start.
     */
    private void saveWxBind(String wxBind) {
        mDbUser.setWxBind(wxBind);
        DBOperator.getInstance(getContext()).getUserDao().update(mDbUser);
        showWechat();
    }
}
