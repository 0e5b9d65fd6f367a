/*
 * Shows every baby from getAllBaby(0) in one refreshable list with load-more turned off, and
 * passes the current baby's fid from the launch arguments to SwitchBabyAdapter. refresh and
 * loadMore both send the same request, and each success replaces the add-baby footer. The page
 * closes when the list comes back empty or when a CommonEvent of type 0 arrives. A type 19 event,
 * or an OK result for request code 19, refreshes it.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.affection.adapter.SwitchBabyAdapter;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.event.CommonEvent;
import com.evrinix.ccser.user.archives.bean.ChildrenArchivesBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

public class SwitchBabyFragment extends PullToRefreshListFragment<ChildrenArchivesBean> {
    private static final String TAG = "SwitchBabyFragment";
    private static final String EXTRA_BABYFID = "BABYFID";
    private View mFooterView;
    private int mBabyFid;

    /**
     * The fid travels in the fragment arguments under EXTRA_BABYFID and is read back in
     * onViewCreated.
     */
    public static void launch(Context context, int babyFid) {
        Bundle mBundle = new Bundle();
        mBundle.putInt(EXTRA_BABYFID, babyFid);
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "切换宝贝", mBundle, SwitchBabyFragment.class));
    }

    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscribeEvent(CommonEvent.class, event -> {
            if (event.mType == 0) {
                getActivity().finish();
            } else if (event.mType == 19) {
                triggerRefresh(true);
            }
        });
    }

    @Override
    public void onViewCreated(View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle argument = getArguments();
        // onCreateAdapter hands mBabyFid to the adapter, so an adapter built before this line
        // receives the int default 0.
        mBabyFid = argument.getInt(EXTRA_BABYFID);
    }

    @Override
    public void onResume() {
        super.onResume();
        setShouldShowLoadMore(false);
        getListView().setDivider(null);
    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new SwitchBabyAdapter(SwitchBabyFragment.this, mBabyFid);
    }

    @Override
    protected void refresh(int type) {
        // The refresh type lands in the size parameter, but loadMore uses none of its arguments.
        loadMore(null, 0, type);
    }

    @Override
    protected void loadMore(String keyword, int offset, int size) {
        // The whole list is requested at once, which is why onResume turns load-more off.
        sendRequest(RetrofitClient.get().getService(ArchivesService.class).getAllBaby(0), this::onLoadSuccess, this::onLoadFailed);
    }

    @Override
    public void onLoadSuccess(PageListDto<ChildrenArchivesBean> data) {
        super.onLoadSuccess(data);
        //列表为空时关闭页面
        if (data.dataList == null || data.dataList.size() == 0) {
            getActivity().finish();
        } else {
            // Removing the old footer before adding a new one keeps a single footer after repeated
            // refreshes.
            getListView().removeFooterView(mFooterView);
            setFooterView(getListView());
        }
    }

    private void setFooterView(ListView listView) {
        // The footer is inflated with the list as parent but not attached, so it gets list layout
        // params before addFooterView adds it.
        mFooterView = LayoutInflater.from(getActivity()).inflate(R.layout.switch_baby_footerview, listView, false);
        mFooterView.setOnClickListener(v -> {
            StatsReportHelper.reportCountEvent(getContext(), "Click_Add_Baby", "切换宝贝页添加宝贝");
            AddBabyFragment.launch(getContext(), false);
        });
        listView.addFooterView(mFooterView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 19:
                triggerRefresh(true);
                break;
        }
    }
}
