/*
 * Shows a paged, pull-to-refresh list of a media item's likes, each row opening that liker's home
 * page. Nothing loads when the view is configured. The list and its first delayed load are set up
 * only when an EventBus MeadiaTabSelectBean with position 2 arrives, and each later such event
 * reloads from page 1. Requests go through ZanPresenter. Its callbacks, showgetMediaPraiseByWmid
 * and showError, use the shared page counter to choose between replacing the list and appending to
 * it.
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
import com.evrinix.ccser.adapter.MediazanAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMediaPraiseByWmidBean;
import com.evrinix.ccser.bean.other.MeadiaTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.view.contract.media.ZanContract;
import com.evrinix.ccser.view.presenter.media.ZanPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaZanFragment extends BaseFragment implements ZanContract.View {

    @Inject
    ZanPresenter mPresenter;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;//刷新组件

    private List<GetMediaPraiseByWmidBean.DataBean.MediaPraisesBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    private String mediaid;
    /**
     * page is the next page to request, starting at 1 and advanced after each success; page_total
     * is the page count from the last response.
     */
    private int page, page_total;

    public static MediaZanFragment getInstance(String mediaid) {
        MediaZanFragment mMediaZanFragment = new MediaZanFragment();
        // The id is stored in the arguments as well as the field, so configViews can read it again
        // after the fragment is recreated from its arguments.
        mMediaZanFragment.mediaid = mediaid;
        Bundle args = new Bundle();
        args.putString("mediaid", mediaid);
        mMediaZanFragment.setArguments(args);
        return mMediaZanFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_media_detail_zan;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMediaComponent.builder().appComponent(appComponent).build().inject(this);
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
        // Registered here and unregistered in onDestroy; getRefress is the only subscriber.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new MediazanAdapter(R.layout.adapter_media_detail_zan, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {//去个人主页
            if (ClickUtils.isFastClick()) {
                ZhuYeActivity.startActivity(mContext, mList.get(position).getMid() + "");
            }
        });
        //设置下拉刷新
        swipeLayout.setOnRefreshListener(() -> {
            // Each refresh waits 500 ms, then resets page to 1 so the response replaces the list
            // rather than appending to it.
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaPraiseByWmid(page, 10, mediaid);
            }, 500);
        });
        //加载更多设置
        mAdapter.setOnLoadMoreListener(() -> {
            rv_recycler.postDelayed(() -> {
                // Example: with 3 total pages, pages 2 and 3 are requested as the user scrolls;
                // after page 3 succeeds page becomes 4, so the next load-more ends the list
                // without a request.
                if (page > page_total) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPresenter.getMediaPraiseByWmid(page, 10, mediaid);
                }
            }, 500);
        });
        // First load, shown with the refresh spinner, scheduled once when the list is built.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaPraiseByWmid(page, 10, mediaid);
        }, 500);
    }

    @Override
    public void showgetMediaPraiseByWmid(GetMediaPraiseByWmidBean.DataBean data) {
        page_total = data.getTotalPages();
        // page still holds the number just requested, since it is only incremented at the end.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMediaPraises());
            mAdapter.setNewData(mList);
            // Only a page-1 result stops the refresh spinner; later pages finish the load-more
            // footer instead.
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getMediaPraises());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void showError(String msg) {
        try {
            //刷新错误后处理
            if (page == 1) {
                swipeLayout.setRefreshing(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.loadMoreFail();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void complete() {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)//刷新列表
    public void getRefress(MeadiaTabSelectBean mMeadiaTabSelectBean) {
        if (mMeadiaTabSelectBean.getPosition() == 2) {//刷新列表
            // mAdapter doubles as the built-once flag: null means initList has not run yet.
            if (mAdapter == null) {
                initList();
            } else {
                if (mList.size() == 1) {
                    mList.removeAll(mList);
                    mAdapter.notifyDataSetChanged();
                }
                page = 1;
                mPresenter.getMediaPraiseByWmid(page, 10, mediaid);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
