/*
 * Shows a pull-to-refresh, paged list of warnings fetched from WarningService, filtered and
 * ordered by four header tabs. Every page load sends the current filter fields (status, province,
 * time stamp, coordinates, reward flag) with the page number. The tabs and popups rewrite those
 * fields, scroll to the top and trigger a refresh. Time and distance ordering exclude each other:
 * the time tab fills mLostTime and clears the coordinates, the distance tab does the reverse, and
 * location events only apply while mLostTime is null. Tapping a row loads that warning's details
 * before opening one of two detail screens.
 */
package com.evrinix.ccser.warning;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.location.GuardianLocationEvent;
import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.singclick.SingleClick;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.popumenu.LossMenuPopup;
import com.evrinix.ccser.popumenu.bean.LossMenuItem;
import com.evrinix.ccser.warning.adapter.WarningAdapter;
import com.evrinix.ccser.warning.bean.WarningBean;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.ptr.fragments.PageListDto;
import com.evrinix.component.ptr.fragments.PullToRefreshAdapter;
import com.evrinix.component.ptr.pulltorefresh.PullToRefreshListFragment;

import java.util.ArrayList;

public class LossFragment extends PullToRefreshListFragment<WarningBean> implements View.OnClickListener {
    private static final String TAG = "LossFragment";
    private static final String ADDRESSMENU = "addressMenu";
    private TextView mTvByAddress, mTvByTime, mTvBydIstance, mTvMore;
    private ArrayList<LossMenuItem> mAddressItems;
    private GuardianLocation mLocation;
    private ArrayList<LossMenuItem> mMoreItems;
    /**
     * mLat and mLon stay null unless distance ordering is active. mLostTime holds the current time
     * in milliseconds as a string in time mode and is null in distance mode, which is how
     * location() tells the two modes apart.
     */
    private String mLat = null, mLon = null, mLostTime;
    private String mTvProvince = null;//省份
    private String mStatus = null;//状态
    /**
     * Starts as "0" and becomes null as soon as any entry of the more popup is chosen.
     */
    private String mThanksGold = "0";//是否有悬赏

    /**
     * Stores the province menu items under ADDRESSMENU and opens this fragment in a title-bar
     * activity. Position 0 of this list clears the province filter, so the first item acts as the
     * no-filter entry.
     */
    public static void launch(Context context, ArrayList<LossMenuItem> arrayList) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(ADDRESSMENU, arrayList);
        context.startActivity(
                TitleBarFragmentActivity.createIntent(context, "失联儿童", bundle, LossFragment.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Location updates arrive as events, and location() decides whether they change the list.
        subscribeEvent(GuardianLocationEvent.class, event -> {
            location(event);
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Expects the arguments to carry the list under the same key launch uses; the address
        // popup reads and mutates this list.
        mAddressItems = getArguments().getParcelableArrayList(ADDRESSMENU);
        // Three fixed entries, whose positions 0, 1 and 2 showMorePopu maps to the status
        // parameter.
        mMoreItems = new ArrayList<>();
        mMoreItems.add(new LossMenuItem(0, "全部"));
        mMoreItems.add(new LossMenuItem(0, "预警中"));
        mMoreItems.add(new LossMenuItem(0, "已找回"));
        // The cached fix lets the distance tab apply coordinates at once. It may be null, in which
        // case the distance tab requests a new fix.
        mLocation = GuardianLocationProvider.getInstance().getLastLocation();
        // Default ordering is by time: a timestamp with null coordinates.
        mLostTime = System.currentTimeMillis() + "";

        mTvByAddress = view.findViewById(R.id.tv_byaddress);
        mTvByTime = view.findViewById(R.id.tv_bytime);
        mTvBydIstance = view.findViewById(R.id.tv_bydistance);
        mTvMore = view.findViewById(R.id.tv_more);

        mTvByAddress.setOnClickListener(this);
        mTvByTime.setOnClickListener(this);
        mTvBydIstance.setOnClickListener(this);
        mTvMore.setOnClickListener(this);

    }

    @Override
    protected PullToRefreshAdapter onCreateAdapter(Context context) {
        return new WarningAdapter();
    }

    @Override
    protected void refresh(int pageSize) {
        // A refresh is a load of page 0 with no key.
        loadMore(null, 0, pageSize);
    }

    @Override
    protected void loadMore(String key, int pageNo, int pageSize) {
        // Filter fields are read when the request is built, so tab changes take effect on the next
        // load. Null fields are passed through as null parameters.
        sendRequest(
                RetrofitClient.get().getService(WarningService.class)
                        .getWarning(pageNo, pageSize, mStatus, mTvProvince, mLostTime,
                                mLat, mLon, mThanksGold, null)
                , baseListBean -> {
                    onSuccess(baseListBean);
                }, throwable -> {
                    onLoadFailed(throwable);
                });
    }

    /**
     * @param baseListBean 加载成功
     */
    private void onSuccess(BaseListBean baseListBean) {
        // Wraps the returned warning list and hands it to onLoadSuccess together with totalPages.
        PageListDto<WarningBean> dto = new PageListDto<>();
        dto.dataList = baseListBean.warning;
        onLoadSuccess(dto, baseListBean.totalPages);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);
        // The bean comes from the adapter at the clicked position. Only its id goes into the
        // detail request, while isMe() chooses which screen opens after the request succeeds.
        WarningBean bean = (WarningBean) getListAdapter().getItem(position);
        int warningid = bean.id;
        sendRequest(
                RetrofitClient.get().getService(WarningService.class)
                        .getWarningById(warningid)
                , baseBeanWarningDetailsBean -> {
                    if (bean.isMe()) {
                        MyWarnDetailsFragment
                                .launch(getContext(), baseBeanWarningDetailsBean);
                    } else {
                        WarnDetailsFragment
                                .launch(getContext(), baseBeanWarningDetailsBean);
                    }
                }, throwable -> {
                    // On failure no screen opens; the shared handler deals with the error.
                    defaultRetrofitErrorHandle(throwable);
                });
    }

    private void location(GuardianLocationEvent guardianLocationEvent) {
        if (guardianLocationEvent != null) {
            GuardianLocation location = guardianLocationEvent.getLocation();
            // Ignored in time mode, so a late fix cannot reorder a time-sorted list. In distance
            // mode the new fix replaces the cached one, and the list reloads from the top with the
            // new coordinates.
            if (location != null && mLostTime == null) {
                mLocation = location;
                mLat = mLocation.getLat() + "";
                mLon = mLocation.getLon() + "";
                setSelection(0);
                triggerRefresh(true);
            }
        }
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_byaddress:
                showAddressPopu();
                break;
            case R.id.tv_bytime:
                // Switches to time mode with a fresh timestamp and no coordinates, and swaps the
                // active and inactive tab colours.
                mLostTime = System.currentTimeMillis() + "";
                mLat = null;
                mLon = null;
                mTvByTime.setTextColor(0xffff9c00);
                mTvBydIstance.setTextColor(0xff6c6c6c);
                setSelection(0);
                triggerRefresh(true);
                break;
            case R.id.tv_bydistance:
                // Clearing mLostTime lets location() act. With no cached fix, this refresh runs
                // without coordinates; if a GuardianLocationEvent arrives later, location() fills
                // them and refreshes again.
                mLostTime = null;
                if (mLocation != null) {
                    mLat = mLocation.getLat() + "";
                    mLon = mLocation.getLon() + "";
                } else {
                    GuardianLocationProvider.getInstance()
                            .requestLocation(1);
                }
                mTvBydIstance.setTextColor(0xffff9c00);
                mTvByTime.setTextColor(0xff6c6c6c);
                setSelection(0);
                triggerRefresh(true);
                break;
            case R.id.tv_more:
                showMorePopu();
                break;
        }
    }

    /**
     * 显示弹出框
     */
    private void showAddressPopu() {
        // The popup works on the fragment's own mAddressItems, so the check state set here is
        // still there the next time the popup opens.
        LossMenuPopup popup = new LossMenuPopup(getContext(), mAddressItems, 1);
        popup.setOnMenuItemClickListener((position) -> {
            popup.dismiss();
            // Every item is reset before the chosen one is marked, so exactly one stays checked.
            for (LossMenuItem lossMenuItem : mAddressItems) {
                lossMenuItem.setCheck(false);
                lossMenuItem.setTextColor(0xffffffff);
                popup.refress();
            }
            mAddressItems.get(position).setCheck(true);
            mAddressItems.get(position).setTextColor(0xffff9c00);
            popup.refress();

            mTvByAddress.setText(mAddressItems.get(position).getText());
            // Position 0 removes the province filter and greys the tab. For example, choosing item
            // 2 sends its text as the province and highlights the tab.
            if (position == 0) {
                mTvProvince = null;
                mTvByAddress.setTextColor(0xff6c6c6c);
            } else {
                mTvProvince = mAddressItems.get(position).getText();
                mTvByAddress.setTextColor(0xffff9c00);
            }

            // Scrolling to the top before the refresh keeps the view at the start of the newly
            // filtered list.
            setSelection(0);
            triggerRefresh(true);
        }).showPopupWindow(findViewById(R.id.ll_type));
    }

    /**
     * 更多列表
     */
    private void showMorePopu() {
        LossMenuPopup popup = new LossMenuPopup(getContext(), mMoreItems, 2);
        popup.setOnMenuItemClickListener((position) -> {
            popup.dismiss();
            for (LossMenuItem lossMenuItem : mMoreItems) {
                lossMenuItem.setCheck(false);
                lossMenuItem.setTextColor(0xffffffff);
                popup.refress();
            }
            mMoreItems.get(position).setCheck(true);
            popup.refress();
            // Position 0 restores the default label; any other choice shows the chosen item's
            // text.
            if (position == 0) {
                mTvMore.setText("更多");
                mTvMore.setTextColor(0xff6c6c6c);
            } else {
                mTvMore.setText(mMoreItems.get(position).getText());
                mTvMore.setTextColor(0xffff9c00);
            }

            // Every choice clears the reward flag. Status becomes null, "2" or "4" for positions
            // 0, 1 and 2.
            if (position == 0) {
                mStatus = null;
                mThanksGold = null;
                popup.refress();
            } else if (position == 1) {
                mThanksGold = null;
                mStatus = "2";
            } else if (position == 2) {
                mThanksGold = null;
                mStatus = "4";
            }
            setSelection(0);
            triggerRefresh(true);
        }).showPopupWindow(findViewById(R.id.ll_type));
    }

    @Override
    protected int getLayoutResId() {
        // The layout must provide the four tab views and ll_type, which both popups use as their
        // anchor.
        return R.layout.fragment_loss;
    }
}
