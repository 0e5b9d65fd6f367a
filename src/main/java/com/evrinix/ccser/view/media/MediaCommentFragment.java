/*
 * Shows a paged, pull-to-refresh list of comments for one media item. Comments are fetched ten at
 * a time through an injected presenter, which reports back through the view callbacks below.
 * configViews attaches this view to the presenter, restores the media id and topic flag, builds
 * the list and registers for EventBus events; onDestroy undoes the registration and detaches. The
 * refresh, load-more, event and result paths all share the page counter: requests set or reuse it,
 * and only a successful result advances it. Taps on row children open profile, detail or reply
 * screens, or toggle a like.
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
import com.evrinix.ccser.adapter.MediaCommentAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMediaCommentByWmidBean;
import com.evrinix.ccser.bean.other.MeadiaTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.view.contract.media.CommentContract;
import com.evrinix.ccser.view.presenter.media.CommentPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MediaCommentFragment extends BaseFragment implements CommentContract.View {

    private String                           mediaid;
    private int                              IsTopic;//1话题
    /**
     * Backing list given to the adapter; it is cleared and refilled in place, so the adapter keeps
     * working on this same instance.
     */
    private List<GetMediaCommentByWmidBean.DataBean.MediaCommentsBean> mList = new ArrayList<>();
    private BaseQuickAdapter                 mAdapter;
    /**
     * page is the next page to request, starting at 1; page_total is the page count from the last
     * successful response and bounds load-more.
     */
    private int page, page_total;
    @Inject CommentPresenter mPresenter;

    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler) RecyclerView       rv_recycler;

    /**
     * mediaid媒体文章
     *
     * @param IsTopic 1话题
     */
    public static MediaCommentFragment getInstance(String mediaid, int IsTopic) {
        // The values are set on the fields and also copied into the arguments Bundle, which
        // Android keeps when it recreates the fragment, so configViews can restore them from
        // there.
        MediaCommentFragment mMediaCommentFragment = new MediaCommentFragment();
        mMediaCommentFragment.mediaid = mediaid;
        mMediaCommentFragment.IsTopic = IsTopic;
        Bundle args = new Bundle();
        args.putString("mediaid", mediaid);
        args.putInt("IsTopic", IsTopic);
        mMediaCommentFragment.setArguments(args);
        return mMediaCommentFragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_media_detail_comment;
    }


    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills the @Inject presenter field; configViews and every click and refresh path use it
        // without a null check.
        DaggerMediaComponent.builder().appComponent(appComponent)
                .build().inject(this);
    }


    @Override
    public void attachView() {

    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // The presenter needs this view before any request is made, since every result and error
        // comes back through the view callbacks.
        mPresenter.attachView(this);
        Bundle args = getArguments();
        if (args != null) {
            mediaid = args.getString("mediaid");
            IsTopic = args.getInt("IsTopic");
        }
        initList();
        // Paired with the unregister in onDestroy; while registered, getRefress receives
        // tab-selection events.
        EventBus.getDefault().register(this);
    }


    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new MediaCommentAdapter(R.layout.adapter_media_detail_comment, mList, IsTopic);
        // A child click is acted on only when ClickUtils.isFastClick returns true, and is then
        // dispatched by the clicked view's id.
        mAdapter.setOnItemChildClickListener((BaseQuickAdapter adapter, View view, int position) -> {
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        ZhuYeActivity.startActivity(mContext, "" + mList.get(position).getMid());

                        break;
                    case R.id.tv_zan:
                        // Praise status 1 means the comment is not yet liked, so the tap sends an
                        // add; any other status sends a delete. The position goes with the request
                        // so the callback updates the same row.
                        if (mList.get(position).getPraiseStatus() == 1) {
                            mPresenter.addMediaCommentPraise(position, mList.get(position).getId() + "");
                        } else {
                            mPresenter.deleteMediaCommentPraise(position, mList.get(position).getId() + "");
                        }
                        break;
                    case R.id.tv_nike:
                        ZhuYeActivity.startActivity(mContext, "" + mList.get(position).getMid());
                        break;
                    case R.id.tv_content:
                        CommentDetailActivity.startActivity(getApplicationContext(), mList.get(position), IsTopic);
                        break;
                    case R.id.ib_ping:
                        // Topic comments open the reply screen in mode 1 titled as an answer;
                        // other comments use mode 0 as a comment reply. Both are keyed by the
                        // comment id and its wmid.
                        if (IsTopic == 1) {
                            MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", mList.get(position).getId() + "",
                                    mList.get(position).getWmid() + "", "回答", "", "");

                        } else {
                            MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", mList.get(position).getId() + "",
                                    mList.get(position).getWmid() + "", "回复评论", "", "");

                        }
                        break;
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);
        swipeLayout.setOnRefreshListener(() -> {
            // After a half-second delay, the list reloads from page 1 with the spinner shown; the
            // success or error callback turns the spinner off.
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaCommentByWmid(page, 10, mediaid);
            }, 500);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            rv_recycler.postDelayed(() -> {
                // page already points past the last loaded page: with page_total 3, loading page 3
                // leaves page at 4, so load-more ends instead of sending another request.
                if (page > page_total) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPresenter.getMediaCommentByWmid(page, 10, mediaid);
                }
            }, 500);
        });
        // The first load works like pull-to-refresh.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaCommentByWmid(page, 10, mediaid);
        }, 500);
    }

    @Override
    public void showgetMediaCommentByWmid(GetMediaCommentByWmidBean.DataBean dataBean) {
        page_total = dataBean.getTotalPages();
        // Page 1 (first load or refresh) replaces the whole list; later pages are appended and the
        // load-more footer is completed.
        if (page == 1) {
            mList.clear();
            mList.addAll(dataBean.getMediaComments());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(dataBean.getMediaComments());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // Advancing only on success means a failed load-more retries the same page next time.
        page++;
    }

    @Override
    public void showaddMediaCommentPraise(int position) {
        // Status 2 marks the row as liked, and the count is changed locally rather than fetched
        // again.
        mList.get(position).setPraiseStatus(2);
        mList.get(position).setPraiseCount(mList.get(position).getPraiseCount() + 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void deleteMediaCommentPraise(int position) {
        // Restores the not-liked status 1 and lowers the local count by one.
        mList.get(position).setPraiseStatus(1);
        mList.get(position).setPraiseCount(mList.get(position).getPraiseCount() - 1);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void showError(String msg) {
        try {
            // page moves past 1 only after a successful load, so page 1 here means the first load
            // or a refresh failed and the list is emptied; otherwise only the load-more footer
            // shows the failure.
            if (page == 1) {
                mList.clear();
                mAdapter.notifyDataSetChanged();
                swipeLayout.setRefreshing(false);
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


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(MeadiaTabSelectBean mMeadiaTabSelectBean) {

        // Only tab position 0 reloads from page 1, and unlike pull-to-refresh it does not show the
        // spinner.
        if (mMeadiaTabSelectBean.getPosition() == 0) {
            page = 1;
            mPresenter.getMediaCommentByWmid(page, 10, mediaid);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and detaching stop events and presenter callbacks from reaching this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }

    }
}
