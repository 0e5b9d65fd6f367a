/*
 * Base class for the holders of each search-result section, with a static factory that picks the
 * holder and layout from the view type. Types 2 and 3 share the media layout, and any unlisted
 * type gets a load-more footer. Sections are bound through the overload that also takes the
 * fragment.
 */
package com.evrinix.ccser.search.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrinix.ccser.R;
import com.evrinix.ccser.search.bean.SearchBean;
import com.evrinix.component.recycler.holder.BaseRecyclerHolder;

/**搜索
 */
public abstract class HealdSearchHolder extends BaseRecyclerHolder<SearchBean> {
    public HealdSearchHolder(View itemView) {
        super(itemView);
    }

    /**
     * For example, view type 4 gives a HealdPhotoHolder on the photo layout, while 0 or 6 falls to
     * the default footer.
     */
    public static HealdSearchHolder create(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        switch (viewType) {
            case 1:
                return new HealdUserHolder(inflater.inflate(R.layout.fragment_search_user, viewGroup, false));
            case 2:
                return new HealdChannelHolder(inflater.inflate(R.layout.fragment_search_media, viewGroup, false));
            case 3:
                return new HealdAroundHolder(inflater.inflate(R.layout.fragment_search_media, viewGroup, false));
            case 4:
                return new HealdPhotoHolder(inflater.inflate(R.layout.fragment_search_photo, viewGroup, false));
            case 5:
                return new HealdWarnHolder(inflater.inflate(R.layout.fragment_search_warn, viewGroup, false));
            default:
                return new BottomLineHolder(inflater.inflate(R.layout.cube_views_load_more_default_footer, viewGroup, false));
        }
    }

    /**
     * Left empty; sections fill themselves through the bindData overload that also takes the
     * fragment.
     */
    @Override
    public void bindData(SearchBean data) {
    }
}
