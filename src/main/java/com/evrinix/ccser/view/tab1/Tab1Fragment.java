/*
 * Hosts a two-page ViewPager, switched by a SegmentTabLayout, under a title bar that shows the
 * nickname, the location and an unread-message badge. initDatas fills the page list, asks for
 * location permission and registers with EventBus. configViews then wires the tabs and attaches
 * the presenter, whose callbacks fill the badge and the group drop-down. A location fix is stored
 * in MainActivity's static fields and posted as TabSelectBean(0). The EventBus handlers refresh
 * the nickname, the address label and the title visibility. onDestroy unregisters from EventBus,
 * stops the location client and detaches the presenter.
 */
package com.evrinix.ccser.view.tab1;

import android.Manifest;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.MyPagerAdapter;
import com.evrinix.ccser.base.BaseFragment;
import com.evrinix.ccser.bean.GetMediaInfoTotalBean;
import com.evrinix.ccser.bean.GetMediaMemberGroupByMidBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.other.RefressBean;
import com.evrinix.ccser.bean.other.SelectAddressBean;
import com.evrinix.ccser.bean.other.SwipBean;
import com.evrinix.ccser.bean.other.TabSelectBean;
import com.evrinix.ccser.bean.other.XingRefressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.dialog.PermissDialog;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.util.NullStr;
import com.evrinix.ccser.view.common.ScanActivity;
import com.evrinix.ccser.view.contract.tab1.group.GroupContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.tab1.group.GroupPresenter;
import com.evrinix.ccser.view.tab1.msg.MsgActivity;
import com.evrinix.ccser.view.tab1.search.Tab1SearchActivity;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.viewutil.ClickUtils;
import com.evrinix.ccser.viewutil.popup.MenuItem;
import com.evrinix.ccser.viewutil.popup.NikeMenu;
import com.evrinix.ccser.viewutil.popup.Tab1RightMenu;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Tab1Fragment extends BaseFragment implements GroupContract.View {
    @Inject
    GroupPresenter mPresenter;

    @BindView(R.id.ib_msg)
    ImageButton ib_msg;
    @BindView(R.id.ib_jia)
    ImageButton ib_jia;
    @BindView(R.id.tl_tab)
    SegmentTabLayout tl_tab;
    @BindView(R.id.viewPager_tab1)
    ViewPager viewPager_tab1;
    @BindView(R.id.tv_nike)
    TextView tv_nike;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    private LocationClient mLocationClient;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Starts empty. It later holds a country or city from a SelectAddressBean, a district from a
     * location fix, or the failure text. It is passed to CityActivity when the label is tapped.
     */
    private String address = "";
    /**
     * Static, so it is shared by every instance and readable from other classes; it is set to the
     * selected page index (0 or 1) on each page change.
     */
    public static int cardPosition = 0;//选择的项卡片的位置
    private String[] mTitles = {"守护者", "发现"};
    /**
     * Filled in initDatas before tl_tab() builds the adapter; its order must match mTitles, index
     * 0 then 1.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private String city;
    public static boolean swipStatus = false;


    public static Tab1Fragment getInstance() {
        return new Tab1Fragment();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_tab1;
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
        try {
            // The catch keeps a failure anywhere in the chained login getters from stopping the
            // rest of setup.
            if (ShareManeger.getInstance().isLogin()) {
                tv_nike.setText(ShareManeger.getInstance().getLogin().getData().getMember().getNickName());
            } else {
                tv_nike.setText("用户昵称");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_nike.setSelected(true);
        initLocation();
        // Added in the same order as mTitles, so page 0 and tab 0 refer to the same fragment.
        mFragments.add(Tab1MapFragment.getInstance());
        mFragments.add(XingQuFragment.getInstance());

        // Paired with the unregister in onDestroy; from here on, the @Subscribe methods below
        // receive posted events.
        EventBus.getDefault().register(this);
    }

    @Override
    public void configViews() {
        tl_tab();
        // The presenter is attached before the count request, so showgetMediaInfoTotal has a view
        // to call. When logged out, no request is made and the badge keeps whatever state the
        // layout gives it.
        mPresenter.attachView(this);
        if (ShareManeger.getInstance().isLogin()) {
            mPresenter.getMediaInfoTotal();
        }
    }

    //顶部tab的设置
    private void tl_tab() {
        tl_tab.setTabData(mTitles);
        // The adapter gets the activity's FragmentManager and shares the same title array as the
        // tab strip.
        viewPager_tab1.setAdapter(new MyPagerAdapter(getActivity().getSupportFragmentManager(), mFragments, mTitles));
        tl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps drive the pager; onPageSelected below drives the tab strip the other
                // way, keeping both in step.
                viewPager_tab1.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
        viewPager_tab1.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Example: swiping to page 1 sets cardPosition to 1 and then posts
                // TabSelectBean(0). This fragment's getRefress also receives that event, so it
                // refreshes the nickname and the message count.
                cardPosition = position;
                EventBus.getDefault().post(new TabSelectBean(0));
                tl_tab.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @OnClick(R.id.tv_location)
    void tv_locationClick(View view) {
        // The click is handled only when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            CityActivity.startActivity(getApplicationContext(), address, 1);
        }
    }

    @OnClick(R.id.tv_nike)
    void tv_nikeClick(View view) {
        if (ClickUtils.isFastClick()) {
            if (ShareManeger.getInstance().isLogin()) {
                // The group list arrives later through showMediaMemberGroupByMid, which builds the
                // drop-down.
                mPresenter.getMediaMemberGroupByMid();
            } else {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.ib_msg)
    void ib_msgClick(View view) {
        if (ClickUtils.isFastClick()) {
            if (ShareManeger.getInstance().isLogin()) {
                MsgActivity.startActivity(getApplicationContext(), 0);
            } else {
                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
            }
        }
    }

    @OnClick(R.id.ib_jia)
    void ib_jiaClick(View view) {
        if (ClickUtils.isFastClick()) {
            final List<MenuItem> mItems = new ArrayList<MenuItem>();
            mItems.add(new MenuItem(R.drawable.icon_tab1_seacher, "搜索"));
            mItems.add(new MenuItem(R.drawable.icon_tab1_sao, "扫一扫"));
            // A new menu is built on each click; the positions in the listener (0 search, 1 scan)
            // follow the order of mItems.
            final Tab1RightMenu mTab1RightMenu = new Tab1RightMenu(getActivity());
            mTab1RightMenu.showIcon(false)
                    .dimBackground(false)
                    .needAnimationStyle(true)
                    .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                    .addMenuList(mItems)
                    .setOnMenuItemClickListener((position) -> {
                        mTab1RightMenu.dismiss();
                        switch (position) {
                            case 0:
                                if (ShareManeger.getInstance().isLogin()) {
                                    startActivity(new Intent(getApplicationContext(), Tab1SearchActivity.class));
                                } else {
                                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                                }

                                break;
                            case 1:
                                // Unlike search, scan opens without a login check.
                                startActivity(new Intent(getApplicationContext(), ScanActivity.class));
                                break;
                        }
                    })
                    .showAsDropDown(ib_jia, 0, 0);

        }

    }

    /**
     * 定位
     */
    void initLocation() {
        // RxPermissions emits a single boolean for the request, true only when both location
        // permissions are granted.
        RxPermissions rxPermissions = new RxPermissions(getActivity());
        rxPermissions
                .request(Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        // 已经获取权限
                        mLocationClient = new LocationClient(getApplicationContext());
                        mLocationClient.registerLocationListener(myListener);
                        LocationClientOption option = new LocationClientOption();
                        option.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);//设置定位模式
                        // A span of 0 asks the SDK for one fix rather than periodic ones; the
                        // listener also stops the client after the first fix that has a district.
                        int span = 0;
                        option.setScanSpan(span);//设置发起定位请求的间隔时间
                        option.setIsNeedAddress(true);//需要地址信息
                        option.setOpenGps(true);//设置是否打开gps
                        option.setLocationNotify(true);//设置是否当GPS有效时输出GPS结果
                        mLocationClient.setLocOption(option);
                        mLocationClient.start();
                    } else {
                        PermissDialog.showMissingPermissionDialog(getActivity());
                    }
                });
    }


    //层级选择
    @Override
    public void showMediaMemberGroupByMid(List<GetMediaMemberGroupByMidBean.DataBean> data) {
        // An "all" entry is prepended at index 0, so menu positions are shifted by one against
        // data. Example: tapping position 2 selects data.get(1).
        final List<GetMediaMemberGroupByMidBean.DataBean> mList = new ArrayList<GetMediaMemberGroupByMidBean.DataBean>();
        mList.add(new GetMediaMemberGroupByMidBean.DataBean("全部", false));
        mList.addAll(data);
        NikeMenu mNikeMenu = new NikeMenu(getActivity());
        mNikeMenu.showIcon(false)
                .dimBackground(false)
                .needAnimationStyle(true)
                .setAnimationStyle(R.style.TRM_ANIM_STYLE)
                .addMenuList(mList)
                .setOnMenuItemClickListener((position) -> {
                    // Marks only the tapped entry as checked and clears the others; refress() then
                    // redraws the menu with that state.
                    int i = 0;
                    for (GetMediaMemberGroupByMidBean.DataBean dataBean : mList) {
                        if (i == position) {
                            dataBean.setCheck(true);
                        } else {
                            dataBean.setCheck(false);
                        }
                        i++;
                    }
                    mNikeMenu.refress();
                    // Position 0 restores the nickname and posts XingRefressBean(1, "0"). Any
                    // other position shows the group name and posts type 2 with the id as a
                    // string; for example, id 15 becomes "15".
                    if (position == 0) {
                        try {
                            if (ShareManeger.getInstance().isLogin()) {
                                tv_nike.setText(ShareManeger.getInstance().getLogin().getData().getMember().getNickName());
                            } else {
                                tv_nike.setText("用户昵称");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        EventBus.getDefault().post(new XingRefressBean(1, "0"));
                    } else {
                        tv_nike.setText(mList.get(position).getName());
                        EventBus.getDefault().post(new XingRefressBean(2, mList.get(position).getId() + ""));
                    }
                    mNikeMenu.dismiss();
                })
                .showAsDropDown(tv_nike, 0, 0);
    }


    //获取消息数量
    @Override
    public void showgetMediaInfoTotal(GetMediaInfoTotalBean.DataBean data) {
        // The count is always written, but the badge is shown only when it is above zero; zero or
        // a negative count hides it.
        tv_msg.setText(String.valueOf(data.getCount()));
        if (data.getCount() > 0) {
            visible(tv_msg);
        } else {
            gone(tv_msg);
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void complete() {
    }


    /**
     * Handles only type 1 events. The country is preferred, and the city is used when the country
     * is empty. The bean also replaces MainActivity's shared address, and TabSelectBean(66) is
     * posted for other subscribers, since getRefress here acts only on 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(SelectAddressBean mSelectAddressBean) {

        if (mSelectAddressBean.getType() == 1) {
            address = mSelectAddressBean.getCountry();
            if (NullStr.isEmpty(address)) {
                address = mSelectAddressBean.getCity();
            }
            tv_location.setText(address);
            MainActivity.mSelectAddressBean = mSelectAddressBean;

            if (ShareManeger.getInstance().isLogin()) {
                tv_nike.setText(ShareManeger.getInstance().getLogin().getData().getMember().getNickName());
            } else {
                tv_nike.setText("用户昵称");
            }
            EventBus.getDefault().post(new TabSelectBean(66));
        }

    }


    /**
     * Position 0 is posted on page changes and on a location fix. Only then are the nickname and
     * message count refreshed, and the count only when logged in; other positions such as 66 are
     * ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getRefress(TabSelectBean mTabSelectBean) {
        if (mTabSelectBean.getPosition() == 0) {
            if (ShareManeger.getInstance().isLogin()) {
                tv_nike.setText(ShareManeger.getInstance().getLogin().getData().getMember().getNickName());
                mPresenter.getMediaInfoTotal();
            } else {
                tv_nike.setText("用户昵称");
            }
        }

    }

    /**
     * Unlike initDatas, the nickname lookup here, and in the other handlers, is not wrapped in a
     * try.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getLogin(LoginBean.DataBean data) {
        if (ShareManeger.getInstance().isLogin()) {
            tv_nike.setText(ShareManeger.getInstance().getLogin().getData().getMember().getNickName());
        } else {
            tv_nike.setText("用户昵称");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getDelLogin(RefressBean mRefressBean) {
        // Only type 16 refreshes the nickname; every other RefressBean type is ignored by this
        // fragment.
        if (mRefressBean.getType() == 16) {
            if (ShareManeger.getInstance().isLogin()) {
                tv_nike.setText(ShareManeger.getInstance().getLogin().getData().getMember().getNickName());
            } else {
                tv_nike.setText("用户昵称");
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getSwip(SwipBean mSwipBean) {
        boolean flag = mSwipBean.isFlag();
        // true hides both the tab strip and the title bar; false shows them again.
        if (flag) {//true 隐藏
            gone(tl_tab, rl_title);
        } else {//false 显示
            visible(tl_tab, rl_title);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching the views of a destroyed fragment.
        EventBus.getDefault().unregister(this);
        try {
            mLocationClient.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The null check covers a destroy before injection has set the presenter.
        if (mPresenter != null) {
            mPresenter.detachView();
        }
    }


    /**
     * Non-static inner class, because it writes the fragment's address, city and mLocationClient
     * fields.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {

            // The three error types set the failure text. A successful fix with an empty district
            // changes nothing, so the label is rewritten with its previous value.
            if (location.getLocType() == BDLocation.TypeServerError) {
                address = "定位失败";
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                address = "定位失败";
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                address = "定位失败";
            } else {
                if (!NullStr.isEmpty(location.getDistrict())) {

                    MainActivity.curlocation = location;//百度地图获取的直接经纬度

                    MainActivity.mSelectAddressBean = new SelectAddressBean(location.getProvince(), location.getCity(), location.getDistrict());
                    address = location.getDistrict();
                    city = location.getCity();
                    // Stopping after the first fix with a district makes the shared MainActivity
                    // location stay fixed until a new client is started.
                    mLocationClient.stop();
                    Logger.d("==============================================================");
                    EventBus.getDefault().post(new TabSelectBean(0));
                }
            }

            //刷新定位
            getActivity().runOnUiThread(() -> {
                try {
                    tv_location.setText(address);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            });
        }

    }


}
