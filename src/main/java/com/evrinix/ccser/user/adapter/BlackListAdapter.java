/*
 * Shows blacklisted users in a pinned-header expandable list, grouped into sections. Each element
 * of mDatas is one section: its getName supplies the header text, and its getItems list supplies
 * the child rows. The base adapter asks for headers through newHeader and bindHeader and for rows
 * through newView and bindView. Tapping a row opens SetShieldingFragment for that row's entry.
 */
package com.evrinix.ccser.user.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.user.SetShieldingFragment;
import com.evrinix.ccser.user.bean.BlackListBean;
import com.evrinix.component.ptr.pulltorefresh.adapter.SectionExpandableListAdapter;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

public class BlackListAdapter extends SectionExpandableListAdapter<BlackListBean> {

    public BlackListAdapter(PinnedHeaderExpandableListView lv, Context context) {
        super(lv, context);
    }

    @Override
    protected View newHeader() {
        // The view is inflated with a null parent, so the AbsListView layout params set next are
        // what give the header its full width and the fixed height from section_group_height.
        View view = mInflater.inflate(R.layout.section_group_header, null);
        view.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mInflater.getContext().getResources().getDimensionPixelSize(R.dimen.section_group_height)));
        return view;
    }

    /**
     * The cast needs the root of section_group_header to be a TextView, or a ClassCastException is
     * thrown.
     */
    @Override
    protected void bindHeader(View view, final int groupPosition) {
        ((TextView) view).setText(mDatas.get(groupPosition).getName());
    }

    @Override
    protected View newView(ViewGroup parent) {
        return new CommonListItemView(getContext());
    }

    @Override
    protected void bindView(View view, int groupPosition, int childPosition, boolean isLastChild) {
        CommonListItemView vItem = (CommonListItemView) view;
        // The right icon is hidden on every bind, so a reused row view cannot show it.
        vItem.setRightIconVisibility(View.GONE);
        // childPosition indexes into the section's own item list: group 1, child 0 reads
        // mDatas.get(1).getItems().get(0).
        final BlackListBean blackListBean = (mDatas.get(groupPosition).getItems().get(childPosition));
        vItem.setText(blackListBean.nickName);
        // The entry's icons path is appended to the shared image base URL.
        vItem.setLeftIconResource(RetrofitClient.BASE_IMG_URL+blackListBean.icons, true);
        // The listener captures this row's bean, and each bind replaces it, so a reused view opens
        // the entry it currently shows.
        vItem.setOnClickListener((v) -> {
            SetShieldingFragment.launch(getContext(),blackListBean);

        });
    }
}
