/*
 * Shows the user's comment messages as a paged list with pull-to-refresh and load-more, fetching
 * pages of 10 through the injected presenter. The presenter reports back through
 * showMediaCommentInfo or showError, and both read the shared page counter to decide whether to
 * replace the list or append to it. The presenter must be attached before the first fetch, which
 * starts 500 ms after configViews, and it is detached in onDestroy. Taps on a row's avatar, reply
 * button or media area open other screens, using that row's entry in the list.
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
import com.evrinix.ccser.adapter.CommentMsgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaCommentInfoBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.view.contract.tab1.msg.MsgCommentContract;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgCommentPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MsgCommentActivity extends BaseActivity implements MsgCommentContract.View {

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @Inject
    MsgCommentPresenter mPresenter;

    /**
     * The same list instance is held by the adapter and read by the click handler by position, so
     * it is changed in place and never replaced.
     */
    private List<GetMediaCommentInfoBean.DataBean.MediaCommentsBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Holds the next page to request: refresh resets it to 1, and each successful response adds
     * one.
     */
    private int page;//显示第几页，用于下拉和刷新
    /**
     * Taken from the latest response and compared with page to stop load-more.
     */
    private int page_total;//总页数

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_msg_comment;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
    }

    @Override
    public void configViews() {
        // Attach comes before initList because initList schedules the first fetch, whose result is
        // delivered back to this view.
        mPresenter.attachView(this);
        //初始化列表
        initList();
    }

    /**
     * 初始化列表
     */
    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CommentMsgAdapter(R.layout.adapter_tab1_msg_comment,mList);
        rv_recycler.setAdapter(mAdapter);

        //设置点击事件
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            //防止连续点击
            if (!ClickUtils.isFastClick()) return;
            switch (view.getId()) {
                case R.id.iv_head:
                    //跳转个人主页
                    ZhuYeActivity.startActivity(mContext, mList.get(position).getMid() + "");
                    break;
                case R.id.tv_send://跳转评论评论回复
                    // Topic media (isTopic 1) open the comment screen with mode 1 and the label
                    // "answer". Other media use mode 0 and the label "reply to comment". Both pass
                    // the comment's cid and the media id.
                    if (mList.get(position).getMedia().getIsTopic() == 1) {//如果是话题
                        MediaCommentActivity.startActivity(getApplicationContext(),
                                1,
                                "0",
                                mList.get(position).getCid() + "",
                                mList.get(position).getMedia().getId() + "",
                                "回答",
                                "",
                                "");
                    } else {//如果不是话题
                        MediaCommentActivity.startActivity(getApplicationContext(),
                                0,
                                "0",
                                mList.get(position).getCid() + "",
                                mList.get(position).getMedia().getId() + "",
                                "回复评论",
                                "",
                                "");
                    }
                    break;
                case R.id.rl_media://跳转动态详情页面
                    MediaDetailActivity.startActivity(getApplicationContext(), mList.get(position).getMedia().getId() + "");
                    break;
                default:
                    break;
            }
        });

        //下拉刷新
        swipeLayout.setOnRefreshListener(() -> {
            // Setting page to 1 makes showMediaCommentInfo clear and replace the list rather than
            // append to it.
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page=1;
                mPresenter.getMediaCommentInfo(page,10);
            }, 500);
        });

        //上划加载更多
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // After page 3 of 3 succeeds, page becomes 4, which is greater than page_total 3, so
            // load-more ends without a request.
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getMediaCommentInfo(page,10);
            }
        }, 500));

        //程序进来即刷新
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page=1;
            mPresenter.getMediaCommentInfo(page,10);
        }, 500);
    }

    //ib返回键按钮
    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @Override
    public void showMediaCommentInfo(GetMediaCommentInfoBean.DataBean data) {
        // Trace: with page 1 and totalPages 3, the list is replaced and page becomes 2. The next
        // load-more requests page 2 and appends its rows.
        page_total = data.getTotalPages();
        if (page == 1) {//如果是第一次加载
            mList.clear();
            mList.addAll(data.getMediaComments());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {//如果是加载更多
            mList.addAll(data.getMediaComments());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // Only a success advances page, so a failed load-more asks for the same page again.
        page++;
    }

    @Override
    public void showError(String errorMsg) {
        // Page is still 1 after a failed refresh or a failed first load, so the list is emptied
        // and the spinner stops. A failure at a later page keeps the rows already shown.
        if (page == 1) {//如果是刷新
            swipeLayout.setRefreshing(false);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else {//如果是加载更多
            mAdapter.loadMoreFail();
        }
    }

    @Override
    public void complete() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view attached in configViews.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
