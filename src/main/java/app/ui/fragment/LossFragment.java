/*
 * Shows a paged list of loss warnings that can be sorted and filtered. initView wires the views,
 * builds the fixed status menu and fetches city names for the address menu in the background. Sort
 * buttons and menu picks rewrite the request fields and then call onRefresh. initData sends one
 * LossApi request built from those fields, and its shared success callback reads the refreshing
 * flag to decide between replacing and appending rows. Tapping a row fetches that warning's
 * details and opens the details screen with them.
 */
package app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;

import app.action.StatusAction;
import app.common.TitleBarFragment;
import app.config.AppConfig;
import app.message.adapter.LossAdapter;
import base.RecyclerItemAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallback;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import com.hjq.demo.http.api.LossApi;
import com.hjq.demo.http.api.LossCityApi;
import com.hjq.demo.http.api.LossInfoApi;
import com.hjq.demo.http.model.BaseListBean;
import com.hjq.demo.http.model.HttpData;
import com.hjq.demo.http.model.LossMenuItem;
import com.hjq.demo.http.model.WarnDetailsBean;
import com.hjq.demo.http.model.WarningBean;
import com.hjq.demo.popumenu.LossMenuPopup;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.LossDetailsActivity;
import com.hjq.demo.widget.StatusLayout;
import com.hjq.widget.layout.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.evrinix.ccser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list whose request parameters live in the fields below; onRefresh restarts from page 1 and
 * replaces the rows, onLoadMore fetches the next page and appends.
 */
public final class LossFragment extends TitleBarFragment<HomeActivity> implements StatusAction, OnRefreshLoadMoreListener, RecyclerItemAdapter.OnItemClickListener {

    private SmartRefreshLayout refreshLayout;
    private WrapRecyclerView recyclerView;
    private StatusLayout statusLayout;

    private TextView byAddressView;
    private TextView byTimeView;
    private TextView byDistanceView;
    private TextView moreView;
    private LossAdapter lossAdapter;

    /**
     * Stays null until the city request in loadCityList succeeds; index 0 is always the
     * whole-country entry added there.
     */
    private ArrayList<LossMenuItem> addressItems;
    /**
     * Fixed entries whose positions onMoreMenuSelected maps to stateFilter values.
     */
    private ArrayList<LossMenuItem> moreItems;

    /**
     * True for a first-page request and false for a load-more; initData's callback reads it to
     * choose between setData and addData.
     */
    private boolean refreshing;
    /**
     * Page sent with the next request; onRefresh resets it to 1 and onLoadMore raises it by one.
     */
    private int pageIndex = 1;

    private String sortTime = null;        // 排序时间
    private String sortDistance = null;
    private String sortAddress = null;
    private String addressFilter = null;  // 筛选地址
    private String stateFilter = null;  // 状态筛选
    /**
     * Starts as "0" but becomes null once any entry in the more menu is picked.
     */
    private String warningTypeFilter = "0";


    public static LossFragment newInstance() {
        return new LossFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.loss_fragment;
    }

    @Override
    public void initView() {
        // Set so that the first response counts as a refresh and replaces the adapter's rows.
        refreshing = true;
        refreshLayout = findViewById(R.id.rl_status_refresh);
        recyclerView = findViewById(R.id.rv_recycle_list);
        statusLayout = findViewById(R.id.hl_status_hint);
        byAddressView = findViewById(R.id.tv_byaddress);
        byTimeView = findViewById(R.id.tv_bytime);
        byDistanceView = findViewById(R.id.tv_bydistance);
        moreView = findViewById(R.id.tv_more);

        moreItems = new ArrayList<>();
        moreItems.add(new LossMenuItem(0, "全部"));
        moreItems.add(new LossMenuItem(0, "预警中"));
        moreItems.add(new LossMenuItem(0, "已找回"));

        lossAdapter = new LossAdapter(getContext());
        lossAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(lossAdapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        setOnClickListener(R.id.tv_byaddress, R.id.tv_bytime, R.id.tv_bydistance, R.id.tv_more);
        // Runs in the background; the address menu has no entries until it finishes.
        loadCityList();
    }

    @Override
    public void initData() {
        // Every parameter is read from the fields at call time, so callers must set the sort and
        // filter fields before they get here.
        EasyHttp.post(this)
                .api(new LossApi(pageIndex, AppConfig.getVersionCode(), stateFilter, addressFilter, sortTime, sortDistance, sortAddress, warningTypeFilter, null))
                .request(new HttpCallback<HttpData<BaseListBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<BaseListBean> data) {
                        List<WarningBean> warnings = data.getData().warning;
                        // The empty layout is only shown on a refresh; an empty page during
                        // load-more just appends nothing.
                        if (refreshing) {
                            // 代表没有数据，显示空布局
                            if (warnings.size() == 0) {
                                showEmpty();
                                refreshLayout.finishRefresh();
                            } else {
                                showComplete();
                                lossAdapter.setData(warnings);
                                refreshLayout.finishRefresh();
                            }

                        } else {
                            lossAdapter.addData(warnings);
                            refreshLayout.finishLoadMore();
                        }
                        // 设置是否启用上拉加载功能
                        data.setPageIndex(pageIndex);
                        data.setTotal(data.getData().total);
                        lossAdapter.setLastPage(data.isLastPage());
                        refreshLayout.setNoMoreData(lossAdapter.isLastPage());
                    }
                });
    }

    // 获取城市列表，填充筛选条件
    private void loadCityList() {
        EasyHttp.post(this)
                .api(new LossCityApi())
                .request(new HttpCallback<HttpData<ArrayList<String>>>(this) {
                    @Override
                    public void onSucceed(HttpData<ArrayList<String>> data) {
                        ArrayList<LossMenuItem> items = new ArrayList<>();
                        // Putting this entry first makes position 0 mean "no address filter" in
                        // onAddressMenuSelected.
                        items.add(new LossMenuItem(0, "全国"));
                        for (String text : data.getData()) {
                            items.add(new LossMenuItem(0, text));
                        }
                        addressItems = items;
                    }
                });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_byaddress:
                showAddressMenu();
                break;
            case R.id.tv_bytime:
                // The current time in milliseconds, as a decimal string, marks time sorting; the
                // other two sort fields are cleared so only one sort is sent.
                sortTime = System.currentTimeMillis() + "";
                sortDistance = null;
                sortAddress = null;
                // The active sort button gets the highlight colour and the other is reset to grey.
                byTimeView.setTextColor(0xFFFF9C00);
                byDistanceView.setTextColor(0xFF6C6C6C);
                onRefresh(refreshLayout);
                break;
            case R.id.tv_bydistance:
                // Only sortTime is cleared here; sortDistance and sortAddress keep whatever values
                // they already had.
                sortTime = null;
                byDistanceView.setTextColor(0xFFFF9C00);
                byTimeView.setTextColor(0xFF6C6C6C);
                onRefresh(refreshLayout);
                break;
            case R.id.tv_more:
                showMoreMenu();
                break;
        }
    }

    // 菜单项点击处理 - 地址
    private void onAddressMenuSelected(LossMenuPopup menu, int position) {
        menu.dismiss();
        // Every entry is reset to unchecked white first, so exactly one entry ends up checked.
        for (LossMenuItem item : addressItems) {
            item.setCheck(false);
            item.setTextColor(0xFFFFFFFF);
            menu.refresh();
        }
        addressItems.get(position).setCheck(true);
        addressItems.get(position).setTextColor(0xFFFF9C00);

        menu.refresh();
        byAddressView.setText(addressItems.get(position).getText());

        // Position 0 is the whole-country entry, so the filter is cleared and the label goes back
        // to grey; any other position filters by that city's text.
        if (position == 0) {
            addressFilter = null;
            byAddressView.setTextColor(0xFF6C6C6C);
        } else {
            addressFilter = addressItems.get(position).getText();
            byAddressView.setTextColor(0xFFFF9C00);
        }
        onRefresh(refreshLayout);
    }

    // 菜单项点击处理 - 更多
    private void onMoreMenuSelected(LossMenuPopup menu, int position) {
        menu.dismiss();
        for (LossMenuItem item : moreItems) {
            item.setCheck(false);
            item.setTextColor(0xFFFFFFFF);
            menu.refresh();
        }
        moreItems.get(position).setCheck(true);
        menu.refresh();

        // Position 0 ("all") restores the default label; any other position shows the chosen
        // entry's text highlighted.
        if (position == 0) {
            moreView.setText("更多");
            moreView.setTextColor(0xFF6C6C6C);
        } else {
            moreView.setText(moreItems.get(position).getText());
            moreView.setTextColor(0xFFFF9C00);
        }
        // Position 0 clears both filters, position 1 sends state "2" and position 2 sends state
        // "4"; each of these paths leaves warningTypeFilter null.
        if (position == 0) {
            stateFilter = null;
            warningTypeFilter = null;
            menu.refresh();
        } else if (position == 1) {
            warningTypeFilter = null;
            stateFilter = "2";
        } else if (position == 2) {
            warningTypeFilter = null;
            stateFilter = "4";
        }

        onRefresh(refreshLayout);
    }

    // 显示地址菜单
    private void showAddressMenu() {
        // Each tap builds a new popup over the shared item list, so check marks set on that list
        // stay visible when the menu is opened again.
        final LossMenuPopup menu = new LossMenuPopup(getContext(), addressItems, 1);
        menu.setOnItemClickListener(position -> onAddressMenuSelected(menu, position)).showPopupWindow(findViewById(R.id.ll_type));
    }

    // 显示更多菜单
    private void showMoreMenu() {
        final LossMenuPopup menu = new LossMenuPopup(getContext(), moreItems, 2);
        menu.setOnItemClickListener(position -> onMoreMenuSelected(menu, position)).showPopupWindow(findViewById(R.id.ll_type));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // After a refresh has loaded page 1, the first load-more requests page 2 and the next one
        // page 3.
        pageIndex++;
        refreshing = false;
        initData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        refreshing = true;
        pageIndex = 1;
        // The rows are cleared before the new request is sent, so the list stays empty until the
        // response arrives.
        lossAdapter.clearData();
        initData();
    }

    @Override
    public void onItemClick(RecyclerView recyclerView, View itemView, int position) {
        // The position indexes the adapter's current rows, and the id of that row keys the details
        // request.
        WarningBean warningBean = lossAdapter.getItem(position);

        EasyHttp.post(this)
                .api(new LossInfoApi(warningBean.id))
                .request(new HttpCallback<HttpData<WarnDetailsBean>>(this) {
                    @Override
                    public void onSucceed(HttpData<WarnDetailsBean> data) {
                        LossDetailsActivity.start(LossFragment.this.getContext(), data.getData());
                    }
                });
    }

    @Override
    public boolean isStatusBarEnabled() {
        // Returns the opposite of the base class's setting.
        return !super.isStatusBarEnabled();
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }
}
