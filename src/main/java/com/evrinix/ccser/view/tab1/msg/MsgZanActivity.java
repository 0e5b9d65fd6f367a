/*
 * Shows a paged, pull-to-refresh list of media praise entries and sends taps to a profile screen
 * or a media detail screen. configViews attaches the presenter and builds the list. The delayed
 * first request, and every later refresh or load-more request, go through the presenter, whose
 * results come back through showMediaPraiseInfo or showError. page and page_total, shared by those
 * callbacks, decide which page to ask for and when load-more ends. onDestroy detaches the
 * presenter.
 */
package com.evrinix.ccser.view.tab1.msg;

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
import com.evrinix.ccser.adapter.ZanMsgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaPraiseInfoBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.msg.MsgZanContract;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgZanPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * <p>
 * 赞
 */


public class MsgZanActivity extends BaseActivity implements MsgZanContract.View {
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Inject
    MsgZanPresenter mPresenter;

    private BaseQuickAdapter mAdapter;
    /**
     * This is the same list object handed to the adapter, so changing it and then calling a notify
     * method updates the rows.
     */
    private List<GetMediaPraiseInfoBean.DataBean.MediaPraiseInfosBean> mList = new ArrayList<>();

    /**
     * page is the next page to request and stays 0 until the first delayed load sets it to 1.
     * page_total is totalPages from the latest response.
     */
    private int page, page_total;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_msg_zan;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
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
        mAdapter = new ZanMsgAdapter(R.layout.adapter_tab1_msg_zan, mList);
        rv_recycler.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        // A tap on the avatar opens ZhuYeActivity with the entry's mid as a
                        // string.
                        ZhuYeActivity.startActivity(mContext,mList.get(position).getMid()+"");

                        break;
                    case R.id.rl_media:
                        //详情
                        try {
                            // Only entries whose commentPraiseId is 0 open media detail, and all
                            // other entries ignore the tap. Any exception here, such as one caused
                            // by a null media, is printed and the tap has no effect.
                            if (mList.get(position).getCommentPraiseId()==0){
                                MediaDetailActivity.startActivity(getApplicationContext(),mList.get(position).getMedia().getId()+"");
                            }

                        }catch (Exception e){e.printStackTrace();}

                        break;
                }
            }
        });

        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(()->{
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaPraiseInfo(page, 10);
        },500));

        // With totalPages 2, after pages 1 and 2 arrive, page is 3. The next load-more then ends
        // paging instead of sending a request.
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            if (page > page_total) mAdapter.loadMoreEnd();
            else mPresenter.getMediaPraiseInfo(page, 10);
        }, 500));

        // The initial load mirrors a refresh: after 500 ms the spinner shows and page 1 is
        // requested.
        new Handler().postDelayed(()-> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaPraiseInfo(page, 10);
        },500);
    }


    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }


    @Override
    public void showMediaPraiseInfo(GetMediaPraiseInfoBean.DataBean info) {
        this.page_total = info.getTotalPages();

        if (page == 1) {
            mList.clear();
            mList.addAll(info.getMediaPraiseInfos());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(info.getMediaPraiseInfos());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }

        // page advances only on success, so a page that failed is requested again on the next
        // load-more.
        page++;
    }

    @Override
    public void showError(String e) {
        // A failure on page 1 empties the list and stops the spinner. A later failure only marks
        // load-more as failed.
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
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }
}
