package com.evrinix.ccser.activitys;

import android.app.Activity;
import android.content.Intent;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.component.dialog.CommonImgDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The back office's home ads for Shanghai (the stand-in holds them): the home tab's pop-up and the home banner. */
@RunWith(RobolectricTestRunner.class)
public class HomeAdJobsTest {
    @Before
    public void setUp() {
        Member.loggedOut();
        UserPreferences.setAgree(true);
        Place.here();
        AppPreferences.setGuideVersionCode(RuntimeEnvironment.getApplication(), GlobalStateMgr.getVersionCode(RuntimeEnvironment.getApplication()));
        AppPreferences.setAdLocation(RuntimeEnvironment.getApplication(), GuardianLocation.from("{\"mProvince\":\"上海市\",\"mCity\":\"上海市\"}"));
    }

    /** A later start in Shanghai: the main screen opens with the region's ads. */
    private static Activity start() {
        Screen.open(new Intent(RuntimeEnvironment.getApplication(), WelcomeActivity.class));
        Intent next = Screen.waitNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Screen.open(next);
    }

    @Test
    public void popUpAdOverTheHomeTab() {
        start();
        assertTrue(Screen.waitFor(() -> Screen.dialog() instanceof CommonImgDialog));
    }

    @Test
    public void homeBannerForAMemberWithAChild() {
        Member.loggedIn();
        Child.add("小满", 1, "2018-06-01");
        Activity main = start();
        assertTrue(Screen.waitFor(() -> Screen.withText(main, "亲子摄影节，守护者会员八折") != null));
    }
}
