/*
 * Adds behaviour to a tab bar: each tab tap is reported as a stats count event, and the fourth tab
 * is allowed only when the user is logged in. Re-selecting the third tab while it is already
 * selected posts a refresh event instead of switching tabs.
 */
package com.evrinix.ccser.home;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.stats.StatsReportHelper;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.event.CheckHomeEvent;
import com.evrinix.ccser.event.OnRefreshEvent;
import com.evrinix.ccser.event.PerfectEvent;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.component.tab.SimpleTitleIndicator;

public class MainTitleIndicator extends SimpleTitleIndicator {
    public MainTitleIndicator(Context context) {
        super(context);
    }

    public MainTitleIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns false only for tab 3 when logged out, after starting login for result with request
     * code 6. Every other tap returns true. Tab 3 reports its count event exactly once in either
     * branch. Tabs outside 0 to 3 report nothing and still navigate.
     */
    @Override
    protected boolean shouldNavigateToTab(int tab) {
        if(tab == 0){
            StatsReportHelper.reportCountEvent(getContext(),"Click_Tab", "首页");
            EventBus.getDefault().post(new CheckHomeEvent());
        }else if(tab == 1){
            StatsReportHelper.reportCountEvent(getContext(),"Click_Tab", "预警");
        }else if(tab == 2){
            StatsReportHelper.reportCountEvent(getContext(),"Click_Tab", "发现");
        }else if(tab == 3){
            if (!SessionHelper.isLoggedIn(getContext())) {
                // The cast needs this view to be inflated with a MainActivity context.
                LoginFragment.launchForResult((MainActivity) getContext(), 6);
                StatsReportHelper.reportCountEvent(getContext(),"Click_Tab", "我的");
                return false;
            } else {
                updateChildTips(tab, false);
                EventBus.getDefault().post(new PerfectEvent());
            }
            StatsReportHelper.reportCountEvent(getContext(),"Click_Tab", "我的");
        }
        return true;
    }
    //刷新视频播放列表
    @Override
    public synchronized boolean setCurrentTab(int tab, boolean force) {
        // For example, with tab 2 selected, tapping 2 again posts the refresh event and skips
        // super. With tab 1 selected, tapping 2 goes to super as usual.
        if (mSelectedTab == tab && mSelectedTab == 2) {
            EventBus.getDefault().post(new OnRefreshEvent());
            return false;
        } else {
            return super.setCurrentTab(tab, force);
        }
    }
}
