/*
 * Shows the current member's media posts in a RecyclerView, five per page, with pull-to-refresh
 * and load-more, and sends taps on a row or its parts to detail, profile, praise, forward or
 * comment actions. configViews attaches both presenters, asks for a token, and then builds the
 * list, which ends by starting a delayed first load. Results come back through showgetMediaByMid,
 * showaddMediaPraise, showdeleteMediaPraise or showError. The shared page field is set to 1 before
 * each refresh and advanced after each page arrives, so the result callback uses it to choose
 * between replacing and appending. Video playback is released on pause, and the player gets the
 * first chance to handle a back press.
 */
package com.evrinix.ccser.view.tab4.fensi;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab4FaBuAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaByMidBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.fensi.Tab4FaBuContract;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab4.fensi.Tab4FaBuPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Tab4FaBuActivity extends BaseActivity implements Tab4FaBuContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * Backing list handed to the adapter; positions from the click callbacks index straight into
     * it, so it must change together with the adapter notifications.
     */
    private List<GetMediaByMidBean.DataBean.MediaBean> mList = new ArrayList<>();
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    Tab4FaBuPresenter mPresenter;
    private BaseQuickAdapter mAdapter;
    //分页
    private int page_total;
    /**
     * page_total is the page count from the latest response; page is the next page to request,
     * reset to 1 on refresh and advanced in showgetMediaByMid.
     */
    private int page;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_fabu;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // Both presenters are attached before initList, so the delayed first load at the end of
        // initList reports to an attached view.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);

        initList();
    }

    private void initList() {
        //创建默认的线性LayoutManager
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab4FaBuAdapter(R.layout.adapter_tab4_fabu, mList);
        //设置适配器
        rv_recycler.setAdapter(mAdapter);
        //条目点击事件
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + "");
        });
        //条目子view点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Every child action is gated by ClickUtils.isFastClick(); when it returns false the
            // tap is dropped.
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        ZhuYeActivity.startActivity(getApplicationContext(), "" + mList.get(position).getMid());
                        break;
                    case R.id.rl_zan:
                        //是否具有点赞的（媒）：1具有  2没有
                        if (mList.get(position).getPraiseStatus() == 1) {
                            // A PraiseStatus of 1 means the post can still be praised, so it adds
                            // a praise; any other value removes one. The position is passed along
                            // so the callback updates the same row.
                            mPresenter.addMediaPraise(position, String.valueOf(mList.get(position).getId()));
                        } else {
                            mPresenter.deleteMediaPraise(position, String.valueOf(mList.get(position).getId()));
                        }
                        break;
                    case R.id.rl_zhuan:
                        //是否具有转发的（媒）：1具有
                        if (mList.get(position).getForwardStatus() == 1) {
                            // picUrl stays empty when the forwarded post has no resource of type
                            // 1. Each mention is followed by two spaces, so the nicknames A and B
                            // give "@A  @B  ".
                            String picUrl = "";
                            StringBuffer atMembers = new StringBuffer();
                            //取第一张类型为1的资源地址
                            for (GetMediaByMidBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean bean : mList.get(position).getForward().getMediaResourcesVos()) {
                                if (bean.getType() == 1) {
                                    picUrl = bean.getUrl();
                                    break;
                                }
                            }
                            for (GetMediaByMidBean.DataBean.MediaBean.ForwardBean.AtMembersBean bean : mList.get(position).getForward().getAtMembers()) {
                                atMembers.append("@").append(bean.getNickName()).append("  ");
                            }
                            int ForwardId = mList.get(position).getForwardId();
                            // A ForwardId of 0 marks an original post, so its own id is forwarded;
                            // otherwise the source id is sent so the forward points at the
                            // original. ForwardId itself is passed last in both cases.
                            if (ForwardId == 0) {
                                //转发此条，直接传id
                                MediaZhuanActivity.startActivity(getApplicationContext(), "", mList.get(position).getId() + "", picUrl, atMembers.toString(), mList.get(position).getContent(), "", "", ForwardId);
                            } else {
                                //还是转的，传源id
                                MediaZhuanActivity.startActivity(getApplicationContext(), "", ForwardId + "", picUrl, atMembers.toString(), mList.get(position).getContent(), "", "", ForwardId);
                            }
                        } else {
                            ToastUtils.showSingleToast("您没有此条信息转发权限");
                        }
                        break;
                    case R.id.rl_ping:
                        //isTopic 是否是话题（媒）：1是话题
                        if (mList.get(position).getIsTopic() == 1) {
                            //是否具有回答的（媒）：1具有
                            if (mList.get(position).getCommentStatus() == 1) {
                                // The first int argument is 1 for answering a topic and 0 for an
                                // ordinary comment (below); the label string changes to match.
                                MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", "0", mList.get(position).getId() + "", "回答", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息回答权限");
                            }
                        } else {
                            //是否具有评论的（媒）：1具有
                            if (mList.get(position).getCommentStatus() == 1) {
                                MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", "0", mList.get(position).getId() + "", "发评论", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息评论权限");
                            }
                        }
                        break;
                }
            }
        });

        //下拉刷新
        swipeLayout.setOnRefreshListener(() -> {
            // After 500 ms, page is reset to 1 so the next result replaces the list instead of
            // appending to it.
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaByMid(page, 5);
            }, 500);
        });
        //上拉加载
        mAdapter.setOnLoadMoreListener(() -> {
            rv_recycler.postDelayed(() -> {
                // page has already been advanced past the last loaded page. For example, with 3
                // total pages, the third result sets page to 4, and 4 > 3 ends loading.
                if (page > page_total) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPresenter.getMediaByMid(page, 5);
                }
            }, 500);
        });

        // Only Picasso requests tagged with this same object are paused while the list scrolls and
        // resumed once it is idle.
        Object tag = new Object();
        rv_recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Picasso.with(Tab4FaBuActivity.this).resumeTag(tag);
                } else {
                    Picasso.with(Tab4FaBuActivity.this).pauseTag(tag);
                }
            }
        });

        // First load on opening, the same request that pull-to-refresh makes.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaByMid(page, 5);
        }, 500);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @Override
    public void showgetMediaByMid(GetMediaByMidBean.DataBean data) {
        // Page 1 replaces the list and stops the refresh spinner; any later page is appended and
        // ends the load-more state. page is incremented in both cases, so the first response moves
        // it from 1 to 2 and the next load-more asks for page 2.
        page_total = data.getTotalPages();
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMedia());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getMedia());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        page++;
    }

    /**
     * After a praise succeeds, status 2 makes the next tap on rl_zan call deleteMediaPraise; a
     * token is then requested again.
     */
    @Override
    public void showaddMediaPraise(int position) {
        //点赞数加一，状态改为已点赞
        mList.get(position).setPraise(mList.get(position).getPraise() + 1);
        mList.get(position).setPraiseStatus(2);
        mAdapter.notifyDataSetChanged();
        //修改token
        mTokenPresenter.getToken();
    }

    /**
     * Mirror of the praise callback: status 1 makes the next tap add a praise again.
     */
    @Override
    public void showdeleteMediaPraise(int position) {
        //点赞数减一，状态改为可点赞
        mList.get(position).setPraise(mList.get(position).getPraise() - 1);
        mList.get(position).setPraiseStatus(1);
        mAdapter.notifyDataSetChanged();
        //修改token
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        // The message "11" only triggers a new token request. Other errors stop the refresh
        // spinner on page 1 or mark load-more as failed. page is not advanced, so a retry asks for
        // the same page.
        if ("11".equals(msg)) {
            mTokenPresenter.getToken();
        } else {
            if (page == 1) {
                swipeLayout.setRefreshing(false);
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void complete() {
    }

    @Override
    public void onBackPressed() {
        // When JCVideoPlayer.backPress() returns true, the press is consumed and the activity
        // stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Stops every playing video whenever the activity leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Detaches both presenters so that later results are not delivered to this destroyed
        // activity.
        if (mTokenPresenter != null) mTokenPresenter.detachView();
        if (mPresenter != null) mPresenter.detachView();
    }
}
