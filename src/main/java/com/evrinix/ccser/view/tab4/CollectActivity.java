/*
 * Shows a paged, pull-to-refresh list of collected media items and lets the user act on each one
 * through CollectPresenter, which reports results back through the show* methods. configViews
 * attaches both presenters, builds the list and registers with EventBus, so it has to run before
 * any callback arrives; onDestroy undoes all three. The shared fields page and page_total drive
 * paging: every fetch asks for the current page with size 10, and showMediaByCollect advances page
 * after each response. Item actions pass the list position to the presenter, and the matching
 * callback uses that same position to patch mList and redraw.
 */
package com.evrinix.ccser.view.tab4;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.NormalListDialog;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.CollectAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaByCollectBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab4.CollectContract;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab4.CollectPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;
import com.evrinix.ccser.view.tab4.set.PingBiActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectActivity extends BaseActivity implements CollectContract.View {


    @Inject
    CollectPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private BaseQuickAdapter mAdapter;

    /**
     * Backing list shared with the adapter; click and callback positions index into it, so it must
     * stay in step with what the adapter shows.
     */
    private List<GetMediaByCollectBean.DataBean.MediaBean> mList = new ArrayList<>();
    /**
     * page is the next page to request, counting from 1, and page_total is the page count from the
     * last response; both stay 0 until the first load sets page to 1.
     */
    private int page, page_total;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_collect;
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
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();

        mPresenter.attachView(this);

        initList();
        // Pairs with unregister in onDestroy; without it getLogin never receives RefressBean
        // events.
        EventBus.getDefault().register(this);
    }


    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter is built on mList itself, so changing mList and then calling
        // notifyDataSetChanged is what updates the screen.
        mAdapter = new CollectAdapter(R.layout.adapter_tab4_collect, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            MediaDetailActivity.startActivity(getApplicationContext(), "" + mList.get(position).getId());

        });
        //item上的控件点击
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks act only when ClickUtils.isFastClick returns true; the switch has no
            // braces, so it is the whole body of this if.
            if (ClickUtils.isFastClick())
                switch (view.getId()) {
                    case R.id.iv_head://头像
                        ZhuYeActivity.startActivity(getApplicationContext(), "" + mList.get(position).getMid());
                        break;
                    case R.id.tv_guanzhu://关注
                        mPresenter.addMediaMemberFollow(position, String.valueOf(mList.get(position).getMid()));
                        break;
                    case R.id.iv_set://设置
                        set(position);
                        break;
                    case R.id.rl_zhuan://转发
                        // Forwarding needs forwardStatus 1. The first resource of type 1 becomes
                        // the preview URL, and each @ member is appended as "@name" plus two
                        // spaces, so members A and B give "@A  @B  ".
                        if (mList.get(position).getForwardStatus() == 1) {
                            String picUrl = "";
                            StringBuffer atMembers = new StringBuffer();
                            for (GetMediaByCollectBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean bean : mList.get(position).getForward().getMediaResourcesVos()) {
                                if (bean.getType() == 1) {
                                    picUrl = bean.getUrl();
                                    break;
                                }
                            }
                            for (GetMediaByCollectBean.DataBean.MediaBean.ForwardBean.AtMembersBean bean : mList.get(position).getForward().getAtMembers()) {
                                atMembers.append("@").append(bean.getNickName()).append("  ");
                            }
                            int ForwardId = mList.get(position).getForwardId();
                            // Otherwise the id of the forwarded post is sent in place of this
                            // item's id; forwardId itself is passed as the last argument in both
                            // branches.
                            if (ForwardId == 0) {
                                //没有转发id为自己
                                MediaZhuanActivity.startActivity(getApplicationContext(), "", "" + mList.get(position).getId(), picUrl, atMembers.toString(), mList.get(position).getContent(), "", "", ForwardId);
                            } else {
                                MediaZhuanActivity.startActivity(getApplicationContext(), "", "" + ForwardId, picUrl, atMembers.toString(), mList.get(position).getContent(), "", "", ForwardId);
                            }

                        } else {
                            ToastUtils.showSingleToast("您没有此条信息转发权限");
                        }
                        break;
                    case R.id.rl_ping://评论
                        // Topic items open the comment screen with 1 as the first argument, others
                        // with 0; both require commentStatus 1, and otherwise a toast is shown
                        // instead.
                        if (mList.get(position).getIsTopic() == 1) {//判断为话题
                            if (mList.get(position).getCommentStatus() == 1) {
                                MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", "0", "" + mList.get(position).getId(), "回答", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息回答权限");
                            }
                        } else {
                            if (mList.get(position).getCommentStatus() == 1) {
                                MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", "0", "" + mList.get(position).getId(), "发评论", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息评论权限");
                            }
                        }

                        break;
                    case R.id.rl_zan://赞
                        // praiseStatus 1 sends an add and any other value sends a delete; the
                        // callbacks set it to 2 after adding and back to 1 after deleting, so
                        // repeated clicks toggle.
                        if (mList.get(position).getPraiseStatus() == 1) {
                            mPresenter.addMediaPraise(position, String.valueOf(mList.get(position).getId()));
                        } else {
                            mPresenter.deleteMediaPraise(position, String.valueOf(mList.get(position).getId()));

                        }


                        break;
                }

        });
        // Refresh restarts from page 1 after a 500 ms delay, so the response takes the replace
        // branch of showMediaByCollect.
        swipeLayout.setOnRefreshListener(() -> {
            new Handler().postDelayed(() -> {
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getMediaByCollect(page, 10);
            }, 500);
        });
        mAdapter.setOnLoadMoreListener(() -> {
            rv_recycler.postDelayed(() -> {
                // Because showMediaByCollect increments page after each response, page passes
                // page_total once the last page is in; with 3 total pages, page is 4 after page 3
                // arrives and loading ends.
                if (page > page_total) {
                    mAdapter.loadMoreEnd();
                } else {
                    mPresenter.getMediaByCollect(page, 10);
                }
            }, 500);
        });
        // Initial load works like a refresh, so the first response clears and fills the list and
        // stops the spinner.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaByCollect(page, 10);
        }, 500);

    }

    ///设置
    private void set(int itemPosition) {
        // Options by index: 0 removes the item from the collection, 1 opens the block screen for
        // its author, 2 requests report types, which return in showgetMediaReportType.
        String[] mStringItems = {"取消收藏", "屏蔽", "举报"};
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.isTitleShow(false).itemPressColor(Color.parseColor("#FF9C00")).itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
        // itemPosition is captured by the lambda, so every option acts on the row the dialog was
        // opened for.
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (position == 0) {
                mPresenter.deleteMediaCollect(itemPosition, "" + mList.get(itemPosition).getId());

                dialog.dismiss();
            } else if (position == 1) {
                dialog.dismiss();
                PingBiActivity.startActivity(getApplicationContext(), "" + mList.get(itemPosition).getMid());
            } else if (position == 2) {
                mPresenter.getMediaReportType(itemPosition);
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds one dialog entry per report type in list order, so the clicked position maps straight
     * back into data to pick the type id sent with addMediaReport.
     */
    private void showReportType(int itemPosition, List<GetMediaReportTypeBean.DataBean> data) {
        String[] mStringItems = new String[data.size()];
        int i = 0;
        for (GetMediaReportTypeBean.DataBean dataBean : data) {
            mStringItems[i] = dataBean.getName();
            i++;
        }
        final NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.isTitleShow(false).itemPressColor(Color.parseColor("#FF9C00")).itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            mPresenter.addMediaReport(itemPosition, "" + mList.get(itemPosition).getId(), "" + data.get(position).getId());
            dialog.dismiss();
        });
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        finish();
    }


    @Override
    public void showMediaByCollect(GetMediaByCollectBean.DataBean data) {
        page_total = data.getTotalPages();
        // Page 1 replaces the contents and stops the refresh spinner; later pages append and close
        // the load-more footer. Either way page then advances so the next load-more asks for the
        // following page.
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

    @Override
    public void showaddMediaMemberFollow(int position) {
        //关注
        mList.get(position).setIsFollow(1);
        // Marks the author as followed, redraws, then opens the group screen for that member id.
        mAdapter.notifyDataSetChanged();
        FenZuActivity.startActivity(getApplicationContext(), "" + mList.get(position).getMid());

        mTokenPresenter.getToken();
    }

    @Override
    public void showaddMediaPraise(int position) {
        //赞
        //自己加1

        int count = mList.get(position).getPraise() + 1;
        // The count is patched locally, not refetched, and status 2 makes the next click on this
        // row send a delete.
        mList.get(position).setPraise(count);
        mList.get(position).setPraiseStatus(2);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();

    }

    @Override
    public void showdeleteMediaPraise(int position) {
        //取消赞
        //自己减1
        int count = mList.get(position).getPraise() - 1;
        // Reverses the add: one fewer praise and status 1, so the next click sends an add again.
        mList.get(position).setPraise(count);
        mList.get(position).setPraiseStatus(1);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();

    }

    @Override
    public void showadeleteMediaCollect(int position) {
        //取消收藏
        mList.remove(position);
        // Removing by position shifts every later row up by one; the whole list is then redrawn.
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();

    }

    @Override
    public void showgetMediaReportType(int position, List<GetMediaReportTypeBean.DataBean> data) {
        showReportType(position, data);
    }

    @Override
    public void showaddMediaReport(int position) {
        mTokenPresenter.getToken();
        ToastUtils.showSingleToast("举报成功");
    }

    @Override
    public void showError(String msg) {
        // An error message equal to "11" only fetches a token and leaves the list as it is;
        // otherwise a failed first page stops the spinner and empties the list, and a failed later
        // page shows the load-more failure state.
        if ("11".equals(msg)) {
            mTokenPresenter.getToken();
        } else if (page == 1) {
            swipeLayout.setRefreshing(false);
            mList.clear();
            mAdapter.notifyDataSetChanged();
        } else
            mAdapter.loadMoreFail();
    }

    @Override
    public void complete() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(RefressBean mRefressBean) {
        // Only event types 14, 17 and 18 reload from page 1, and they also fetch a token; every
        // other type is ignored.
        if (mRefressBean.getType() == 14 || mRefressBean.getType() == 17 || mRefressBean.getType() == 18) {
            page = 1;
            mPresenter.getMediaByCollect(page, 10);
            mTokenPresenter.getToken();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register and attachView calls in configViews, so the activity stops
        // receiving events and presenter callbacks once destroyed.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
