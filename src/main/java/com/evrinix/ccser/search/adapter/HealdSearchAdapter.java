/*
 * Backs the search-results list, where each SearchBean row takes its view type from its own
 * mItemType and is bound together with the owning fragment. The two update methods walk the whole
 * data list after a praise or follow change. They patch every matching nested bean in place, then
 * redraw all rows with notifyDataSetChanged instead of notifying single positions.
 */
package com.evrinix.ccser.search.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.othershome.bean.ChannelMediaBean;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.ccser.search.holder.HealdSearchHolder;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.recycler.adpter.BaseRecyclerAdapter;

import java.util.List;

/**
 * description:搜索结果
 */
public class HealdSearchAdapter extends BaseRecyclerAdapter<SearchBean, HealdSearchHolder> {
    private static final String TAG = "HealdSearchAdapter";
    public HealdSearchAdapter(BaseFragment fragment, List<SearchBean> dataList) {
        super(fragment, dataList);
    }

    @Override
    protected HealdSearchHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        // The viewType passed here is the row's mItemType from getItemViewType, so each item type
        // reaches the holder factory unchanged.
        return HealdSearchHolder.create(parent,viewType);
    }

    @Override
    protected void onBindBaseViewHolder(HealdSearchHolder holder, int position) {
        holder.bindData(getFragment(),getItem(position));
        // The holder itself is stored as the item view's tag, so code that has only the view can
        // get back to its holder.
        holder.itemView.setTag(holder);
    }

    @Override
    public int getItemViewType(int position) {
        // Per the update methods below, rows with mItemType 2 hold mediaChannelList and rows with
        // 3 hold mediaAudioList.
        return getItem(position).mItemType;
    }


    public void updataPraise(int id, int number, boolean isChange) {
        for (SearchBean searchBeanList : getDataList()) {
            // A channel bean matches either by its own id or by its mediaPreview id. Both checks
            // run, so one id can update both the bean and its preview.
            if (searchBeanList.mItemType == 2) {
                for (ChannelMediaBean searchBean : searchBeanList.mSearchBean.mediaChannelList) {
                    if (searchBean.id == id) {
                        searchBean.praiseCount = number;
                    }
                    if (searchBean.isChannel() && searchBean.mediaPreview.id == id){
                        searchBean.mediaPreview.praiseCount = number;
                        // isChange true stores 2 in isNotPraise and false stores 1, while the
                        // preview's praise count is set to number either way.
                        searchBean.mediaPreview.isNotPraise = isChange ? 2: 1;
                    }
                }
            }
        }
        // A full refresh is used because matched beans can sit in any row and their positions are
        // not tracked.
        notifyDataSetChanged();
    }
    public void updataFollow(RecyclerView rv,int position,int id, boolean isChange) {
        for (SearchBean searchBeanList : getDataList()) {
            if (searchBeanList.mItemType == 3) {
                for (MediaBean mediaBean : searchBeanList.mSearchBean.mediaAudioList) {
                    if (mediaBean.mid == id) {
                        // Audio beans are matched on mid, not id. isChange true gives isNotFollow
                        // 1 and false gives 2, the opposite mapping of the praise flag above.
                        mediaBean.isNotFollow = isChange ? 1:2;
                    }
                }
            }
        }
        notifyDataSetChanged();
    }
}
