/*
 * Shows a paged list of warnings fetched through the injected presenter, with pull-to-refresh,
 * load-more, an empty view and a tap-through to a detail screen. The `page` field is shared by
 * every path: refresh, first load and the EventBus reload set it to 1, the load-more listener
 * requests it as it stands, and showWarning advances it after each result, so it holds the next
 * page to fetch. `page_total`, taken from each response, tells load-more when to stop. EventBus
 * registration and presenter attachment made in configViews are undone in onDestroy.
 */
package com.evrinix.ccser.view.tab4.fensi;

import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab2LossAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.view.contract.tab4.fensi.ShouHuContract;
import com.evrinix.ccser.view.presenter.tab4.fensi.ShouHuPresenter;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShouHuActivity extends BaseActivity implements ShouHuContract.View {

    @Inject
    ShouHuPresenter mPresenter;

    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    private BaseQuickAdapter mAdapter;

    /**
     * The adapter is built on this same list object, so showWarning and showError change it in
     * place and then notify the adapter.
     */
    private List<AllWarningBean.DataBean.WarningBean> mList = new ArrayList<>();
    /**
     * Next page to request, where 1 means a full reload; it stays 0 until the first delayed fetch
     * sets it.
     */
    private int page;
    /**
     * Total page count from the latest response; the load-more listener compares page against it.
     */
    private int page_total;
    private int pageSize = 10;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_shouhu;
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
        // The presenter is attached before initList, which schedules the first fetch through it.
        mPresenter.attachView(this);
        this.initList();
        EventBus.getDefault().register(this);
    }

    //初始化recycler
    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        mAdapter = new Tab2LossAdapter(R.layout.adapter_tab2_yujing_loss, mList);
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (ClickUtils.isFastClick()) {
                    if (mList.get(position).getStatusX() == 4) {//状态4跳成功详情
                        LossSuccessDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + "", mList.get(position).getName());
                    } else {
                        LossDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + "", mList.get(position).getName());
                    }
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);

        // The parent is passed only so the empty layout gets the right layout params; false keeps
        // it unattached until the adapter shows it for an empty list.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_tab1_yujing, (ViewGroup) rv_recycler.getParent(), false);
        mAdapter.setEmptyView(notDataView);

        //刷新
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(()->{
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getWarning(page, pageSize);
        }, 500));
        mAdapter.setOnLoadMoreListener(() -> rv_recycler
                        .postDelayed(()->{
                            // Example: with page_total 3, once pages 1 to 3 have loaded page is 4,
                            // so 4 > 3 ends loading; otherwise the current page is requested.
                            if (page > page_total) {
                                mAdapter.loadMoreEnd();
                            } else {
                                mPresenter.getWarning(page, pageSize);
                            }
                        }, 500));

        // First load when the screen opens, done the same way as a pull-to-refresh.
        new Handler().postDelayed(()->{
                swipeLayout.setRefreshing(true);
                page = 1;
                mPresenter.getWarning(page, pageSize);
            }, 500);
    }


    @OnClick({R.id.ib_back})
    void ib_backClick(View view) {
        this.finish();
    }

    @Override
    public void showWarning(AllWarningBean.DataBean data) {
        page_total = data.getTotalPages();
        // Page 1 replaces the contents and stops the refresh spinner; any later page is appended
        // and ends the load-more state.
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getWarning());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getWarning());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        // Advanced in both branches, so after a reload page is 2, ready for the next load-more.
        page++;
    }

    @Override
    public void showError(String msg) {
        // A failed first page empties the list so the empty view shows; a failed later page keeps
        // the rows and leaves page unchanged, so a retry asks for the same page.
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
    public void getDel(RefressBean mRefressBean) {
        // Only events of type 14 reload this list; other types are ignored.
        if (mRefressBean.getType() == 14) {
            swipeLayout.setRefreshing(true);//转圈圈，刷新
            page = 1;
            mPresenter.getWarning(page, pageSize);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering balances the register call in configViews; the null check covers a
        // presenter that was never injected.
        EventBus.getDefault().unregister(this);
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
