/*
 * Fills a pinned-header expandable list with credit detail records grouped into sections. Each
 * group shows its name in a header row, and each child shows one record's content, time and signed
 * amount. The parent SectionExpandableListAdapter calls newHeader and newView to create views, and
 * bindHeader and bindView to fill them, reading from the inherited mDatas list of groups.
 */
package com.evrinix.ccser.user.myview.usergrowth.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evrinix.ccser.R;
import com.evrinix.ccser.user.myview.usergrowth.bean.CreditDetailsBean;
import com.evrinix.component.ptr.pulltorefresh.adapter.SectionExpandableListAdapter;
import com.evrinix.component.views.CommonListItemView;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

public class CreditDetailsAdapter extends SectionExpandableListAdapter<CreditDetailsBean> {

    public CreditDetailsAdapter(PinnedHeaderExpandableListView listView, Context context) {
        super(listView, context);
    }

    @Override
    protected View newHeader() {
        // The header is inflated with a null parent, so explicit AbsListView.LayoutParams are set:
        // full width and a fixed height taken from section_group_height.
        View view = mInflater.inflate(R.layout.section_group_header, null);
        view.setLayoutParams(new AbsListView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                mInflater.getContext().getResources().getDimensionPixelSize(R.dimen.section_group_height)));
        return view;
    }

    @Override
    protected void bindHeader(View headerView, int groupPosition) {
        // Relies on the root of section_group_header being a TextView; any other root would fail
        // this cast.
        TextView header = (TextView) headerView;
        String title = mDatas.get(groupPosition).getName();
        header.setText(title);
    }

    @Override
    protected View newView(ViewGroup parentView) {
        return new CommonListItemView(getContext());
    }

    @Override
    protected void bindView(View itemView, int groupPosition, int childPosition, boolean isLastChild) {
        CommonListItemView commonListItemView = (CommonListItemView) itemView;
        commonListItemView.setStyle(2);
        commonListItemView.setRightIconVisibility(View.GONE);
        // Child records come from the group's item list and are cast to CreditDetailsBean.
        CreditDetailsBean data = (CreditDetailsBean) mDatas.get(groupPosition).getItems().get(childPosition);
        commonListItemView.setText(data.content);
        commonListItemView.setDetailText(data.addTime);
        commonListItemView.setRightText(data.money);
        commonListItemView.getRightTextView().setTypeface(Typeface.DEFAULT_BOLD);

        // Amounts are strings, so the sign is read from the first character: "-20" is drawn in
        // red, while "20" or "+20" is drawn in common_dark.
        if (data.money.startsWith("-")) {
            commonListItemView.getRightTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            commonListItemView.getRightTextView().setTextColor(ContextCompat.getColor(getContext(), R.color.common_dark));
        }
    }
}
