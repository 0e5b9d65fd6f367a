package com.evrinix.ccser.activitys;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.evrinix.baselib.utils.GlobalStateMgr;
import com.evrinix.ccser.GuardianApplication;
import com.evrinix.ccser.R;
import com.evrinix.ccser.dialog.AppUpgradeDialog;
import com.evrinix.ccser.dialog.PrivacyDialog;
import com.evrinix.ccser.home.MainFragment;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.preferences.AppPreferences;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.commonlibrary.UserPreferences;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The start chain: splash (WelcomeActivity), privacy consent, guide, start ad, main screen and its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    private static final String[] TABS = {"首页", "预警", "发现", "我的"};
    private Application app;
    /** Consent starts Bugly, whose crash handler would outlive the test. */
    private final Thread.UncaughtExceptionHandler crashHandler = Thread.getDefaultUncaughtExceptionHandler();

    @Before
    public void setUp() {
        Member.loggedOut();
        UserPreferences.setAgree(false); // kept for the whole run, like the session
        Place.here();
        app = RuntimeEnvironment.getApplication();
    }

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Opens the screen as Screen.open does, and keeps it to close it after the test (its timers end with it). */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            opened.add(c);
            Screen.idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
    }

    /** The Activity the launcher starts, as the manifest names it. */
    private Activity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        intent.setClassName(app, app.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        return open(intent);
    }

    private static void assertMainScreen(Activity main) {
        assertTrue(main instanceof MainActivity);
        for (String tab : TABS) {
            assertNotNull("tab " + tab, Screen.withText(main, tab));
        }
    }

    @Test
    public void firstRunAsksConsentThenGuidesToTheMainScreen() {
        Activity welcome = launch();
        assertTrue(Screen.dialog() instanceof PrivacyDialog);
        Screen.tapOnDialog("同意");
        assertTrue(UserPreferences.isAgree());

        Activity guide = open(Screen.waitNext());
        assertTrue(guide instanceof GuideActivity);
        assertTrue(welcome.isFinishing());
        ViewGroup banner = guide.findViewById(R.id.sgb);
        ViewPager pages = (ViewPager) banner.getChildAt(0);
        assertNull(Screen.withText(guide, "立即体验"));
        pages.setCurrentItem(pages.getAdapter().getCount() - 1, false);
        Screen.click(Screen.withText(guide, "立即体验"));

        assertMainScreen(open(Screen.waitNext()));
        assertTrue(guide.isFinishing());
        assertNull("Umeng's SDK refused to start", Screen.toast()); // its companion package (asms) is there
        assertEquals(GlobalStateMgr.getVersionCode(app), AppPreferences.getGuideVersionCode(app));
        // the start is counted with the device's position (Place.here: 39.9087, 116.3975)
        List<JsonObject> starts = LocalServer.records("memberstart");
        assertEquals(39.9087, starts.get(starts.size() - 1).get("latitude").getAsDouble(), 1e-6);
        assertEquals(116.3975, starts.get(starts.size() - 1).get("longitude").getAsDouble(), 1e-6);
    }

    /**
     * A later launch, consent given: the Application sets the SDKs up (Bugly, which 设置 → 版本更新 asks, and whose crash
     * handler then takes the app's crashes). Bugly's upgrade check itself needs Bugly's servers.
     */
    @Test
    public void laterLaunchSetsUpTheSdks() {
        UserPreferences.setAgree(true);
        ((GuardianApplication) app).onCreate(); // the app's next launch
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().startsWith("com.tencent.bugly."));
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        Activity welcome = launch();
        Screen.tapOnDialog("不同意");
        assertNotNull(Screen.withText(Screen.dialog().getWindow().getDecorView(), "需同意个人信息保护指引才能继续使用守护者APP"));
        Screen.tapOnDialog(app.getString(R.string.sign_out));
        assertTrue(welcome.isFinishing());
        assertFalse(UserPreferences.isAgree());
        assertNull(Screen.next());
    }

    /**
     * A later start goes straight to the main screen where no start ad is targeted (the stand-in's start ad is for
     * another region): MainActivity gets the (empty) ads and no ad screen opens.
     */
    @Test
    public void laterStartGoesStraightToTheMainScreen() {
        UserPreferences.setAgree(true);
        AppPreferences.setGuideVersionCode(app, GlobalStateMgr.getVersionCode(app));
        Activity welcome = launch();
        assertNull(Screen.dialog());

        Intent next = Screen.waitNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("advertBean"));
        Activity main = open(next);
        assertMainScreen(main);
        assertFalse(Screen.dialog() instanceof AppUpgradeDialog);
        assertNull(Screen.next());
    }

    /** In a region the back office's start ad targets, the start shows it, then the main screen. */
    @Test
    public void startAdInItsRegion() {
        UserPreferences.setAgree(true);
        AppPreferences.setGuideVersionCode(app, GlobalStateMgr.getVersionCode(app));
        AppPreferences.setAdLocation(app, com.evrinix.baselib.location.GuardianLocation.from("{\"mProvince\":\"浙江省\",\"mCity\":\"杭州市\"}"));
        launch();
        Intent ad = Screen.waitNext();
        assertEquals(com.evrinix.ccser.advert.AdvertActivity.class.getName(), ad.getComponent().getClassName());
        Activity shown = open(ad);
        assertEquals(MainActivity.class.getName(), Screen.waitNext().getComponent().getClassName());
        // tapped, it leads home, which opens its landing page, titled with the advertiser's name
        Screen.click(shown, R.id.view_layout);
        open(Screen.waitNext());
        assertEquals("守护者", Screen.waitNext().getStringExtra("URL_TITLE"));
    }

    /** The tabs switch the pages; 我的 needs a member, so a visitor is sent to log in and stays where he was. */
    @Test
    public void tabsSwitchPagesAndMeAsksALogin() {
        UserPreferences.setAgree(true);
        Activity main = open(new Intent(app, MainActivity.class));
        ViewGroup tabs = main.findViewById(R.id.home_indicator);
        ViewPager pager = main.findViewById(R.id.home_pager);

        Screen.click(tabs.getChildAt(1));
        assertEquals(MainFragment.MAIN_TAB_WARNING, pager.getCurrentItem());
        Screen.click(tabs.getChildAt(2));
        assertEquals(MainFragment.MAIN_TAB_SEARCH, pager.getCurrentItem());

        Screen.click(tabs.getChildAt(3));
        assertEquals(MainFragment.MAIN_TAB_SEARCH, pager.getCurrentItem());
        Intent login = Screen.waitNext();
        assertEquals(LoginFragment.class, login.getSerializableExtra("extra.fragcls"));
    }

    /** An intent whose advert extra holds no advert still opens the main screen. */
    @Test
    public void mainScreenOpensWithAnEmptyAdvertExtra() {
        UserPreferences.setAgree(true);
        assertMainScreen(open(new Intent(app, MainActivity.class).putExtra("advertBean", (android.os.Parcelable) null)));
    }
}
