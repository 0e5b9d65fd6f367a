package com.evrinix.ccser.activitys;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.evrinix.baselib.location.GuardianLocation;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.ccser.R;
import com.evrinix.ccser.advert.AdvertVideoFragment;
import com.evrinix.ccser.advert.AdvertWebFragment;
import com.evrinix.ccser.advert.bean.AdvertBean;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.home.BaseHomeFragment;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.othershome.MediaOwnerFragment;
import com.evrinix.ccser.othershome.bean.MediaHomeBean;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.testing.Channel;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.component.dialog.CommonImgDialog;
import com.evrinix.component.viewpagerutils.AutoCarouselViewPager;
import com.scwang.smart.refresh.header.TwoLevelHeader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The back office's ads for Shanghai (the stand-in holds them): the home tab's pop-up, the home banner, the pull-down ad and the pop-up after login. */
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
        android.view.View ad = Screen.dialog().findViewById(R.id.iv_content);
        assertTrue("ad picture too small to see", Screen.waitFor(() -> ad.getWidth() >= 240 && ad.getHeight() >= 120));
    }

    @Test
    public void homeBannerForAMemberWithAChild() {
        Member.loggedIn();
        Child.add("小满", 1, "2018-06-01");
        Activity main = start();
        assertTrue(Screen.waitFor(() -> Screen.withText(main, "亲子摄影节，守护者会员八折") != null));
    }

    /** Pulling the home page down to the second floor opens the region's pull-down ad page instead of the floor's lists. */
    @Test
    public void pullDownOpensTheDropdownAd() throws Exception {
        Member.loggedIn();
        Activity main = start();
        ((TwoLevelHeader) main.findViewById(R.id.head_layout)).openTwoLevel(true);
        android.view.View floor = main.findViewById(R.id.web_layout);
        assertTrue(Screen.waitFor(() -> Screen.find(floor, WebView.class) != null));
        try (java.io.InputStream page = new java.net.URL(shadowOf(Screen.find(floor, WebView.class)).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(page.readAllBytes(), "UTF-8").contains("周末亲子定向赛"));
        }
    }

    /**
     * Tapping a tab's pop-up ad opens its landing page, of the kind the back office gave it: on 首页 a web page (the ad's page
     * on the server), on 预警 a video page, on 发现 the home of the channel it advertises.
     */
    @Test
    public void tappedAdsOpenTheirLandingPages() {
        Member owner = Member.loggedIn();
        Member.check(RetrofitClient.get().getService(ScanQrcodeService.class).bindingAdmin(Channel.CODE));
        Member.loggedIn();
        Activity main = start();
        Intent web = tapAd();
        assertEquals(AdvertWebFragment.class, web.getSerializableExtra("extra.fragcls"));
        assertTrue(web.getStringExtra("URL_KEY"), web.getStringExtra("URL_KEY").endsWith("h5/ad0.html"));
        android.view.ViewGroup tabs = main.findViewById(R.id.home_indicator);
        Screen.click(tabs.getChildAt(1));
        assertEquals(AdvertVideoFragment.class, tapAd().getSerializableExtra("extra.fragcls"));
        Screen.click(tabs.getChildAt(2));
        Intent channel = tapAd();
        assertEquals(MediaOwnerFragment.class, channel.getSerializableExtra("extra.fragcls"));
        assertEquals(owner.id, ((MediaHomeBean) channel.getParcelableExtra("extra.mediahomedata")).mid);
    }

    /** A music advert's page plays its music under a carousel of its covers, a page for each picture. */
    @Test
    public void musicAdShowsEachCover() {
        AdvertBean ad = new AdvertBean();
        ad.slogan = "周末亲子音乐会";
        ad.specifiedResourceName = "周末亲子音乐会";
        ad.specifiedResource = "advert1.mp3";
        ad.specifiedResourceCover = "advert1.png,advert2.png";
        Activity page = Screen.open(Screen.launched(a -> AdvertVideoFragment.launch(a, ad)));
        assertEquals(2, ((AutoCarouselViewPager) page.findViewById(R.id.img_viewpager)).getAdapter().getCount());
    }

    /** Waits for the pop-up ad, taps its picture and returns the screen it opens. */
    private static Intent tapAd() {
        assertTrue("no pop-up ad", Screen.waitFor(() -> Screen.dialog() instanceof CommonImgDialog));
        Screen.click(Screen.dialog().findViewById(R.id.iv_content));
        return Screen.waitNext();
    }

    /** Logging in while in Shanghai: the region's privilege activity pops up over the main screen, once a member. */
    @Test
    public void privilegePopUpAfterLogin() {
        Member m = Member.registered();
        start();
        assertTrue(Screen.waitFor(() -> Screen.dialog() instanceof CommonImgDialog));
        Dialog ad = Screen.dialog();
        Screen.click(ad.findViewById(R.id.iv_btn_close));
        assertFalse(ad.isShowing());
        Place.located(31.2304, 121.4737, "上海市", "上海市", "黄浦区");
        // the home pages that earlier tests of this run left behind hear the login too: no pull-down ad peeks on them
        BaseHomeFragment.setmDropdownAdvert(null);
        for (int i = 0; i < 2; i++) {
            Activity login = Screen.open(Screen.launched(LoginFragment::launch));
            Screen.click(login, R.id.tv_pwd);
            Screen.type(login, R.id.et_user_phone, m.phone);
            Screen.type(login, R.id.et_login_pwd, m.password);
            Screen.click(login, R.id.halobtn_login);
            assertTrue(Screen.waitFor(login::isFinishing));
            assertEquals(i == 0, Screen.waitFor(ad::isShowing));
            // tapped, it opens its landing page, titled with the advertiser's name
            if (i == 0) {
                assertEquals("守护者", tapAd().getStringExtra("URL_TITLE"));
            }
            Screen.click(ad.findViewById(R.id.iv_btn_close));
            Screen.idle();
        }
    }
}
