/*
 * Serves a fixed list of fragments and their titles by position to a ViewPager.
 * FragmentPagerAdapter keeps each fragment once it is created and only detaches it when it goes
 * off screen.
 */
package com.evrinix.ccser.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Fragment 分页，标题与 Fragment 一一对应。
 */
public class MyPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;
    private final String[] mTitles;

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed separately from the fragment list, so the array must have at least
        // getCount entries or this throws ArrayIndexOutOfBoundsException.
        return mTitles[position];
    }
}
