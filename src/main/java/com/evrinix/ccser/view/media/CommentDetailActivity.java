/*
 * Shows one media comment passed in through the Intent as a header and pages through its replies
 * below it in a RecyclerView, ten per request from CommentDetailPresenter. initDatas fills the
 * header from the Intent, and configViews attaches both presenters, builds the list and registers
 * with EventBus. List pages come back through showgetMediaCommentByCid, and the fields page and
 * page_total are shared by refresh, load-more and error handling. Praise clicks reach the
 * presenter with a position, -1 for the header, and return through showaddMediaCommentPraise or
 * deleteMediaCommentPraise. Each of those posts RefressBean(13), which this activity also
 * receives, so the first page is reloaded.
 */
package com.evrinix.ccser.view.media;

import com.evrinix.baselib.network.RetrofitClient;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.squareup.picasso.Picasso;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.CommentDetailAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaCommentByCidBean;
import com.evrinix.ccser.bean.GetMediaCommentByWmidBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMediaComponent;
import com.evrinix.ccser.view.contract.media.CommentDetailContract;
import com.evrinix.ccser.view.presenter.media.CommentDetailPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:控制器层
 */
public class CommentDetailActivity extends BaseActivity implements CommentDetailContract.View {

    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    CommentDetailPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_nike)
    TextView tv_nike;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_zan)
    TextView tv_zan;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    //列表数据
    private List<GetMediaCommentByCidBean.DataBean.MediaCommentsBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * page is the next page to request: it is reset to 1 for a refresh and raised by one after
     * each successful load. page_total is the total page count from the latest response and ends
     * load-more once page passes it.
     */
    private int page, page_total;

    /**
     * Header comment read from the Intent; its id is the parent id for every list request, and its
     * praise fields are changed in place after header praise callbacks.
     */
    private GetMediaCommentByWmidBean.DataBean.MediaCommentsBean mMediaCommentsBean;
    private static final String INTENT_MEDIACOMMENTSBEAN = "mMediaCommentsBean";
    private static final String INTENT_MEDIACOMMENT_ISTOPIC = "IsTopic";
    /**
     * Chooses which kind of reply screen ll_bottomClick opens; it is 1 when the extra is absent.
     */
    private int IsTopic;

    /**
     * 打开评论列表
     */
    public static void startActivity(Context context, GetMediaCommentByWmidBean.DataBean.MediaCommentsBean mMediaCommentsBean,int IsTopic) {
        // The two extras use the same keys that initDatas reads back.
        Intent mIntent = new Intent(context, CommentDetailActivity.class).putExtra(INTENT_MEDIACOMMENTSBEAN, mMediaCommentsBean).putExtra(INTENT_MEDIACOMMENT_ISTOPIC, IsTopic);
        // Lets callers start the screen from a Context that is not an Activity.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_media_comment_detail;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Fills mTokenPresenter and mPresenter, built on the app-level component.
        DaggerMediaComponent
                .builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        IsTopic = getIntent().getIntExtra(INTENT_MEDIACOMMENT_ISTOPIC, 1);
        mMediaCommentsBean = (GetMediaCommentByWmidBean.DataBean.MediaCommentsBean) getIntent().getSerializableExtra(INTENT_MEDIACOMMENTSBEAN);
        // The avatar URL is the relative icon path prefixed with RetrofitClient.BASE_IMG_URL.
        Picasso.with(mContext).load(RetrofitClient.BASE_IMG_URL + mMediaCommentsBean.getIcons()).into(iv_head);
        tv_nike.setText(mMediaCommentsBean.getNickName());
        tv_time.setText(mMediaCommentsBean.getAddTime());
        tv_content.setText(mMediaCommentsBean.getContent());
        // Concatenating with "" turns the count into text; setText(int) would treat the number as
        // a resource id.
        tv_zan.setText("" + mMediaCommentsBean.getPraiseCount());

        // Status 1 shows icon_zan_1 and any other value shows icon_zan_2, the same mapping the
        // praise callbacks apply.
        if (mMediaCommentsBean.getPraiseStatus()==1){
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
        }else {
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);
        }
    }

    @Override
    public void configViews() {
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        // initList schedules the first load 500 ms later, so mPresenter is attached on the next
        // line before that request runs.
        initList();
        mPresenter.attachView(this);
        // Registration is needed for getDel to receive RefressBean events.
        EventBus.getDefault().register(this);
    }


    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new CommentDetailAdapter(R.layout.adapter_media_comment_detail, mList);
        // position indexes mList, so the praise callbacks can update that same row.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        //进入主页
                        ZhuYeActivity.startActivity(mContext, "" + mList.get(position).getMid());
                        break;
                    case R.id.tv_zan:
                        // Status 1 sends an add request and any other status a delete, with the
                        // row position passed through to the callback.
                        if (mList.get(position).getPraiseStatus() == 1) {
                            mPresenter.addMediaCommentPraise(position, "" + mList.get(position).getId());
                        } else {
                            mPresenter.deleteMediaCommentPraise(position, "" + mList.get(position).getId());
                        }
                        break;
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);

        swipeLayout.setOnRefreshListener(() -> {
            // Resets page to 1 after a 500 ms delay, so the response replaces the list instead of
            // appending to it.
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                //获取数据
                mPresenter.getMediaCommentByCid(page, 10, "" + mMediaCommentsBean.getId());
            }, 500);
        });
        // page already points at the next page. For example, with page_total 3, after page 3 loads
        // page becomes 4, and 4 > 3 ends load-more.
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                //获取数据
                mPresenter.getMediaCommentByCid(page, 10, "" + mMediaCommentsBean.getId());
            }
        }, 500));
        // Initial load of page 1 with the refresh spinner shown.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            //获取数据
            mPresenter.getMediaCommentByCid(page, 10, "" + mMediaCommentsBean.getId());
        }, 500);
    }

    //返回键监听
    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }

    //头像进入用户主页
    @OnClick(R.id.iv_head)
    void iv_headClick(View v) {
        if (ClickUtils.isFastClick()) {
            //进入主页
            ZhuYeActivity.startActivity(mContext, "" + mMediaCommentsBean.getMid());
        }
    }

    //点赞
    @OnClick(R.id.tv_zan)
    void tv_zanClick(View v) {
        if (ClickUtils.isFastClick()) {
            // Position -1 tells the praise callbacks to update the header rather than a list row.
            if (mMediaCommentsBean.getPraiseStatus() == 1) {
                //进行点赞
                mPresenter.addMediaCommentPraise(-1, "" + mMediaCommentsBean.getId());
            } else {
                //取消点赞
                mPresenter.deleteMediaCommentPraise(-1, "" + mMediaCommentsBean.getId());
            }
        }
    }

    //点击评论
    @OnClick(R.id.ll_bottom)
    void ll_bottomClick(View v) {
        if (ClickUtils.isFastClick()) {
            // IsTopic 1 opens the reply screen with type 1 and label "回答", and any other value
            // uses type 0 and "回复评论". Both pass the header id and wmid.
            if (IsTopic==1){
                MediaCommentActivity.startActivity(getApplicationContext(),1, "0", "" + mMediaCommentsBean.getId(), "" + mMediaCommentsBean.getWmid(),"回答", "","");
            }else {
                MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", "" + mMediaCommentsBean.getId(), "" + mMediaCommentsBean.getWmid(), "回复评论", "", "");
            }

        }
    }


    //获取列表
    @Override
    public void showgetMediaCommentByCid(GetMediaCommentByCidBean.DataBean data) {
        // page_total is refreshed from every response, first page or not.
        page_total = data.getTotalPages();
        // Page 1 replaces the list and stops the spinner; later pages append and finish the
        // load-more state.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMediaComments());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getMediaComments());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // Advancing only after a successful load means a failed page is requested again on the
        // next load-more.
        page += 1;
    }

    //点赞成功
    @Override
    public void showaddMediaCommentPraise(int position) {
        // -1 marks the header comment; any other value is a row index in mList.
        if (position == -1) {
            //详情页的点赞
            mMediaCommentsBean.setPraiseCount(mMediaCommentsBean.getPraiseCount() + 1);
            // Status 2 matches the icon_zan_2 drawable and makes the next tap a delete.
            mMediaCommentsBean.setPraiseStatus(2);
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_2, 0, 0, 0);

            tv_zan.setText("" + mMediaCommentsBean.getPraiseCount());
        } else {
            //列表的点赞
            mList.get(position).setPraiseStatus(2);
            mList.get(position).setPraiseCount(mList.get(position).getPraiseCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
        //更新上一个
        EventBus.getDefault().post(new RefressBean(13));
        //更新token
        mTokenPresenter.getToken();
    }

    //取消点赞成功
    @Override
    public void deleteMediaCommentPraise(int position) {
        if (position == -1) {
            //详情页的点赞
            mMediaCommentsBean.setPraiseCount(mMediaCommentsBean.getPraiseCount() - 1);
            // Status 1 goes back to icon_zan_1 and makes the next tap an add again.
            mMediaCommentsBean.setPraiseStatus(1);
            tv_zan.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_zan_1, 0, 0, 0);
            tv_zan.setText("" + mMediaCommentsBean.getPraiseCount());

        } else {
            //列表的点赞
            mList.get(position).setPraiseStatus(1);
            mList.get(position).setPraiseCount(mList.get(position).getPraiseCount() - 1);
            mAdapter.notifyDataSetChanged();
        }
        //更新上一个
        EventBus.getDefault().post(new RefressBean(13));
        //更新token
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {

        // Message "11" only requests a new token; the list and spinner are left as they are.
        if ("11".equals(msg)) {
            mTokenPresenter.getToken();
        } else {
            // A failed first page stops the spinner and empties the list, while a failed later
            // page marks load-more as failed.
            if (page == 1) {
                swipeLayout.setRefreshing(false);
                mList.clear();
                mAdapter.notifyDataSetChanged();
            } else {
                mAdapter.loadMoreFail();
            }
        }
    }

    @Override
    public void complete() {
    }

    //刷新操作
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Type 13 reloads page 1 without showing the spinner; resetting page makes the response
        // replace the list.
        switch (mRefressBean.getType()) {
            case 13:
                //刷新
                page = 1;
                //获取数据
                mPresenter.getMediaCommentByCid(page, 10, "" + mMediaCommentsBean.getId());
                mTokenPresenter.getToken();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus so no events reach the screen after it is destroyed; each
        // presenter is detached only if injection set it.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
