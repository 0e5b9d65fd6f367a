/*
 * Shows a paged list of recommended accounts to follow, with pull-to-refresh and load-more.
 * Tapping an avatar opens that account's profile. Tapping the follow button asks the presenter to
 * follow it, and on success the row is removed and FenZuActivity opens so the follow can be put in
 * a group. The `page` counter is shared by refresh, load-more, the result callback and the error
 * path. Each successful response advances it, and load-more stops once it passes the reported
 * total. A RefressBean event of type 18 reloads from the first page.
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
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.TuiJianAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMediaMemberFollowTjByMidBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.fensi.FsTuiJianContract;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab4.fensi.FsTuiJianPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 推荐关注列表
 */
public class FsTuiJianActivity extends BaseActivity implements FsTuiJianContract.View {

    @Inject
    FsTuiJianPresenter mPresenter;

    private BaseQuickAdapter mAdapter;
    /**
     * This is the same list instance the adapter draws from; results are added to it in place.
     */
    private List<GetMediaMemberFollowTjByMidBean.DataBean.MediaMemberFollowsBean> mList = new ArrayList<>();
    // Item clicked for follow, keyed by the position passed to the presenter.
    private Map<Integer, GetMediaMemberFollowTjByMidBean.DataBean.MediaMemberFollowsBean> mPendingFollows = new HashMap<>();
    /**
     * `page` is the next 1-based page to request and is advanced only by a successful response;
     * `page_total` holds the total page count from the latest response.
     */
    private int page;
    private int page_total;

    @Inject
    TokenPresenter mTokenPresenter;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;//刷新控件

    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    @BindView(R.id.ib_back)
    ImageButton ib_back;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_fs_tuijian;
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
        // A token is requested as soon as the screen is configured, before the first list load.
        mTokenPresenter.getToken();

        mPresenter.attachView(this);

        initList();

        // Registration is paired with the unregister call in onDestroy; getDel receives the
        // events.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new TuiJianAdapter(R.layout.adapter_tab4_tuijian, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                switch (view.getId()) {
                    case R.id.iv_head:
                        // The avatar opens the profile using getMid, while the follow button below
                        // sends getTjMid.
                        ZhuYeActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");
                        break;
                    case R.id.ib_guanzhu:
                        // The clicked item is recorded under position so that showaddMediaMemberFollow
                        // removes that same item even if rows have moved.
                        mPendingFollows.put(position, mList.get(position));
                        mPresenter.addMediaMemberFollow(position, String.valueOf(mList.get(position).getTjMid()));
                        break;
                    default:
                        break;
                }
            }
        });


        // A pull waits 500 ms, then resets to page 1 so the response replaces the list instead of
        // appending to it.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaMemberFollowTjByMid(page, 20);
        }, 500));

        /*上拉加载*/
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // With `page_total` 3, after pages 1 to 3 have loaded `page` is 4, so load-more ends
            // without another request.
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getMediaMemberFollowTjByMid(page, 20);
            }
        }, 500));//这里的500就是延时时间


        // Starts the first load 500 ms after setup, showing the refresh spinner, on the same
        // page-1 path as a pull.
        new Handler().postDelayed(() -> {
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMediaMemberFollowTjByMid(page, 20);
        }, 500);
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    @Override
    public void showgetMediaMemberFollowTjByMid(GetMediaMemberFollowTjByMidBean.DataBean data) {
        page_total = data.getTotalPages();
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMediaMemberFollows());
            // Page 1 replaces the contents and stops the pull spinner; later pages append and
            // finish the load-more footer.
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);//加载完数据设置为不刷新状态，将下拉进度收起来;
        } else {
            mList.addAll(data.getMediaMemberFollows());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // Advancing only after a successful response means a failed page is requested again on the
        // next load-more.
        page++;
    }

    @Override
    public void showaddMediaMemberFollow(int position) {
        // Takes the item recorded when the follow button was tapped and removes that object from
        // the list, then opens FenZuActivity with its tjMid so the new follow can be placed in a
        // group.
        GetMediaMemberFollowTjByMidBean.DataBean.MediaMemberFollowsBean followed = mPendingFollows.get(position);
        mList.remove(followed);
        mAdapter.notifyDataSetChanged();
        FenZuActivity.startActivity(getApplicationContext(), followed.getTjMid() + "");
        mTokenPresenter.getToken();
    }

    @Override
    public void showError(String msg) {
        // A message equal to "11" only triggers a token request and leaves the list and the
        // loading indicators as they are.
        if ("11".equals(msg)) {
            mTokenPresenter.getToken();
        } else {
            // Any other failure on page 1 stops the spinner and empties the list; on later pages
            // the load-more footer is marked as failed instead.
            if (page == 1) {
                swipeLayout.setRefreshing(false);//加载完数据设置为不刷新状态，将下拉进度收起来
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

    /**
     * Delivered on the main thread, where the adapter and list are updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDel(RefressBean mRefressBean) {
        // Only type 18 is handled; it reloads from page 1 without the 500 ms delay or the refresh
        // spinner.
        if (mRefressBean.getType() == 18) {
            page = 1;
            mPresenter.getMediaMemberFollowTjByMid(page, 20);
            mTokenPresenter.getToken();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here balances the register call in configViews.
        EventBus.getDefault().unregister(this);

        if (mTokenPresenter != null) {
            mTokenPresenter.detachView();
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
