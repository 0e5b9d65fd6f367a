/*
 * Builds each row of the nearby list from its FoundBean's itemType. Type 1 builds a hot media view
 * and keeps its holder as the view tag, type 2 builds an activity view, and type 3 builds a
 * recommend view. updateSingleRow reads that tag to rebind one visible type-1 row in place,
 * without redrawing the whole list.
 */
package com.evrinix.ccser.found.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evrinix.ccser.found.bean.FoundBean;
import com.evrinix.ccser.found.view.FoundActivityView;
import com.evrinix.ccser.found.view.FoundAroundHotView;
import com.evrinix.ccser.found.view.FoundItemView;
import com.evrinix.ccser.found.view.FoundRecommendView;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.ptr.fragments.BaseListAdapter;

/**
 * 附近界面adapter
 */
public class AroundNewAdapter extends BaseListAdapter<FoundItemView> {

    private final Context mContext;
    private final BaseFragment mFragment;

    public AroundNewAdapter(Context context, BaseFragment fragment) {
        this.mContext = context;
        this.mFragment = fragment;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        // A new view is built on every call for types 1 to 3; for any other type the passed-in
        // contentView is returned unchanged.
        FoundBean listener = getItem(position).mFoundBean;

        switch (listener.itemType) {
            case 1:
                FoundAroundHotView hotView = new FoundAroundHotView(mContext, mFragment, position, listener.mediaBean);
                contentView = hotView.getView();
                contentView.setTag(hotView);
                break;
            case 2:
                contentView = new FoundActivityView(mContext, mFragment, listener.listActivity).getView();
                break;
            case 3:
                contentView = new FoundRecommendView(mContext, mFragment, listener.listMember).getView();
                break;
        }
        return contentView;
    }

    /**
     * 更新推荐动态单行数据
     *
     * @param updateItemPos 第几条
     * @param bean          媒体数据
     */
    public void updateSingleRow(ListView listView, int updateItemPos, MediaBean bean) {
        if (listView != null) {
            int ItemPosition = updateItemPos;
            int firstVisiblePos = listView.getFirstVisiblePosition();
            // Adds the list's header rows when mapping an item position to a child index. For
            // example, item 5 with first visible position 3 and one header gives child 3.
            int wantedChild = ItemPosition - firstVisiblePos + listView.getHeaderViewsCount();
            if (wantedChild < 0 || wantedChild >= listView.getChildCount()) {
                return;
            }

            View wantedView = listView.getChildAt(wantedChild);

            // The bean is stored on the item data as well as bound to the view; when the row is
            // off screen the method returns before this, so the stored item keeps its old bean.
            FoundBean found = getItem(updateItemPos).mFoundBean;
            found.mediaBean = bean;

            // The cast depends on the row being type 1, since only those views carry a
            // FoundAroundHotView tag.
            FoundAroundHotView holder = (FoundAroundHotView) wantedView.getTag();
            holder.bindData(found.mediaBean);
        }
    }
}
