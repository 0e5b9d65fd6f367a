/*
 * Shows the signed-in user's fans in a titled host activity. Each page comes from getMeFans and
 * goes through the base class's section building, with "A你可能感兴趣的人" for recommended entries and
 * "B全部粉丝" for the rest. After every load, the static mCount records whether that response had any
 * recommended entries.
 */
package com.evrinix.ccser.popularity;

import android.content.Context;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.popularity.adapter.FansAdapter;
import com.evrinix.ccser.popularity.bean.PopularityBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

/**
 * 粉丝fragment
 *
 */
public class FansFragment extends BasePopularityFragment {

    /**
     * Static, so all instances share one value, and it is overwritten after every successful load.
     */
    public static int mCount = 0;

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "粉丝", null, FansFragment.class));
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new FansAdapter((PinnedHeaderExpandableListView) getListView(), context, this);
    }

    @Override
    protected void loadMore(String requestTag, int page, int pageSize) {
        sendRequest(
                RetrofitClient.get().getService(UserService.class).getMeFans(page, pageSize),
                (PopularityBean popularityBean) -> {
                    // page is passed on so the base adds recommended entries only for page 0.
                    onLoadSuccess(popularityBean, page, "A你可能感兴趣的人", "B全部粉丝");
                }, this::onLoadFailed);
    }

    @Override
    public void onLoadSuccess(PopularityBean popularityBean, int page, String sectionName, String sectionName1) {
        // The base builds and hands over the sections first, and mCount is then updated from the
        // same response.
        super.onLoadSuccess(popularityBean, page, sectionName, sectionName1);
        // The check runs on every page, so a later page with an empty recommended list sets mCount
        // back to 0.
        if (popularityBean.recFocusList.size() > 0) {
            mCount = 1;
        } else {
            mCount = 0;
        }
    }
}
