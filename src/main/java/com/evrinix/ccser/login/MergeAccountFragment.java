/*
 * Shows two member records from a MergeAccountBean, one for the phone login and one for WeChat,
 * and lets the user choose which becomes the master before asking the server to merge them. Either
 * launch overload packs the bean and phone number into fragment arguments. onViewCreated reads
 * them, binds the views and calls initData, which fills both rows and makes the phone member
 * master by default. Row taps swap mMasterMid and mSlaveMid, and the merge button sends them
 * through referMemberMerges, whose success path logs the user out and opens the login screen.
 */
package com.evrinix.ccser.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.event.LoginOutEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.ccser.login.bean.MergeAccountBean;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.ViewUtils;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.HaloButton;

/**
 * 账号合并页面
 */

public class MergeAccountFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Argument keys written by both launch overloads and read back in onViewCreated; all three
     * places must use the same strings.
     */
    private static final String MERGEACCOUNTBEAN = "MergeAccountBean";
    private static final String PHONE = "phone";
    private static final String TAG = "MergeAccountFragment";

    private MergeAccountBean mMergeAccountBean;
    private String mPhone;
    private HaloButton mHalobtnMerge;
    private CommonListItemView mPhoneAccount;
    private CommonListItemView mWechatAccount;
    private TextView mTvPhoneAccount;
    /**
     * 实名认证
     */
    private String mRealNameStatus;
    /**
     * 会员id
     */
    private int mMasterMid;
    /**
     * 副会员id
     */
    private int mSlaveMid;

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_merge_account;
    }

    /**
     * Starts a title-bar host activity titled "账户合并" that shows this fragment, with the bean and
     * phone number in its arguments.
     */
    public static void launch(Context context, MergeAccountBean mergeAccountBean,String phone) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MERGEACCOUNTBEAN, mergeAccountBean);
        bundle.putString(PHONE, phone);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "账户合并", bundle, MergeAccountFragment.class));
    }

    /**
     * Takes the same arguments as the Context overload, but is started for a result so that the
     * calling fragment receives it under requestCode.
     */
    public static void launch(BaseFragment fragment,MergeAccountBean mergeAccountBean, String phone, int requestCode){
        Bundle bundle = new Bundle();
        bundle.putParcelable(MERGEACCOUNTBEAN, mergeAccountBean);
        bundle.putString(PHONE, phone);
        fragment.startActivityForResult(TitleBarFragmentActivity.createIntent(fragment.getContext(),
                "账户合并", bundle, MergeAccountFragment.class), requestCode);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bean is required, since initData reads phoneMember and wechatMember from it without
        // null checks.
        mMergeAccountBean = (MergeAccountBean) getArguments().getParcelable(MERGEACCOUNTBEAN);
        mPhone = getArguments().getString(PHONE);
        mHalobtnMerge = findViewById(R.id.halobtn_merge);
        mPhoneAccount = findViewById(R.id.phone_account);
        mWechatAccount = findViewById(R.id.wechat_account);
        mTvPhoneAccount = findViewById(R.id.tv_phone_account);
        mHalobtnMerge.setOnClickListener(this);
        mPhoneAccount.setOnClickListener(this);
        mWechatAccount.setOnClickListener(this);
        initData();
    }

    /**
     * 初始化界面
     */
    private void initData() {
        // Until a row is tapped, the phone member is master and the WeChat member is slave, so
        // pressing merge straight away sends that pair.
        mMasterMid = mMergeAccountBean.phoneMember.mid;
        mSlaveMid = mMergeAccountBean.wechatMember.mid;
        //手机账户
        mTvPhoneAccount.setText("手机账户："+AppUtils.getShowPhone(mPhone));
        //用户头像
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL +
                mMergeAccountBean.phoneMember.icons, mPhoneAccount.getLeftImageView());
        //用户名
        mPhoneAccount.setText(mMergeAccountBean.phoneMember.nickName);
        //认证状态
        if (mMergeAccountBean.phoneMember.status == 1) {
            mRealNameStatus = "实名认证：已认证";
            // Colors characters from index 5 to the end. "实名认证：" is 5 characters long, so only
            // "已认证" (indexes 5 to 7 of 8) takes the theme color.
            ViewUtils.changeTextColor(mPhoneAccount.getDetailText(), mRealNameStatus, R.color.common_theme_color, 5, mRealNameStatus.length());
        } else {
            mRealNameStatus = "实名认证：未认证";
            mPhoneAccount.setDetailText(mRealNameStatus);
        }
        //微信账户
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL +
                mMergeAccountBean.wechatMember.icons, mWechatAccount.getLeftImageView());
        //用户名
        mWechatAccount.setText(mMergeAccountBean.wechatMember.nickName);
        //认证状态
        if (mMergeAccountBean.wechatMember.status == 1) {
            // mRealNameStatus is reused for the WeChat row, so after initData it holds the WeChat
            // member's text.
            mRealNameStatus = "实名认证：已认证";
            ViewUtils.changeTextColor(mWechatAccount.getDetailText(), mRealNameStatus, R.color.common_theme_color, 5, mRealNameStatus.length());
        } else {
            mRealNameStatus = "实名认证：未认证";
            mWechatAccount.setDetailText(mRealNameStatus);
        }
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.halobtn_merge://合并账户
                // Sends whichever master/slave pair the last row tap chose, or the defaults set in
                // initData.
                referMemberMerges(mMasterMid, mSlaveMid);
                break;
            case R.id.phone_account://手机账号
                // Tapping a row checks its icon, unchecks the other row and makes that member
                // master with the other as slave; the WeChat case mirrors this.
                mPhoneAccount.setRightIconResource(R.drawable.icon_tousu_check);
                mWechatAccount.setRightIconResource(R.drawable.icon_tousu_uncheck);
                mMasterMid = mMergeAccountBean.phoneMember.mid;
                mSlaveMid = mMergeAccountBean.wechatMember.mid;
                break;
            case R.id.wechat_account://微信账号
                mWechatAccount.setRightIconResource(R.drawable.icon_tousu_check);
                mPhoneAccount.setRightIconResource(R.drawable.icon_tousu_uncheck);
                mMasterMid = mMergeAccountBean.wechatMember.mid;
                mSlaveMid = mMergeAccountBean.phoneMember.mid;
                break;
            default:
                break;
        }
    }

    /**
     * 帐号合并
     *
     * @param masterMid
     * @param slaveMid
     */
    private void referMemberMerges(int masterMid, int slaveMid) {
        // The waiting progress is dismissed in the success callback; failures go to
        // defaultRetrofitErrorHandle.
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(UserService.class).referMemberMerges(masterMid, slaveMid),
                o -> {
                    dismissProgress();
                    // Ends the current session first: cleanSession unregisters push, clears stored
                    // user data and releases the database.
                    SessionHelper.cleanSession(getContext());
                    Intent intent = new Intent(getContext(), MainActivity.class);
                    // MainActivity is started with login.result.data set to 0, and then the login
                    // screen is launched on top of it.
                    intent.putExtra("login.result.data", 0);
                    startActivity(intent);
                    LoginFragment.launch(getActivity());
                    // Both events are posted so that other subscribers can react to the logout;
                    // WarningAuditEvent carries false.
                    EventBus.getDefault().post(new LoginOutEvent());
                    EventBus.getDefault().post(new WarningAuditEvent(false));
                    ActivityUIHelper.toast("退出成功！", getContext());
                    MobclickAgent.onProfileSignOff();
                    // Finishing removes this merge screen, which leaves the login screen opened
                    // above in front.
                    getActivity().finish();
                }, this::defaultRetrofitErrorHandle);
    }
}
