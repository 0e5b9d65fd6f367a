/*
 * Shows a paged, pull-to-refresh list of warnings that can be sorted by time or distance and
 * filtered by province and status. Taps on the sort and filter controls update the shared fields
 * page, saixuan_type, province, status and thanksGold, then call getWarning, which turns them into
 * one presenter request. The presenter answers through showWarning, showAllWarningProvince or
 * showError. These fill the lists, advance page, and end the refresh or load-more spinner.
 * mPresenter is attached in configViews before any request and detached in onDestroy.
 */
package com.evrinix.ccser.view.tab2.loss;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.Tab2LossAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab2Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.TimeFormate;
import com.evrinix.ccser.view.contract.tab2.Tab2LossContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.tab2.Tab2LossPresenter;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.viewutil.popup.MenuItem;
import com.evrinix.ccser.viewutil.popup.ProviceMenu;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class LossActivity extends BaseActivity implements Tab2LossContract.View {


    @BindView(R.id.ib_back)
    ImageButton ib_back;//返回键
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;//列表
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;//下拉刷新
    @BindView(R.id.tv_bytime)
    TextView tv_bytime;//时间排序
    @BindView(R.id.tv_bydistance)
    TextView tv_bydistance;//距离排序
    @BindView(R.id.tv_byaddress)
    TextView tv_byaddress;//地址排序
    @BindView(R.id.tv_more)
    TextView tv_more;//更多排序方法

    private BaseQuickAdapter mAdapter;//适配器

    private List<AllWarningBean.DataBean.WarningBean> mList = new ArrayList<>();//列表数据源
    private List<MenuItem> AddressItems = new ArrayList<>();//地址
    private List<MenuItem> MoreItems = new ArrayList<>();//更多

    /**
     * Number of the next page to request. A value of 1 starts a fresh list, and showWarning
     * increments it after each successful load.
     */
    private int page;//列表加载页数
    /**
     * Taken from the last response; load-more stops once page exceeds it.
     */
    private int page_total;//列表总页数

    /**
     * A null value sends no province filter. A "全国" choice is turned into null in getWarning.
     */
    private String province = null;//省份
    private int saixuan_type = 1;//排序方式 1 为时间排序，2为距离排序
    /**
     * Set from the More menu: null for all entries, or "2" or "4" for a single status.
     */
    private String status;//状态
    /**
     * Sent with each request that is not a collect request. The More menu sets it to "1" for
     * position 1 and to null for the other positions.
     */
    private String thanksGold = "0";//是否感谢金

    @Inject
    Tab2LossPresenter mPresenter;//逻辑层
    //列表加载数量
    private int pageSize = 10;


    /**
     * When true, getWarning sends only page and pageSize and passes null for every filter.
     */
    private boolean collect = false;//是否是收藏
    @Override
    public int getLayoutId() {
        return R.layout.activity_tab2_loss;
    }//获取布局文件

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        //构建Dagger组件并初始化
        DaggerTab2Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        //初始化更多数据类型
        MoreItems.add(new MenuItem(0, "全部", -1));
        // The order of these entries matters, because tv_moreClick maps menu positions 0 to 3 to
        // them by index.
        MoreItems.add(new MenuItem(0, "感谢金", -1));
        MoreItems.add(new MenuItem(0, "预警中", -1));
        MoreItems.add(new MenuItem(0, "已找回", -1));
    }

    /**
     * attachView runs first so the presenter has a view for its callbacks. The province request
     * fills AddressItems through showAllWarningProvince, and until it answers, the address menu
     * has no entries.
     */
    @Override
    public void configViews() {
        //载予逻辑层
        mPresenter.attachView(this);

        //获取省份
        mPresenter.getAllWarningProvince();

        initList();//初始化列表


    }


    private void initList() {
        //设置列表
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //设置适配器
        mAdapter = new Tab2LossAdapter(R.layout.adapter_tab2_yujing_loss, mList);

        //设置点击监听
        rv_recycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Logged-in users go to the success detail screen when the item's statusX is 4,
                // and to the normal detail screen otherwise; the id is passed as a string along
                // with the name. Users who are not logged in are sent to LoginActivity.
                if (ShareManeger.getInstance().isLogin()) {
                    if (mList.get(position).getStatusX() == 4) {

                        LossSuccessDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + "", mList.get(position).getName());
                    } else {

                        LossDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + "", mList.get(position).getName());
                    }
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);//执行设置


        // The adapter shows this view in place of rows while mList is empty. The parent is passed
        // only for layout params, with attach set to false.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_tab1_yujing, (ViewGroup) rv_recycler
                .getParent(), false);
        mAdapter.setEmptyView(notDataView);
        //设置下拉刷新与加载更多
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            // A refresh waits 500 ms, then restarts from page 1, so showWarning replaces the list
            // instead of appending to it.
            swipeLayout.setRefreshing(true);
            page = 1;
            getWarning();//获取预警列表
        }, 500));
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // Example: with page_total 3, loading page 3 leaves page at 4, and 4 > 3 ends loading
            // instead of sending another request.
            if (page > page_total) {
                mAdapter.loadMoreEnd();//没有数据了
            } else {
                getWarning();//获取预警列表
            }
        }, 500));
        //首次加载
        new Handler().postDelayed(() -> {
            // The first load runs the same steps as a pull refresh, 500 ms after setup.
            swipeLayout.setRefreshing(true);
            page = 1;
            getWarning();//获取预警列表
        }, 500);
    }

    /**
     * Builds one presenter request from the current fields; the answer arrives in showWarning or
     * showError.
     */
    private void getWarning() {
        if (collect) {
            mPresenter.getWarning(page, pageSize, null, null, null, null, null, null, null);
        } else {
            if ("全国".equals(province)) {
                // Because the field itself is cleared, later requests also send no province until
                // another one is picked.
                province = null;
            }

            if (saixuan_type == 1) {
                // Time sort passes TimeFormate.curTimeForProcID() as the fifth argument and leaves
                // the two coordinate slots null.
                mPresenter.getWarning(page, pageSize, status, province, TimeFormate.curTimeForProcID(), null, null, thanksGold, null);
            } else {
                // Distance sort needs the location in MainActivity.curlocation; if it is null, no
                // request is made and the refresh or load-more state is reset.
                final BDLocation location = MainActivity.curlocation;
                if (location != null) {
                    // Latitude and longitude are sent as strings in the sixth and seventh slots,
                    // with the time slot null.
                    mPresenter.getWarning(page, pageSize, status, province, null, location.getLatitude() + "", location.getLongitude() + "", thanksGold, null);
                } else if (page == 1) {
                    swipeLayout.setRefreshing(false);
                } else {
                    mAdapter.loadMoreFail();
                }
            }
        }
    }

    @OnClick(R.id.ib_back)
    void ib_backClick(View v) {
        //返回
        finish();
    }

    @OnClick(R.id.tv_bytime)
    void tv_bytimeClick(View v) {
        //按时间排序
        page = 1;
        // The chosen sort label gets 0xFFFF9C00 and the other gets 0xFF6C6C6C; tv_bydistanceClick
        // mirrors this. Resetting page to 1 beforehand makes showWarning replace the list.
        tv_bytime.setTextColor(0xFFFF9C00);
        tv_bydistance.setTextColor(0xFF6C6C6C);
        saixuan_type = 1;


        getWarning();
    }

    @OnClick(R.id.tv_bydistance)
    void tv_bydistanceClick(View v) {
        //按距离排
        page = 1;
        tv_bytime.setTextColor(0xFF6C6C6C);
        tv_bydistance.setTextColor(0xFFFF9C00);
        saixuan_type = 2;
        getWarning();
    }

    @OnClick(R.id.tv_byaddress)
    void tv_byaddressClick(View v) {

        // A new menu is built on each tap over the shared AddressItems, so check marks set here
        // are still there the next time it opens.
        final ProviceMenu mProviceMenu = new ProviceMenu(this);
        mProviceMenu.showIcon(false)//显示图标
                .dimBackground(false)//背景变暗
                .needAnimationStyle(true)//显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)//动画样式
                .addMenuList(AddressItems)
                .setOnMenuItemClickListener(new ProviceMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        mProviceMenu.dismiss();
                        // Every entry is unchecked and set back to white before only the chosen
                        // entry is marked.
                        for (MenuItem mMenuItem : AddressItems) {
                            mMenuItem.setCheck(false);
                            mMenuItem.setTextColor(Color.WHITE);
                            mProviceMenu.refress();
                        }

                        AddressItems.get(position).setCheck(true);
                        AddressItems.get(position).setTextColor(0xFFFF9C00);
                        mProviceMenu.refress();

                        tv_byaddress.setText(AddressItems.get(position).getText());
                        // Position 0 leaves the label in 0xFF6C6C6C; any other choice colors it
                        // 0xFF6C6C6C's counterpart 0xFFFF9C00.
                        if (position == 0) {
                            tv_byaddress.setTextColor(0xFF6C6C6C);


                        } else {
                            tv_byaddress.setTextColor(0xFFFF9C00);

                        }
                        // The entry's text becomes the province filter, and getWarning maps "全国"
                        // to null.
                        province = AddressItems.get(position).getText();
                        page = 1;
                        getWarning();
                    }
                })
                .showAsDropDown(tv_byaddress, 0, 0);
    }

    @OnClick(R.id.tv_more)
    void tv_moreClick(View v) {
        // Uses the same menu pattern as the address menu, but over MoreItems.
        final ProviceMenu mMoreMenu = new ProviceMenu(this);
        mMoreMenu.showIcon(false)//显示图标
                .dimBackground(false)//背景变暗
                .needAnimationStyle(true)//显示动画
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)//动画样式
                .addMenuList(MoreItems)
                .setOnMenuItemClickListener(new ProviceMenu.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(int position) {
                        mMoreMenu.dismiss();
                        for (MenuItem item : MoreItems) {
                            item.setCheck(false);
                            mMoreMenu.refress();
                        }
                        MoreItems.get(position).setCheck(true);
                        mMoreMenu.refress();
                        if (position == 0) {
                            tv_more.setText("更多");
                            tv_more.setTextColor(0xFF6C6C6C);

                        } else {
                            tv_more.setText(MoreItems.get(position).getText());

                            tv_more.setTextColor(0xFFFF9C00);
                        }

                        // Position 0 clears both filters, 1 sets thanksGold to "1", 2 sets status
                        // to "2", and 3 sets status to "4". Each choice restarts from page 1.
                        if (position == 0) {
                            //全部
                            status = null;
                            thanksGold = null;
                            mMoreMenu.refress();
                            page = 1;
                            getWarning();

                        } else if (position == 1) {
                            //感谢金
                            status = null;
                            thanksGold = "1";
                            mMoreMenu.refress();
                            page = 1;
                            getWarning();

                        } else if (position == 2) {
                            //预警中

                            thanksGold = null;
                            status = "2";

                            page = 1;
                            getWarning();

                        } else if (position == 3) {
                            //已找回

                            thanksGold = null;
                            status = "4";

                            page = 1;
                            getWarning();
                        }
                    }
                })
                .showAsDropDown(tv_more, 0, 0);
    }


    @Override
    public void showWarning(AllWarningBean.DataBean data) {
        // Example: page 1 clears and refills mList and stops the refresh spinner, while page 2 or
        // later appends and completes load-more. In both cases page then goes up by one.
        page_total = data.getTotalPages();
        //是否是下拉更新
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
        page++;
    }

    @Override
    public void showAllWarningProvince(List<MenuItem> data) {
        //地址
        AddressItems.clear();
        // The list object is kept and refilled, because the address menu is given this same
        // object.
        AddressItems.addAll(data);

    }

    @Override
    public void showError(String msg) {
        // "001" closes the screen, but execution still falls through to reset the loading state
        // below.
        if ("001".equals(msg)) {
            finish();
        }
        // page is not advanced on failure, so the next load-more asks for the same page again.
        if (page == 1) {
            swipeLayout.setRefreshing(false);
        } else {
            mAdapter.loadMoreFail();
        }
    }


    @Override
    public void complete() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
