/*
 * Shows a pull-to-refresh list of people the user may know, paged from the user service with the
 * stored phone-book value, and lets the user open a profile, start a private chat or follow
 * someone. Row changes travel over the event bus: addUserFollow posts SecondKnowEvent and
 * UserFollowEvent, and the handlers registered in onCreate rebind the affected visible row through
 * the adapter's updateSingleRow. Those handlers read mSecondKnowAdapter, which onCreateAdapter
 * fills. When a page reports no more data, an invitation footer is appended once.
 */
package com.evrinix.ccser.second;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.found.bean.FollowBean;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.second.adapter.SecondKnowAdapter;
import com.evrinix.ccser.second.bean.KnowBean;
import com.evrinix.ccser.second.event.SecondKnowEvent;
import com.evrinix.ccser.share.fragment.InvitationFragment;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;
import com.evrinix.component.utils.IMEUtils;
import com.evrinix.component.views.CommonButton;

/**
 * 你可能认识的人
 */
public class SecondKnowFragment extends PullToRefreshListFragment<KnowBean> {

    private SecondKnowAdapter mSecondKnowAdapter;
    /**
     * Set to true the first time a page reports no more data, so the footer is added at most once
     * even if later pages or refreshes also report no more; nothing in this class resets it.
     */
    private boolean isShowFooterView;//是否显示footer

    public static void launch(Context context) {
        // Opens a title-bar activity that hosts this fragment under the given title.
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "你可能认识TA们", null, SecondKnowFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(SecondKnowEvent.class, (SecondKnowEvent secondKnowEvent) -> {
            // updateSingleRow only rebinds when posi is currently on screen, so an event for a
            // scrolled-away row changes nothing visible.
            mSecondKnowAdapter.updateSingleRow((ListView) getListView(), secondKnowEvent.posi, secondKnowEvent.knowBean);
        });
        subscribeEvent(UserFollowEvent.class, (UserFollowEvent event) -> {
            // A position of -1 is skipped. Otherwise the bean at that adapter position is changed
            // in place: mutual becomes 1 after a follow and 3 after an unfollow, the same values
            // addUserFollow sets. The visible row is then rebound.
            if (event.position != -1) {
                KnowBean knowBean = (KnowBean) getListAdapter().getItem(event.position);
                if (event.isFollow) {
                    knowBean.mutual = 1;
                } else {
                    knowBean.mutual = 3;
                }
                mSecondKnowAdapter.updateSingleRow((ListView) getListView(), event.position, knowBean);
            }
        });
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        mSecondKnowAdapter = new SecondKnowAdapter();
        return mSecondKnowAdapter;
    }

    @Override
    protected void refresh(int position) {
        // A refresh is a load with no keyword and last item id 0, so the request starts from the
        // first page.
        loadMore(null, 0, position);
    }

    @Override
    protected void loadMore(String keyword, int lastItemId, int position) {
        // The service gets the last item id, the position and the phone-book preference; the page
        // goes to onLoadSuccess, or failures go to onLoadFailed.
        sendRequest(RetrofitClient.get().getService(UserService.class).getSecondKnow(lastItemId, position, AppPreferences.getPhongBook(getContext())), this::onLoadSuccess, this::onLoadFailed);
    }

    @Override
    public void onLoadSuccess(PageListDto<KnowBean> result) {
        super.onLoadSuccess(result);
        // The base class consumes the page first; only then is the end of the list marked and the
        // footer added, guarded by isShowFooterView.
        if (!result.hasMore() && !isShowFooterView) {
            isShowFooterView = true;
            mLoadMoreContainer.loadMoreFinish(true, false);
            loadViewForListView();
        }
    }

    private void loadViewForListView() {
        // Inflated with the list as parent for layout params but not attached, since addFooterView
        // does the attaching.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.second_know_footer, getListView(), false);
        CommonButton btnInvitation = view.findViewById(R.id.btn_invitation);
        btnInvitation.setOnClickListener((View v) -> {
            InvitationFragment.launch(getContext());
        });
        getListView().addFooterView(view);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The handlers set below are attached to child views of the clicked row at click time, so
        // they answer later taps on those child views.
        final KnowBean knowBean = (KnowBean) getListAdapter().getItem(position);
        v.findViewById(R.id.iv_head).setOnClickListener((View view) -> {//查看该用户资料
            MediaUtils.goUserCenter(this, getContext(), knowBean.mid, false, position);
        });
        v.findViewById(R.id.info_layout).setOnClickListener((View view) -> {
            MediaUtils.goUserCenter(this, getContext(), knowBean.mid, false, position);
        });
        v.findViewById(R.id.tv_btn).setOnClickListener((View view) -> {
            // Codes 1 and 2 get the private-message action, matching the adapter, which labels the
            // button as a private message for the same codes; any other code triggers a follow.
            if (knowBean.mutual == 1 || knowBean.mutual == 2) {
                if (knowBean.mid == 10000) {//客服
                    // The service account opens the client chat room keyed by the logged-in user's
                    // id, narrowed from long to int.
                    ClientChatRoomFragment.launch(getContext(), new Long(SessionHelper.getLoginUserId()).intValue());
                } else {
                    ChatRoomFragment.launch(getContext(), knowBean.mid);//进入私聊界面
                }
            } else {//关注
                addUserFollow(knowBean, position);
            }
        });
    }

    /**
     * 关注
     */
    private void addUserFollow(KnowBean knowBean, int position) {
        // Progress is shown before the request and dismissed in the success callback. Failures go
        // to defaultRetrofitErrorHandle.
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(CommonService.class).addUserFollow(knowBean.mid, 2), (FollowBean o) -> {
            dismissProgress();
            //刷新关注人数
            EventBus.getDefault().post(new CommonEvent(5));
            // CommonEvent(5) refreshes the follow count, and UserFollowEvent tells other listeners
            // about the new follow state.
            EventBus.getDefault().post(new UserFollowEvent(knowBean.mid, 0, o.isFollow));
            if (o.isFollow) {
                // The dialog can't be dismissed by an outside touch or by back. "Add" swaps the
                // group list for a name field and opens the keyboard; the cancel button only
                // dismisses the dialog.
                GroupDialog groupDialog = new GroupDialog(getContext(), this, AppUtils.combinedGroup(o.listGroup), knowBean.mid);
                groupDialog.setCanceledOnTouchOutside(false);
                groupDialog.setCancelable(false);
                groupDialog.setAddGroupType(2);
                groupDialog.getTvAdd().setOnClickListener((View view) -> {
                    groupDialog.getLayoutGroup().setVisibility(View.GONE);
                    groupDialog.getEtGroupName().setVisibility(View.VISIBLE);
                    IMEUtils.showSoftInput(groupDialog.getEtGroupName());
                });
                groupDialog.setCancelBtn("暂不分组", (View view) -> {
                    groupDialog.dismiss();
                });
                groupDialog.show();
                // mutual is updated on the shared bean only after the server answers, so the row
                // never shows a follow that failed.
                knowBean.mutual = 1;
            } else {
                knowBean.mutual = 3;
            }
            // Carries the clicked position, so the SecondKnowEvent handler in onCreate rebinds
            // that row and its button flips between follow and private message.
            EventBus.getDefault().post(new SecondKnowEvent(position, knowBean));
        }, this::defaultRetrofitErrorHandle);
    }

}
