/*
 * Shows one family-group member's avatar, nickname, relation and permission level. It uses the
 * viewer's own level (mAllow) and the member's level to decide which rows can be edited. Relation
 * and permission edits open screens with request codes 16 and 21, and onActivityResult writes
 * their results back, rerunning initData after a permission change. The title-bar icon opens a
 * one-option action sheet, and picking that option deletes the member's family branch, closes the
 * page and posts CommonEvent(20). The message row always opens a chat with the member's mid.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.bean.FamilyGroupBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.dialog.ActionSheet;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * TA信息内页面
 */
public class TaInfoFragment extends BaseFragment implements View.OnClickListener, DialogInterface.OnClickListener {
    private final static String FAMILY_GROUP_BEAN = "FamilyGroupBean";
    private final static String ALLOW = "allow";
    private final static String TAG = "TaInfoFragment";
    private FamilyGroupBean mFamilyGroup;//选择的家庭组数据
    private ImageView mIvHead;//头像
    private TextView mTvNick;//昵称
    private CommonListItemView mItemRelation;//关系
    private CommonListItemView mItemPermissions;//权限
    private CommonListItemView mItemMessage;//消息
    /**
     * The viewer's level from the launch arguments, which initData compares against 3, 2 and the
     * member's own allow.
     */
    private int mAllow;//判断权限
    private ActionSheet mActionSheet;//选择弹窗
    private AppTitleBar mTitleBar;

    public static void launch(Context context, FamilyGroupBean familyGroup, int allow) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FAMILY_GROUP_BEAN, familyGroup);
        bundle.putInt(ALLOW, allow);

        context.startActivity(TitleBarFragmentActivity.createIntent(context, "TA的信息", bundle, TaInfoFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_ta_info;
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        mFamilyGroup = bundle.getParcelable(FAMILY_GROUP_BEAN);
        mAllow = bundle.getInt(ALLOW);
        mTitleBar = getTitleBar();

        mIvHead = findViewById(R.id.iv_head);
        mTvNick = findViewById(R.id.tv_nick);
        mItemRelation = findViewById(R.id.item_relation);
        mItemPermissions = findViewById(R.id.item_permissions);
        mItemMessage = findViewById(R.id.item_message);
        mItemMessage.setOnClickListener(this);

        initData();
    }

    /**
     * 数据初始化
     */
    private void initData() {
        //判断是否显示修改关系和修改权限的右菜单
        if (mAllow == 3 && mFamilyGroup.isMe()) { // 超级管理员自己
            // Each branch sets a click listener on the rows the viewer may edit and hides the
            // arrow on the others. The title-bar icon appears only for a level 3 viewer looking at
            // someone else, or a level 2 viewer looking at someone below 2. For example, a level 2
            // viewer opening a level 3 member matches no earlier branch and ends in the else, with
            // both rows read-only.
            mItemRelation.setOnClickListener(this);
            mItemPermissions.setRightIconVisibility(View.GONE);
        } else if (mAllow == 3 && !mFamilyGroup.isMe()) { // 超级管理员 查看他人
            mTitleBar.setRightImageBar(R.drawable.icon_title_share, this);
            mItemPermissions.setOnClickListener(this);
            mItemRelation.setOnClickListener(this);
        } else if (mAllow == 2 && mFamilyGroup.allow == 2) {// 自己是管理员, 查看管理员的信息
            mItemRelation.setOnClickListener(this);
            mItemPermissions.setRightIconVisibility(View.GONE);
        } else if (mAllow == 2 && !mFamilyGroup.isMe() && mFamilyGroup.allow < 2) {// 自己是管理员, 查看普通人的信息
            mTitleBar.setRightImageBar(R.drawable.icon_title_share, this);
            mItemPermissions.setOnClickListener(this);
            mItemRelation.setOnClickListener(this);
        } else if (mAllow < 2 && mFamilyGroup.isMe()) { // 自己是普通人, 查看自己的信息
            mItemRelation.setOnClickListener(this);
            mItemPermissions.setRightIconVisibility(View.GONE);
        } else {
            mItemPermissions.setRightIconVisibility(View.GONE);
            mItemRelation.setRightIconVisibility(View.GONE);
        }

        // The avatar URL is the image base URL followed by the member's icons path.
        GlideUtils.loadCircleImage(getContext(), RetrofitClient.BASE_IMG_URL + mFamilyGroup.icons, mIvHead);
        mTvNick.setText(mFamilyGroup.nickName);
        // An allow outside 0 to 3 leaves the permission row's right text as it was.
        switch (mFamilyGroup.allow) {
            case 0:
                mItemPermissions.setRightText("查看权限");
                break;
            case 1:
                mItemPermissions.setRightText("添加权限");
                break;
            case 2:
                mItemPermissions.setRightText("管理员");
                break;
            case 3:
                mItemPermissions.setRightText("超级管理员");
                break;
        }
        mItemRelation.setRightText(mFamilyGroup.named);
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //修改关系
            case R.id.item_relation:
                // 16 and 21 are the request codes that onActivityResult checks to apply each edit.
                NexusChangeFragment.launch(this, mFamilyGroup, 16);
                break;
            //修改权限
            case R.id.item_permissions:
                PermissionsChangeFragment.launch(this, mFamilyGroup, 21);
                break;
            //和TA聊天
            case R.id.item_message:
                // This row's listener is set in onViewCreated for every viewer, unlike the
                // relation and permission rows.
                ChatRoomFragment.launch(getContext(), mFamilyGroup.mid);
                break;
            //解除关系
            case R.id.right_title_bar:
                List<String> titles = new ArrayList<>();
                titles.add("与TA解除家庭关系");
                // The sheet lists one title, so its only choice arrives as which 0 in the dialog
                // callback.
                mActionSheet = new ActionSheet(getActivity(), "您是否要进行以下操作", titles, this, "#6C6C6C", getResources().getDimensionPixelSize(R.dimen.text_size_10));
                mActionSheet.show();
                break;
        }
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                showWaitingProgress();
                // The progress shown above is dismissed in the success callback, where the page
                // finishes and CommonEvent(20) is posted before the toast.
                sendRequest(RetrofitClient.get().getService(ArchivesService.class).delFamilyBranch(mFamilyGroup.fid, mFamilyGroup.mid), o -> {
                    dismissProgress();

                    //解除关系之后 关闭页面
                    getActivity().finish();
                    EventBus.getDefault().post(new CommonEvent(20));

                    ActivityUIHelper.toast("解除成功", getContext());
                });
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 16:
                //关系修改  -修改之后更新这个界面
                FamilyGroupBean bean = data.getExtras().getParcelable("relationship.result.data");

                mFamilyGroup.relation = bean.relation;
                mItemRelation.setRightText(bean.named);
                break;
            case 21:
                // The returned bean replaces the held one, and initData reapplies the edit rules
                // and labels for the new permission level.
                mFamilyGroup = data.getExtras().getParcelable("permissions.result.data");

                initData();
                break;
        }
    }
}
