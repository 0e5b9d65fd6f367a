/*
 * Shows a paged list of media photos with pull-to-refresh and load-more, fed by
 * MediaPhotoPresenter through the MediaPhotoContract.View callbacks. A delayed first request and
 * every swipe set page to 1 and ask for 10 items. Load-more asks for the current page until that
 * page passes the total page count. showMediaPhoto replaces the list for page 1, appends
 * otherwise, then advances page, so page always names the next page to fetch. showError uses the
 * same page value to decide how to recover.
 */
package com.evrinix.ccser.view.tab4;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.MediaPhotoAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaPhotoBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.MediaPhotoContract;
import com.evrinix.ccser.view.presenter.tab4.MediaPhotoPresenter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MediaPhotoActivity extends BaseActivity implements MediaPhotoContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;

    @Inject
    MediaPhotoPresenter mPresenter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    private BaseQuickAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so changes made here show once the adapter
     * is notified.
     */
    private List<GetMediaPhotoBean.DataBean.PhotosBean> mList = new ArrayList<>();
    /**
     * Next page to request; it starts at 0 and is set to 1 before the first request is sent.
     */
    private int page;
    private int page_total;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_mediaphoto;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        mPresenter.attachView(this);

        initList();
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new MediaPhotoAdapter(R.layout.adapter_tab4_mediaphoto, mList);
        rv_recycler.setAdapter(mAdapter);

        // The swipe already shows the spinner, and the request goes out 500 ms later with page
        // reset so the reply replaces the list.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaPhoto(page, 10);
        }, 500));

        mAdapter.setOnLoadMoreListener(() -> {
            rv_recycler.postDelayed(() -> {
                // With 3 total pages, three successful loads leave page at 4, so the next
                // load-more ends the list instead of fetching.
                if (page > page_total) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPresenter.getMediaPhoto(page, 10);
                }
            }, 500);
        });
        /**
         *刷新
         */
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaPhoto(page, 10);
        }, 500);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @Override
    public void showMediaPhoto(GetMediaPhotoBean.DataBean data) {
        page_total = data.getTotalPages();
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getPhotos());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getPhotos());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // Incremented only on success, so after a failed load-more the next attempt asks for the
        // same page again.
        page++;
    }

    @Override
    public void showError(String msg) {
        // A failed first page clears whatever was shown, while a failed later page keeps the
        // loaded items and marks load-more as failed.
        if (page == 1) {
            swipeLayout.setRefreshing(false);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the presenter so its later replies no longer reach this finished screen.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
