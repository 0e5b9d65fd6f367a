/*
 * Shows a swipeable stack of media cards, fetched one item per page through the injected presenter
 * either by address (type 1) or by member group id (type 2). configViews builds the list and,
 * after a 3-second delay, requests page 1 for MainActivity's address or a hard-coded default. The
 * presenter answers through showMediaByPosition, which fills the list and advances pageIndex. Each
 * swipe clears the card and requests the next page until pageIndex passes TotalPages, then the
 * refresh text replaces the list. EventBus events and the refresh click restart loading after 500
 * ms, sharing type, pageIndex, gid and mSelectAddressBean.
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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.XingQuAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.MediaByPositionBean;
import com.evrinix.ccser.bean.other.SelectAddressBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.bean.other.XingRefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab1.XingQuContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaZhuanActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.presenter.tab1.XingQuPresenter;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.swipcard.CardConfig;
import com.evrinix.ccser.viewutil.swipcard.OverLayCardLayoutManager;
import com.evrinix.ccser.viewutil.swipcard.SwipCallback;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class XingQuFragment extends BaseFragment implements XingQuContract.View {


    public static XingQuFragment getInstance() {
        return new XingQuFragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab1_xingqu;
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

    @Inject
    XingQuPresenter mPresenter;
    /**
     * Backing list handed to the adapter; every change here is followed by notifyDataSetChanged so
     * the cards redraw.
     */
    private List<MediaByPositionBean.DataBean.MediaBean> mList = new ArrayList<>();
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @BindView(R.id.tv_refress)
    TextView tv_refress;
    private BaseQuickAdapter mAdapter;
    /**
     * Page count from the latest non-empty response; stays 0 until one arrives.
     */
    private int TotalPages;
    /**
     * Next page to request; it only advances after a non-empty response, so a failed or empty load
     * requests the same page again next time.
     */
    private int pageIndex = 1;
    /**
     * With a page size of 1 each page holds a single card, so paging and swiping move together.
     */
    private int pageSize = 1;
    /**
     * Selects the query used by swipes and refreshes: 1 queries by mSelectAddressBean, 2 by gid.
     */
    private int type = 1;
    private String gid;
    /**
     * Null until the first delayed load or event sets it; the location queries read it.
     */
    private SelectAddressBean mSelectAddressBean;

    @Override
    public void configViews() {
        initList();
        mPresenter.attachView(this);
        // Wait for the location to be resolved, then fall back to a default address
        new Handler().postDelayed(() -> {
            // Read from the static field when the task runs, 3000 ms later, not when configViews
            // is called.
            mSelectAddressBean = MainActivity.mSelectAddressBean;
            if (mSelectAddressBean != null) {
                pageIndex = 1;
                mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
            } else {
                mSelectAddressBean = new SelectAddressBean("北京市", "朝阳区", "");
                pageIndex = 1;
                mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
            }
        }, 3000);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void initList() {
        visible(rv_recycler);
        gone(tv_refress);
        rv_recycler.setLayoutManager(new OverLayCardLayoutManager());
        mAdapter = new XingQuAdapter(R.layout.adapter_tab1_xingqu, mList);
        mAdapter.openLoadAnimation(BaseQuickAdapter.SCALEIN);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Both click handlers act only when ClickUtils.isFastClick() returns true, and send
            // users who are not logged in to LoginActivity.
            if (ClickUtils.isFastClick()) {
                if (ShareManeger.getInstance().isLogin()) {
                    switch (view.getId()) {
                        case R.id.iv_head:
                            ZhuYeActivity.startActivity(getApplicationContext(), mList.get(position).getMid() + "");
                            break;
                        case R.id.ib_share:
                            // Forwarding goes ahead only when forwardStatus is 1; any other value
                            // shows a toast.
                            if (mList.get(position).getForwardStatus() == 1) {
                                String picUrl = mList.get(position).getImgURL();
                                int ForwardId = mList.get(position).getForwardId();
                                // A forward id of 0 passes the item's own id, otherwise the
                                // forward id; the forward id is also passed as the last argument
                                // in both cases.
                                if (ForwardId == 0) {
                                    MediaZhuanActivity.startActivity(getApplicationContext(), "", mList.get(position).getId() + "", picUrl, "", mList.get(position).getContent(), "", "", ForwardId);
                                } else {
                                    MediaZhuanActivity.startActivity(getApplicationContext(), "", ForwardId + "", picUrl, "", mList.get(position).getContent(), "", "", ForwardId);
                                }
                            } else {
                                ToastUtils.showSingleToast("您没有此条信息转发权限");
                            }
                            break;
                    }
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        });
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (ClickUtils.isFastClick()) {
                if (ShareManeger.getInstance().isLogin()) {
                    MediaDetailActivity.startActivity(getApplicationContext(), mList.get(position).getId() + "");
                } else {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                }
            }
        });
        rv_recycler.setAdapter(mAdapter);

        // Inflated against the parent for layout params but not attached; the adapter shows it
        // while mList is empty, such as between clearing a card and the next response.
        View notDataView = getLayoutInflater().inflate(R.layout.empty_leida, (ViewGroup) rv_recycler.getParent(), false);
        ImageView iv_leida = notDataView.findViewById(R.id.iv_leida);
        Glide.with(getActivity()).load(R.drawable.leida).into(iv_leida);
        mAdapter.setEmptyView(notDataView);
        // Configures CardConfig before SwipCallback is created.
        CardConfig.initConfig(getActivity());
        ItemTouchHelper.Callback callback = new SwipCallback((position, direction) -> {
            // Only direction 1 sends updateMediaHeat for the swiped card; the size check skips the
            // call when the list is already empty.
            if (direction == 1) {
                if (mList.size() > 0) {
                    mPresenter.updateMediaHeat(mList.get(position).getId() + "");
                }
            }
            // Cleared for any direction, so the next page's card replaces the swiped one.
            mList.removeAll(mList);
            mAdapter.notifyDataSetChanged();
            // With TotalPages 3, the first load leaves pageIndex at 2; swipes load pages 2 and 3,
            // leaving 4; the next swipe finds 4 > 3 and shows the refresh text.
            if (pageIndex > TotalPages) {
                ToastUtils.showSingleToast("没有更多了");
                visible(tv_refress);
                gone(rv_recycler);
            } else {
                if (type == 1) {
                    mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
                } else {
                    mPresenter.getMediaByMediaMemberGroup(pageIndex, pageSize, gid);
                }
            }
        });
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(rv_recycler);
    }

    @OnClick({R.id.tv_refress})
    void tv_refressClick(View v) {
        visible(rv_recycler);
        gone(tv_refress);
        // Clears the stack first so the empty view shows while the delayed reload runs.
        mList.removeAll(mList);
        mAdapter.notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            // Restarts from page 1 of the current query; when type is neither 1 nor 2, nothing is
            // requested.
            if (type == 1) {
                pageIndex = 1;
                mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
            } else if (type == 2) {
                pageIndex = 1;
                mPresenter.getMediaByMediaMemberGroup(pageIndex, pageSize, gid);
            }
        }, 500);
    }

    @Override
    public void showMediaByPosition(MediaByPositionBean.DataBean data) {
        // A null or empty media list shows the refresh text and leaves pageIndex and TotalPages
        // unchanged.
        if (data.getMedia() == null || data.getMedia().size() == 0) {
            visible(tv_refress);
            gone(rv_recycler);
        } else {
            // On a first page, any cards left in the list are dropped before adding the new ones.
            if (pageIndex == 1) {
                mList.removeAll(mList);
                mAdapter.notifyDataSetChanged();
            }
            mList.addAll(data.getMedia());
            mAdapter.notifyDataSetChanged();
            TotalPages = data.getTotalPages();
            // Advanced only here, so it always points one past the last page received.
            pageIndex++;
        }
    }

    @Override
    public void showupdateMediaHeat() {
    }

    @Override
    public void showError(String msg) {
        // Only the message "111" switches to the refresh text; other errors leave the view as it
        // is.
        if ("111".equals(msg)) {
            visible(tv_refress);
            gone(rv_recycler);
        }
    }

    @Override
    public void complete() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(TabSelectBean mTabSelectBean) {
        // Acts only while Tab1Fragment.cardPosition is 1 and the event position is 0 or 66; both
        // branches switch back to the location query and re-read MainActivity's address.
        if (Tab1Fragment.cardPosition == 1 && mTabSelectBean.getPosition() == 0) {
            visible(rv_recycler);
            gone(tv_refress);
            mList.removeAll(mList);
            mAdapter.notifyDataSetChanged();
            new Handler().postDelayed(() -> {
                type = 1;
                pageIndex = 1;
                mSelectAddressBean = MainActivity.mSelectAddressBean;
                if (mSelectAddressBean != null) {
                    mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
                } else {
                    mSelectAddressBean = new SelectAddressBean("北京市", "朝阳区", "");
                    mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
                }
            }, 500);
        } else if (Tab1Fragment.cardPosition == 1 && mTabSelectBean.getPosition() == 66) {
            visible(rv_recycler);
            gone(tv_refress);
            mList.removeAll(mList);
            mAdapter.notifyDataSetChanged();
            new Handler().postDelayed(() -> {
                // Unlike the position 0 branch, pageIndex is not reset here, so loading resumes
                // from the current page.
                type = 1;
                mSelectAddressBean = MainActivity.mSelectAddressBean;
                if (mSelectAddressBean != null) {
                    mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
                } else {
                    mSelectAddressBean = new SelectAddressBean("北京市", "朝阳区", "");
                    mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
                }
            }, 500);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getFenZuRefress(XingRefressBean mXingRefressBean) {
        visible(rv_recycler);
        gone(tv_refress);
        mList.removeAll(mList);
        mAdapter.notifyDataSetChanged();
        new Handler().postDelayed(() -> {
            type = mXingRefressBean.getType();
            if (type == 1) {
                // An address already set is kept; MainActivity's address or the default is used
                // only when none is set yet.
                if (mSelectAddressBean == null) {
                    mSelectAddressBean = MainActivity.mSelectAddressBean != null ? MainActivity.mSelectAddressBean : new SelectAddressBean("北京市", "朝阳区", "");
                }
                pageIndex = 1;
                mPresenter.getMediaByPosition(pageIndex, pageSize, mSelectAddressBean.getProvince(), mSelectAddressBean.getCity(), mSelectAddressBean.getCountry());
            } else if (type == 2) {
                // Stored so later swipes and refresh clicks keep querying the same group.
                gid = mXingRefressBean.getGid();
                pageIndex = 1;
                mPresenter.getMediaByMediaMemberGroup(pageIndex, pageSize, gid);
            }
        }, 500);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops event delivery to this fragment; the presenter is detached only if injection set
        // it.
        EventBus.getDefault().unregister(this);

        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }

}
