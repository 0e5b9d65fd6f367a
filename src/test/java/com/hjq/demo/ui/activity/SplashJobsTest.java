/*
 * Robolectric test of the first start: a logged-in member with one warning, the splash screen's
 * consent dialog, then the home screen's lost-children list showing that warning. A second start
 * of the splash screen then checks that the consent has been kept.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.evrinix.ccser.R;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.hjq.demo.Version;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.fragment.LossFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** C's start: SplashActivity, the privacy consent, HomeActivity with the lost-children list. */
@RunWith(RobolectricTestRunner.class)
public class SplashJobsTest {

    @Test
    public void consentOpensLostChildren() {
        Member.loggedIn();
        Version.warning("小红", "广东省", 2);
        Activity splash = Version.open(SplashActivity.class);
        Screen.tapOnDialog("同意");
        // Tapping 同意 must finish the splash screen at once.
        assertTrue(splash.isFinishing());
        Intent home = Screen.waitNext();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // waitNext only yields the started intent, so the home screen is opened here to reach its
        // list.
        FragmentActivity a = (FragmentActivity) Screen.open(home);
        View list = Screen.fragment(a, LossFragment.class).getView().findViewById(R.id.rv_recycle_list);
        assertTrue(Screen.waitFor(() -> Screen.row((RecyclerView) list, "小红") != null));

        // consent is kept: the next start goes to the list by itself
        Version.open(SplashActivity.class);
        // This checks only that some screen is started without the dialog, not which one.
        assertNotNull(Screen.waitNext());
    }
}
