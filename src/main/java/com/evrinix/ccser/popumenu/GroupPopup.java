/*
 * Drops down a group picker listing default groups and member groups in two four-column grids. The
 * constructor reads the saved group for foundGroupType from AppPreferences and marks every entry
 * with that id as checked. Picking an entry saves it, sets the caller's title, posts an
 * UpFoundEvent and dismisses. The "my group" row instead opens EditGroupFragment with the combined
 * list built in setGruopList.
 */
package com.evrinix.ccser.popumenu;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.event.UpFoundEvent;
import com.evrinix.ccser.found.adapter.MediaGroupAdapter;
import com.evrinix.ccser.found.bean.MediaGroupBean;
import com.evrinix.ccser.group.EditGroupFragment;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.component.utils.DensityUtils;
import com.evrinix.component.views.CommonListItemView;

import java.util.ArrayList;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.animation.AnimationHelper;
import razerdp.util.animation.TranslationConfig;

public class GroupPopup extends BasePopupWindow implements View.OnClickListener {

    /**
     * Id of the saved selection. It stays -1 when nothing is saved, which matches the synthetic
     * "全部" default entry, so that entry starts checked.
     */
    private int mGroupId = -1;
    private final Context mContext;
    private final RecyclerView mDefaultGroupRecycler;
    private final RecyclerView mMemberGroupRecycler;
    private final CommonListItemView mMyGroup;
    private ArrayList<GroupBean> mGroupList;
    private final int mFoundGroupType;
    private final TextView mTitle;
    /**
     * Holds whichever adapter was created last. When both grids are built, it refers to the
     * member-group adapter.
     */
    private MediaGroupAdapter mMediaGroupAdapter;
    private final GroupBean mGroupBean;

    public GroupPopup(Context context, MediaGroupBean mediaGroupBean, int foundGroupType, TextView tvTitle) {
        super(context);
        setContentView(createPopupById(R.layout.popup_menu_found_group));
        this.mContext = context;
        this.mFoundGroupType = foundGroupType;
        this.mTitle = tvTitle;
        setAlignBackground(true);
        setAlignBackgroundGravity(Gravity.TOP);
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.FROM_TOP).toShow());
        setDismissAnimation(AnimationHelper.asAnimation().withTranslation(TranslationConfig.TO_TOP).toShow());
        mMyGroup = findViewById(R.id.my_group);
        mDefaultGroupRecycler = findViewById(R.id.default_group_recycler);
        mMemberGroupRecycler = findViewById(R.id.member_group_recycler);
        mMyGroup.setBackgroundResource(R.color.no_color);
        // Null when no group has been saved for this type, which leaves mGroupId at -1.
        mGroupBean = AppPreferences.getFoundGroup(context, foundGroupType);
        if (mGroupBean != null)
            mGroupId = mGroupBean.id;
        setGruopList(mediaGroupBean);
        mMyGroup.setOnClickListener(this);
    }

    private void setGruopList(MediaGroupBean mediaGroupBean) {
        // Each section starts with a synthetic entry, id -1 "全部" for defaults and id 0 "全部关注" for
        // members, followed by the server's groups. Both sections are then joined into mGroupList.
        // Example: defaults [5] and members [9] with saved id 9 give mGroupList ids [-1, 5, 0, 9],
        // with only 9 checked.
        mGroupList = new ArrayList<>();
        ArrayList<GroupBean> defaultGroup = new ArrayList<>();
        defaultGroup.add(new GroupBean(-1, "全部"));
        if (mediaGroupBean.defaultGroup != null) {
            defaultGroup.addAll(mediaGroupBean.defaultGroup);
        }
        ArrayList<GroupBean> memberGroup = new ArrayList<>();
        memberGroup.add(new GroupBean(0, "全部关注"));
        if (mediaGroupBean.memberGroup != null) {
            memberGroup.addAll(mediaGroupBean.memberGroup);
        }
        // The same bean objects go into the section lists and mGroupList. Check flags changed
        // later in selectGroup therefore show in both the grids' data and the list sent to
        // EditGroupFragment.
        for (GroupBean bean : defaultGroup) {
            if (bean.id == mGroupId) {
                bean.isCheck = true;
            }
            mGroupList.add(bean);
        }
        for (GroupBean bean : memberGroup) {
            if (bean.id == mGroupId) {
                bean.isCheck = true;
            }
            mGroupList.add(bean);
        }

        // A grid is set up only when the server sent at least one group for it. The synthetic
        // first entry alone does not make a grid appear.
        if (mediaGroupBean.defaultGroup != null && mediaGroupBean.defaultGroup.size() > 0) {
            mDefaultGroupRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            mMediaGroupAdapter = new MediaGroupAdapter(mContext, defaultGroup);
            // The position is passed as selectGroup's second argument, which selectGroup never
            // reads.
            mMediaGroupAdapter.setOnItemClickListener((adapter, view, position) -> selectGroup(defaultGroup.get(position), position));
            mDefaultGroupRecycler.setAdapter(mMediaGroupAdapter);
        }

        if (mediaGroupBean.memberGroup != null && mediaGroupBean.memberGroup.size() > 0) {
            mMemberGroupRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
            mMediaGroupAdapter = new MediaGroupAdapter(mContext, memberGroup);
            mMediaGroupAdapter.setOnItemClickListener((adapter, view, position) -> selectGroup(memberGroup.get(position), position));
            mMemberGroupRecycler.setAdapter(mMediaGroupAdapter);
        }
    }

    /**
     * The "全部" entry is renamed "频道" when mFoundGroupType is 1 and "周边" otherwise, with its id set
     * to -1. This changes the shared bean, so later views of the list show the new name. The
     * choice is then saved, shown in the title, broadcast with its id, and the check flag is moved
     * before dismissing.
     */
    private void selectGroup(GroupBean groupBean, int foundGroupType) {
        if (mFoundGroupType == 1) {
            if ("全部".equals(groupBean.name)) {
                groupBean.name = "频道";
                groupBean.id = -1;
            }
        } else {
            if ("全部".equals(groupBean.name)) {
                groupBean.name = "周边";
                groupBean.id = -1;
            }
        }
        AppPreferences.setFoundGroup(mContext, mFoundGroupType, groupBean);
        mTitle.setText(groupBean.name);
        EventBus.getDefault().post(new UpFoundEvent(mFoundGroupType, groupBean.id));
        for (int i = 0; i < mGroupList.size(); i++) {
            // The comparison is by reference, so only the exact bean tapped stays checked, even if
            // another entry has the same id.
            mGroupList.get(i).isCheck = mGroupList.get(i) == groupBean;
        }
        dismiss();
    }

    @SingleClick
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.my_group) {
            // Hands the combined default-plus-member list and the type to the edit screen, then
            // closes the popup.
            EditGroupFragment.launch(mContext, mGroupList, mFoundGroupType);
            dismiss();
        }
    }

    @Override
    protected Animation onCreateShowAnimation() {
        // Slides down into place from 350dp above over 450 ms, overshooting slightly with tension
        // 1.
        TranslateAnimation showAnimation = new TranslateAnimation(0, 0, -DensityUtils.dip2px(getContext(), 350), 0);
        showAnimation.setDuration(450);
        showAnimation.setInterpolator(new OvershootInterpolator(1));
        return showAnimation;
    }

    @Override
    protected Animation onCreateDismissAnimation() {
        // Reverses the show movement: the popup slides 350dp upward over 450 ms.
        TranslateAnimation dismissAnimation = new TranslateAnimation(0, 0, 0, -DensityUtils.dip2px(getContext(), 350));
        dismissAnimation.setDuration(450);
        dismissAnimation.setInterpolator(new OvershootInterpolator(-4));
        return dismissAnimation;
    }
}
