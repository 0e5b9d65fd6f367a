/*
 * Binds one user row of the popularity lists and handles its clicks. bindData stores the bean and
 * fills the row, then either turns the button into private messaging or asks the subclass's
 * setBtnText for the follow state. onClick reads the stored bean, so bindData must run before a
 * click is handled. The follow button listener is set in the constructor, the avatar listener in
 * bindData.
 */
package com.evrinix.ccser.popularity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.utills.AppUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.glide.GlideUtils;
import com.evrinix.component.views.HaloButton;

/**
 * 关注、粉丝、推荐条目
 */
public abstract class BasePopularityHolder implements View.OnClickListener {
  public Context mContext;
  public BaseFragment mFragment;
  public TextView mTvGuanzhu;
  public HaloButton mHaloHead;
  public ImageView mIvHead;
  public TextView mTvNick;
  public TextView mTvSign;
  public TextView mTvCount;
  /**
   * The bean of the last bindData call; onClick depends on it.
   */
  public FocusOrFansBean mFocusBean;
  public BasePopularityHolder(Context context, BaseFragment fragment, View view) {
    this.mContext = context;
    this.mFragment = fragment;
    this.mHaloHead = view.findViewById(R.id.halo_head);
    this.mIvHead = view.findViewById(R.id.iv_head);
    this.mTvNick = view.findViewById(R.id.tv_nick);
    this.mTvSign = view.findViewById(R.id.tv_sign);
    this.mTvCount = view.findViewById(R.id.tv_count);
    this.mTvGuanzhu = view.findViewById(R.id.tv_guanzhu);
    this.mTvGuanzhu.setOnClickListener(this);
  }

  //绑定显示数据
  public void bindData(FocusOrFansBean focusInfoBean) {
    mFocusBean = focusInfoBean;
    // 加载用户头像
    GlideUtils.loadCircleImage(mContext, RetrofitClient.BASE_IMG_URL + focusInfoBean.icons, mIvHead);
    // 昵称
    if (focusInfoBean.nickName.length() > 8) {
      focusInfoBean.nickName = focusInfoBean.nickName.substring(0, 8) + "…";
    }
    mTvNick.setText(focusInfoBean.nickName);
    // 个人签名
    if (TextUtils.isEmpty(focusInfoBean.sign)) {
      mTvSign.setText("这个人很懒,什么都没有写！");
    } else {
      mTvSign.setText(focusInfoBean.sign);
    }
    // 关注、粉丝数量
    if (focusInfoBean.isRec) {
      mTvCount.setText(focusInfoBean.attentionHimName + "等" + AppUtils.changeDouble(focusInfoBean.attentionHimCount) + "人关注了");
    } else {
      mTvCount.setText("粉丝：" + AppUtils.changeDouble(focusInfoBean.fansCount));
    }
    // For mid 10000 setBtnText is skipped, so subclass follow states never apply.
    if (mFocusBean.mid == 10000) {//不设置关注，设置为发私信
      mTvGuanzhu.setText("发私信");
      mTvGuanzhu.setSelected(false);
    } else {
      // 关注按钮状态
      setBtnText(focusInfoBean.mutual, focusInfoBean.isRec);
    }
    // 头像单击
    mHaloHead.setOnClickListener(this);
  }

  @SingleClick
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_guanzhu://点击加关注或发私信
        if (mFocusBean.mid == 10000) {
          // The chat room opens with the logged-in user's id narrowed to int.
          ClientChatRoomFragment.launch(mContext, new Long(SessionHelper.getLoginUserId()).intValue());
        } else {
          // Clears MediaUtils.isLocalRefresh before the follow request.
          MediaUtils.isLocalRefresh = false;
          //添加关注
          MediaUtils.addMemberFollow(mContext, mFragment, mFocusBean.mid, mFocusBean.mediaId, 0);
        }
        break;
      case R.id.halo_head:
        // mediaId 2 opens the user center; any other value opens the media home page for the same
        // mid.
        if (mFocusBean.mediaId == 2) {//用户类型
          MediaUtils.goUserCenter(mFragment, mContext, mFocusBean.mid, false);
        } else {
          MediaUtils.goMediaHome(mFragment, mFocusBean.mid, false);
        }
        break;
    }
  }

  public abstract void setBtnText(int type, boolean isRec);
}
