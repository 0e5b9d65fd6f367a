/*
 * Shows a paged, pull-to-refresh list of media remind items and lets the user praise, forward,
 * comment on, follow, block or report each one. configViews attaches both presenters, builds the
 * list, registers on EventBus and schedules the first load. MsgRemindPresenter answers through the
 * show* callbacks, which update mList and refresh the adapter. The page field is shared by the
 * refresh, load-more and event paths: each request reads it and only showMediaRemind advances it.
 * Several callbacks ask TokenPresenter for a token again, and onDestroy unregisters from EventBus
 * and detaches both presenters.
 */
package com.evrinix.ccser.view.tab1.msg;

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
import com.flyco.dialog.entity.DialogMenuItem;
import com.flyco.dialog.widget.NormalListDialog;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.RemindMsgAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaRemindBean;
import com.evrinix.ccser.bean.GetMediaReportTypeBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab1.msg.MsgRemindContract;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab1.msg.MsgRemindPresenter;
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

public class MsgRemindActivity extends BaseActivity implements MsgRemindContract.View {

    /**
     * Backs the adapter; the row positions handed to the presenter are indexes into this list, and
     * the callbacks use them to find the same row again.
     */
    private List<GetMediaRemindBean.DataBean.MediaRemindInfosBean> mList = new ArrayList<>();
    /**
     * Next page to request: set to 1 on refresh, and raised by one after each successful load.
     */
    private int page;
    /**
     * Total page count from the latest response; load-more stops once page is past it.
     */
    private int page_total;
    private BaseQuickAdapter mAdapter;
    @Inject
    MsgRemindPresenter mPresenter;
    @Inject
    TokenPresenter mTokenPresenter;
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_msg_remind;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab1Component.builder().appComponent(appComponent).build().inject(this);
    }

    @Override
    public void initDatas() {

    }

    @Override
    public void configViews() {
        // Presenters are attached before initList, which schedules a request on mPresenter.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        initList();
        // Lets getDel receive RefressBean events on the main thread until onDestroy unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new RemindMsgAdapter(R.layout.adapter_tab1_msg_remind, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The tap is handled only when ClickUtils.isFastClick returns true.
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        ZhuYeActivity.startActivity(mContext, mList.get(position).getMedia().getMid() + "");
                        break;
                    case R.id.tv_zan://赞
                        // A praise status of 1 sends an add, any other value sends a delete. The
                        // position is passed on so the callback updates this row.
                        if (mList.get(position).getMedia().getPraiseStatus() == 1) {//点赞
                            mPresenter.addMediaPraise(position, mList.get(position).getMedia().getId() + "");
                        } else {//取消点赞
                            mPresenter.deleteMediaPraise(position, mList.get(position).getMedia().getId() + "");
                        }
                        break;
                    case R.id.tv_zhuan://转发
                        // Builds one "@nick  " chunk per at-member, so members A and B give "@A
                        // @B  ".
                        StringBuffer atMembers = new StringBuffer();
                        String picUrl;
                        picUrl = mList.get(position).getMedia().getImgURL();
                        for (GetMediaRemindBean.DataBean.MediaRemindInfosBean.MediaBean.AtMembersBeanX bean : mList.get(position).getMedia().getAtMembers()) {
                            atMembers.append("@").append(bean.getNickName()).append("  ");
                        }
                        MediaZhuanActivity.startActivity(getApplicationContext(), "", mList.get(position).getMedia().getId() + "", picUrl, atMembers.toString(), mList.get(position).getMedia().getContent(), "", "", 0);
                        break;
                    case R.id.tv_ping://评论
                        // Passes the media id here, like the other actions.
                        if (mList.get(position).getMedia().getIsTopic() == 1) {
                            MediaCommentActivity.startActivity(getApplicationContext(), 1, "0", "0", mList.get(position).getMedia().getId() + "", "回答", "", "");

                        } else {
                            MediaCommentActivity.startActivity(getApplicationContext(), 0, "0", "0", mList.get(position).getMedia().getId() + "", "发评论", "", "");

                        }
                        break;
                    case R.id.tv_guanzhu://关注
                        mPresenter.addMediaMemberFollow(position, String.valueOf(mList.get(position).getMedia().getMid()));
                        break;
                    case R.id.iv_set://举报屏蔽
                        // Menu index 0 is block and index 1 is report; the item listener below
                        // relies on this order.
                        final ArrayList<DialogMenuItem> mMenuItems = new ArrayList<>();
                        mMenuItems.add(new DialogMenuItem("屏蔽", 0));
                        mMenuItems.add(new DialogMenuItem("举报", 0));
                        NormalListDialog dialog = new NormalListDialog(this, mMenuItems);
                        dialog.isTitleShow(false)
                                .itemPressColor(Color.parseColor("#FF9C00"))
                                .itemTextColor(Color.parseColor("#303030"))
                                .itemTextSize(14)
                                .cornerRadius(0)
                                .widthScale(0.8f)
                                .show();
                        dialog.setOnOperItemClickL((parent, itemView, menupositiong, id) -> {
                            if (menupositiong == 0) {//屏蔽
                                PingBiActivity.startActivity(getApplicationContext(), mList.get(position).getMedia().getMid() + "");
                                dialog.dismiss();
                            } else if (menupositiong == 1) {//举报
                                // The report types are fetched first, and showgetMediaReportType
                                // then opens a second dialog for the same row.
                                mPresenter.getMediaReportType(position);
                                dialog.dismiss();
                            }
                        });
                        break;
                    case R.id.rl_media:
                        MediaDetailActivity.startActivity(getApplicationContext(), mList.get(position).getMedia().getId() + "");
                        break;
                }
            }
        });
        // After 500 ms the refresh resets page to 1, so showMediaRemind replaces the list rather
        // than appending to it.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);

            page = 1;
            mPresenter.getMediaRemind(page, 10);
        }, 500));
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // With totalPages 3, loading page 3 leaves page at 4; since 4 > 3, the next load-more
            // ends the list instead of asking again.
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getMediaRemind(page, 10);
            }
        }, 500));
        //首次
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);

            page = 1;
            mPresenter.getMediaRemind(page, 10);
        }, 500);

    }

    @OnClick({R.id.ib_back})
    void ib_backClick(View view) {
        finish();
    }

    @Override
    public void showMediaRemind(GetMediaRemindBean.DataBean data) {
        page_total = data.getTotalPages();
        // Page 1 clears and refills the list and stops the refresh spinner. Later pages append and
        // finish the load-more.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMediaRemindInfos());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);

        } else {
            mList.addAll(data.getMediaRemindInfos());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();

        }
        // Advanced after either branch, so the next load-more asks for the following page. On
        // failure it is left unchanged, so a retry requests the same page.
        page++;
    }

    @Override
    public void showaddMediaPraise(int position) {
        // Updates the shown count locally without reloading. Status 2 makes the next tap send a
        // delete.
        mList.get(position).getMedia().setPraise(mList.get(position).getMedia().getPraise() + 1);
        mList.get(position).getMedia().setPraiseStatus(2);// 取消赞
        mAdapter.notifyDataSetChanged();
        mTokenPresenter.getToken();
    }

    @Override
    public void showdeleteMediaPraise(int position) {
        // Mirrors showaddMediaPraise: one less praise, and status 1 makes the next tap send an add
        // again.
        mList.get(position).getMedia().setPraise(mList.get(position).getMedia().getPraise() - 1);
        mList.get(position).getMedia().setPraiseStatus(1);// 赞
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {
        mTokenPresenter.getToken();
        // A failed first load or refresh empties the list. A failed later page only marks the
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
    public void showaddMediaMemberFollow(int position) {
        // Marks the row as followed locally, then opens FenZuActivity with the member id.
        mList.get(position).getMedia().setIsFollow(2);
        mAdapter.notifyDataSetChanged();
        FenZuActivity.startActivity(getApplicationContext(), mList.get(position).getMedia().getMid() + "");
        mTokenPresenter.getToken();
    }

    @Override
    public void showgetMediaReportType(int itemPosition, List<GetMediaReportTypeBean.DataBean> data) {
        showReportType(itemPosition, data);
    }

    private void showReportType(int itemPosition, List<GetMediaReportTypeBean.DataBean> data) {
        // Names keep the order of data, so a dialog position indexes straight into data.
        String[] mStringItems = new String[data.size()];
        int i = 0;
        for (GetMediaReportTypeBean.DataBean mDataBean : data) {
            mStringItems[i] = mDataBean.getName();
            i++;
        }
        NormalListDialog dialog = new NormalListDialog(this, mStringItems);
        dialog.isTitleShow(false)
                .itemPressColor(Color.parseColor("#FF9C00"))
                .itemTextColor(Color.parseColor("#303030"))
                .itemTextSize(14)
                .cornerRadius(0)
                .widthScale(0.8f)
                .show();
        dialog.setOnOperItemClickL((parent, view, position, id) -> {
            // itemPosition picks the reported row; position picks the report type.
            mPresenter.addMediaReport(itemPosition, mList.get(itemPosition).getMedia().getId() + "", data.get(position).getId() + "");
            dialog.dismiss();
        });
    }

    @Override
    public void showaddMediaReport(int position) {
        mTokenPresenter.getToken();
        ToastUtils.showSingleToast("举报成功");
    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Type 18 reloads from page 1 without showing the spinner. A token is requested for every
        // event.
        if (mRefressBean.getType() == 18) {
            page = 1;
            mPresenter.getMediaRemind(page, 10);
        }
        mTokenPresenter.getToken();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
