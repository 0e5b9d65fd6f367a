/*
 * Shared section adapter for the focus, fans and recommendation lists: it inflates the pinned
 * group header and the row layout, and writes the group title into the header. Subclasses supply
 * bindView with their own holder and may change the "more" label and getCount. The base bindView
 * and onClick do nothing.
 */
package com.evrinix.ccser.popularity.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.ptr.pulltorefresh.adapter.SectionExpandableListAdapter;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

/**
 * 关注、粉丝、推荐列表的基础适配器
 */
public class BasePopularityAdapter extends SectionExpandableListAdapter<FocusOrFansBean> implements View.OnClickListener {

  /**
   * headerItem, tvMore and mItemTitle hold the views and title from the latest bindHeader call, so
   * subclasses read them right after calling super.bindHeader.
   */
  public TextView headerItem;
  public String mItemTitle;
  public TextView tvMore;
  public BaseFragment mFragment;

  public BasePopularityAdapter(PinnedHeaderExpandableListView mExpandableListView, Context context, BaseFragment fragment) {
    super(mExpandableListView, context);
    this.mFragment = fragment;
  }

  @Override
  protected View newHeader() {
    View pinnedHeaderView = mInflater.inflate(R.layout.item_focus_header, null);
    pinnedHeaderView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
    return pinnedHeaderView;
  }

  @Override
  protected void bindHeader(View headerView, int groupPosition) {
    headerItem = headerView.findViewById(R.id.tv_advice_type);
    tvMore = headerView.findViewById(R.id.tv_more);
    // Drops the first character of the group name, so a name "Xabc" shows as "abc".
    mItemTitle = mDatas.get(groupPosition).getName().substring(1);
    headerItem.setText(mItemTitle);
  }

  @Override
  protected View newView(ViewGroup parent) {
    View pinnedItemView = mInflater.inflate(R.layout.item_focus, null);
    return pinnedItemView;
  }

  @Override
  public int getCount() {
    // The fans and focus adapters pass their fragment's static mCount here instead of the fixed 1.
    return super.getChildrenCount(1);
  }

  @Override
  protected void bindView(View itemView, int groupPosition, int childPosition, boolean isLastChild) {
  }

  @Override
  public void onClick(View v) {

  }
}
