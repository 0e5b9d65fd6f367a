/*
 * Hosts fragment tabs in a ViewPager paired with a TitleIndicator, and tells each fragment that
 * implements TabFragmentInterface when it scrolls in, scrolls out or moves. A subclass fills the
 * tab list in onPrepareTabInfoData, which initViews calls from onCreate; an intent extra "tab" can
 * then override the starting tab. Back presses go to the current fragment before the activity
 * finishes. onDestroy drops the list, adapter and views, so the methods that use them must not run
 * afterwards.
 */
package com.evrinix.component.tab;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.evrinix.baselib.utils.LibConfigs;
import com.evrinix.component.R;
import com.evrinix.component.base.BaseFragmentActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class TabFragmentActivity extends BaseFragmentActivity implements ViewPager.OnPageChangeListener,
        TitleIndicator.OnClickTabListener {
    private static final String TAG = "TabFragmentActivity";
    private static final boolean DEBUG = LibConfigs.isDebugLog();
    public static final String EXTRA_QUIT = "extra.quit";

    protected TitleIndicator mIndicator;
    protected AppViewPager mPager;

    private int mCurrentTab = 0;
    /**
     * -1 means no tab has been entered yet, so the first selection sends no onScrollOut.
     */
    protected int mLastTab = -1;

    protected ArrayList<TabInfo> mTabs = new ArrayList<TabInfo>();
    protected TabIndicatorAdapter myAdapter = null;

    public TitleIndicator getIndicator() {
        return mIndicator;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getMainViewResId());
        initViews();
        enlargeIndicator();
    }

    protected void enlargeIndicator() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTabs.clear();
        mTabs = null;
        myAdapter = null;
        mPager = null;
        mIndicator = null;
    }

    public final void initViews() {
        mCurrentTab = onPrepareTabInfoData(mTabs);
        Intent data = getIntent();
        if (null != data) {
            // An out-of-range "tab" extra, such as 5 with three tabs, falls back to tab 0; a
            // missing extra keeps the subclass's choice.
            mCurrentTab = data.getIntExtra("tab", mCurrentTab);
            //防止越界
            if (mCurrentTab >= mTabs.size()) {
                mCurrentTab = 0;
            }
        }

        if (DEBUG) {
            Log.d(TAG, "mTabs.size() == " + mTabs.size() + ", cur: " + mCurrentTab);
        }

        myAdapter = new TabIndicatorAdapter(getSupportFragmentManager(), mTabs);

        mPager = findViewById(R.id.pager);
        mPager.setAdapter(myAdapter);
        // A limit equal to the tab count keeps every page retained offscreen rather than
        // destroyed.
        mPager.setOffscreenPageLimit(mTabs.size());
        mIndicator = findViewById(R.id.pagerindicator);
        mIndicator.init(mCurrentTab, mTabs, mPager);
        mIndicator.setOnClickTabListener(this);
        mIndicator.setSmoothScroll(false);
        mPager.addOnPageChangeListener(this);
        mPager.setCurrentItem(mCurrentTab, false);
        final Message msg = getInitMessage();
        // The first tab's onScrollIn and the init message run on a later pass of the main loop.
        // The null and range checks keep this from touching mTabs if onDestroy has already cleared
        // it.
        mPager.post(new Runnable() {
            @Override
            public void run() {
                TabInfo ti = (mTabs != null && mCurrentTab >= 0 && mCurrentTab < mTabs.size())
                        ? mTabs.get(mCurrentTab) : null;
                // Recording the starting tab here makes a later onPageSelected for another tab
                // send onScrollOut to it.
                mLastTab = mCurrentTab;
                if (ti != null && ti.getFragment() != null && ti.getFragment() instanceof TabFragmentInterface) {
                    ((TabFragmentInterface) ti.getFragment()).onScrollIn(ti.isFirstLoad());
                    ti.setFirstLoad(false);
                }
                if (msg != null) {
                    msg.sendToTarget();
                }
            }
        });
    }

    protected Message getInitMessage() {
        return null;
    }

    /**
     * 初始化标签成功之后调用，可以在子类中为标签数据添加相应标签
     *
     * @return 需要显示的标签id
     */
    protected abstract int onPrepareTabInfoData(ArrayList<TabInfo> tabs);

    @Override
    public void onClickTab(int position) {
    }

    /**
     * 添加一个标签
     *
     * @param ti
     */
    public void addTabInfo(TabInfo ti) {
        // Requires initViews to have run so that myAdapter exists; the adapter is notified only
        // after the list is updated.
        mTabs.add(ti);
        myAdapter.notifyDataSetChanged();
    }

    /**
     * 添加多个标签
     *
     * @param tis
     */
    public void addTabInfos(ArrayList<TabInfo> tis) {
        mTabs.addAll(tis);
        myAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Every tab's fragment is notified on each scroll callback, not only the visible one.
        for (int i = 0; i < mTabs.size(); ++i) {
            final TabInfo ti = mTabs.get(i);
            if (ti.getFragment() != null && ti.getFragment() instanceof TabFragmentInterface) {
                ((TabFragmentInterface) ti.getFragment()).onScrolled();
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Going from tab 0 to tab 2, for example, sends onScrollOut to tab 0 and then
        // onScrollIn(true) to tab 2 on its first visit. After that, tab 2's first-load flag is
        // false, so later visits pass false.
        mCurrentTab = position;

        // 滑出前一个tab
        if (mLastTab != mCurrentTab && mLastTab >= 0 && mLastTab < mTabs.size()) {
            TabInfo ti = mTabs.get(mLastTab);
            if (ti.getFragment() != null && ti.getFragment() instanceof TabFragmentInterface) {
                ((TabFragmentInterface) ti.getFragment()).onScrollOut();
            }
        }

        // 滑入current tab
        if (mCurrentTab != mLastTab) {
            TabInfo ti = mTabs.get(mCurrentTab);
            if (ti.getFragment() != null && ti.getFragment() instanceof TabFragmentInterface) {
                ((TabFragmentInterface) ti.getFragment()).onScrollIn(ti.isFirstLoad());
                ti.setFirstLoad(false);
            }
        }
        mLastTab = mCurrentTab;

    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    /**
     * A linear search that returns the first tab with the id, or null when none matches or after
     * onDestroy.
     */
    protected TabInfo getTabById(int tabId) {
        if (null == mTabs) {
            return null;
        }
        int count = mTabs.size();
        for (int i = 0; i < count; i++) {
            TabInfo item = mTabs.get(i);
            if (item.getId() == tabId) {
                return item;
            }
        }
        return null;
    }

    protected Fragment getFragmentById(int tabId) {
        TabInfo tabInfo = getTabById(tabId);
        if (null != tabInfo) {
            return tabInfo.getFragment();
        } else {
            return null;
        }
    }

    /**
     * 导航到相应tab
     *
     * @param tabId
     */
    public void navigate(int tabId) {
        // The loop does not stop at a match, so with duplicate ids the last matching tab is shown;
        // an unknown id leaves the page unchanged.
        int count = mTabs.size();
        for (int i = 0; i < count; i++) {
            TabInfo item = mTabs.get(i);
            if (item.getId() == tabId) {
                mPager.setCurrentItem(i, false);
            }
        }
    }

    /**
     * 通知当前tab进行回退
     *
     * @return true表示fragment自己处理了回退逻辑
     */
    protected boolean callBackStack() {
        // mCurrentTab must be a valid index here. Fragments that do not implement
        // TabFragmentInterface never consume the back press.
        TabInfo ti = mTabs.get(mCurrentTab);
        if (ti.getFragment() != null && ti.getFragment() instanceof TabFragmentInterface) {
            return ((TabFragmentInterface) ti.getFragment()).onBackPressed();
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // When the fragment does not handle the press, finish is called directly instead of the
        // superclass handler.
        if (!callBackStack()) {
            finish();
        }
    }

    protected int getMainViewResId() {
        return R.layout.activity_tab_fragment;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        invokeFragmentManagerNoteStateNotSaved();
    }

    public int getCurrentTab() {
        return mCurrentTab;
    }

    /**
     * 通过反射调用Activity中FragmentManager的noteStateNotSaved方法。
     */
    private void invokeFragmentManagerNoteStateNotSaved() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            return;
        }
        try {
            // Walks up the class chain to the class named Activity and reads its mFragments field.
            // If the class, field or method is absent, the resulting exception, including a
            // NullPointerException past the top of the chain, is logged and ignored.
            Class cls = getClass();
            do {
                cls = cls.getSuperclass();
            } while (!"Activity".equals(cls.getSimpleName()));
            Field fragmentMgrField = cls.getDeclaredField("mFragments");
            fragmentMgrField.setAccessible(true);
            Object fragmentMgrObj = fragmentMgrField.get(this);

            Class fragmentMgrCls = fragmentMgrObj.getClass();
            Method noteStatenNotSavedMethod = fragmentMgrCls.getDeclaredMethod("noteStateNotSaved");
            noteStatenNotSavedMethod.invoke(fragmentMgrObj);
            Log.d(TAG, "Successful call for noteStateNotSaved!!!");
        } catch (Exception ex) {
            Log.e(TAG, "Exception on worka FM.noteStateNotSaved", ex);
        }
    }
}
