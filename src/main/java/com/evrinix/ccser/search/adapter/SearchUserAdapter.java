/*
 * Shows users found by a search as list rows, each bound by SearchUserHolder from a
 * SearchUserBean. bindData fills in the avatar, nickname, signature and fan count, and it sets up
 * the follow button. The button's listener is removed when isNotFollow() is true and set
 * otherwise. onClick opens the user's page from the avatar halo. From the follow button it checks
 * login, then opens a chat for member id 10000 or sends the follow request. A successful follow
 * updates the bean, posts follow events, may show a grouping dialog and then rebinds the whole
 * list.
 */
package com.evrinix.ccser.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.ptr.fragments.BaseGuardianAdapter;
import com.evrinix.component.ptr.fragments.BaseListHolder;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.HaloButton;

public class SearchUserAdapter extends BaseGuardianAdapter<SearchUserBean> {
    private final BaseFragment mFragment;

    public SearchUserAdapter(BaseFragment fragment) {
        super();
        mFragment = fragment;
    }

    @Override
    protected BaseListHolder<SearchUserBean> createHolder(View view, int viewType) {
        return new SearchUserHolder(view);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.item_focus;
    }

    public class SearchUserHolder extends BaseListHolder<SearchUserBean> implements View.OnClickListener {

        private final HaloButton mHaloHead;
        private final ImageView mIvHead;
        private final TextView mTvNick;
        private final TextView mTvSign;
        private final TextView mTvCount;
        private final TextView mTvGuanzhu;

        public SearchUserHolder(View view) {
            super(view);
            mHaloHead = view.findViewById(R.id.halo_head);
            mIvHead = view.findViewById(R.id.iv_head);
            mTvNick = view.findViewById(R.id.tv_nick);
            mTvSign = view.findViewById(R.id.tv_sign);
            mTvCount = view.findViewById(R.id.tv_count);
            mTvGuanzhu = view.findViewById(R.id.tv_guanzhu);


        }

        private SearchUserBean mFocusBean;

        @Override
        public void bindData(SearchUserBean bean) {
            mFocusBean = bean;
            GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + bean.icons, mIvHead);
            mTvNick.setText(bean.nickName);
            mTvSign.setText(bean.sign);
            mTvCount.setText("粉丝：" + AppUtils.changeDouble(bean.count));

            // When isNotFollow() is true, the button becomes a label that ignores clicks: member
            // 10000 gets the message label, unselected, and any other member gets the followed
            // label, selected. Otherwise the follow label is shown and this holder handles the
            // clicks.
            if (bean.isNotFollow()) {
                mTvGuanzhu.setText(bean.mid == 10000 ? "发私信" : "已关注");
                mTvGuanzhu.setSelected(bean.mid != 10000 ? true : false);
                mTvGuanzhu.setOnClickListener(null);
            } else {
                mTvGuanzhu.setText("+ 关注");
                mTvGuanzhu.setSelected(false);
                mTvGuanzhu.setOnClickListener(this);
            }

            // The halo is the only avatar view wired to onClick; the listener is set again on each
            // bind.
            mHaloHead.setOnClickListener(this);
        }

        @SingleClick
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.halo_head:
                    // A mediaId of 2 opens the user center; any other value opens the media home
                    // page.
                    if (mFocusBean.mediaId == 2) {
                        MediaUtils.goUserCenter(getAdapter().mFragment, getContext(), mFocusBean.mid, false);
                    } else {
                        MediaUtils.goMediaHome(getAdapter().mFragment, mFocusBean.mid, false);
                    }
                    break;
                case R.id.tv_guanzhu: //加关注
                    // Logged-out users are sent to login, and nothing else happens.
                    if (!SessionHelper.isLoggedIn(getContext())) {
                        LoginFragment.launch(getAdapter().mFragment.getActivity());
                        return;
                    }
                    // Member 10000 opens a chat room keyed by the logged-in user's id instead of
                    // following. Long.intValue keeps only the low 32 bits, so an id above
                    // Integer.MAX_VALUE would change.
                    if (mFocusBean.mid == 10000) {
                        ClientChatRoomFragment.launch(getContext(),
                                new Long(SessionHelper.getLoginUserId()).intValue());
                        return;
                    }
                    getAdapter().mFragment.showWaitingProgress();

                    getAdapter().mFragment.sendRequest(RetrofitClient.get().getService(CommonService.class)
                            .addUserFollow(mFocusBean.mid, mFocusBean.mediaId), data -> {

                        // The bean is marked with followStatus 1 before notifyDataSetChanged
                        // below, so the rebind sees the new state.
                        mFocusBean.followStatus = 1;
                        getAdapter().mFragment.dismissProgress();
                        // Two events announce the change: a CommonEvent with code 5 and a
                        // UserFollowEvent for this member.
                        EventBus.getDefault().post(new CommonEvent(5));
                        EventBus.getDefault().post(new UserFollowEvent(mFocusBean.mid, 0, data.isFollow));
                        if (data.isFollow) {
                            // When the response's isFollow is set, a dialog opens that cannot be
                            // closed by back or by an outside touch. It lets the user place the
                            // member in a group built from the returned group list.
                            GroupDialog groupDialog = new GroupDialog(getContext(), getAdapter().mFragment,
                                    AppUtils.combinedGroup(data.listGroup), mFocusBean.mid);
                            groupDialog.setCanceledOnTouchOutside(false);
                            groupDialog.setCancelable(false);
                            groupDialog.setAddGroupType(mFocusBean.mediaId);
                            // The add button swaps the group list for a name field and opens the
                            // keyboard. Both this button and the cancel button call addSignTask,
                            // but only cancel dismisses the dialog.
                            groupDialog.getTvAdd().setOnClickListener(v1 -> {
                                groupDialog.getLayoutGroup().setVisibility(View.GONE);
                                groupDialog.getEtGroupName().setVisibility(View.VISIBLE);
                                IMEUtils.showSoftInput(groupDialog.getEtGroupName());
                                MediaUtils.addSignTask(getContext(), getAdapter().mFragment);
                            });
                            groupDialog.setCancelBtn("暂不分组", v12 -> {

                                MediaUtils.addSignTask(getContext(), getAdapter().mFragment);
                                groupDialog.dismiss();
                            });
                            groupDialog.show();

                        }
                        // Rebinds every row, not just this one.
                        getAdapter().notifyDataSetChanged();
                    }, error -> {
                        // Failures go to the fragment's default error handler.
                        getAdapter().mFragment.defaultRetrofitErrorHandle(error);
                    });
                    break;
            }
        }


        private SearchUserAdapter getAdapter() {
            return SearchUserAdapter.this;
        }
    }
}
