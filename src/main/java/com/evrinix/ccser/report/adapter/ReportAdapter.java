/*
 * Binds report types to grid cells that show each name with a checked or unchecked icon, and
 * routes cell taps to the item-click listener set on the adapter.
 */
package com.evrinix.ccser.report.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.R;
import com.evrinix.ccser.report.bean.ReportBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

import java.util.List;

public class ReportAdapter extends BaseRecyclerAdapter<ReportBean, ReportAdapter.ReportHolder>  implements View.OnClickListener{
  
  public ReportAdapter(BaseFragment baseFragment, List<ReportBean> listDatas) {
    super(baseFragment, listDatas);
  }
  
  @Override protected ReportHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
    View view = getInflater().inflate(R.layout.item_report_type, parent, false);
    ReportHolder holder = new ReportHolder(view);
    // One adapter-wide listener serves every cell; the tapped cell is identified by the position
    // tag written in onBindBaseViewHolder.
    view.setOnClickListener(this);
    return holder;
  }
  
  @Override protected void onBindBaseViewHolder(ReportHolder holder, int position) {
    holder.bindData(getItem(position));
    // The tag is rewritten on each bind, so a recycled view reports its current position to
    // onClick.
    holder.itemView.setTag(position);
  }
  
  @SingleClick
  @Override public void onClick(View v) {
    if (mItemClickListener != null) {
      // The cast relies on the tag having been set by onBindBaseViewHolder before any tap.
      mItemClickListener.onItemClick(this, v, (int) v.getTag());
    }
  }
  
  public class ReportHolder extends BaseRecyclerHolder<ReportBean> {
    
    private TextView mReportTypeName;
  
    public ReportHolder(View itemView) {
      super(itemView);
      mReportTypeName = itemView.findViewById(R.id.report_type_name);
    }
  
    @Override public void bindData(BaseFragment fragment, ReportBean data) {
    
    }
  
    @Override public void bindData(ReportBean data) {
      mReportTypeName.setText(data.name);
      // The icon follows isSelected, which ReportFragment rewrites for all items before calling
      // notifyDataSetChanged.
      int id = data.isSelected ? R.drawable.icon_sex_check : R.drawable.icon_sex_uncheck;
      mReportTypeName.setCompoundDrawablesWithIntrinsicBounds(id ,0,0,0);
    }
  }
}
