/*
 * Lists the user's follow groups for editing, with a synthetic create-group row at position 0 and
 * the all-follows group removed. Tapping the first row opens GroupDialog in name-entry mode.
 * Tapping any other row loads that group's members and opens GroupManagementFragment with action
 * rows placed ahead of the members. CommonEvent type 10, posted after a member is added, and
 * UpdateGroupEvent both reload the groups from the server and rebuild the list.
 */
package com.evrinix.ccser.group;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.event.UpdateGroupEvent;
import com.evrinix.ccser.group.adapter.EditGroupAdapter;
import com.evrinix.ccser.group.bean.GroupUserBean;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.bean.TaskException;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.ArrayList;

public class EditGroupFragment extends BaseFragment implements BaseRecyclerAdapter.onItemClickListener {
    private static final String TAG = "EditGroupFragment";
    private static final String GROUPBEAN = "GroupBean";
    private static final String MEDID_GROUP_TYPE = "medidGroupType";
    private RecyclerView mEditGroupRecycler;
    private ArrayList<GroupBean> mGroupList;
    private ArrayList<GroupBean> mGroup;
    private EditGroupAdapter mEditGroupAdapter;
    private int mMedidGroupType;

    /**
     * Passes the groups and group type under the keys onViewCreated reads back, with the screen
     * title.
     */
    public static void launch(Context context, ArrayList<GroupBean> list, int medidGroupType) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(GROUPBEAN, list);
        bundle.putInt(MEDID_GROUP_TYPE, medidGroupType);
        context.startActivity(TitleBarFragmentActivity.createIntent(
                context, "编辑分组", bundle, EditGroupFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_edit_group;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed in onCreate so the events are received whenever this fragment exists; only
        // CommonEvent type 10 triggers a reload.
        subscribeEvent(CommonEvent.class, commonEvent -> {
            if (commonEvent.mType == 10) {
                updateGroupList();
            }
        });
        subscribeEvent(UpdateGroupEvent.class, updateGroupEvent -> {
            updateGroupList();
        });
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mGroupList = getArguments().getParcelableArrayList(GROUPBEAN);
        mMedidGroupType = getArguments().getInt(MEDID_GROUP_TYPE);
        //删除全部关注分组
        for (int i = 0; i < mGroupList.size(); i++) {
            if ("全部关注".equals(mGroupList.get(i).name)) {
                mGroupList.remove(mGroupList.get(i));
                i--;
            }
        }
        mEditGroupRecycler = view.findViewById(R.id.edit_group_recycler);
        mEditGroupRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        inidata(mGroupList);
    }


    /**
     * Builds a fresh mGroup whose index 0 is the create row, so adapter position p is groupList
     * entry p-1. A null or empty list leaves mGroup empty and sets no adapter.
     */
    private void inidata(ArrayList<GroupBean> groupList) {
        mGroup = new ArrayList<>();
        if (groupList != null) {
            if (groupList.size() > 0) {
                mGroup.add(new GroupBean("新建分组", false));
                mGroup.addAll(groupList);
                mEditGroupAdapter = new EditGroupAdapter(getContext(), mGroup);
                mEditGroupRecycler.setAdapter(mEditGroupAdapter);
                mEditGroupAdapter.setOnItemClickListener(this);
            }
        }
    }


    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Position 0 is always the create row added in inidata.
        if (position == 0) {
            GroupDialog dialog = new GroupDialog(getContext(), this, true);
            dialog.setAddGroupType(mMedidGroupType);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // Hides the group layout and shows the name field, putting the dialog into name-entry
            // mode; it can be closed only by the cancel button.
            dialog.getLayoutGroup().setVisibility(View.GONE);
            dialog.getEtGroupName().setVisibility(View.VISIBLE);
            dialog.setCancelBtn("取消", v -> dialog.dismiss());
            dialog.show();
        } else {
            // The id is read before the request so the success callback can choose the action rows
            // for this group.
            int id = mEditGroupAdapter.getItem(position).id;
            sendRequest(RetrofitClient.get().getService(CommonService.class)
                    .getGroupUserByGid(mEditGroupAdapter.getItem(position).id), arrayList -> {
                ArrayList<GroupUserBean> list = new ArrayList<>();
                list.clear();
                // Group id 1 gets only the remove row, id 2 gets no action rows, and every other
                // id gets both add and remove; the fetched members follow them.
                switch (id) {
                    case 1:
                        list.add(new GroupUserBean(R.drawable.icon_group_del, "移除成员"));
                        break;
                    case 2:
                        break;
                    default:
                        list.add(new GroupUserBean(R.drawable.icon_family_add, "添加好友"));
                        list.add(new GroupUserBean(R.drawable.icon_group_del, "移除成员"));
                        break;
                }
                list.addAll(arrayList);
                GroupManagementFragment.launch(getContext(), list, mEditGroupAdapter.getItem(position), mMedidGroupType);
            }, throwable -> {
                // A TaskException whose desc is "暂无数据" is treated as an empty group and still
                // opens the management screen with only the add row; any other error goes to the
                // default handler.
                if (throwable instanceof TaskException && "暂无数据".equals(((TaskException) throwable).desc)) {
                    ArrayList<GroupUserBean> list = new ArrayList<>();
                    list.clear();
                    list.add(new GroupUserBean(R.drawable.icon_family_add, "添加好友"));
                    GroupManagementFragment.launch(getContext(), list, mEditGroupAdapter.getItem(position), mMedidGroupType);
                } else {
                    defaultRetrofitErrorHandle(throwable);
                }
            });
        }
    }

    /**
     * Merges defaultGroup and then memberGroup in server order, dropping the all-follows group as
     * onViewCreated does.
     */
    private void updateGroupList() {
        sendRequest(RetrofitClient.get().getService(MediaService.class).getMediaGroup(mMedidGroupType),
                mediaGroupBean -> {
                    ArrayList<GroupBean> arrayList = new ArrayList<>();
                    for (GroupBean bean : mediaGroupBean.defaultGroup) {
                        if (!"全部关注".equals(bean.name)) {
                            arrayList.add(bean);
                        }
                    }
                    for (GroupBean bean : mediaGroupBean.memberGroup) {
                        if (!"全部关注".equals(bean.name)) {
                            arrayList.add(bean);
                        }
                    }
                    // The rebuild runs only when mGroup already holds rows, so if the first
                    // inidata found no groups, later events do not fill the screen.
                    if (mGroup != null) {
                        if (mGroup.size() > 0) {
                            mGroup.clear();
                            inidata(arrayList);
                        }
                    }
                });
    }
}
