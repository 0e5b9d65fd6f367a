/*
 * Shows the accounts the signed-in user follows, loaded page by page from getMeFocus with a fixed
 * third argument of 0. The base class builds the sections, with "A你可能感兴趣的人" for recommended
 * entries and "B全部关注 " for the rest. After each load, the static mCount records whether
 * recommended entries came back.
 */
package com.evrinix.ccser.popularity;

import android.content.Context;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.popularity.adapter.FocusAdapter;
import com.evrinix.ccser.popularity.bean.PopularityBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

/**
 * 我的关注列表Fragment
 *
 */
public class FocusFragment extends BasePopularityFragment {

    /**
     * Static and kept apart from FansFragment's own counter; each successful load here sets it
     * again.
     */
    public static int mCount = 0;

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "关注", null, FocusFragment.class));
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new FocusAdapter((PinnedHeaderExpandableListView) getListView(), context, this);
    }

    @Override
    protected void loadMore(String requestTag, int page, int pageSize) {
        sendRequest(
                RetrofitClient.get().getService(UserService.class).getMeFocus(page, pageSize, 0),
                (PopularityBean popularityBean) -> {
                    // The second section name ends in a space, so it counts as its own section
                    // key, different from the same text without the space.
                    onLoadSuccess(popularityBean, page, "A你可能感兴趣的人", "B全部关注 ");
                }, this::onLoadFailed);
    }

    @Override
    public void onLoadSuccess(PopularityBean popularityBean, int page, String sectionName, String sectionName1) {
        // Sections are built and handed over before mCount changes, so the list update does not
        // depend on the counter.
        super.onLoadSuccess(popularityBean, page, sectionName, sectionName1);
        // Any page whose recommended list is empty sets mCount to 0, even after page 0 set it to
        // 1.
        if (popularityBean.recFocusList.size() > 0) {
            mCount = 1;
        } else {
            mCount = 0;
        }
    }
}
