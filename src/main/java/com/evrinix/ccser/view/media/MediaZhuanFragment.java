/*
 * Shows a paged list of forwards for one media id, loading 10 items per request through the
 * injected ZhuanPresenter, with pull-to-refresh and load-more. Nothing loads until an EventBus
 * MeadiaTabSelectBean with position 1 arrives, so configViews must run first to attach the
 * presenter and register on the bus. The page field holds the next page to request. Results come
 * back through showgetMediaForwardById, which replaces the list on page 1, appends on later pages
 * and then moves page forward. showError either clears the list or marks the load-more as failed.
 */
package com.evrinix.ccser.view.media;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.MediazhuanAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMediaForwardByIdBean;
import com.evrinix.ccser.bean.other.MeadiaTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.view.contract.media.ZhuanContract;
import com.evrinix.ccser.view.presenter.media.ZhuanPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaZhuanFragment extends BaseFragment implements ZhuanContract.View {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Inject
    ZhuanPresenter mPresenter;
    private BaseQuickAdapter mAdapter;

    /**
     * Set through getInstance and kept in the fragment arguments.
     */
    private String mediaid;
    /**
     * Next page to request; it stays 0 until a load sets it to 1 and then rises by one after each
     * successful response.
     */
    private int page;
    /**
     * Total page count from the latest response; load-more stops once page exceeds it.
     */
    private int page_total;

    /**
     * The adapter's backing list: it is refilled on page 1 and appended to on later pages.
     */
    private List<GetMediaForwardByIdBean.DataBean.ForwardsBean> mList = new ArrayList<>();

    /**
     * The id is stored in the arguments Bundle as well as the field, so configViews can read it
     * back if the system re-creates the fragment without this factory.
     */
    public static MediaZhuanFragment getInstance(String mediaid) {
        MediaZhuanFragment mMediaZhuanFragment = new MediaZhuanFragment();
        mMediaZhuanFragment.mediaid = mediaid;
        Bundle args = new Bundle();
        args.putString("mediaid", mediaid);
        mMediaZhuanFragment.setArguments(args);
        return mMediaZhuanFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_media_detail_zhuan;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Dagger fills mPresenter here, and this must happen before configViews calls attachView
        // on it.
        DaggerMediaComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        if (getArguments() != null) {
            mediaid = getArguments().getString("mediaid");
        }
        mPresenter.attachView(this);
        // getRefress receives events only after this call; onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    /**
     * Runs once, when the first matching tab event finds no adapter; it wires the adapter and
     * listeners and ends by scheduling the first page load.
     */
    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new MediazhuanAdapter(R.layout.adapter_media_detail_zhuan, mList);
        rv_recycler.setAdapter(mAdapter);
        //转发Item条目点击
        mAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // mid is turned into a String by concatenating it with "" before ZhuYeActivity is
            // opened.
            if (ClickUtils.isFastClick())
                ZhuYeActivity.startActivity(mContext, mList.get(position).getMid()+"");
        });
        //转发Item条目点击
        mAdapter.setOnItemClickListener((adapter, view, position) ->
                ZhuYeActivity.startActivity(mContext, mList.get(position).getMid()+""));
        //下拉刷新
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            // Pull-to-refresh waits 500 ms, then restarts at page 1 with the spinner shown.
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaForwardById(page, 10, mediaid);
        }, 500));
        //上拉加载
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // Example: with page_total 3, the response for page 3 moves page to 4, so the next
            // load-more ends the list instead of requesting page 4.
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getMediaForwardById(page, 10, mediaid);
            }
        }, 500));
        //首次加载
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaForwardById(page, 10, mediaid);
        }, 500);

    }

    @Override
    public void showgetMediaForwardById(GetMediaForwardByIdBean.DataBean data) {
        // page_total is updated on every response, so a total that changes between pages takes
        // effect on the next load-more.
        page_total = data.getTotalPages();
        // page 1 means a first load or a refresh, so the old items are replaced and the refresh
        // spinner is stopped.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getForwards());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getForwards());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // page goes up after either branch, so after the first load it is 2 and load-more requests
        // page 2.
        page++;
    }

    @Override
    public void showError(String msg) {
        try {
            // A failure on page 1 leaves an empty list. On later pages, page is not advanced, so
            // retrying load-more requests the same page again.
            if (page == 1) {
                swipeLayout.setRefreshing(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.loadMoreFail();
            }
        } catch (Exception e) {
            // Exceptions here are only printed and never rethrown to the caller.
            e.printStackTrace();
        }
    }

    @Override
    public void complete() {

    }

    //刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(MeadiaTabSelectBean mMeadiaTabSelectBean) {
        // Only position 1 starts loading. The first such event builds the list, which schedules
        // page 1 after a delay. Later events request page 1 at once, with no spinner.
        if (mMeadiaTabSelectBean.getPosition() == 1) {
            if (mAdapter == null)
                initList();
            else {
                page = 1;
                mPresenter.getMediaForwardById(page, 10, mediaid);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            // Detaching the presenter keeps it from calling back into this fragment's views after
            // destruction.
            mPresenter.detachView();
        }
    }
}
