/*
 * Shows a two-tab invite screen, one tab for ways to invite and one for the phone book, in a view
 * pager with a title indicator, and tells tab fragments when they are scrolled, left and entered.
 * onViewCreated fills mTabList through createTabs, which also picks the starting tab, then wires
 * the indicator, pager and adapter to that same list. As page change listener, onPageScrolled
 * notifies every created tab fragment that implements TabFragmentInterface, while onPageSelected
 * uses mLastTab to send onScrollOut to the tab being left and onScrollIn to the new one, clearing
 * the first-load flag after the first entry.
 */
package com.evrinix.ccser.share.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evrinix.ccser.R;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.base.TitleBarFragmentActivity;
import com.evrinix.component.tab.AppViewPager;
import com.evrinix.component.tab.SimpleTitleIndicator;
import com.evrinix.component.tab.TabFragmentInterface;
import com.evrinix.component.tab.TabIndicatorAdapter;
import com.evrinix.component.tab.TabInfo;

import java.util.ArrayList;
import java.util.List;

public class InvitationFragment extends BaseFragment implements ViewPager.OnPageChangeListener {
    private static final String TAG = InvitationFragment.class.getSimpleName();
    /**
     * 邀请方式
     */
    public static final int INVITATION_TAB_WAY = 0;
    /**
     * 通讯录
     */
    public static final int INVITATION_TAB_CONTACT = 1;

    /**
     * Index of the previously selected tab; it starts at 0, matching the starting tab, so the
     * first swipe to tab 1 sends onScrollOut to tab 0.
     */
    private int mLastTab;
    private int mCurrentTab;
    private final List<TabInfo> mTabList = new ArrayList<>();

    private AppViewPager mViewPager;
    private TabIndicatorAdapter mTabIndicatorAdapter;
    private SimpleTitleIndicator mIndicator;

    public static void launch(Context context) {
        context.startActivity(TitleBarFragmentActivity.createIntent(context, "邀请好友",
                new Bundle(), InvitationFragment.class));
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_invtation_tab;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewPager = view.findViewById(R.id.vp_repair_list);
        mIndicator = view.findViewById(R.id.pagerindicator);
        // Must run before the adapter and indicator are built, since both take mTabList and the
        // starting index.
        mCurrentTab = createTabs(mTabList);
        mTabIndicatorAdapter = new TabIndicatorAdapter(getChildFragmentManager(), mTabList);
        mIndicator.init(mCurrentTab, mTabList, mViewPager);
        mViewPager.setCurrentItem(mCurrentTab, false);
        mViewPager.setAdapter(mTabIndicatorAdapter);
        // With two tabs the limit is 1, so the page beside the current one stays created and its
        // fragment stays reachable by the callbacks below.
        mViewPager.setOffscreenPageLimit(mTabList.size() - 1);
        mIndicator.setSmoothScroll(false);
        mViewPager.addOnPageChangeListener(this);
    }


    private int createTabs(List<TabInfo> list) {
        // The way tab is always the start page; returning it from here keeps that choice next to
        // the tab list.
        int tab = INVITATION_TAB_WAY;
        list.add(new TabInfo(INVITATION_TAB_WAY, "邀请方式", ShareFragment.class));
        list.add(new TabInfo(INVITATION_TAB_CONTACT, "通讯录", PhoneBookFragment.class));
        return tab;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Runs on every scroll frame and notifies every tab that has a fragment, not only the
        // pages being moved.
        for (int i = 0; i < mTabList.size(); i++) {
            TabInfo tabInfo = mTabList.get(i);
            // Tabs with no fragment yet are skipped.
            if (tabInfo.getFragment() != null) {
                if (tabInfo.getFragment() instanceof TabFragmentInterface) {
                    ((TabFragmentInterface) tabInfo.getFragment()).onScrolled();
                }
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        // Swiping from 0 to 1 sends onScrollOut to tab 0 here, then onScrollIn(true) to tab 1
        // below on its first visit and onScrollIn(false) after that; the bounds test guards the
        // lookup of the tab being left.
        if (mLastTab != mCurrentTab && mLastTab >= 0 && mLastTab < mTabList.size()) {
            TabInfo tabInfo = mTabList.get(mLastTab);
            if (tabInfo.getFragment() != null) {
                if (tabInfo.getFragment() instanceof TabFragmentInterface) {
                    ((TabFragmentInterface) tabInfo.getFragment()).onScrollOut();
                }
            }
        }
        if (mCurrentTab != mLastTab) {
            TabInfo tabInfo = mTabList.get(mCurrentTab);
            if (tabInfo.getFragment() != null) {
                if (tabInfo.getFragment() instanceof TabFragmentInterface) {
                    ((TabFragmentInterface) tabInfo.getFragment()).onScrollIn(tabInfo.isFirstLoad());
                    // Cleared only when the callback actually ran, so a tab whose fragment was
                    // missing still counts as a first load on its next entry.
                    tabInfo.setFirstLoad(false);
                }
            }
        }
        // Updated last, so both tests above compare against the tab shown before this selection.
        mLastTab = mCurrentTab;
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
