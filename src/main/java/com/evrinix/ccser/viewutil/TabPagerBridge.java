/*
 * Builds a hidden androidx ViewPager whose adapter reads the page count and titles live from the
 * support pager's adapter and creates blank placeholder views as pages. It then hands this pager
 * to the SlidingTabLayout, so the tab layout only ever sees the placeholder pager.
 */
package com.evrinix.ccser.viewutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;

/**
 * SlidingTabLayout 只接受 androidx 的 ViewPager，这里的页面在 support 的 ViewPager 里：
 * 给它一个不显示的 androidx ViewPager，页数与标题取自 support ViewPager 的适配器，切换由调用方互相同步。
 */
public class TabPagerBridge {

    public static void setViewPager(SlidingTabLayout tabLayout, final android.support.v4.view.ViewPager pager) {
        ViewPager shadow = new ViewPager(tabLayout.getContext());
        shadow.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // A support pager without an adapter yields zero tabs. getPageTitle has no such
                // check and needs the adapter to be set.
                return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pager.getAdapter().getPageTitle(position);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Each page is a blank View. isViewFromObject matches by identity because the page
                // object returned is that view itself.
                View view = new View(container.getContext());
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Set before setViewPager so the tab layout starts on the same page as the support pager.
        shadow.setCurrentItem(pager.getCurrentItem(), false);
        tabLayout.setViewPager(shadow);
    }
}
