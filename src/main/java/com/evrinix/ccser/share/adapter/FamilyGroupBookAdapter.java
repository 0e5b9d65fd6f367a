/*
 * Lists contacts that can be added to a family group. It reuses the sectioned phone-book list and
 * headers of PhoneBookAdapter and replaces only how each child row is bound and what its button
 * does. Each bound row gets a FamilyGroupBookHolder that branches on the PhoneBookBean's isMember
 * flag. Members get a join button that sends the family id, relation and name from the
 * RelativesBean given at construction. Non-members get an invite button that opens an SMS composer
 * once SEND_SMS is granted, and a successful join posts CommonEvent(20) and finishes the host
 * activity.
 */
package com.evrinix.ccser.share.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.TextView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.RelativesBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.share.bean.PhoneBookBean;
import com.evrinix.ccser.user.bean.ProfileBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.CircleImageView;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import java.util.List;

/**
 * 家属通讯录
 */
public class FamilyGroupBookAdapter extends PhoneBookAdapter {

    /**
     * Supplies the fid, relation and named values sent with every join request, and stays fixed
     * for the adapter's lifetime.
     */
    private final RelativesBean mRelativesBean;
    /**
     * Kept here as well because the parent's field of the same name is private; used for progress
     * display, requests, permissions and launching activities.
     */
    private final BaseFragment mFragment;

    public FamilyGroupBookAdapter(PinnedHeaderExpandableListView expandableListView, Context context, BaseFragment fragment, RelativesBean relativesBean) {
        super(expandableListView, context, fragment);
        mFragment = fragment;
        mRelativesBean = relativesBean;
    }

    /**
     * A new holder is built on every bind, so its click listeners replace any set earlier on a
     * recycled view and always refer to the child now shown.
     */
    @Override
    protected void bindView(View view, int group, int item, boolean isLastChild) {
        FamilyGroupBookHolder plateHolder = new FamilyGroupBookHolder(view);
        PhoneBookBean phoneBook = (PhoneBookBean) getChild(group, item);
        plateHolder.bindData(phoneBook);
    }

    public class FamilyGroupBookHolder implements View.OnClickListener {

        private PhoneBookBean mPhoneBook;
        /**
         * Built once per holder from the logged-in user's real name and the baby name held
         * statically by HomePageFragment; the invite link is appended to it at send time.
         */
        private String content = SessionHelper.getLoginUser(getContext()).getRealName() + "邀请你共同关注"
                + HomePageFragment.mBabyBean.name + "的成长。";

        private final CircleImageView mIvPic;
        private final TextView mTitleText, mDescriptText, mTvStatus;

        public FamilyGroupBookHolder(View view) {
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
            // isMember 1 means the contact already has an account, so the button offers a direct
            // join in white on the filled background; any other value shows the invite style in
            // orange.
            if (phoneBook.isMember == 1) {
                if (!TextUtils.isEmpty(phoneBook.nickName)) {
                    mDescriptText.setVisibility(View.VISIBLE);
                    mDescriptText.setText("昵称：" + phoneBook.nickName);
                } else {
                    mDescriptText.setVisibility(View.GONE);
                }
                mTvStatus.setText("加入");
                mTvStatus.setTextColor(Color.WHITE);
                mTvStatus.setBackgroundResource(R.drawable.shape_kuang_yao_1);
            } else {
                mDescriptText.setVisibility(View.GONE);
                mTvStatus.setText("去邀请");
                mTvStatus.setTextColor(0xFFFF9C00);
                mTvStatus.setBackgroundResource(R.drawable.shape_kuang_yao_2);
            }
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_status:
                    if (mPhoneBook.isMember == 1) {
                        // Join path: the waiting indicator stays up until the success callback,
                        // which then notifies listeners of event code 20 and closes the activity
                        // since the relative has been added.
                        mFragment.showWaitingProgress();
                        mFragment.sendRequest(RetrofitClient.get().getService(ArchivesService.class)
                                .addFamilyhByMemberPhone(mRelativesBean.fid, mPhoneBook.phone, mRelativesBean.relation, mRelativesBean.named), o -> {
                            mFragment.dismissProgress();
                            ActivityUIHelper.toast("邀请成功，请到家庭组查看", getContext());
                            EventBus.getDefault().post(new CommonEvent(20));
                            mFragment.getActivity().finish();
                        });
                    } else {
                        // A per-contact inviteUrl is used when present; otherwise the app URL is
                        // fetched and a link is built as value + "/t/" + Base64 of the current
                        // user's mid, so for mid 42 the Base64 of the text "42" is appended.
                        if (!TextUtils.isEmpty(mPhoneBook.inviteUrl)) {
                            sendInvitation(content + mPhoneBook.inviteUrl);
                        } else {
                            mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                                    .getProfile(AppConstants.EXTRA_APP_URL), (ProfileBean profileBean) -> {
                                sendInvitation(content + profileBean.value + "/t/" + Base64.encodeToString(
                                        ("" + SessionHelper.getLoginUser(getContext()).getMid()).getBytes(), Base64.DEFAULT));
                            });
                        }
                    }
                    break;
                case R.id.iv_pic:
                    // A mid of 0 marks a contact without an account, so tapping the avatar opens
                    // no profile.
                    if (mPhoneBook.mid != 0)
                        MediaUtils.goUserCenter(mFragment, getContext(), mPhoneBook.mid, false);
                    break;
            }
        }

        /**
         * The recipient is the phone of the row bound last, not a parameter; the content parameter
         * shadows the field and already carries the link.
         */
        private void sendInvitation(String content) {
            XXPermissions.with(mFragment.getActivity())
                    .permission(Manifest.permission.SEND_SMS)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + mPhoneBook.phone));
                            intent.putExtra("sms_body", content);
                            mFragment.startActivity(intent);
                        }

                        @Override
                        public void onDenied(List<String> permissions, boolean never) {
                            // never is true when further prompts are blocked, so the denied
                            // permissions go to XXPermissions.startPermissionActivity instead of
                            // only showing a failure toast.
                            if (never) {
                                XXPermissions.startPermissionActivity(getContext(), permissions);
                            } else {
                                ActivityUIHelper.toast("获取权限失败", getContext());
                            }
                        }
                    });
        }
    }
}
