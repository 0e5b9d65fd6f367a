/*
 * Feeds a ViewPager with one fragment per TabInfo in a shared list, creating each through the
 * TabInfo's own cached factory and recording back whichever fragment instance the pager actually
 * attaches.
 */
package com.evrinix.component.tab;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class TabIndicatorAdapter extends FragmentPagerAdapter {

    /**
     * Held by reference rather than copied, so changes the owner makes to the list are seen after
     * notifyDataSetChanged.
     */
    List<TabInfo> tabs = null;

    public TabIndicatorAdapter(FragmentManager fm, List<TabInfo> tabs) {
        super(fm);
        this.tabs = tabs;
    }

    @Override
    public Fragment getItem(int i) {
        // A null list or a position past the end yields null instead of throwing.
        if(tabs!=null && i<tabs.size()) {
            TabInfo tabInfo = tabs.get(i);
            if(tabInfo==null) { return null; }
            return tabInfo.createFragment();
        } else { return null; }
    }

    @Override
    public int getCount() {
        return (tabs!=null && tabs.size()>0 ? tabs.size() : 0);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // FragmentPagerAdapter may return a fragment the FragmentManager already holds instead of
        // calling getItem, so the returned instance is written into the TabInfo to keep its cache
        // in step with what is shown.
        TabInfo tabInfo = tabs.get(position);
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        tabInfo.setFragment(fragment);
        return fragment;
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every item as gone makes the pager drop and re-instantiate all pages on each
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
