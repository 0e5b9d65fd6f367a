/*
 * Runs a search screen with a text box above five paged result fragments and a tab strip kept in
 * step with the pager. Dagger injects the activity's fields. initDatas builds the fragment list
 * and titles and wires the pager, and configViews attaches the search box listeners. When a search
 * is submitted from the keyboard, or another page is selected while the box holds text, a
 * SearchTabSelectBean with the page index and the query is posted on the default EventBus for its
 * subscribers.
 */
package com.evrinix.ccser.view.tab1.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.evrinix.ccser.R;
import com.evrinix.ccser.viewutil.TabPagerBridge;
import com.evrinix.ccser.base.BaseMainActivity;
import com.evrinix.ccser.bean.other.SearchTabSelectBean;
import com.evrinix.ccser.component.AppComponent;
import com.evrinix.ccser.component.DaggerTab1Component;
import com.evrinix.ccser.util.IMEUtils;
import com.evrinix.ccser.util.NullStr;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class Tab1SearchActivity extends BaseMainActivity {

    /**数据*/
    private MyPagerAdapter mAdapter;
    /**
     * Page fragments in tab order; mTitles must give one title per entry at the same index, since
     * the adapter reads both by position.
     */
    private ArrayList<Fragment> mFragments=new ArrayList<>();
    private String[] mTitles;


    @BindView(R.id.tv_cancel)
    TextView tv_cancel;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ib_del)
    ImageButton ib_del;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tl_tab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_tab1_search;
    }

    @Override
    protected void setupActivityComponent(AppComponent appComponent) {
        // Builds the Tab1 component on top of the app-wide component and injects this activity's
        // fields.
        DaggerTab1Component.builder()
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    public void initDatas() {
        // This order fixes page indices 0 to 4, which are the positions sent in
        // SearchTabSelectBean; the titles below follow the same order.
        mFragments.add(new SearchZongFragment());
        mFragments.add(new SearchUserFragment());
        mFragments.add(new SearchShiFragment());
        mFragments.add(new SearchGuanFragment());
        mFragments.add(new SearchWarnFragment());
        mTitles=new String[]{"综合","用户","实时","关注人","儿童预警"};
        // initTab has to come after the list and titles are filled, because the adapter's count
        // and titles are read from them.
        initTab();
    }

    @Override
    public void configViews() {
        // 监听搜索框的键盘搜索事件
        et_search.setOnEditorActionListener((view,actionId, event) -> {
                boolean flag = false;
                // Only the keyboard search action is handled; other actions return false and fall
                // through to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    IMEUtils.hideSoftInput(this);
                    String searchTxt=et_search.getText().toString();
                    // An empty query still hides the keyboard and consumes the action, but posts
                    // nothing. For example, submitting a query while page 1 is showing posts index
                    // 1 with that text.
                    if (!NullStr.isEmpty(searchTxt)){
                        EventBus.getDefault().post(new SearchTabSelectBean(
                                viewPager.getCurrentItem(),
                                searchTxt));
                    }
                    flag = true;
                }
                return flag;
            }
        );

        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button only while the box has text; ib_delClick's empty setText
                // also passes through here and hides it again.
                String txt=s.toString();
                if (NullStr.isEmpty(txt)){
                    gone(ib_del);
                }else {
                    visible(ib_del);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**初始化导航条*/
    private void initTab() {
        mAdapter=new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(mAdapter);
        TabPagerBridge.setViewPager(tl_tab, viewPager);
        tl_tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Tab taps only move the pager; the search event is posted from onPageSelected, so
                // tapping and swiping take the same path.
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the tab strip's highlight when the page is changed by swiping.
                tl_tab.setCurrentTab(position);
                String searchTxt=et_search.getText().toString();
                // Re-sends the current query for the newly shown page: swiping from page 0 to page
                // 2 with text in the box posts index 2 with that text.
                if (!NullStr.isEmpty(searchTxt)){
                    EventBus.getDefault().post(new SearchTabSelectBean(
                            position,searchTxt));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // With five pages, a limit of 5 covers every other page from any position, so no page
        // fragment is destroyed while off screen.
        viewPager.setOffscreenPageLimit(5);//设置滑动队列长度
    }


    @OnClick(R.id.tv_cancel)
    void tv_cancelClick(View view){
        IMEUtils.hideSoftInput(this);
        finish();
    }
    @OnClick(R.id.ib_del)
    void ib_delClick(View view){
        et_search.setText("");
    }

    /**
     * Serves the fragments prebuilt in mFragments; FragmentPagerAdapter calls getItem only when
     * the fragment manager holds no fragment for that position yet.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter{

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The position must fall within mTitles, so the titles array must be at least as long
            // as the fragment list.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
