/*
 * Shows the member's credit history as a pull-to-refresh, pinned-header expandable list grouped by
 * month. launch opens it inside a title-bar activity, and onViewCreated adds a fixed note above
 * the list. refresh and loadMore both call getMemberSignList with a fixed first argument of 2.
 * onLoadSuccess turns each page's flat entries into month sections and then hands them to the base
 * class's handler.
 */
package com.evrinix.ccser.user.myview.usergrowth;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.SimpleArrayMap;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.SectionBean;
import com.evrinix.ccser.user.myview.usergrowth.adapter.CreditDetailsAdapter;
import com.evrinix.ccser.user.myview.usergrowth.bean.CreditDetailsBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshExpandListFragment;
import com.evrinix.component.views.PinnedHeaderExpandableListView;

import java.util.ArrayList;
import java.util.List;

public class CreditDetailsFragment extends PullToRefreshExpandListFragment<SectionBean<CreditDetailsBean>> {

    public static void launch(Context context) {
        Intent intent = TitleBarFragmentActivity.createIntent(context, "积分明细", null, CreditDetailsFragment.class);
        context.startActivity(intent);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super.onViewCreated so that the base class has already created the list view
        // the header is added to.
        loadViewForListView(getListView());
    }

    private void loadViewForListView(ListView listView) {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflating against listView without attaching gives the header layout params that fit the
        // list, while addHeaderView does the actual attaching.
        View headerView = inflater.inflate(R.layout.common_textview, listView, false);
        TextView headerViewText = headerView.findViewById(R.id.tv_content);
        headerViewText.setText("只展示最近3个月数据");
        listView.addHeaderView(headerView);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        // The cast requires the list view created by the base fragment to be a
        // PinnedHeaderExpandableListView; any other type throws ClassCastException.
        return new CreditDetailsAdapter((PinnedHeaderExpandableListView) getListView(), context);
    }

    @Override
    protected void refresh(int page) {
        // Refresh reuses the paging call with no timestamp and a pageSize of 0, which goes to the
        // service unchanged.
        loadMore(null, 0, page);
    }

    @Override
    protected void loadMore(String timestamp, int pageSize, int page) {
        // Success goes to the typed onLoadSuccess overload below for grouping, and failure goes
        // straight to the base onLoadFailed.
        sendRequest(RetrofitClient.get().getService(UserService.class)
                        .getMemberSignList(2, pageSize, page)
                , (pageListDtoStatic -> onLoadSuccess(pageListDtoStatic))
                , this::onLoadFailed);
    }

    /**
     * The index map is local to each call, so a month whose entries are split across two pages
     * becomes a separate section object in each page's result.
     */
    public void onLoadSuccess(PageListDtoStatic<CreditDetailsBean> plds) {
        ArrayList<SectionBean<CreditDetailsBean>> newDataList = new ArrayList<>();
        SimpleArrayMap<String, SectionBean<CreditDetailsBean>> index = new SimpleArrayMap<>();
        // group entries into sections by month (yyyy-MM prefix of addTime)
        for (CreditDetailsBean creditDetailsBean : plds.dataList) {
            // Takes the first seven characters, the yyyy-MM part of a yyyy-MM-dd timestamp; an
            // addTime shorter than seven characters throws StringIndexOutOfBoundsException and a
            // null one throws NullPointerException.
            String key = creditDetailsBean.addTime.substring(0, 7);
            if (!TextUtils.isEmpty(key)) {
                key = key.toUpperCase();
                SectionBean<CreditDetailsBean> sectionBean = index.get(key);
                if (sectionBean == null) {
                    sectionBean = new SectionBean<>();
                    sectionBean.items = new ArrayList<>();
                    sectionBean.name = key;
                    // Sections are added in the order their month first appears, so they keep the
                    // order in which the server returned the entries.
                    newDataList.add(sectionBean);
                    index.put(key, sectionBean);
                }
                sectionBean.items.add(creditDetailsBean);
            }
        }

        PageListDtoStatic<SectionBean<CreditDetailsBean>> pageList = new PageListDtoStatic<>();
        // isLastPage is copied from the server page, so paging ends on the original flag and not
        // on the number of grouped sections.
        pageList.isLastPage = plds.isLastPage;
        pageList.dataList = newDataList;
        // The cast to the raw PageListDto picks the base class's onLoadSuccess overload; without
        // it, this call would resolve back to this method and recurse.
        onLoadSuccess((PageListDto) pageList);
    }

}
