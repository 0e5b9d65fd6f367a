/*
 * Shows a phone-book list in which each row offers one action button: platform members get a
 * greeting button that opens a chat, others an invite button that sends an SMS. The adapter
 * supplies the row layout and creates a MailListHolder per row; bindData stores the entry in
 * mPhoneBook, which the click path later reads. A click goes through onClick, which hands a
 * closure to SingleClickAspect; when run, the closure calls handleClick, which dispatches on the
 * view id. Network calls and activity launches are made through the hosting fragment passed to the
 * constructor.
 */
package com.evrinix.ccser.user.letter.adapter;

import android.content.Intent;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.share.bean.PhoneBookBean;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.views.CommonListItemView;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 通讯录列表
 */
public class MailListAdapter extends BaseGuardianAdapter<PhoneBookBean> {
    /**
     * Host fragment used for opening the user center, requesting the SMS permission, sending the
     * invite requests and starting the SMS screen.
     */
    private final BaseFragment mFragment;

    public MailListAdapter(BaseFragment fragment) {
        mFragment = fragment;
    }

    @Override
    protected BaseListHolder<PhoneBookBean> createHolder(View view, int viewType) {
        return new MailListHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_maillist_letter;
    }


    public class MailListHolder extends BaseListHolder<PhoneBookBean> {
        /**
         * Static description of onClick's execution, built once in the static block and combined
         * with each click into a JoinPoint.
         */
        private static JoinPoint.StaticPart sClickJoinPoint = null;

        @BindView(R.id.letter_item_mail)
        CommonListItemView mLetterItemMail;

        @BindView(R.id.tv_name)
        TextView mTvName;

        /**
         * Entry from the last bindData call; handleClick reads it, so a row must be bound before
         * it can be clicked.
         */
        PhoneBookBean mPhoneBook;

        static {
            initJoinPoints();
        }

        private static void initJoinPoints() {
            Factory factory = new Factory("MailListAdapter.java", MailListHolder.class);
            sClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                            "com.evrinix.ccser.user.letter.adapter.MailListAdapter$MailListHolder", "android.view.View", "view",
                            "", "void"), 108);
        }

        public MailListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindData(PhoneBookBean bindData) {
            mPhoneBook = bindData;

            // Icon paths are relative and are prefixed with the image base URL.
            mLetterItemMail.setLeftIconResource(RetrofitClient.BASE_IMG_URL+bindData.icons,true);
            mLetterItemMail.setLeftIconSize(120);

            mTvName.setVisibility(bindData.phone.equals(SessionHelper.getLoginUser(getContext()).getPhone())?View.GONE:View.VISIBLE);

            // isMember equal to 1 marks a platform member; any other value is treated as a
            // non-member.
            if (bindData.isMember == 1) {
                //是平台用户
                mLetterItemMail.setText(bindData.name);

                if (TextUtils.isEmpty(bindData.nickName)) {
                    mLetterItemMail.setDetailTextVisibility(View.GONE);
                } else {
                    mLetterItemMail.setDetailText("昵称：" + bindData.nickName);
                }

                // The selected state separates the two button kinds, unselected for greeting and
                // selected for inviting.
                mTvName.setText("打招呼");
                mTvName.setSelected(false);
            } else {
                //不是平台用户
                mLetterItemMail.setText(bindData.name);
                mLetterItemMail.setDetailTextVisibility(View.GONE);
                mTvName.setText("邀请");
                mTvName.setSelected(true);
            }

            //隐藏自己的邀请
            if (mPhoneBook.mid==SessionHelper.getLoginUserId()){
                mTvName.setVisibility(View.GONE);
            }else {
                mTvName.setVisibility(View.VISIBLE);
            }
        }

        /**
         * Static so the closure can call it with the holder passed in; the outer adapter is
         * reached through getOuter because no enclosing instance is available here.
         */
        static final void handleClick(MailListHolder holder, View view, JoinPoint point) {
            switch (view.getId()) {
                case R.id.letter_item_mail:
                    // Tapping a non-member row does nothing.
                    if (holder.mPhoneBook.isMember == 1) {
                        MediaUtils.goUserCenter(holder.getOuter().mFragment, holder.getContext(), holder.mPhoneBook.mid, false);
                    }
                    break;
                case R.id.tv_name:

                    if (holder.mPhoneBook.isMember == 1) {
                        //平台用户
                        UserService userService = RetrofitClient.get().getService(UserService.class);
                        // The quick-reply list is loaded first so the chat room opens with it; on
                        // error the failure is shown and no chat opens.
                        userService.getQuickReply(1).subscribe(
                                quickMsgReply -> {
                                    ChatRoomFragment.launch(holder.getContext(), holder.mPhoneBook.mid, (ArrayList) quickMsgReply.mData);
                                },
                                throwable -> ActivityUIHelper.showFailure(throwable, holder.getContext()
                                ));

                    } else {
                        //不是平台
                        String content = "嗨，我发现了这个儿童日常安全防护的APP，很实用，我已注册，为了你孩子的安全，也下载注册一个试试吧！现在注册终身免费哦！" + holder.mPhoneBook.inviteUrl;
                        // The invite text ends with the entry's inviteUrl; sending waits for the
                        // SEND_SMS permission.
                        XXPermissions.with(holder.getOuter().mFragment.getActivity())
                                .permission(Permission.SEND_SMS)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        holder.sendInvitation(holder.mPhoneBook.phone, content);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // When the user has permanently refused, the app's
                                        // permission settings screen is opened instead of a toast.
                                        if (never) {
                                            XXPermissions.startPermissionActivity(holder.getContext(),permissions);
                                        } else {
                                            ActivityUIHelper.toast("获取权限失败", holder.getContext());
                                        }
                                    }
                                });
                    }
                    break;
            }
        }

        //经 SingleClickAspect 过滤重复点击后再执行 handleClick
        @SingleClick
        @OnClick({R.id.letter_item_mail, R.id.tv_name})
        public void onClick(View view) {
            try {
                // A fresh JoinPoint per click carries the holder and the clicked view for the
                // aspect.
                JoinPoint point = Factory.makeJP(sClickJoinPoint, this, this, view);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] args = {this, view, point};
                // The aspect receives a closure holding holder, view and join point; handleClick
                // only runs if the aspect proceeds with it.
                aspect.aroundJoinPoint(new MailListHolderClickClosure(args).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Anything thrown in the aspect or handler is passed on unchanged.
                throw rethrow(throwable);
            }
        }

        //记录邀请后打开系统短信
        final void sendInvitation(String phone, String content) {
            CommonService service = RetrofitClient.get().getService(CommonService.class);
            // flatMap makes the invite log request wait until a submit token has been fetched and
            // stored in BaseConstant.SUBMIT_TOKEN.
            Observable observable = service.getToken(0).flatMap((response) -> {
                BaseConstant.SUBMIT_TOKEN = response.mData.toString();
                UserService userService = RetrofitClient.get().getService(UserService.class);
                return userService.addMemberInviteLog(phone);
            });
            // The SMS screen opens only after the invite log succeeds through the fragment's
            // sendRequest.
            mFragment.sendRequest(observable, o -> {
                //发送短信
                if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                    Intent sendIntent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                    sendIntent.putExtra("sms_body", content);
                    mFragment.startActivity(sendIntent);
                }
            });
        }

        /**
         * The unchecked cast to T is erased, so the original throwable is thrown unwrapped, even a
         * checked one; the RuntimeException return type only lets callers write throw.
         */
        private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        private MailListAdapter getOuter() {
            return MailListAdapter.this;
        }
    }
}
