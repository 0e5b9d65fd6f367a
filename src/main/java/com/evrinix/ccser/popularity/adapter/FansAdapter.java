/*
 * Shows a user's fans in sections, binding each row through a new FansHolder. When
 * FansFragment.mCount is 1 the first group's header shows "更多" and opens AdviceFocusFragment with
 * argument 2. The same static count feeds getCount.
 */
package com.evrinix.ccser.popularity.adapter;

import android.content.Context;
import android.view.View;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.popularity.AdviceFocusFragment;
import com.evrinix.ccser.popularity.FansFragment;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

/**
 * 粉丝信息适配器
 */
public class FansAdapter extends BasePopularityAdapter {
  public FansAdapter(PinnedHeaderExpandableListView mExpandableListView, Context context, BaseFragment fragment) {
    super(mExpandableListView, context, fragment);
  }

  @Override
  protected void bindView(View itemView, int groupPosition, int childPosition, boolean isLastChild) {
    FansHolder fansHolder = new FansHolder(getContext(), mFragment, itemView);
    FocusOrFansBean childFansInfoBean = (FocusOrFansBean) mDatas.get(groupPosition).getItems().get(childPosition);
    fansHolder.bindData(childFansInfoBean);
  }

  @Override
  protected void bindHeader(View itemView, int groupPosition) {
    super.bindHeader(itemView, groupPosition);
    // Clearing the listener in the else branch keeps other groups' headers, or any count other
    // than 1, from opening the page.
    if (groupPosition == 0 && FansFragment.mCount == 1) {
      tvMore.setText("更多");
      tvMore.setVisibility(View.VISIBLE);
      itemView.setOnClickListener(this);
    } else {
      tvMore.setVisibility(View.GONE);
      itemView.setOnClickListener(null);
    }
  }

  @SingleClick
  @Override
  public void onClick(View v) {
    AdviceFocusFragment.launch(getContext(), 2);
  }

  public class FansHolder extends BasePopularityHolder {
    public FansHolder(Context context, BaseFragment fragment, View view) {
      super(context, fragment, view);
    }

    @Override
    public void setBtnText(int type,boolean isRec) {
      if (type == 2) {
        mTvGuanzhu.setText("互相关注");
        mTvGuanzhu.setSelected(true);
      } else if (type == 3) {
        mTvGuanzhu.setText("+ 关注");
        mTvGuanzhu.setSelected(false);
        mTvGuanzhu.setOnClickListener(this);
      }
    }

  }

  @Override
  public int getCount() {
    // Changing mCount changes both this count and whether the "more" header shows.
    return super.getChildrenCount(FansFragment.mCount);
  }
}
