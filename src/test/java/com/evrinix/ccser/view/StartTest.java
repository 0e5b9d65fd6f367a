package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.fabu.FaBuActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.main.WelActivity;
import com.evrinix.ccser.view.tab1.Tab1Fragment;
import com.evrinix.ccser.view.tab2.Tab2MapFragment;
import com.evrinix.ccser.view.tab3.Tab3Fragment;
import com.evrinix.ccser.view.tab4.Tab4Fragment;
import com.evrinix.ccser.view.user.LoginActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Version A's start as the host starts it: WelActivity, then MainActivity with its tabs and centre button. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static Activity main() {
        Member.server();
        Place.here();
        Screen.open(new Intent(RuntimeEnvironment.getApplication(), WelActivity.class));
        Intent next = Screen.waitNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Screen.open(next);
    }

    @Test
    public void welcomeLeadsToMainAndEachTabShows() {
        ShareManeger.getInstance().saveLogin(new Gson().fromJson(
                "{data:{token:'t',member:{mid:'1',nickName:'n',phone:13900000000,labels:['a']}}}", LoginBean.class));
        Activity main = main();
        ViewPager pager = main.findViewById(R.id.viewpager);
        Object[][] tabs = {{"首页", 0, Tab1Fragment.class}, {"预警", 1, Tab2MapFragment.class},
                {"媒体主", 3, Tab3Fragment.class}, {"我的", 4, Tab4Fragment.class}};
        for (Object[] tab : tabs) {
            Screen.tap(Screen.withText(main, (String) tab[0]));
            assertEquals(tab[1], pager.getCurrentItem());
            Fragment shown = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            assertTrue(((Class<?>) tab[2]).isInstance(shown) && shown.isAdded() && shown.getView() != null);
        }
        Screen.click(main, R.id.ib_fabu);
        assertEquals(FaBuActivity.class.getName(), Screen.next().getComponent().getClassName());
    }

    @Test
    public void centreButtonAsksAGuestToLogIn() {
        ShareManeger.getInstance().delLogin();
        Screen.click(main(), R.id.ib_fabu);
        assertEquals(LoginActivity.class.getName(), Screen.next().getComponent().getClassName());
    }
}
