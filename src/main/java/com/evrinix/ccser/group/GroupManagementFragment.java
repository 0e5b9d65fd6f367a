/*
 * Shows the members of one group in a four-column grid, led by action items for adding and
 * removing members, with a footer for renaming the group and switching its new-message reminder.
 * launch packs the member list, group and type into arguments; onViewCreated reads them and
 * initData builds the adapter and footer. Item taps enter delete mode, open the add screen or
 * delete a member, while title-bar and footer taps go through onClick and the single-click aspect
 * into handleClick. Server results replace mGroupUserList and rebuild the adapter; an
 * UpdateGroupEvent changes the shown name and a CommonEvent of type 10 reloads the list.
 */
package com.evrinix.ccser.group;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.baselib.singclick.SingleClickAspect;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.baselib.utils.StringUtils;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.UpdateGroupEvent;
import com.evrinix.ccser.group.adapter.GroupManagementAdapter;
import com.evrinix.ccser.group.bean.GroupUserBean;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.utils.AppConstants;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GroupManagementFragment extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener, View.OnClickListener {

    private RecyclerView mGroupManagementRecycler;
    private CommonListItemView mGroupName;
    private CommonListItemView mMsgRemind;
    /**
     * Grid items: up to two action items first, then group members, which is why the delete-mode
     * loops skip indexes 0 and 1.
     */
    private ArrayList<GroupUserBean> mGroupUserList;
    private AppTitleBar mTitleBar;
    private View mRightViewBar;
    private TextView mRightText;
    private GroupManagementAdapter mGroupAdapter;
    private GroupBean mGroupBean;
    /**
     * Read from the launch arguments and passed on to the follower query and to
     * AddGroupUserFragment.
     */
    private int mMedidGroupType;
    private static final String GROUPUSERBEAN = "GroupUserBean";
    private static final String GROUPBEAN = "groupBean";
    private static final String MEDIDGROUPTYPE = "medidGroupType";
    private static final String TAG = "GroupManagementFragment";

    /**
     * The keys written here are the ones onViewCreated reads back; the hosting
     * TitleBarFragmentActivity shows this fragment under the title 分组管理.
     */
    public static void launch(Context context, ArrayList<GroupUserBean> list, GroupBean groupBean, int medidGroupType) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(GROUPUSERBEAN, list);
        bundle.putParcelable(GROUPBEAN, groupBean);
        bundle.putInt(MEDIDGROUPTYPE, medidGroupType);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "分组管理", bundle, GroupManagementFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_group_management;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(UpdateGroupEvent.class, event -> updateGroupName(event));   //修改了分组
        //收到类型为10的事件时，刷新当前分组列表
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 10) {
                updataGroupData(mGroupBean.id);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list may be null or empty, in which case initData builds no adapter.
        mGroupUserList = getArguments().getParcelableArrayList(GROUPUSERBEAN);
        mGroupBean = getArguments().getParcelable(GROUPBEAN);
        mMedidGroupType = getArguments().getInt(MEDIDGROUPTYPE);
        mTitleBar = getTitleBar();
        mRightViewBar = View.inflate(getActivity(), R.layout.title_bar_txt_tip, null);
        mRightText = mRightViewBar.findViewById(R.id.title_bar_tv);
        // The right title-bar text doubles as a mode flag: 更新 means a tap reloads the list, 完成
        // means a tap leaves delete mode.
        mRightText.setText("更新");
        mRightText.setTextColor(getContext().getResources().getColor(R.color.common_theme_color));
        // Passing this routes title-bar taps to onClick and so through the single-click aspect.
        mTitleBar.setRightViewBar(mRightViewBar, this);
        mGroupManagementRecycler = view.findViewById(R.id.group_management_recycler);
        mGroupManagementRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        initData();
    }

    /**
     * Each call creates a new adapter and footer, so mGroupName and mMsgRemind are rebound to the
     * latest footer views.
     */
    private void initData() {
        if (mGroupUserList == null || mGroupUserList.size() <= 0) {
            return;
        }
        mGroupAdapter = new GroupManagementAdapter(getContext(), mGroupUserList);
        mGroupManagementRecycler.setAdapter(mGroupAdapter);
        mGroupAdapter.setOnItemClickListener(this);
        mGroupAdapter.addFooterView(setFooderView());
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Groups with id 2 skip the action-item branches, matching updataGroupData, which adds no
        // action items for that id.
        if (mGroupBean.id != 2) {
            // For the group named 未分组 the add item only turns on delete icons; otherwise it loads
            // followers for mMedidGroupType and opens AddGroupUserFragment, or shows a toast when
            // none come back.
            if (0 == position) {
                AppConstants.isList = true;
                if ("未分组".equals(mGroupBean.name)) {
                    int i = 0;
                    for (GroupUserBean groupUserBean : mGroupUserList) {
                        //前两个是功能item，不显示删除图标
                        if (i != 0 && i != 1) {
                            groupUserBean.isClean = true;
                            mGroupAdapter.notifyDataSetChanged();
                        }
                        i++;
                    }
                } else {
                    sendRequest(RetrofitClient.get().getService(CommonService.class).getFollowAllByMids(mMedidGroupType), list -> {
                        // isList is set back to false as soon as the follower result arrives,
                        // before the empty check.
                        AppConstants.isList = false;
                        if (list == null || list.size() <= 0) {
                            ActivityUIHelper.toast("暂无未分组好友", getContext());
                            return;
                        }
                        AddGroupUserFragment.launch(getContext(), list, mGroupBean.id, mMedidGroupType);
                    });
                }
            } else if (1 == position) {
                // Group 1 has only the add item, so position 1 there is a member and starts no
                // delete mode; elsewhere the text switches to 完成 and members get isClean set.
                if (mGroupBean.id != 1){
                    mRightText.setText("完成");
                    int i = 0;
                    for (GroupUserBean groupUserBean : mGroupUserList) {
                        //前两个是功能item，不显示删除图标
                        if (i != 0 && i != 1) {
                            groupUserBean.isClean = true;
                            mGroupAdapter.notifyDataSetChanged();
                        }
                        i++;
                    }
                }
            }
        }
        // Checked after the position branches, so a tap on a delete icon removes that item
        // whatever the group id; the adapter position indexes mGroupUserList directly.
        if (view.getId() == R.id.iv_del) {//删除item条目中的成员
            deleteGroupUser(((GroupUserBean) mGroupAdapter.getItem(position)).followMid, position);
        }
    }


    /**
     * Inflates against the recycler's parent for layout params without attaching, then fills the
     * name, highlighted reminder text and switch from mGroupBean.
     */
    private View setFooderView() {
        View inflate = getLayoutInflater().inflate(R.layout.footer_group_management, (ViewGroup) mGroupManagementRecycler.getParent(), false);
        mGroupName = inflate.findViewById(R.id.group_name);
        mMsgRemind = inflate.findViewById(R.id.msg_remind);
        mGroupName.setRightText(mGroupBean.name);
        mMsgRemind.setText(StringUtils.highlight("新消息提醒 显示导航栏红点提醒", 6, 15, 0xff6c6c6c));
        // The initial state is set before the listener is attached, so restoring it sends no
        // status request.
        mMsgRemind.getSwitch().setCheckedImmediately(mGroupBean.isRemind());
        mMsgRemind.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Checked sends status 1, unchecked sends status 2, both for the current group id.
            if (isChecked) {
                updateMediaStatus(mGroupBean.id, 1);
            } else {
                updateMediaStatus(mGroupBean.id, 2);
            }
        });
        mGroupName.setOnClickListener(this);
        return inflate;
    }

    private static JoinPoint.StaticPart onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // Built once in the static initializer so the static part describing execution of
        // onClick(View) exists before any click makes a JoinPoint from it.
        Factory factory = new Factory("GroupManagementFragment.java", GroupManagementFragment.class);
        onClickJoinPoint =
                factory.makeSJP("method-execution",
                        factory.makeMethodSig("1", "onClick",
                                "com.evrinix.ccser.group.GroupManagementFragment",
                                "android.view.View", "view", "", "void"), 201);
    }

    /**
     * Receives the fragment as binder because it is static and is reached through the closure
     * rather than directly from onClick.
     */
    static final void handleClick(GroupManagementFragment binder, View view, JoinPoint point) {
        switch (view.getId()) {
            case R.id.right_title_bar://更新
                // In delete mode every item's isClean is cleared, action items included, and the
                // text returns to 更新; otherwise the tap reloads the group from the server.
                if ("完成".equals(binder.mRightText.getText().toString())) {
                    for (GroupUserBean groupUserBean : binder.mGroupUserList) {
                        groupUserBean.isClean = false;
                        binder.mGroupAdapter.notifyDataSetChanged();
                    }
                    binder.mRightText.setText("更新");
                } else {
                    binder.updataGroupData(binder.mGroupBean.id);
                }
                break;
            case R.id.group_name: //修改分组名称
                // A group whose mid is 0 cannot be renamed; a toast is shown and no dialog opens.
                if (binder.mGroupBean.mid == 0) {
                    ActivityUIHelper.toast("该分组名称不可修改", binder.getContext());
                    return;
                }
                // Opened in edit mode for this group id with only the name field visible and
                // prefilled; back presses and outside taps do not dismiss it.
                GroupDialog groupDialog = new GroupDialog(binder.getContext(), binder, true, binder.mGroupBean.id);
                groupDialog.setCanceledOnTouchOutside(false);
                groupDialog.setCancelable(false);
                groupDialog.setTitle("修改分组");
                groupDialog.getEtGroupName().setText(binder.mGroupBean.name);
                groupDialog.getLayoutGroup().setVisibility(View.GONE);
                groupDialog.getEtGroupName().setVisibility(View.VISIBLE);
                groupDialog.setCancelBtn("取消", view1 -> groupDialog.dismiss());
                groupDialog.show();
                break;
        }
    }

    //点击事件交给SingleClickAspect切面处理
    @Override
    @SingleClick
    public void onClick(View view) {
        try {
            // Wraps this call as a JoinPoint plus a closure holding this fragment, the view and
            // the point, and hands it to the aspect's around advice; handleClick is reached
            // through the closure's run when the advice proceeds.
            JoinPoint point = Factory.makeJP(onClickJoinPoint, this, this, view);
            SingleClickAspect singleClickAspect = SingleClickAspect.aspectOf();
            singleClickAspect.aroundJoinPoint(new GroupManagementFragment$AjcClosure1(new Object[]{this, view, point}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow never returns normally; the outer throw only lets the catch block end
            // without a return.
            throw rethrow(throwable);
        }
    }

    /*
     * 设置分组的新消息提醒状态
     * */
    private void updateMediaStatus(int groupId, int status) {

        // flatMap makes the status update only after the token response arrives and its data is
        // stored in BaseConstant.SUBMIT_TOKEN; success shows a toast and leaves the switch as it
        // is.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(response -> {
            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
            return RetrofitClient.get().getService(CommonService.class).updateMediaMemberGroupStatus(groupId, status);
        }), o -> {
            ActivityUIHelper.toast("操作成功！", getContext());
        });
    }

    /*
     * 刷新当前分组列表数据 -- 列表前面加上功能item
     * */
    private void updataGroupData(int groupId) {
        sendRequest(RetrofitClient.get().getService(CommonService.class).getGroupUserByGid(groupId), list -> {
            ArrayList<GroupUserBean> newList = new ArrayList<>();
            newList.clear();
            // Action items depend on the id: 1 gets only the add item, 2 gets none, any other id
            // gets add and remove, so id 5 with three members yields five entries with members at
            // positions 2 to 4.
            switch (groupId) {
                case 1:
                    newList.add(new GroupUserBean(R.drawable.icon_family_add, "添加好友"));
                    break;
                case 2:
                    break;
                default:
                    newList.add(new GroupUserBean(R.drawable.icon_family_add, "添加好友"));
                    newList.add(new GroupUserBean(R.drawable.icon_group_del, "移除成员"));
            }
            newList.addAll(list);
            mGroupUserList = newList;
            // Rebuilds the adapter and footer around the new list rather than updating the old
            // adapter.
            initData();
        }, e -> {
            // A TaskException whose desc is 暂无数据 is treated as an empty group: the list becomes
            // only the add item, whatever the group id.
            if (e instanceof TaskException && "暂无数据".equals(((TaskException) e).desc)) {
                ArrayList<GroupUserBean> list = new ArrayList<>();
                list.clear();
                list.add(new GroupUserBean(R.drawable.icon_family_add, "添加好友"));
                mGroupUserList = list;
                initData();
            } else {
                defaultRetrofitErrorHandle(e);
            }
        });
    }

    /*
     * 删除某个成员
     * */
    private void deleteGroupUser(int medidFriendId, int position) {
        // The item is removed and the grid refreshed before the server call, so it disappears even
        // if the request fails.
        mGroupUserList.remove(position);
        mGroupAdapter.notifyDataSetChanged();
        // As in updateMediaStatus, the token is fetched and stored in SUBMIT_TOKEN before the
        // delete request is made.
        sendRequest(RetrofitClient.get().getService(CommonService.class).getToken(0).flatMap(response -> {
            BaseConstant.SUBMIT_TOKEN = response.mData.toString();
            return RetrofitClient.get().getService(CommonService.class).deleteMediaMemberFollowToGid(medidFriendId);
        }), o -> {
            // Type 10 matches the CommonEvent subscription in onCreate, which reloads the group
            // list.
            EventBus.getDefault().post(new CommonEvent(10));
            // For a list [add, remove, A], deleting A at position 2 leaves size 2, so the list
            // becomes only the add item and the title text returns to 更新.
            if (mGroupUserList.size() < 3) {
                mGroupUserList.clear();
                mGroupUserList.add(new GroupUserBean(R.drawable.icon_family_add, "添加好友"));
                mGroupAdapter.notifyDataSetChanged();
                mRightText.setText("更新");
            }
        });
    }

    /*
     * 修改了当前分组的分组名称通知
     * */
    private void updateGroupName(UpdateGroupEvent event) {
        // Null or empty names are ignored; otherwise both the bean and the footer label take the
        // new name.
        if (!TextUtils.isEmpty(event.groupName)) {
            mGroupBean.name = event.groupName;
            mGroupName.setRightText(event.groupName);
        }
    }

    /**
     * The cast to T is erased, so the original throwable is thrown unchanged, letting onClick pass
     * on checked exceptions without wrapping them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
