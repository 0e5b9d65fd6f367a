/*
 * Searches members by the phone number typed into et_search and shows the results as a paged,
 * single-choice list. A keyboard search or a pull-to-refresh resets page to 1 and asks the
 * presenter for 10 rows. The presenter answers through showgetMemberByPhone or showError, and
 * load-more requests the next page. Tapping a row records it in mSelectUserBean and shows the
 * confirm button. On confirm, the type taken from the intent decides whether the choice is posted
 * on EventBus or handed to PingBiActivity.
 */
package com.evrinix.ccser.view.tab4.set;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.SearchUserAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetMemberByPhoneBean;
import com.evrinix.ccser.bean.other.SelectUserBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab4Component;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.view.contract.tab4.set.SearchUserContract;
import com.evrinix.ccser.view.presenter.tab4.set.SearchUserPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户-搜索
 */
public class SearchUserActivity extends BaseActivity implements SearchUserContract.View {

    /**
     * These views are set from the layout by SearchUserActivity_ViewBinding, and they are null
     * again after unbind.
     */
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.rtv_send)
    RoundTextView rtv_send;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;

    /**
     * This field is filled by injection in setupActivityComponent, so it must be set before
     * configViews calls attachView.
     */
    @Inject
    SearchUserPresenter mPresenter;
    //适配器
    private BaseQuickAdapter mAdapter;
    /**
     * The adapter is built on this same list instance, so rows change on screen only after a
     * notify or setNewData call.
     */
    private List<GetMemberByPhoneBean.DataBean.MembersBean> mList = new ArrayList<>();
    //当前页
    private int page;
    /**
     * This is the page count from the latest response; page itself holds the next page to request.
     */
    private int page_total;
    //类型
    private int type;
    //传递类
    public static final String INTENT_SEARCH_TYPE = "Searchtype";

    /**
     * This stays null until a row is tapped, and the confirm button becomes visible only at that
     * same moment.
     */
    private SelectUserBean mSelectUserBean = null;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this be started from a non-activity context, such as the
     * application context passed by SelectUserActivity.
     */
    public static void startActivity(Context context, int type) {
        Intent intent = new Intent(context, SearchUserActivity.class).putExtra(INTENT_SEARCH_TYPE, type);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tab4_set_searchuser;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerTab4Component.builder().appComponent(appComponent).build().inject(this);
    }

    /**
     * The type picks the confirm action in rtv_sendClick; when the extra is missing, 1 is used.
     */
    @Override
    public void initDatas() {
        //获取关注类型
        type = getIntent().getIntExtra(INTENT_SEARCH_TYPE, 1);
    }

    @Override
    public void configViews() {
        // The presenter is attached before any listener can fire a request, because its callbacks
        // update this view.
        mPresenter.attachView(this);
        initList();

        et_search.setHint("请输入手机号");
        //键盘搜索监听
        et_search.setOnEditorActionListener((v, actionId, event) -> {
            // Only the search action is consumed by returning true; other actions return false so
            // their default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                //隐藏键盘
                IMEUtils.hideSoftInput(this);

                //显示刷新
                swipeLayout.setRefreshing(true);
                // Starting again at page 1 makes showgetMemberByPhone replace the list instead of
                // appending to it.
                page = 1;
                mPresenter.getMemberByPhone(page, 10, et_search.getText().toString());
                return true;
            }
            return false;
        });
    }

    /**
     * 列表
     */
    private void initList() {
        //列表样式
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        //适配器
        mAdapter = new SearchUserAdapter(R.layout.adapter_tab4_set_user, mList);
        //设置适配器
        rv_recycler.setAdapter(mAdapter);

        // The loop counts rows with i to find the tapped position, marks only that row as checked
        // and clears every other row. Each tap therefore leaves exactly one row checked.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                visible(rtv_send);
                int i = 0;
                for (GetMemberByPhoneBean.DataBean.MembersBean bean : mList) {
                    if (position == i) {
                        bean.setCheck(true);
                        mSelectUserBean = new SelectUserBean();
                        // The numeric mid is stored as a string by concatenating it with an empty
                        // string.
                        mSelectUserBean.setId("" + bean.getMid());
                        mSelectUserBean.setIcons(bean.getIcons());
                        mSelectUserBean.setNickName(bean.getNickName());
                    } else {
                        bean.setCheck(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    i++;
                }
            }
        });
        // Pull-to-refresh waits 500 ms, then reloads page 1 using the current search text.
        swipeLayout.setOnRefreshListener(() -> new Handler().postDelayed(() -> {
            //显示刷新
            swipeLayout.setRefreshing(true);
            page = 1;
            mPresenter.getMemberByPhone(page, 10, et_search.getText().toString());
        }, 500));
        //上拉加载监听
        mAdapter.setOnLoadMoreListener(() -> rv_recycler.postDelayed(() -> {
            // Example: with 3 total pages, page becomes 4 after page 3 arrives, so the next
            // load-more calls loadMoreEnd instead of sending another request.
            if (page > page_total) {
                mAdapter.loadMoreEnd();
            } else {
                mPresenter.getMemberByPhone(page, 10, et_search.getText().toString());
            }
        }, 500));
    }

    /**
     * 返回
     *
     * @param view
     */
    @OnClick(R.id.ib_back)
    void ib_backClick(View view) {
        finish();
    }

    /**
     * 确定
     *
     * @param view
     */
    @OnClick(R.id.rtv_send)
    void rtv_sendClick(View view) {
        // Types 1 and 3 post the chosen user and close the screen, and type 2 opens PingBiActivity
        // with the user's id. Any other type does nothing.
        if (ClickUtils.isFastClick()) {
            if (type == 1) {
                EventBus.getDefault().post(mSelectUserBean);
                finish();
            } else if (type == 2) {
                PingBiActivity.startActivity(getApplicationContext(), mSelectUserBean.getId());
                finish();
            } else if (type == 3) {
                EventBus.getDefault().post(mSelectUserBean);
                finish();
            }
        }
    }

    @Override
    public void showgetMemberByPhone(GetMemberByPhoneBean.DataBean data) {
        // page is incremented after both branches, so the first search fetches page 1 and leaves
        // page at 2 for load-more.
        page_total = data.getTotalPages();
        if (page == 1) {
            mList.clear();
            mList.addAll(data.getMembers());
            mAdapter.setNewData(mList);
            swipeLayout.setRefreshing(false);
        } else {
            mList.addAll(data.getMembers());
            mAdapter.notifyDataSetChanged();
            mAdapter.loadMoreComplete();
        }
        page++;
    }

    @Override
    public void showError(String msg) {
        // page is not advanced on failure, so a retry asks for the same page again. The branch
        // picks which loading indicator to stop.
        if (page == 1) {
            //取消加载刷新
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
        // The presenter is detached only if injection actually set it.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }
}
