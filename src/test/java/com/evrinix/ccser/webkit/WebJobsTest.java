package com.evrinix.ccser.webkit;

import android.app.Activity;
import android.webkit.WebView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.ccser.webkit.javascript.JavaScriptInterface;
import com.evrinix.component.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-app web pages: a page opens in the app's browser screen, and the page can call the app (jsObj). */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /** The page loads in the web screen with the app's bridge offered to it; its close(0) call closes the screen. */
    @Test
    public void openWebPageAndCallTheApp() {
        Member.loggedIn();
        String url = RetrofitClient.BASE_URL + "h5/activity.html";
        Activity page = Screen.open(Screen.launched(a -> AgentWebFragment.launch(a, "活动", url)));
        WebView web = Screen.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view", web);
        assertTrue("page not loaded: " + shadowOf(web).getLastLoadedUrl(),
                Screen.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(url)));
        JavaScriptInterface jsObj = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("jsObj");
        assertNotNull("bridge not offered", jsObj);
        jsObj.close(0);
        assertTrue(page.isFinishing());
    }

    /** The bridge offered to the integral mall page that openMall loaded. */
    private JavaScriptInterface mall;

    /** Opens the integral mall page (setting integral_mall_url) in the app's web screen for a member; the page's html. */
    private String openMall() throws java.io.IOException {
        Member.loggedIn();
        String url = Member.check(RetrofitClient.get().getService(CommonService.class).getProfile(AppConstants.INTEGRAL_MALL_URL)).value;
        Activity page = Screen.open(Screen.launched(a -> AgentWebFragment.launch(a, "积分商城", url)));
        WebView web = Screen.find(page.getWindow().getDecorView(), WebView.class);
        assertTrue(Screen.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(url)));
        mall = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("jsObj");
        return new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute().body().string();
    }

    /** The integral mall page (setting integral_mall_url) lists the shop's goods; a goods' link opens its page with its points. */
    @Test
    public void mallGoodsOpenTheirPage() throws java.io.IOException {
        String html = openMall();
        Matcher link = Pattern.compile("goMediaShopFragment\\((\\d+),(\\d+),(\\d+),(\\d+),(\\d+)\\)\">([^（]+)").matcher(html);
        assertTrue("no goods listed", link.find());
        int[] a = new int[5];
        for (int i = 0; i < 5; i++) {
            a[i] = Integer.parseInt(link.group(i + 1));
        }
        mall.goMediaShopFragment(a[0], a[1], a[2], a[3], a[4]);
        Activity shop = Screen.open(Screen.waitNext());
        assertNotNull(Screen.withText(shop, link.group(6)));
        assertNotNull(Screen.withText(shop, a[4] + "积分"));
    }

    /** A goods' 立即兑换 spends the member's points on it; with too few points the server's shortfall is shown and nothing is taken. */
    @Test
    public void exchangeGoodsForPoints() throws java.io.IOException {
        String html = openMall();
        Matcher link = Pattern.compile("goMediaShopFragment\\((\\d+),(\\d+),(\\d+),(\\d+),(10)\\)").matcher(html);
        assertTrue("no goods for 10 points", link.find());
        mall.goMediaShopFragment(Integer.parseInt(link.group(1)),
                Integer.parseInt(link.group(2)), Integer.parseInt(link.group(3)), Integer.parseInt(link.group(4)), 10);
        Activity shop = Screen.open(Screen.waitNext());
        UserService user = RetrofitClient.get().getService(UserService.class);
        for (String result : new String[]{"积分不足，还差10积分", "兑换成功"}) {
            Screen.click(shop, R.id.go_shop);
            Screen.tapOnDialog(shop.getString(R.string.ok));
            assertTrue("saw " + Screen.toast(), Screen.waitFor(() -> result.equals(Screen.toast())));
            // a day's sign-in gives the 10 points
            Member.check(user.getMemberSign(0));
        }
        assertTrue(shop.isFinishing());
        assertEquals(0, Member.check(user.getGradeInfo(0)).integral);
    }

    /** 积分换经验 on the points screen opens the mall's convert page; a pack's link spends the day's sign-in points on experience. */
    @Test
    public void convertPointsToExperience() throws java.io.IOException {
        Member.loggedIn();
        UserService user = RetrofitClient.get().getService(UserService.class);
        com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean grade = Member.check(user.getGradeInfo(0));
        Activity points = Screen.open(Screen.launched(a -> com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment.launch(a, grade)));
        assertTrue("not signed in", Screen.waitFor(() -> Screen.dialog() != null));
        Screen.dialog().dismiss();
        Screen.click(points, R.id.go_points_exchange);
        Activity page = Screen.openNext();
        WebView web = Screen.find(page.getWindow().getDecorView(), WebView.class);
        assertTrue(Screen.waitFor(() -> shadowOf(web).getLastLoadedUrl() != null));
        String html = new OkHttpClient().newCall(new Request.Builder().url(shadowOf(web).getLastLoadedUrl()).build()).execute().body().string();
        Matcher link = Pattern.compile("goodsConversion\\((\\d+)\\)\">10积分换(\\d+)经验").matcher(html);
        assertTrue("no pack for 10 points: " + html, link.find());
        ((JavaScriptInterface) shadowOf(web).getJavascriptInterface("jsObj")).goodsConversion(Integer.parseInt(link.group(1)));
        assertTrue("saw " + Screen.toast(), Screen.waitFor(() -> "兑换成功".equals(Screen.toast())));
        assertTrue(page.isFinishing());
        assertEquals("0", ((android.widget.TextView) points.findViewById(R.id.tv_integral_num)).getText().toString());
        assertEquals(10 + Integer.parseInt(link.group(2)), Member.check(user.getGradeInfo(0)).currentExperience);
    }
}
