/*
 * Lists the accounts followed by the user whose id is in OthersHomeFragment.mHisMid, using the
 * shared popularity list base with a recommendation section and a following section.
 */
package com.evrinix.ccser.othershome;

import android.content.Context;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.othershome.adapter.OthersFocusAdapter;
import com.evrinix.ccser.popularity.BasePopularityFragment;
import com.evrinix.ccser.popularity.bean.PopularityBean;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

/**
 * 他人主页的"他的关注"标签页，对象是 OthersHomeFragment.mHisMid
 */
public class OthersFocusFragment extends BasePopularityFragment {

    /**
     * 最近一次加载有推荐用户时为 1，否则为 0
     */
    public static int mCount = 0;

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new OthersFocusAdapter((PinnedHeaderExpandableListView) getListView(), context, this);
    }

    @Override
    protected void loadMore(String requestTag, int page, int pageSize) {
        // mHisMid is read each time a page is requested, so every page follows whatever id the
        // other-home screen last stored; the two section titles go to the base class with each
        // result.
        sendRequest(RetrofitClient.get().getService(UserService.class).getOthersFocus(page, pageSize, OthersHomeFragment.mHisMid),
                (PopularityBean popularityBean) -> onLoadSuccess(popularityBean, page, "A你可能感兴趣的人", "B他的关注"),
                this::onLoadFailed);
    }

    @Override
    public void onLoadSuccess(PopularityBean popularityBean, int page, String sectionName, String sectionName1) {
        super.onLoadSuccess(popularityBean, page, sectionName, sectionName1);
        // mCount is static, so all instances share it, and each loaded page, not only the first,
        // overwrites it.
        mCount = popularityBean.recFocusList.size() > 0 ? 1 : 0;
    }
}
