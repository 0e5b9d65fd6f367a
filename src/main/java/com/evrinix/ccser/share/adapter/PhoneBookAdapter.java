/*
 * Binds phone contacts, grouped into named sections, to a pinned-header expandable list, with one
 * header per group and one row per PhoneBookBean. Each row's button depends on the contact:
 * members get follow or private message, non-members get invite or already-invited, and the
 * logged-in user's own row hides it. Following and invite logging both first fetch a submit token
 * and store it in BaseConstant.SUBMIT_TOKEN. They then chain the real request with flatMap and run
 * it through the fragment's sendRequest. An invitation SMS opens only after SEND_SMS is granted
 * and the invite-log request succeeds.
 */
package com.evrinix.ccser.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.found.bean.FollowBean;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.share.bean.PhoneBookBean;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.ptr.pulltorefresh.adapter.SectionExpandableListAdapter;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import io.reactivex.Observable;

import java.util.List;

/**
 * Subclasses such as FamilyGroupBookAdapter override bindView while keeping the header and row
 * layouts defined here.
 */
public class PhoneBookAdapter extends SectionExpandableListAdapter<PhoneBookBean> {

    /**
     * Host fragment through which all requests, permission prompts and activity launches pass.
     */
    private final BaseFragment mFragment;

    public PhoneBookAdapter(PinnedHeaderExpandableListView expandableListView, Context context, BaseFragment fragment) {
        super(expandableListView, context);
        mFragment = fragment;
    }

    @Override
    protected View newHeader() {
        // Inflated with no parent, so explicit layout params are set to give the header full width
        // and the section_group_height dimension.
        View view = mInflater.inflate(R.layout.section_group_header, null);
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                mInflater.getContext().getResources().getDimensionPixelSize(R.dimen.section_group_height)));
        return view;
    }

    /**
     * The header view is cast directly to TextView, so the root of section_group_header must be a
     * TextView; its text is the group's name from mDatas.
     */
    @Override
    protected void bindHeader(View view, int group) {
        ((TextView) view).setText(mDatas.get(group).getName());
    }

    @Override
    protected View newView(ViewGroup parent) {
        return mInflater.inflate(R.layout.item_phone_book, null);
    }

    /**
     * getChild returns the row's bean; since each bind builds a fresh holder, the per-holder
     * isFollow guard starts false again and the bean's own isFollow decides the label.
     */
    @Override
    protected void bindView(View view, int group, int item, boolean isLastChild) {
        PhoneBookHolder plateHolder = new PhoneBookHolder(view);
        PhoneBookBean phoneBook = (PhoneBookBean) getChild(group, item);
        plateHolder.bindData(phoneBook);
    }

    public class PhoneBookHolder implements View.OnClickListener {
        PhoneBookBean mPhoneBook;
        /**
         * Per-holder guard so repeated taps do not send a second follow request while the bean
         * still reads isFollow 0; it is set before the request starts.
         */
        private boolean isFollow = false;
        private final CircleImageView mIvPic;
        private final TextView mTitleText, mDescriptText, mTvStatus;

        public PhoneBookHolder(View view) {
            mIvPic = view.findViewById(R.id.iv_pic);
            mTitleText = view.findViewById(R.id.view_title_text);
            mDescriptText = view.findViewById(R.id.view_descript_text);
            mTvStatus = view.findViewById(R.id.tv_status);
            mTvStatus.setOnClickListener(this);
            mIvPic.setOnClickListener(this);
        }

        public void bindData(PhoneBookBean phoneBook) {
            this.mPhoneBook = phoneBook;
            mTitleText.setText(phoneBook.name);
            GlideUtils.loadCircleImage(getContext(),
                    RetrofitClient.BASE_IMG_URL + phoneBook.icons, mIvPic);
            // Only the button's visibility depends on this check; label and style below are still
            // set for the user's own row.
            if (phoneBook.mid == SessionHelper.getLoginUserId()) {
                mTvStatus.setVisibility(View.GONE);
            } else {
                mTvStatus.setVisibility(View.VISIBLE);
            }
            // Label cases: member and followed shows the message action, member not followed shows
            // follow, non-member already invited shows the invited label in orange, and any other
            // non-member shows invite in white on the filled background.
            if (phoneBook.isMember == 1) {
                if (!TextUtils.isEmpty(phoneBook.nickName)) {
                    mDescriptText.setVisibility(View.VISIBLE);
                    mDescriptText.setText("昵称：" + phoneBook.nickName);
                } else {
                    mDescriptText.setVisibility(View.GONE);
                }
                if (phoneBook.isFollow == 1) {
                    mTvStatus.setText("私信TA");
                } else {
                    mTvStatus.setText("+  关注");
                }
                mTvStatus.setTextColor(0xFFFF9C00);
                mTvStatus.setBackgroundResource(R.drawable.shape_kuang_yao_2);
            } else {
                mDescriptText.setVisibility(View.GONE);
                if (phoneBook.isInvite == 1) {
                    mTvStatus.setText("已邀请");
                    mTvStatus.setTextColor(0xFFFF9C00);
                    mTvStatus.setBackgroundResource(R.drawable.shape_kuang_yao_2);
                } else {
                    mTvStatus.setText("邀请");
                    mTvStatus.setTextColor(Color.WHITE);
                    mTvStatus.setBackgroundResource(R.drawable.shape_kuang_yao_1);
                }
            }
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_status:
                    if (mPhoneBook.isMember == 1) {
                        // A followed member opens a chat with their mid; otherwise one follow
                        // request is sent and a further tap does nothing until a rebind.
                        if (mPhoneBook.isFollow == 1)
                            ChatRoomFragment.launch(getContext(), mPhoneBook.mid);
                        else if (!isFollow) {
                            isFollow = true;
                            addMediaMemberFollow(mPhoneBook.mid);
                        }
                    } else {
                        String content;
                        // The invite text uses the fixed app download link when the contact has no
                        // inviteUrl, otherwise the contact's own inviteUrl follows the same
                        // greeting.
                        if (TextUtils.isEmpty(mPhoneBook.inviteUrl))
                            content = "嗨，我发现了这个儿童日常安全防护的APP，很实用，我已注册，为了你孩子的安全，也下载注册一个试试吧！现在注册终身免费哦！"
                                    + "https://a.app.qq.com/o/simple.jsp?pkgname=com.evrinix.ccser";
                        else content = "嗨，我发现了这个儿童日常安全防护的APP，很实用，我已注册，为了你孩子的安全，也下载注册一个试试吧！现在注册终身免费哦！"
                                + mPhoneBook.inviteUrl;
                        // Permission is requested on every tap; only a grant leads to logging the
                        // invite and opening SMS.
                        XXPermissions.with(mFragment.getActivity())
                                .permission(Manifest.permission.SEND_SMS)
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        sendInvitation(mPhoneBook.phone, content);
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        // never is true when further prompts are blocked, so the
                                        // permission settings route is taken instead of a toast.
                                        if (never) {
                                            XXPermissions.startPermissionActivity(getContext(), permissions);
                                        } else {
                                            ActivityUIHelper.toast("获取权限失败", getContext());
                                        }
                                    }
                                });
                    }
                    break;
                case R.id.iv_pic:
                    // A mid of 0 marks a contact without an account, so the avatar opens no
                    // profile.
                    if (mPhoneBook.mid != 0)
                        MediaUtils.goUserCenter(mFragment, getContext(), mPhoneBook.mid, false);
                    break;
            }
        }

        /**
         * 记录邀请后发送邀请短信
         */
        final void sendInvitation(String phone, String content) {
            // The invite is recorded on the server first; the SMS composer opens only in the
            // success callback and only when PhoneNumberUtils.isGlobalPhoneNumber accepts the
            // number, so a number containing letters is logged but no SMS screen appears.
            Observable observable = RetrofitClient.get().getService(CommonService.class).getToken(0)
                    .flatMap(objectTResponse -> {
                        // flatMap makes the log request start only after the token response
                        // arrives, and the token is written to the shared static
                        // BaseConstant.SUBMIT_TOKEN before the dependent request is created.
                        BaseConstant.SUBMIT_TOKEN = objectTResponse.mData.toString();
                        return RetrofitClient.get().getService(UserService.class).addMemberInviteLog(phone);
                    });
            mFragment.sendRequest(observable, o -> {
                if (PhoneNumberUtils.isGlobalPhoneNumber(phone)) {
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + phone));
                    intent.putExtra("sms_body", content);
                    mFragment.startActivity(intent);
                }
            });
        }

        /**
         * 关注成员
         */
        private void addMediaMemberFollow(int followId) {
            // Same token-then-request chain as sendInvitation, here calling addUserFollow with the
            // member id and the fixed value 2.
            Observable observable = RetrofitClient.get().getService(CommonService.class).getToken(0)
                    .flatMap(objectTResponse -> {
                        BaseConstant.SUBMIT_TOKEN = objectTResponse.mData.toString();
                        return RetrofitClient.get().getService(CommonService.class).addUserFollow(followId, 2);
                    });
            mFragment.sendRequest(observable, o -> {
                FollowBean followBean = (FollowBean) o;
                // The bean is marked followed locally and the list redrawn, so the button turns
                // into the message action without reloading the contacts.
                mPhoneBook.isFollow = 1;
                notifyDataSetChanged();
                // The group dialog appears only when the response reports isFollow; it ignores
                // back presses and outside touches, so only its buttons act on it.
                if (followBean.isFollow) {
                    // 是否关注成功
                    GroupDialog dialog = new GroupDialog(getContext(), mFragment,
                            AppUtils.combinedGroup(followBean.listGroup), followId);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.setCancelable(false);
                    // Add swaps the group list for a name field and opens the keyboard; both this
                    // and the cancel button call MediaUtils.addSignTask, but only cancel dismisses
                    // the dialog.
                    dialog.getTvAdd().setOnClickListener(v -> {
                        dialog.getLayoutGroup().setVisibility(View.GONE);
                        dialog.getEtGroupName().setVisibility(View.VISIBLE);
                        IMEUtils.showSoftInput(dialog.getEtGroupName());
                        MediaUtils.addSignTask(getContext(), mFragment);
                    });
                    dialog.setCancelBtn("暂不分组", v -> {
                        MediaUtils.addSignTask(getContext(), mFragment);
                        dialog.dismiss();
                    });
                    dialog.show();
                }
            });
        }

    }
}
