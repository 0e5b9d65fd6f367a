/*
 * Shows a cascading address picker that steps from province (depth 1) to city (depth 2) to
 * district (depth 3). It fetches each level's list through CityPresenter.getCity and receives it
 * back in showgetCity. Item clicks record the chosen name and id for the current depth and then
 * request the next level. Picking at depth 3, getting an empty result for level 2 or 3, or tapping
 * the located-address row posts a SelectAddressBean tagged with cur_type on the default EventBus
 * and closes the screen. A tap outside the window, or on the top or bottom spacer view, also
 * finishes the activity.
 */
package com.evrinix.ccser.view.tab1;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.SelectAddressAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.GetCityBean;
import com.evrinix.ccser.bean.other.SelectAddressBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.util.ToastUtils;
import com.evrinix.ccser.view.contract.tab1.CityContract;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.tab1.CityPresenter;
import com.evrinix.ccser.viewutil.ClickUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class CityActivity extends BaseActivity implements CityContract.View {

    public static final String INTENT_CUR_ADDRESS = "cur_address";
    /**
     * Read in initDatas, where a missing extra falls back to 1, the city mode that shows the
     * located-address row.
     */
    public static final String INTENT_CUR_TYPE = "cur_type";
    /**
     * 当前类型：1.选择城市  2.邮寄到  3、4.籍贯
     */
    private int cur_type;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.v_line1)
    View v_line1;
    @BindView(R.id.v_top)
    View v_top;
    @BindView(R.id.v_bottom)
    View v_bottom;
    @BindView(R.id.ll_address)
    LinearLayout ll_address;
    @BindView(R.id.tv_address)
    TextView tv_address;
    @BindView(R.id.rv_recycler)
    RecyclerView rv_recycler;
    @Inject
    CityPresenter mPresenter;

    /**
     * The name and id chosen at each level, with ids taken from getCityId of the tapped item;
     * together they make up the posted SelectAddressBean.
     */
    private String province;
    private int provinceid;
    private String city;
    private int cityid;
    private String country;
    private int countryid;

    private BaseQuickAdapter mAdapter;
    private List<GetCityBean.DataBean> mList = new ArrayList<>();
    /**
     * The level of the list now shown. It starts at 1 and only changes in showgetCity when a
     * non-empty list arrives, so a click is always read at the level that mList holds.
     */
    private int depth = 1;
    private String cur_address;

    public static void startActivity(Context context, String cur_address, int cur_type) {
        Intent mIntent = new Intent(context, CityActivity.class)
                .putExtra(INTENT_CUR_ADDRESS, cur_address)
                .putExtra(INTENT_CUR_TYPE, cur_type);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a non-Activity context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        //窗口外的触摸事件交给后面的窗口处理
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL, WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        //接收窗口外的触摸事件，用于点击外侧关闭
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH, WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);
        return R.layout.activity_select_city;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final int action = event.getAction();
        // ACTION_OUTSIDE only arrives because getLayoutId set FLAG_WATCH_OUTSIDE_TOUCH; consuming
        // it and finishing makes a tap outside the window close the picker.
        if (MotionEvent.ACTION_OUTSIDE == action) {
            finish();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Injects mPresenter through the tab1 component built on the app component; configViews
        // relies on that field being set.
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);

    }

    @Override
    public void initDatas() {
        cur_type = getIntent().getIntExtra(INTENT_CUR_TYPE, 1);
        if (cur_type == 1) {//1.选择城市
            tv_title.setText("选择城市");
            visible(ll_address, v_line1);
            // Reads the static location kept by MainActivity; when it is null there is no fix, so
            // the row shows the failure text instead of city plus district.
            BDLocation location = MainActivity.curlocation;
            if (null != location) {
                tv_address.setText(location.getCity() + location.getDistrict());//当前地址
            } else {
                tv_address.setText("定位失败");
            }
        } else if (cur_type == 2) {//2.邮寄到
            tv_title.setText("邮寄到");
            gone(ll_address, v_line1);
        } else if (cur_type == 3) {//3.籍贯
            tv_title.setText("籍贯");
            gone(ll_address, v_line1);
        } else if (cur_type == 4) {//4.籍贯
            tv_title.setText("籍贯");
            gone(ll_address, v_line1);
        }
    }

    @Override
    public void configViews() {
        initList();
        // The view is attached before the first request so the presenter can call showgetCity; the
        // first request asks for depth 1 with parent id 0.
        mPresenter.attachView(this);
        mPresenter.getCity(depth, 0);
    }

    /**
     * 使用当前地址
     */
    @OnClick(R.id.ll_address)
    void ll_addressClick(View v) {
        BDLocation location = MainActivity.curlocation;
        if (null != location) {
            // All three ids are 0 because the location supplies only names, not the ids the list
            // items carry.
            SelectAddressBean mSelectAddressBean = new SelectAddressBean(cur_type, location.getProvince(), 0, location.getCity(), 0, location.getDistrict(), 0);
            EventBus.getDefault().post(mSelectAddressBean);
            finish();
        } else {
            ToastUtils.showSingleToast("定位失败");
        }
    }

    /**
     * 外侧点击关闭
     */
    @OnClick(R.id.v_top)
    void v_topClick(View v) {
        finish();
    }

    /**
     * 外侧点击关闭
     */
    @OnClick(R.id.v_bottom)
    void v_bottomClick(View v) {
        finish();
    }

    private void initList() {
        rv_recycler.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        // The adapter holds mList itself, so showgetCity refreshes it by changing mList in place
        // and notifying, never by swapping in a new list.
        mAdapter = new SelectAddressAdapter(R.layout.adapter_select_address, mList);
        rv_recycler.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click is handled only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    // At depth 3 the district completes the address: it is posted together with
                    // the province and city from the earlier clicks, and the screen closes.
                    if (depth == 3) {
                        country = mList.get(position).getName();
                        countryid = mList.get(position).getCityId();
                        SelectAddressBean mSelectAddressBean = new SelectAddressBean(cur_type, province, provinceid, city, cityid, country, countryid);
                        EventBus.getDefault().post(mSelectAddressBean);
                        finish();
                    } else {
                        // Unchecks every item so that only the tapped one is marked while the next
                        // level loads.
                        for (GetCityBean.DataBean bean : mList) {
                            bean.setCheck(false);
                            mAdapter.notifyDataSetChanged();
                        }
                        mList.get(position).setCheck(true);
                        mAdapter.notifyDataSetChanged();
                        // Asks for depth + 1 with the tapped id as parent; for example, tapping a
                        // province with id 12 calls getCity(2, 12), and depth becomes 2 only once
                        // that list arrives non-empty.
                        if (depth == 1) {
                            province = mList.get(position).getName();
                            provinceid = mList.get(position).getCityId();
                            mPresenter.getCity(depth + 1, provinceid);
                        } else if (depth == 2) {
                            city = mList.get(position).getName();
                            cityid = mList.get(position).getCityId();
                            mPresenter.getCity(depth + 1, cityid);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void showgetCity(int level, List<GetCityBean.DataBean> data) {
        // A null or empty level ends the chain early. If level 2 is empty, only the province is
        // posted, with a blank city and district. If level 3 is empty, the province and city are
        // posted with a blank district. Missing parts get id 0. An empty level 1 leaves the list
        // and depth unchanged.
        if (data == null || data.size() == 0) {
            if (level == 2) {
                SelectAddressBean mSelectAddressBean = new SelectAddressBean(cur_type, province, provinceid, "", 0, "", 0);
                EventBus.getDefault().post(mSelectAddressBean);
                finish();
            } else if (level == 3) {
                SelectAddressBean mSelectAddressBean = new SelectAddressBean(cur_type, province, provinceid, city, cityid, "", 0);
                EventBus.getDefault().post(mSelectAddressBean);
                finish();
            }
        } else {
            // Replaces the contents in place, then sets depth to the level just received, so later
            // clicks act on this level.
            mList.clear();
            mList.addAll(data);
            mAdapter.notifyDataSetChanged();
            depth = level;
        }
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void complete() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where mPresenter was never set; detaching stops the
        // presenter from calling back into the destroyed view.
        if (mPresenter != null)
            mPresenter.detachView();
    }
}
