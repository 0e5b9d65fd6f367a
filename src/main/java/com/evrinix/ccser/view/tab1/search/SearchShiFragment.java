/*
 * Shows media posts that match a search term as a paged list with pull-to-refresh, and handles
 * actions on each item. A SearchTabSelectBean event with position 2 stores the term and requests
 * page 1. The presenter answers through showSearchMedia, which replaces or appends rows and
 * advances page, and load-more keeps requesting pages until page passes page_total. Item actions
 * call the presenter with the adapter position, and the matching show* callback edits the item at
 * that position in mList and refreshes the adapter. configViews attaches the presenters and
 * registers with EventBus, and onDestroy undoes both.
 */
package com.evrinix.ccser.view.tab1.search;

import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.dialog.widget.NormalListDialog;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab1SearchShiAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.GetSearchMediaBean;
import com.evrinix.ccser.bean.other.SearchTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab1.search.Tab1SearchShiContract;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab1.search.Tab1SearchShiPresenter;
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

/**
 * Implements the contract's View, so the presenters deliver search results, action results and
 * errors through the show* methods below.
 */
public class SearchShiFragment extends BaseFragment implements Tab1SearchShiContract.View {

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * The adapter is built on this list object, and every click handler and callback indexes it by
     * adapter position, so rows must only be changed in place here.
     */
    private List<GetSearchMediaBean.DataBean.MediaBean> mList = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * Next page number to request; reset to 1 for a refresh or a new search and incremented only
     * after a successful load.
     */
    private int page;
    /**
     * Total page count from the latest response. Example: totalPages 3; after pages 1, 2 and 3
     * load, page is 4, so 4 > 3 and load-more ends.
     */
    private int page_total;
    /**
     * Current search term, taken from the latest matching EventBus event; refresh and load-more
     * reuse it.
     */
    private String search;


    @Inject
    Tab1SearchShiPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab1_search_user;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder()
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
        // Presenters are attached before the list exists and EventBus registration comes last, so
        // a search event can only arrive once rv_recycler, mAdapter and swipeLayout are set up.
        mTokenPresenter.attachView(this);
        mPresenter.attachView(this);
        initList();
        EventBus.getDefault().register(this);
    }


    //初始化列表，设置adater
    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab1SearchShiAdapter(R.layout.adapter_search_shi, mList);
        rv_recycler.setAdapter(mAdapter);
        // A tap on the row body opens the detail screen with the post id as a string.
        mAdapter.setOnItemClickListener((adapter, view, position) -> MediaDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + ""));


        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Child clicks act only when ClickUtils.isFastClick() returns true; any other click is
            // dropped.
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    //头像
                    case R.id.iv_head:
                        ZhuYeActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");
                        break;
                    case R.id.tv_zan:
                        // PraiseStatus 1 leads to add and 2 to delete; showaddMediaPraise and
                        // showdeleteMediaPraise flip the value between 1 and 2, so repeated taps
                        // alternate.
                        if (mList.get(position).getPraiseStatus() == 1) {
                            mPresenter.addMediaPraise(position, String.valueOf(mList.get(position).getId()));
                        } else {
                            mPresenter.deleteMediaPraise(position, String.valueOf(mList.get(position).getId()));
                        }
                        break;
                    case R.id.tv_zhuan:

                        // Forwarding needs forwardStatus 1; any other value only shows a toast.
                        if (mList.get(position).getForwardStatus() == 1) {
                            String picUrl = "";
                            StringBuffer atMembers = new StringBuffer();
                            // Uses the URL of the first resource of type 1 as the picture, or
                            // leaves picUrl empty if there is none.
                            for (GetSearchMediaBean.DataBean.MediaBean.ForwardBean.MediaResourcesVosBean bean :
                                    mList.get(position).getForward().getMediaResourcesVos()) {
                                if (bean.getType() == 1) {
                                    picUrl = bean.getUrl();
                                    break;
                                }
                            }
                            // Each @-member of the forward adds "@name" plus two spaces. Example:
                            // members A and B give "@A  @B  ".
                            for (GetSearchMediaBean.DataBean.MediaBean.ForwardBean.AtMembersBean bean :
                                    mList.get(position).getForward().getAtMembers()) {
                                atMembers.append("@" + bean.getNickName() + "  ");
                            }

                            // When ForwardId is 0, the item's own id goes as the second argument;
                            // otherwise ForwardId goes there. ForwardId is passed as the last
                            // argument in both cases.
                            int ForwardId=mList.get(position).getForwardId();
                            if(ForwardId==0){
                                MediaZhuanActivity.startActivity(getApplicationContext(),
                                        "",
                                        "" + mList.get(position).getId(),
                                        picUrl,
                                        atMembers.toString(),
                                        mList.get(position).getContent(),
                                        "",
                                        "",ForwardId);
                            }else {
                                MediaZhuanActivity.startActivity(getApplicationContext(),
                                        "",
                                        "" +ForwardId,
                                        picUrl,
                                        atMembers.toString(),
                                        mList.get(position).getContent(),
                                        "",
                                        "",ForwardId);
                            }


                        } else {
                            ToastUtils.showSingleToast("您没有此条信息转发权限");
                        }
                        break;
                    case R.id.tv_ping:

                        // Topics open the comment screen in mode 1 labelled as an answer, other
                        // posts in mode 0 as a comment. Both need commentStatus 1.
                        if (mList.get(position).getIsTopic() == 1) {
                            //如果是话题   只有回答;
                            if (mList.get(position).getCommentStatus() == 1) {
                                MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", "0", mList.get(position).getId() + "", "回答", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息回答权限");
                            }
                        } else {
                            //如果不是话题   都可以评论
                            if (mList.get(position).getCommentStatus() == 1) {
                                MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", "0", mList.get(position).getId() + "", "发评论", "", "");
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息评论权限");
                            }
                        }
                        break;
                    case R.id.tv_guanzhu:

                        // This button always sends an add-follow, whatever isFollow is.
                        // Unfollowing is only offered through the menu in set().
                        mPresenter.addMediaMemberFollow(position, String.valueOf(mList.get(position).getMid()));
                        break;
                    case R.id.iv_set:
                        set(position);
                        break;
                }
            }
        });


        //设置刷新加载控件
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getSearchMedia(page, 10, search);
        }, 500));

        // After 500 ms, load-more either ends paging, once page is past page_total, or requests
        // the next page with the same term and page size 10.
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getSearchMedia(page, 10, search);
            }
        }, 500));
    }

    //关注  收藏  屏蔽  举报
    private void set(int itemPosition) {
        // Menu indices 0 to 3 match the position branches in the click listener below. Labels 0
        // and 1 depend on the item's current follow and collect flags.
        final String[] mItems = new String[4];

        if (mList.get(itemPosition).getIsFollow() == 1) {
            mItems[0] = "取消关注";
        } else {
            mItems[0] = "关注";
        }

        if (mList.get(itemPosition).getIsCollect() == 1) {
            mItems[1] = "取消收藏";
        } else {
            mItems[1] = "收藏";
        }

        mItems[2] = "屏蔽";
        mItems[3] = "举报";


        final NormalListDialog dialog = new NormalListDialog(getActivity(), mItems);
        dialog.isTitleShow(false)
                .itemPressColor(Color.parseColor("#FF9C00"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (ClickUtils.isFastClick()) {
                if (position == 0) {
                    // The flags are read again when the entry is clicked, so the request sent
                    // follows the item's state at that moment.
                    if (mList.get(itemPosition).getIsFollow() == 1) {
                        mPresenter.deleteMediaMemberFollow(itemPosition, mList.get(itemPosition).getMid() + "");
                    } else {
                        mPresenter.addMediaMemberFollow(itemPosition, mList.get(itemPosition).getMid() + "");
                    }
                } else if (position == 1) {
                    if (mList.get(itemPosition).getIsCollect() == 1) {
                        mPresenter.deleteMediaCollect(itemPosition, mList.get(itemPosition).getId() + "");
                    } else {
                        mPresenter.addMediaCollect(itemPosition, mList.get(itemPosition).getId() + "");
                    }
                } else if (position == 2) {
                    PingBiActivity.startActivity(getApplicationContext(), mList.get(itemPosition).getMid() + "");
                } else if (position == 3) {
                    // Reporting first fetches the report types. The choice dialog opens later from
                    // showgetMediaReportType with the same itemPosition.
                    mPresenter.getMediaReportType(itemPosition);
                }
                dialog.dismiss();
            }
        });
    }

    private void showReportType(int itemPosition, List<GetMediaReportTypeBean.DataBean> data) {
        // Labels follow the order of data, so the dialog's clicked position indexes straight back
        // into data for the type id.
        String[] mStringItems = new String[data.size()];
        int i = 0;
        for (GetMediaReportTypeBean.DataBean dataBean : data) {
            mStringItems[i] = dataBean.getName();
            i++;
        }
        final NormalListDialog dialog = new NormalListDialog(getActivity(), mStringItems);
        dialog.isTitleShow(false)
                .itemPressColor(Color.parseColor("#FF9C00"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();

        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            if (ClickUtils.isFastClick()) {
                // Sends the post id and the chosen type id; the result arrives in
                // showaddMediaReport.
                mPresenter.addMediaReport(itemPosition, mList.get(itemPosition).getId() + "", data.get(position).getId() + "");
                dialog.dismiss();
            }
        });
    }

    @Override
    public void showSearchMedia(GetSearchMediaBean.DataBean data) {
        // page_total is refreshed on every response, so a changed total takes effect on the next
        // load-more check.
        page_total = data.getTotalPages();
        // Page 1 replaces the rows and stops the refresh spinner. Later pages append and tell the
        // adapter this load-more finished.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMedia());
            // The same mList object is handed back to the adapter, keeping the list and adapter
            // shared.
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getMedia());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // page only advances here, so a failed load leaves it unchanged and a retry requests the
        // same page.
        page++;
        mTokenPresenter.getToken();
    }


    @Override
    public void showaddMediaMemberFollow(int position) {
        ToastUtils.showSingleToast("关注成功");
        // Marks the item followed (1) and opens FenZuActivity with the followed member's id.
        mList.get(position).setIsFollow(1);
        mAdapter.notifyDataSetChanged();
        FenZuActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");
        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaMemberFollow(int position) {
        ToastUtils.showSingleToast("已取消关注");
        // Value 2 is used here for not followed, which set() shows as "关注".
        mList.get(position).setIsFollow(2);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    @Override
    public void showaddMediaPraise(int position) {
        // Changes the count locally instead of reloading. Example: praise 5 becomes 6 and
        // praiseStatus becomes 2, so the next tap deletes.
        int count = mList.get(position).getPraise() + 1;
        mList.get(position).setPraise(count);
        mList.get(position).setPraiseStatus(2);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaPraise(int position) {
        // Reverses showaddMediaPraise: count minus one and praiseStatus back to 1, so the next tap
        // adds again.
        int count = mList.get(position).getPraise() - 1;
        mList.get(position).setPraise(count);
        mList.get(position).setPraiseStatus(1);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    @Override
    public void showaddMediaCollect(int position) {
        ToastUtils.showSingleToast("收藏成功");
        // IsCollect 1 makes the menu offer "取消收藏" next time.
        mList.get(position).setIsCollect(1);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaCollect(int position) {
        ToastUtils.showSingleToast("已取消收藏");
        // IsCollect 2 makes the menu offer "收藏" again.
        mList.get(position).setIsCollect(2);
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    @Override
    public void showgetMediaReportType(int position, List<GetMediaReportTypeBean.DataBean> data) {
        // Passes the list position through so the report can find its post once a type is chosen.
        showReportType(position, data);
    }

    @Override
    public void showaddMediaReport(int position) {
        mTokenPresenter.getToken();
        ToastUtils.showSingleToast("举报成功");
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
        // An error on page 1 stops the spinner and empties the list. On later pages the adapter
        // marks load-more failed so it can be retried.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(SearchTabSelectBean mSearchTabSelectBean) {
        // Only events with position 2 apply to this list. Each one stores a new term and restarts
        // from page 1 with the refresh spinner showing.
        if (mSearchTabSelectBean.getPosition() == 2) {
            search = mSearchTabSelectBean.getName();
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getSearchMedia(page, 10, search);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching this fragment after it is destroyed. Each
        // presenter is detached only if it was injected.
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
