/*
 * Shows warnings near the current location as a stack of swipeable cards, requesting one page at a
 * time with the position held in MainActivity.curlocation. configViews attaches both presenters,
 * builds the list and asks for page 1. The presenter answers through showWarning, which appends
 * the page, records TotalPages and advances pageIndex. Each swipe clears the cards and asks for
 * the next page until pageIndex passes TotalPages; a swipe in direction 1 first adds the card to
 * the collection. The refresh click and a TabSelectBean event restart from page 1, and onDestroy
 * unregisters from EventBus and detaches the presenters.
 */
package com.evrinix.ccser.view.tab1;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.MapChildAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.AllWarningBean;
import com.evrinix.ccser.bean.MemberCoordinateByCountyBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab1.Tab1MapContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.tab1.Tab1MapPresenter;
import com.evrinix.ccser.view.presenter.token.TokenPresenter;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.swipcard.CardConfig;
import com.evrinix.ccser.viewutil.swipcard.OverLayCardLayoutManager;
import com.evrinix.ccser.viewutil.swipcard.WarnSwipCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab1MapFragment extends BaseFragment implements Tab1MapContract.View {

    /**
     * Filled by setupActivityComponent through the Dagger component; configViews calls both
     * presenters, so injection must already have run by then.
     */
    @Inject
    TokenPresenter mTokenPresenter;
    @Inject
    Tab1MapPresenter mPresenter;

    public static Tab1MapFragment getInstance() {
        return new Tab1MapFragment();
    }

    /**
     * This is the same list instance handed to MapChildAdapter, so the cards change only by
     * editing this list and then calling notifyDataSetChanged.
     */
    private List<AllWarningBean.DataBean.WarningBean> mList = new ArrayList<>();
    /**
     * pageIndex is the next page to request; showWarning increments it only after a non-empty
     * page. With pageSize 1 each page holds one card, so after page 1 loads pageIndex is 2 and the
     * next swipe requests page 2.
     */
    private int pageIndex = 1;
    private int pageSize = 1;

    @BindView(R.id.tv_refress)
    TextView tv_refress;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;


    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab1_map;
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
        // Both presenters need the fragment attached before any request, because their results
        // come back through the view methods below.
        mTokenPresenter.attachView(this);
        mTokenPresenter.getToken();
        mPresenter.attachView(this);
        initList();
        // Without a known location no request is sent and the list stays empty, so the adapter
        // shows its empty view.
        BDLocation location = MainActivity.curlocation;
        if (location != null) {
            pageIndex = 1;
            mPresenter.getWarning(pageIndex, pageSize, "" + location.getLatitude(), "" + location.getLongitude());
        }
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);

    }

    private BaseQuickAdapter mAdapter;

    private void initList() {
        visible(rv_recycler);
        gone(tv_refress);
        rv_recycler.setLayoutManager(new OverLayCardLayoutManager());
        mAdapter = new MapChildAdapter(R.layout.adapter_tab1_mapchild, mList);
        //加载动画
        mAdapter.openLoadAnimation(2);
        rv_recycler.setAdapter(mAdapter);

        // The empty view is inflated against the recycler's parent for layout parameters but not
        // attached; the adapter displays it whenever mList is empty.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_leida, (ViewGroup) rv_recycler.getParent(), false);
        ImageView iv_leida = notDataView.findViewById(R.id.iv_leida);
        Glide.with(getActivity()).load(R.drawable.leida).into(iv_leida);
        mAdapter.setEmptyView(notDataView);

        // The click only proceeds when ClickUtils.isFastClick returns true. A logged-out user is
        // sent to LoginActivity; otherwise a warning with status 4 opens LossSuccessDetailActivity
        // and any other status opens LossDetailActivity.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                if (ShareManeger.getInstance().isLogin()) {
                    if (mList.get(position).getStatusX() == 4) {
                        LossSuccessDetailActivity.startActivity(getApplicationContext(), "" + mList.get(position).getId(), mList.get(position).getName());
                    } else {
                        LossDetailActivity.startActivity(getApplicationContext(), "" + mList.get(position).getId(), mList.get(position).getName());
                    }
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }

            }

        });
        CardConfig.initConfig(getActivity());
        ItemTouchHelper.Callback callback = new WarnSwipCallback((adapterPosition, direction) -> {
            if (direction == 1) { //添加到关注收藏夹
                // The size check keeps get from throwing when the list was emptied before the
                // swipe callback ran.
                if (mList.size() > 0) {
                    mPresenter.addWarningCollect(mList.get(adapterPosition).getId() + "");
                }
            }
            // The list is cleared on every swipe, whatever the direction, before the next page is
            // requested.
            mList.removeAll(mList);
            mAdapter.notifyDataSetChanged();
            // Example: with TotalPages 3, loading page 3 leaves pageIndex at 4, so the next swipe
            // shows the "no more" toast and swaps the cards for the refresh text.
            if (pageIndex > TotalPages) {
                ToastUtils.showSingleToast("没有更多了");
                visible(tv_refress);
                gone(rv_recycler);
            } else {
                BDLocation location = MainActivity.curlocation;
                if (location != null) {
                    mPresenter.getWarning(pageIndex, pageSize, "" + location.getLatitude(), "" + location.getLongitude());
                }
            }
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rv_recycler);
    }

    //刷新
    @OnClick(R.id.tv_refress)
    void tv_refressClick(View v) {
        if (ClickUtils.isFastClick()) {
            visible(rv_recycler);
            gone(tv_refress);
            mList.removeAll(mList);
            mAdapter.notifyDataSetChanged();
            // The two nested 500 ms delays wait about one second after clearing the cards before
            // refreshing the token and requesting page 1.
            new Handler().postDelayed(() -> {
                new Handler().postDelayed(() -> {
                    BDLocation location = MainActivity.curlocation;
                    if (location != null) {
                        mTokenPresenter.getToken();
                        pageIndex = 1;
                        mPresenter.getWarning(pageIndex, pageSize, "" + location.getLatitude(), "" + location.getLongitude());
                    }
                }, 500);

            }, 500);
        }
    }

    @Override
    public void showMemberCoordinateByCounty(List<MemberCoordinateByCountyBean.DataBean> data) {

    }

    private int TotalPages;

    @Override
    public void showWarning(AllWarningBean.DataBean data) {
        // A null or empty page shows the refresh text and leaves pageIndex unchanged, so the next
        // request asks for the same page again.
        if (data.getWarning() != null && data.getWarning().size() != 0) {
            // Page 1 replaces whatever is shown; later pages are appended.
            if (pageIndex == 1) {
                mList.removeAll(mList);
                mAdapter.notifyDataSetChanged();
            }
            mList.addAll(data.getWarning());
            mAdapter.notifyDataSetChanged();
            TotalPages = data.getTotalPages();
            pageIndex++;
        } else {
            visible(tv_refress);
            gone(rv_recycler);
        }
        // The token is requested again after every warning response, whether or not it held data.
        mTokenPresenter.getToken();
    }

    @Override
    public void showaddWarningCollect() {

    }

    @Override
    public void showError(String msg) {

        // Any error from either presenter swaps the list for the refresh text so the user can
        // retry by tapping it.
        visible(tv_refress);
        gone(rv_recycler);
    }

    @Override
    public void complete() {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(TabSelectBean mTabSelectBean) {
        // The refresh only runs when the selected tab position is 0 and Tab1Fragment.cardPosition
        // is also 0; it waits a single 500 ms delay before requesting page 1.
        if (mTabSelectBean.getPosition() == 0 && Tab1Fragment.cardPosition == 0) {
            visible(rv_recycler);
            gone(tv_refress);
            mList.removeAll(mList);
            mAdapter.notifyDataSetChanged();
            new Handler().postDelayed(() -> {
                BDLocation location = MainActivity.curlocation;
                if (location != null) {
                    mTokenPresenter.getToken();
                    pageIndex = 1;
                    mPresenter.getWarning(pageIndex, pageSize, "" + location.getLatitude(), "" + location.getLongitude());
                }
            }, 500);
        }

    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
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
