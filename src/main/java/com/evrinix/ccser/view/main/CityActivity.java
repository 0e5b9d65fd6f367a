/*
 * Lets the user pick a city by hand and keeps a short history of recent picks. The screen is one
 * letter grid inside a ScrollView: its header shows the current city and address above a grid of
 * past cities, and its footer holds the full city list that the presenter fills through showCitys.
 * Tapping a letter scrolls the ScrollView to that letter's section. Picking a city posts a
 * ChildBean on EventBus. getChildBean receives it while the activity is started, moves the name to
 * the front of a history capped at four, saves it and closes the screen.
 */
package com.evrinix.ccser.view.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.adapter.CityAdapter;
import com.evrinix.ccser.adapter.CityHistoryAdapter;
import com.evrinix.ccser.adapter.CityZiMuAdapter;
import com.evrinix.ccser.base.BaseActivity;
import com.evrinix.ccser.bean.other.CityMultiBean2;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerMainComponent;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.view.contract.user.CityContract;
import com.evrinix.ccser.view.presenter.user.CityPresenter;
import com.evrinix.ccser.viewutil.MyDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 介绍：城市选择
 */

public class CityActivity extends BaseActivity implements CityContract.View {

    /**
     * Extra keys shared by startActivity, which writes them, and initDatas, which reads them back.
     */
    public static final String INTENT_ADDRESS = "address";
    public static final String INTENT_CITY = "city";
    @BindView(R.id.ib_back)
    ImageButton ib_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_zimu)
    RecyclerView rv_zimu;
    @BindView(R.id.sv)
    ScrollView sv;

    /**
     * Found inside the inflated footer view rather than bound, because the footer is not part of
     * the activity layout.
     */
    private RecyclerView rv_city;
    private String address;
    private String city;

    private List<String> mList_zimu = new ArrayList<>();//城市备选字母列表
    private List<String> mList_history = new ArrayList<>();//已选城市列表
    /**
     * Backing list handed to CityAdapter; showCitys refills it in place so the adapter keeps the
     * same reference.
     */
    private List<CityMultiBean2> mList = new ArrayList<>();//城市列表

    @Inject
    CityPresenter mCityPresenter;

    private BaseQuickAdapter mZiMuAdapter;
    private BaseQuickAdapter mHistoryAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private BaseQuickAdapter mCityAdapter;

    /**
     * @param context 上下文
     * @param address 详细地址
     * @param city    城市
     */
    public static void startActivity(Context context, String city, String address) {
        // Arguments arrive as city then address, and each goes into its own extra.
        Intent mIntent = new Intent(context, CityActivity.class).
                putExtra(INTENT_ADDRESS, address)
                .putExtra(INTENT_CITY, city);
        // NEW_TASK lets callers pass a non-Activity context such as the application context.
        mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(mIntent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_city;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        city = getIntent().getStringExtra(INTENT_CITY);
        address = getIntent().getStringExtra(INTENT_ADDRESS);
        // Fixed-size list backed by the resource array; a letter's index in it is the position
        // used by the scroll math in initZiMuList.
        mList_zimu = Arrays.asList(getResources().getStringArray(R.array.zimu));
        mList_history = ShareManeger.getInstance().getAddressHistory();
    }

    @Override
    public void configViews() {
        tv_title.setText("手动定位");

        mCityPresenter.attachView(this);
        initZiMuList();
        // initZiMuList must run first because it creates mCityAdapter in the footer, and showCitys
        // notifies that adapter when the cities arrive.
        mCityPresenter.getCitys();

        ViewTreeObserver vto2 = sv.getViewTreeObserver();
        vto2.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the height is captured only on the first layout
                // pass and later layouts do not overwrite it.
                sv.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mHeight_top = sv.getHeight();
            }
        });
    }

    /**
     * 点击返回
     */
    @OnClick(R.id.ib_back)
    void tv_qingClick(View v) {
        finish();
    }

    //城市备选字母Adapter
    private void initZiMuList() {
        rv_zimu.setLayoutManager(new GridLayoutManager(getApplicationContext(), 6));
        mZiMuAdapter = new CityZiMuAdapter(R.layout.adapter_city_zimu, mList_zimu);
        rv_zimu.addItemDecoration(new MyDecoration(getApplicationContext(), 0));
        rv_zimu.addItemDecoration(new MyDecoration(getApplicationContext(), 1));
        rv_zimu.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Scrolling only happens once the city list has exactly as many sections as there
                // are letters, so index position-1 can be read from mHeights.
                if (mList.size() == mList_zimu.size()) {
                    int to = 0;
                    if (position == 0) {
                        to = mHeight_top;
                    } else {
                        // For position 2 this gives mHeight_top + mHeights.get(1) + 2 *
                        // mHeight_item. mHeights must already hold at least position entries, or
                        // get throws.
                        to = (mHeight_top + mHeights.get(position - 1) + mHeight_item * position);
                    }
                    sv.scrollTo(10, to);
                }
            }
        });
        rv_zimu.setAdapter(mZiMuAdapter);
        // Header and footer are attached to the letter adapter, so the history, the letter grid
        // and the city list all scroll together inside sv.
        mZiMuAdapter.addHeaderView(setHeaderView());
        mZiMuAdapter.addFooterView(setFooterView());
    }

    //设置HeaderView
    private View setHeaderView() {
        View view = getLayoutInflater().inflate(R.layout.header_city, (ViewGroup) rv_zimu.getParent(), false);
        TextView tv_address = view.findViewById(R.id.tv_address);
        // A missing extra reads as null, and string concatenation then shows the text "null".
        tv_address.setText(city + "    " + address);
        RecyclerView rv_history = view.findViewById(R.id.rv_history);

        rv_history.setLayoutManager(new GridLayoutManager(getApplicationContext(), 4));//已选城市
        mHistoryAdapter = new CityHistoryAdapter(R.layout.adapter_city_history, mList_history);
        rv_history.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {//点击选择一个城市
                // This activity is registered while started, so the post reaches getChildBean,
                // which saves the history and finishes.
                CityMultiBean2.ChildBean mChildBean = new CityMultiBean2.ChildBean(mList_history.get(position));
                EventBus.getDefault().post(mChildBean);
                finish();
            }
        });
        rv_history.setAdapter(mHistoryAdapter);
        return view;
    }

    //设置FooterView
    private View setFooterView() {
        View view = getLayoutInflater().inflate(R.layout.footer_city, (ViewGroup) rv_zimu.getParent(), false);
        rv_city = view.findViewById(R.id.rv_city);
        mLinearLayoutManager = new LinearLayoutManager(this);
        rv_city.setLayoutManager(mLinearLayoutManager);
        mCityAdapter = new CityAdapter(R.layout.adapter_city, mList);
        rv_city.setAdapter(mCityAdapter);
        return view;
    }

    /**
     * Moves the chosen name to the front of the history, drops every older copy of it, trims the
     * list to four and saves it. With [A,B,C,D], picking C gives [C,A,B,D]. Picking E gives
     * [E,A,B,C,D], which is then trimmed to [E,A,B,C].
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getChildBean(CityMultiBean2.ChildBean mChildBean) {
        //保存历史城市
        String query = mChildBean.getName();
        if (mList_history == null) {
            mList_history = new ArrayList<>();
            mList_history.add(query);
        } else {
            for (Iterator<String> it = mList_history.iterator(); it.hasNext(); ) {
                String item = it.next();
                if (TextUtils.equals(query, item)) {//如果包含这个item就删除
                    it.remove();
                }
            }
            mList_history.add(0, query);
        }
        int size = mList_history.size();
        // Removing from the tail down keeps the lower indices valid. With size 6, indices 5 and
        // then 4 are removed.
        if (size > 4) {//只保留最近的4个历史城市
            for (int i = size - 1; i >= 4; i--) {
                mList_history.remove(i);
            }
        }
        ShareManeger.getInstance().saveAddressHistory(mList_history);
        finish();
    }

    //城市备选字母区域高度
    private int mHeight_top = 0;
    /**
     * Public and static, so every instance shares these values; the letter scroll math reads them.
     */
    public static List<Integer> mHeights = new ArrayList<>();
    public static int mHeight_item = 0;

    @Override
    public void showCitys(List<CityMultiBean2> mCityMultiBeans) {
        mList.clear();
        mList.addAll(mCityMultiBeans);
        // Only the city adapter is refreshed; the letter grid and the history keep their contents.
        mCityAdapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void complete() {

    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means picks are delivered only while
        // the screen is visible.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCityPresenter != null) {
            // The null check skips detaching when the presenter was never injected.
            mCityPresenter.detachView();
        }
    }
}
