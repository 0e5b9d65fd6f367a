/*
 * Lists recommended accounts in sections, reusing the shared header and row layouts of
 * BasePopularityAdapter. Each row bind creates an AdviceListHolder over the row view and lets the
 * base holder fill avatar, nickname, signature and count line. The holder then overwrites the
 * count line by recommendation type and forces the follow button into its unfollowed "+ 关注" state.
 */
package com.evrinix.ccser.popularity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.evrinix.ccser.R;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

/**
 * 推荐列表适配器
 */
public class AdviceListAdapter extends BasePopularityAdapter {

  public AdviceListAdapter(PinnedHeaderExpandableListView mExpandableListView, Context context,
      BaseFragment fragment) {
    super(mExpandableListView, context, fragment);
  }

  @Override
  protected void bindHeader(View itemView, int groupPosition) {
    super.bindHeader(itemView, groupPosition);
    // The "more" label is hidden for every group here, unlike the focus and fans lists.
    tvMore = itemView.findViewById(R.id.tv_more);
    tvMore.setVisibility(View.GONE);
  }

  @Override
  protected void bindView(View itemView, int groupPosition, int childPosition, boolean isLastChild) {
    // A new holder is built on every bind, so it keeps no state between rows.
    AdviceListHolder adviceListHolder = new AdviceListHolder(getContext(), mFragment, itemView);
    FocusOrFansBean childFocusInfoBean = (FocusOrFansBean) mDatas.get(groupPosition).getItems().get(childPosition);
    adviceListHolder.bindData(childFocusInfoBean);
  }

  public class AdviceListHolder extends BasePopularityHolder {
    public AdviceListHolder(Context context, BaseFragment fragment, View view) {
      super(context, fragment, view);
    }

    @Override
    public void bindData(FocusOrFansBean focusInfoBean) {
      super.bindData(focusInfoBean);
      // Replaces the count line set by super; types other than 1 and 2 keep the base text, and
      // type 1 shows the raw count without AppUtils.changeDouble.
      switch (focusInfoBean.type) {// 2：标签推荐
        case 1:
          mTvCount.setText(focusInfoBean.attentionHimName + "等" + focusInfoBean.attentionHimCount + "人关注了");
          break;
        case 2:
          mTvCount.setText("标签：" + (!TextUtils.isEmpty(focusInfoBean.labelName) ? focusInfoBean.labelName : "暂无"));
          break;
      }
    }

    @Override
    public void setBtnText(int mutual, boolean isRec) {
      mTvGuanzhu.setText("+ 关注");
      mTvGuanzhu.setSelected(false);
      mTvGuanzhu.setOnClickListener(this);

    }
  }
}
