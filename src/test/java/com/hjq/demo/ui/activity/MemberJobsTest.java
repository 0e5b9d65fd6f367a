/*
 * Robolectric tests that drive the account screens through the Screen and Version helpers and read
 * the codes the server sends to a phone through LocalServer.smsCode. Before each test a member
 * from Member.registered() is stored in the shared field me, whose phone, password and nickname
 * are then typed in and compared. The screen tests judge success by a toast's text, by a screen
 * finishing, or by UserPreferences.getUserId() being above 0 or back at 0. The last two tests
 * build CookieJarImpl objects directly; a second jar on a fresh CookieStore shows what the first
 * one left through CookieHelper.
 */
package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.text.method.PasswordTransformationMethod;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.hjq.demo.Version;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.UserPreferences;
import app.network.ApiService;
import app.network.cookie.CookieHelper;
import app.network.cookie.CookieJarImpl;
import app.network.cookie.CookieStore;
import app.ui.fragment.MineFragment;
import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** C's account: log in, the Me page, register, forgotten password, settings' log out, deleting the account, the session's cookies. */
@RunWith(RobolectricTestRunner.class)
public class MemberJobsTest {
    private Member me;

    @Before
    public void member() {
        // JUnit runs this before every test, so each test gets its own Member value and its own
        // account.
        me = Member.registered();
    }

    /** A wrong password is refused with the server's word; the right one logs in, and the Me page shows the member. */
    @Test
    public void loginAndMePage() {
        // The login screen that was refused stays open, and the toast carries the server's
        // message.
        Activity refused = Version.login(me.phone, "wrong");
        assertFalse(refused.isFinishing());
        assertEquals("密码错误", Screen.toast());
        Version.login(me);
        // A positive stored user id is the sign of a session; settingsLogOut and deleteAccount
        // expect 0 afterwards.
        assertTrue(UserPreferences.getUserId() > 0);

        FragmentActivity home = (FragmentActivity) Version.open(HomeActivity.class);
        // Tapping the tab labelled 我的 shows MineFragment, which is looked up only after this tap.
        Screen.tap(Screen.withText(home, "我的"));
        MineFragment mine = Screen.fragment(home, MineFragment.class);
        assertEquals(me.nickName, ((TextView) mine.getView().findViewById(R.id.user_name)).getText().toString());
        Screen.click(mine.getView().findViewById(R.id.my_warning));
        // waitNext yields the intent that was started, and only its class name is checked; the
        // screen is not opened.
        assertEquals(MyWarningActivity.class.getName(), Screen.waitNext().getComponent().getClassName());
        Screen.click(mine.getView().findViewById(R.id.right_title_bar));
        assertEquals(SettingActivity.class.getName(), Screen.waitNext().getComponent().getClassName());

        Activity info = Version.open(UserInfoActivity.class);
        assertNotNull(Screen.text(info.findViewById(R.id.user_nick), me.nickName));
        // The label 昵称 is looked up inside the same user_nick view that holds the nickname.
        assertTrue(Screen.inWindow(Screen.text(info.findViewById(R.id.user_nick), "昵称")));
    }

    /** A taken phone gets no code, a taken nickname is reported, a wrong code is refused; with the code sent, the new member can log in. */
    @Test
    public void register() {
        Activity reg = Version.open(RegisterActivity.class);
        assertTrue(((TextView) reg.findViewById(R.id.et_register_password1)).getTransformationMethod() instanceof PasswordTransformationMethod);
        Screen.type(reg, R.id.et_register_phone, me.phone);
        // For a phone that is already registered, only the toast is expected, and no code may be
        // recorded for it.
        Screen.click(reg, R.id.cv_register_countdown);
        assertTrue(Screen.waitFor(() -> "该手机号已注册，请直接登录！".equals(Screen.toast())));
        assertNull(LocalServer.smsCode(me.phone));

        String phone = Member.newPhone();
        Screen.type(reg, R.id.et_register_phone, phone);
        Screen.click(reg, R.id.cv_register_countdown);
        String sent = RuntimeEnvironment.getApplication().getString(R.string.common_code_send_hint);
        assertTrue(Screen.waitFor(() -> sent.equals(Screen.toast())));
        TextView countdown = reg.findViewById(R.id.cv_register_countdown);
        // calculateContrast gives (L1 + 0.05) / (L2 + 0.05) from the two colours' luminances, from
        // 1 to 21; black text on 0xFFFAFAFA gives about 20.1, so 3 leaves plenty of room. The
        // countdown must also be disabled while it counts.
        assertTrue("countdown hard to read", !countdown.isEnabled() && androidx.core.graphics.ColorUtils
                .calculateContrast(countdown.getCurrentTextColor(), 0xFFFAFAFA) >= 3);
        // a taken nickname is reported when the field is left
        Screen.type(reg, R.id.et_user_nick, me.nickName);
        android.view.View nick = reg.findViewById(R.id.et_user_nick);
        // Calling the field's own focus listener with false imitates leaving the field, and that
        // is when the nickname is checked.
        nick.getOnFocusChangeListener().onFocusChange(nick, false);
        assertTrue(Screen.waitFor(() -> "该用户昵称已存在".equals(Screen.toast())));
        // A nickname built from the phone: for 13800001234, substring(5) is 001234, so the
        // nickname is c001234.
        Screen.type(reg, R.id.et_user_nick, "c" + phone.substring(5));
        Screen.type(reg, R.id.et_register_password1, "pw1234");
        Screen.type(reg, R.id.et_register_password2, "pw1234");
        Screen.click(reg, R.id.check_yes);
        // This picks a code that cannot be the one sent: 111111 when the sent code is 000000, and
        // 000000 otherwise. It needs a recorded code; the earlier wait for the sent toast provides
        // one.
        Screen.type(reg, R.id.et_register_code, LocalServer.smsCode(phone).equals("000000") ? "111111" : "000000");
        Screen.click(reg, R.id.btn_register_commit);
        assertTrue(Screen.waitFor(() -> "验证码错误".equals(Screen.toast())));
        Screen.type(reg, R.id.et_register_code, LocalServer.smsCode(phone));
        Screen.click(reg, R.id.btn_register_commit);
        // Success means the register screen finishes; if it never does, the failure message
        // includes the last toast.
        assertTrue("not registered: " + Screen.toast(), Screen.waitFor(reg::isFinishing));
        Version.login(phone, "pw1234");
        assertTrue(UserPreferences.getUserId() > 0);
    }

    /** The code goes to the phone; the reset screen sends it with the new password: a wrong code is refused. */
    @Test
    public void forgottenPassword() {
        // The member has no recorded code yet, so this call has one sent and then types the wrong
        // code 000000.
        Activity reset = resetScreen("000000");
        assertFalse(reset.isFinishing());
        assertEquals("验证码错误", Screen.toast());
        assertNotNull(LocalServer.smsCode(me.phone));
        // A code is recorded by now, so resetScreen skips the request and types the code that was
        // sent.
        Activity again = resetScreen(LocalServer.smsCode(me.phone));
        assertTrue(again.isFinishing());
        // Logging in with the new password finishing the login screen shows the reset took effect.
        assertTrue(Version.login(me.phone, "new5678").isFinishing());
    }

    /** Settings' log out ends C's session and opens the login screen. */
    @Test
    public void settingsLogOut() {
        Version.login(me);
        Activity settings = Version.open(SettingActivity.class);
        Screen.click(settings, R.id.tv_setting_exit);
        // Log out needs a confirm dialog, whose button text comes from the common_confirm string.
        Screen.tapOnDialog(RuntimeEnvironment.getApplication().getString(R.string.common_confirm));
        assertTrue(Screen.waitFor(settings::isFinishing));
        assertEquals(0, UserPreferences.getUserId());
        assertEquals(LoginActivity.class.getName(), Screen.waitNext().getComponent().getClassName());
    }

    /** Deleting the account removes the member from the server: the phone no longer logs in. */
    @Test
    public void deleteAccount() {
        Version.login(me);
        Activity logout = Version.open(LogoutActivity.class);
        Screen.click(logout, R.id.btn_go_logout);
        Screen.tapOnDialog(RuntimeEnvironment.getApplication().getString(R.string.common_confirm));
        assertTrue("not deleted: " + Screen.toast(), Screen.waitFor(logout::isFinishing));
        assertEquals(0, UserPreferences.getUserId());
        // The old credentials are sent straight to the server through Retrofit; blockingFirst
        // waits for the answer, which must not succeed.
        assertFalse(RetrofitClient.get().getService(UserService.class)
                .pwdLogin(me.phone, me.password, 0, 0, null, null, null, null).blockingFirst().isSuccess());
    }

    /** A later response that sets only a tracking cookie keeps the session cookie, in memory and on disk. */
    @Test
    public void laterCookiesJoinTheSession() {
        // Both cookie tests use the API base URL, so the cookies match the host that requests go
        // to.
        HttpUrl url = HttpUrl.get(ApiService.getBaseUrl());
        CookieJarImpl jar = new CookieJarImpl(new CookieStore(), new CookieHelper(RuntimeEnvironment.getApplication()));
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "sid=s1; Max-Age=3600")));
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "track=t1; Max-Age=3600")));
        // names sorts the names, so the order in which the jar returns cookies does not matter.
        assertEquals("[sid, track]", names(jar.loadForRequest(url)));
        // This jar starts with an empty CookieStore, so any cookie it returns has to come through
        // CookieHelper, as after a restart.
        CookieJarImpl restarted = new CookieJarImpl(new CookieStore(), new CookieHelper(RuntimeEnvironment.getApplication()));
        assertEquals("[sid, track]", names(restarted.loadForRequest(url)));
    }

    /** A cookie whose time has passed while the app runs is no longer sent. */
    @Test
    public void expiredCookiesAreNotSent() throws InterruptedException {
        HttpUrl url = HttpUrl.get(ApiService.getBaseUrl());
        CookieJarImpl jar = new CookieJarImpl(new CookieStore(), new CookieHelper(RuntimeEnvironment.getApplication()));
        // Max-Age=1 makes the cookie expire one second after it is parsed; the 1500 ms sleep
        // passes that with half a second to spare.
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "sid=s1; Max-Age=1")));
        assertEquals("[sid]", names(jar.loadForRequest(url)));
        Thread.sleep(1500);
        assertEquals("[]", names(jar.loadForRequest(url)));
    }

    /**
     * Example: cookies track and sid give "[sid, track]"; an empty list gives "[]".
     */
    private static String names(List<Cookie> cookies) {
        List<String> names = new ArrayList<>();
        for (Cookie cookie : cookies) {
            names.add(cookie.name());
        }
        Collections.sort(names);
        return names.toString();
    }

    /** The forgotten-password screen with the code sent to the member's phone and the code typed; returns the reset screen after its send. */
    private Activity resetScreen(String code) {
        Activity forget = Version.open(PasswordForgetActivity.class);
        Screen.type(forget, R.id.et_password_forget_phone, me.phone);
        // A code is requested only when none is recorded for the phone, so a second call reuses
        // the code from the first.
        if (LocalServer.smsCode(me.phone) == null) {
            Screen.click(forget, R.id.cv_password_forget_countdown);
            String sent = RuntimeEnvironment.getApplication().getString(R.string.common_code_send_hint);
            assertTrue(Screen.waitFor(() -> sent.equals(Screen.toast())));
            TextView countdown = forget.findViewById(R.id.cv_password_forget_countdown);
            assertTrue("countdown hard to read", !countdown.isEnabled() && androidx.core.graphics.ColorUtils
                    .calculateContrast(countdown.getCurrentTextColor(), 0xFFFAFAFA) >= 3);
        }
        Screen.type(forget, R.id.et_password_forget_code, code);
        Screen.click(forget, R.id.btn_password_forget_commit);
        // The commit opens the reset screen whatever code was typed; the code is judged when the
        // reset screen sends it.
        Activity reset = Screen.openNext();
        Screen.type(reset, R.id.et_password_reset_password1, "new5678");
        Screen.type(reset, R.id.et_password_reset_password2, "new5678");
        Screen.click(reset, R.id.btn_password_reset_commit);
        // The caller checks isFinishing and the toast only after this returns.
        Version.answered(reset);
        return reset;
    }
}
