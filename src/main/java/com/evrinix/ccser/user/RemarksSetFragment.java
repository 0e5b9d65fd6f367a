/*
 * Shows a settings screen for another member, built from a RemarksBean passed in the fragment
 * arguments. The screen has a profile row, a do-not-disturb switch, a remark row, report and
 * shield entries, and a follow button. Flipping the switch, or coming back from the remark editor
 * with a result, sends setMemberRemark with the current remark, the disturb flag and a clear flag.
 * On success that request may post a SetRemarksEvent on the EventBus. The follow button's style
 * comes from the bean in initData, and later from each UserFollowEvent.
 */
package com.evrinix.ccser.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SelectUserBean;
import com.evrinix.ccser.event.SetRemarksEvent;
import com.evrinix.ccser.event.mediaevent.UserFollowEvent;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.user.bean.RemarksBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.helper.ActivityUIHelper;
import com.evrinix.component.helper.Launcher;
import com.evrinix.component.ptr.pulltorefresh.SingleEditorFragment;
import com.evrinix.component.views.AppTitleBar;
import com.evrinix.component.views.CommonListItemView;

@Launcher(TitleBarFragmentActivity.class)
public class RemarksSetFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener {
    private static final String TAG = "RemarksSetFragment";
    /**
     * Argument key for the Parcelable RemarksBean; onViewCreated reads it with no null check, so
     * every caller must supply it.
     */
    public static final String EXTRA_REMARKS = "remarks";
    @BindView(R.id.user_info)
    CommonListItemView mUserInfo;
    @BindView(R.id.dont_disturb)
    CommonListItemView mDontDisturb;
    @BindView(R.id.remarksset_item)
    CommonListItemView mRemarksSetItem;
    @BindView(R.id.report_item)
    CommonListItemView mReportItem;
    @BindView(R.id.shield_item)
    CommonListItemView mShieldItem;
    @BindView(R.id.tv_follow)
    TextView mTvFollow;
    private AppTitleBar mTitleBar;
    /**
     * Bean from the arguments; its isDisturb is changed in place so later requests send the
     * switch's latest state.
     */
    private RemarksBean mRemarks;
    /**
     * Remark currently shown and sent; it starts as the bean's remark and is replaced by the
     * editor result, and empty means no remark.
     */
    private String mUserRemark;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler writes to mTvFollow, which is bound only in onViewCreated. A true isFollow
        // gives the gray followed style and false gives the orange follow style, the same two
        // styles initData uses.
        subscribeEvent(UserFollowEvent.class, userFollowEvent -> {
            if (userFollowEvent.isFollow) {
                mTvFollow.setText("已关注");
                mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
                mTvFollow.setBackgroundResource(R.drawable.common_ellipse_gray);
            } else {
                mTvFollow.setText("关注");
                mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                mTvFollow.setBackgroundResource(R.drawable.common_ellipse_orange);
            }
        });
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_remarksset;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Must run before initData and before any listener fires, since every later step
        // dereferences mRemarks.
        mRemarks = getArguments().getParcelable(EXTRA_REMARKS);
        mTitleBar = getTitleBar();
        mTitleBar.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
        mDontDisturb.setSwitchButtonBg(R.color.dont_disturb_switch_bg);
        // The listener is attached before initData sets the checked state; onCheckedChanged
        // compares against mRemarks.isDisturb, so setting the same value sends no request.
        mDontDisturb.setOnCheckedChangeListener(this);
        initData();
    }

    private void initData() {
        mUserInfo.setText(mRemarks.nickName);
        mUserInfo.setDetailText(mRemarks.sign);
        mUserInfo.setLeftIconResource(RetrofitClient.BASE_IMG_URL + mRemarks.icons, true);
        mDontDisturb.getSwitch().setCheckedImmediately(mRemarks.isDisturb);
        // When mediaId is 1 the remark row is hidden, so the remark cannot be edited from this
        // screen.
        if (mRemarks.mediaId == 1) {
            mRemarksSetItem.setVisibility(View.GONE);
        }
        // Any nonzero mutual counts as followed; only 0 shows the follow style.
        if (mRemarks.mutual != 0) {
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.text_color_hint));
            mTvFollow.setBackgroundResource(R.drawable.common_ellipse_gray);
        } else {
            mTvFollow.setText("关注");
            mTvFollow.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            mTvFollow.setBackgroundResource(R.drawable.common_ellipse_orange);
        }
        // A null or empty remark makes the row show the prompt text instead of a value.
        mUserRemark = mRemarks.remark;
        // 获取备注
        mRemarksSetItem.setRightText(TextUtils.isEmpty(mUserRemark) ? "设置备注" : mUserRemark);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a real change reaches the server. Example: the bean has isDisturb false and the
        // user turns the switch on, so isDisturb becomes true and the request sends 1 with isClear
        // 0. An empty remark is sent as null, and isClear 0 keeps any stored remark.
        if (isChecked != mRemarks.isDisturb) {
            mRemarks.isDisturb = isChecked;
            setMemberRemark(mRemarks.mid, TextUtils.isEmpty(mUserRemark) ? null : mUserRemark, isChecked ? 1 : 0, 0);
        }
    }

    @OnClick({R.id.remarksset_item, R.id.report_item, R.id.shield_item, R.id.tv_follow})
    public void onClick(View view) {
        // Each case matches one bound view id. The remark editor opens with a 6-character limit
        // and request code 7, and onActivityResult looks for that same code.
        switch (view.getId()) {
            case R.id.remarksset_item:   // 点击设置备注
                // 跳转设置备注页面
                SingleEditorFragment.launch("设置备注", 6, mUserRemark, "最多6个字", this, 7);
                break;
            case R.id.report_item:       // 点击提交建议页面
                // The report and shield cases each copy the same three fields from mRemarks into a
                // new SelectUserBean.
                SelectUserBean selectUserBean = new SelectUserBean();
                selectUserBean.id = mRemarks.mid;
                selectUserBean.icons = mRemarks.icons;
                selectUserBean.nickName = mRemarks.nickName;
                ProposalFragment.launch(getContext(), selectUserBean);
                break;
            case R.id.shield_item:       // 点击屏蔽
                SelectUserBean selectUser = new SelectUserBean();
                selectUser.id = mRemarks.mid;
                selectUser.icons = mRemarks.icons;
                selectUser.nickName = mRemarks.nickName;
                SetShieldingFragment.launch(getContext(), selectUser);
                break;
            case R.id.tv_follow:
                // The button is not restyled here; its look changes only through the
                // UserFollowEvent subscription in onCreate.
                MediaUtils.addMemberFollow(getContext(), this, mRemarks.mid, 2, 0);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled editor changes nothing; data is read only after RESULT_OK.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == 7) {
            // If the user empties the text, the remark is sent as null with isClear 1, e.g.
            // setMemberRemark(mid, null, disturb, 1).
            mUserRemark = data.getStringExtra("extra.content");
            // The row is updated at once, even with empty text; the success callback then swaps in
            // the prompt text when the remark is empty.
            mRemarksSetItem.setRightText(mUserRemark);
            setMemberRemark(mRemarks.mid, TextUtils.isEmpty(mUserRemark) ? null : mUserRemark,
                    mRemarks.isDisturb ? 1 : 0, TextUtils.isEmpty(mUserRemark) ? 1 : 0);
        }
    }

    /**
     * Shows progress, sends the request, and in the success handler decides which event to post.
     * Example with bean remark "A": a new remark "B" stores B and posts B, while a new remark "A"
     * posts nothing. A null remark with isClear 1 posts the nickname, so listeners fall back to
     * showing the name.
     */
    private void setMemberRemark(int mid, String mNewRemark, int isDisturb, int isClear) {
        showWaitingProgress();
        sendRequest(RetrofitClient.get().getService(UserService.class).setMemberRemark(mid, mNewRemark, isDisturb, isClear), response -> {
            dismissProgress();
            if (!TextUtils.isEmpty(mNewRemark) && !mNewRemark.equals(mRemarks.remark)) {
                mUserRemark = mNewRemark;
                EventBus.getDefault().post(new SetRemarksEvent(mNewRemark));
            } else if (isClear == 1) {
                EventBus.getDefault().post(new SetRemarksEvent(mRemarks.nickName));
            }
            // An empty result shows the prompt text, so the row never stays blank after a
            // successful save.
            mRemarksSetItem.setRightText(TextUtils.isEmpty(mNewRemark) ? "设置备注" : mNewRemark);
            ActivityUIHelper.toast("设置成功！", getContext());
        });
    }
}
