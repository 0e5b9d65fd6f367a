package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** The nearby feed and what a person does with a post there: comment and reply, like, collect, report, delete; drafts. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    private Member me;

    @Before
    public void loggedIn() {
        me = Member.loggedIn();
    }

    /** The nearby feed (发现 → 周边) lists the posts published around here. */
    @Test
    public void browseNearbyFeed() {
        String town = "镇" + me.phone.substring(6);
        Place.located(30.1, 120.1, "浙江省" + town, "杭州市" + town, "西湖区");
        Post.publish("湖边散步的人很多");
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        tap(Screen.withText(main, "发现"));
        Screen.idle();
        Screen.idle();
        System.out.println("DBG tab=" + com.evrinix.ccser.home.MainFragment.getCurrentTab() + " toast=" + Screen.toast());
        frags(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager(), "");
        assertTrue("post not in the feed", Screen.waitFor(() -> Screen.withText(main, "湖边散步的人很多") != null));
    }

    static void frags(androidx.fragment.app.FragmentManager fm, String in) {
        for (androidx.fragment.app.Fragment f : fm.getFragments()) {
            System.out.println("DBG " + in + f.getClass().getSimpleName() + " visible=" + f.isVisible() + " resumed=" + f.isResumed());
            if (f instanceof com.evrinix.ccser.found.AroundNewFragment) {
                android.widget.ListView lv = (android.widget.ListView) ((com.evrinix.ccser.found.AroundNewFragment) f).getListView();
                System.out.println("DBG list count=" + lv.getCount() + " children=" + lv.getChildCount());
            }
            if (f.isAdded()) frags(f.getChildFragmentManager(), in + "  ");
        }
    }

    static void dump(View v, String in) {
        System.out.println("DBG " + in + v.getClass().getSimpleName() + " shown=" + v.isShown() + (v instanceof android.widget.TextView ? " '" + ((android.widget.TextView) v).getText() + "'" : ""));
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                dump(((android.view.ViewGroup) v).getChildAt(i), in + "  ");
            }
        }
    }

    /** Clicks the view or its nearest clickable ancestor. */
    static void tap(View v) {
        while (v != null && !v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        Screen.click(v);
    }
}
