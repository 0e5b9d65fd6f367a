/*
 * Shows the blacklist as a pull-to-refresh expandable list grouped under initial letters. Both
 * refresh and paging end in loadMore, which calls getBlackList. The returned items are grouped by
 * uppercase first letter into sections, sorted, and wrapped in a PageListDto for the base class. A
 * CommonEvent of type 26 starts a refresh.
 */
package com.evrinix.ccser.user;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.SimpleArrayMap;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SectionBean;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.user.adapter.BlackListAdapter;
import com.evrinix.ccser.user.bean.BlackListBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshExpandListFragment;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 功能：黑名单列表
 */

public class BlackListFragment extends PullToRefreshExpandListFragment<SectionBean<BlackListBean>> {

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "黑名单",
                null, BlackListFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CommonEvent.class, event -> {
            // Only event type 26 reloads the list; every other CommonEvent type is ignored.
            if (event.mType == 26) {
                triggerRefresh(false);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getListView().setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The divider is cleared on every resume.
        getListView().setDivider(null);//去除分割线
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new BlackListAdapter((PinnedHeaderExpandableListView) getListView(), context);
    }

    @Override
    protected void refresh(int mPageCache) {
        // Refresh goes through the same request as paging, with a null orderId and orderType 0;
        // loadMore ignores orderId.
        loadMore(null, 0, mPageCache);
    }

    @Override
    protected void loadMore(String orderId, int orderType, int mPage) {
        // Successful responses go to the ArrayList overload of onLoadSuccess for grouping, and
        // failures go to onLoadFailed.
        sendRequest(RetrofitClient.get().getService(UserService.class).getBlackList(orderType, mPage),
                response -> onLoadSuccess(response.dataList), this::onLoadFailed);
    }

    /**
     * Builds one section per uppercase first letter, in the order letters first appear. The map
     * finds a letter's existing section, and items with an empty letter are dropped. For example,
     * "a", "B", "ab" give section A with two items and section B with one.
     */
    public void onLoadSuccess(ArrayList<BlackListBean> response) {
        ArrayList<SectionBean<BlackListBean>> result = new ArrayList<SectionBean<BlackListBean>>();
        SimpleArrayMap<String, SectionBean<BlackListBean>> map = new SimpleArrayMap<>();
        for (BlackListBean item : response) {
            String firstChar = item.getFirstLetter();
            if (!TextUtils.isEmpty(firstChar)) {
                // 只保留第一个字母,并统一转换为大写
                firstChar = firstChar.substring(0, 1).toUpperCase();
                SectionBean<BlackListBean> parent = map.get(firstChar);
                if (parent == null) {
                    parent = new SectionBean<>();
                    parent.items = new ArrayList<>();
                    parent.name = firstChar;
                    result.add(parent);
                    map.put(firstChar, parent);
                }
                parent.items.add(item);
            }
        }
        PageListDto<SectionBean<BlackListBean>> plds = new PageListDto<>();
        // The order comes from SectionBean's own Comparable implementation, applied after
        // grouping.
        Collections.sort(result);    // 分组排序
        plds.dataList = result;
        // Hands the grouped page to the base class overload; only dataList is set on the
        // PageListDto.
        onLoadSuccess(plds);
    }

    @Override
    protected boolean shouldUseSectionIndex() {
        // Turns on the base list's section index for the lettered groups.
        return true;
    }
}
