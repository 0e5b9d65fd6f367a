/*
 * Drives the login, registration and phone-binding screens against a local server, starting each
 * test logged out with a place set. A login counts as done when its screen finishes and the stored
 * preferences and session hold the member's id, token and phone. A failed login must leave the
 * screen open and no one logged in. SMS codes are read back from LocalServer by phone, so no real
 * message is needed. The WeChat test first asks the server about a fresh code to get an unbound
 * openId and token, then binds a new phone through the screen.
 */
package com.evrinix.ccser.login;

import android.app.Activity;
import android.content.Intent;
import android.widget.ImageView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.login.register.RegisterFragment;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.commonlibrary.UserPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Logging in and registering through the login screen (SingleTopActivity + LoginFragment). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void setUp() {
        Member.loggedOut();
        Place.here();
    }

    private static Activity openLogin() {
        return Screen.open(Screen.launched(LoginFragment::launch));
    }

    /**
     * Logged in means a positive user id, a token, and a session user whose phone equals the
     * member's phone parsed as a long.
     */
    private static void assertLoggedInAs(Member m) {
        assertTrue(UserPreferences.getUserId() > 0);
        assertNotNull(UserPreferences.getLoginToken());
        assertEquals(Long.parseLong(m.phone), SessionHelper.getLoginUser(RuntimeEnvironment.getApplication()).getPhone());
    }

    @Test
    public void passwordLogin() {
        Member m = Member.registered();
        Activity login = openLogin();
        // tv_pwd switches the screen to the password login, where the eye icon and password field
        // belong.
        Screen.click(login, R.id.tv_pwd);
        assertNotNull("password eye has no picture", ((ImageView) login.findViewById(R.id.iv_eye)).getDrawable());
        Screen.type(login, R.id.et_user_phone, m.phone);
        Screen.type(login, R.id.et_login_pwd, m.password);
        Screen.click(login, R.id.halobtn_login);
        assertTrue(Screen.waitFor(login::isFinishing));
        assertLoggedInAs(m);
    }

    @Test
    public void wrongPasswordOffersTheCodeLogin() {
        Member m = Member.registered();
        Activity login = openLogin();
        Screen.click(login, R.id.tv_pwd);
        Screen.type(login, R.id.et_user_phone, m.phone);
        Screen.type(login, R.id.et_login_pwd, "wrong-" + m.password);
        Screen.click(login, R.id.halobtn_login);
        // A wrong password is answered with a dialog; its login_verify_code choice switches to the
        // code login, shown by code_layout.
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null));
        Screen.tapOnDialog(login.getString(R.string.login_verify_code));
        assertTrue(login.findViewById(R.id.code_layout).isShown());
        assertFalse(login.isFinishing());
        assertFalse(UserPreferences.isLoggedIn());
    }

    @Test
    public void smsLogin() {
        Member m = Member.registered();
        Activity login = openLogin();
        Screen.type(login, R.id.et_user_phone, m.phone);
        Screen.click(login, R.id.btn_get_code);
        // The code is polled from the server, since the request returns before the code is sent.
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(m.phone) != null));
        Screen.type(login, R.id.edit_code, LocalServer.smsCode(m.phone));
        Screen.click(login, R.id.halobtn_login);
        assertTrue(Screen.waitFor(login::isFinishing));
        assertLoggedInAs(m);
    }

    @Test
    public void smsLoginMistakes() {
        Member m = Member.registered();
        Activity login = openLogin();
        // Asking for a code before typing a phone is refused on the screen.
        Screen.click(login, R.id.btn_get_code);
        assertEquals("请输入手机号", Screen.toast());
        Screen.type(login, R.id.et_user_phone, m.phone);
        Screen.click(login, R.id.btn_get_code);
        assertTrue(Screen.waitFor(() -> "验证码已发送，注意查收！".equals(Screen.toast())));
        // The wrong code only has to differ from the sent one: 000000, or 111111 when 000000 is
        // the sent code.
        String wrong = LocalServer.smsCode(m.phone).equals("000000") ? "111111" : "000000";
        Screen.type(login, R.id.edit_code, wrong);
        Screen.click(login, R.id.halobtn_login);
        assertTrue(Screen.waitFor(() -> "验证码错误".equals(Screen.toast())));
        assertFalse(login.isFinishing());
        assertFalse(UserPreferences.isLoggedIn());
    }

    @Test
    public void register() {
        Activity login = openLogin();
        Screen.idle();
        Screen.click(login, R.id.right_title_bar);
        Intent next = Screen.next();
        // The title-bar button starts a fragment host whose extra.fragcls names RegisterFragment.
        assertEquals(RegisterFragment.class, next.getSerializableExtra("extra.fragcls"));
        Activity reg = Screen.open(next);
        com.evrinix.ccser.user.AccountJobsTest.assertEyesByFields(reg, R.id.iv_eye, R.id.set_login_pwd, R.id.iv_eye_agin, R.id.set_pwd_agin);
        // 56 dp is converted to pixels with the screen density, so at density 2 the button must be
        // at least 112 pixels tall.
        assertTrue(reg.findViewById(R.id.halobtn_register).getHeight() >= 56 * reg.getResources().getDisplayMetrics().density);
        android.widget.TextView link = reg.findViewById(R.id.title_bar_tv);
        android.graphics.Rect onPill = new android.graphics.Rect(), text = new android.graphics.Rect();
        reg.findViewById(R.id.reg_bg).getGlobalVisibleRect(onPill);
        link.getGlobalVisibleRect(text);
        // The visible rect spans the whole view, so its right edge is cut back to where the drawn
        // text ends: left edge plus left padding plus the measured text width.
        text.right = text.left + link.getTotalPaddingLeft() + (int) link.getPaint().measureText(link.getText().toString());
        // Both ends of the text, at its vertical middle, must lie on the reg_bg background.
        assertTrue("白字的立即登录落在深色底上", onPill.contains(text.left, text.centerY()) && onPill.contains(text.right, text.centerY()));
        String phone = Member.newPhone();
        // The nickname reuses the phone from its fifth character on, so each run gets a new one.
        Screen.type(reg, R.id.et_user_nick, "n" + phone.substring(4));
        Screen.type(reg, R.id.et_user_phone, phone);
        Screen.click(reg, R.id.btn_get_code);
        assertTrue(Screen.waitFor(() -> "验证码已发送，注意查收！".equals(Screen.toast())));
        Screen.type(reg, R.id.edit_code, LocalServer.smsCode(phone));
        Screen.type(reg, R.id.set_login_pwd, "secret123");
        Screen.type(reg, R.id.set_pwd_agin, "secret124");
        // The button stays disabled until check_yes is ticked.
        assertFalse("未勾选协议时注册按钮不可用", reg.findViewById(R.id.halobtn_register).isEnabled());
        Screen.click(reg, R.id.check_yes);
        Screen.click(reg, R.id.halobtn_register);
        assertEquals("两次密码输入不一致", Screen.toast());
        Screen.type(reg, R.id.set_pwd_agin, "secret123");
        Screen.click(reg, R.id.halobtn_register);
        assertTrue(Screen.waitFor(reg::isFinishing));
        assertEquals("注册成功！", Screen.toast());
        // getPhoneIsExist confirms the new account on the server.
        assertTrue(Member.check(RetrofitClient.get().getService(CommonService.class).getPhoneIsExist(phone)).exist);
    }

    /** A new WeChat user is sent to bind a phone; binding a phone no one has logs in, and the WeChat logs in directly after. */
    @Test
    public void bindPhoneAfterWeChat() {
        com.evrinix.ccser.apiservice.UserService us = RetrofitClient.get().getService(com.evrinix.ccser.apiservice.UserService.class);
        String code = "wxcode" + Member.newPhone();
        // A code the server has not seen gives an unbound result carrying the openId and
        // accessToken the bind screen needs.
        com.evrinix.ccser.login.bean.BindPhoneBean wx = Member.check(us.isBind(null, code, null, null, 4, null, 39.9, 116.4,
                "北京市", "北京市", "东城区", null));
        assertFalse(wx.isBind);
        Activity bind = Screen.open(Screen.launched(a -> BindingPhoneFragment.launch(a, wx.openId, wx.accessToken)));
        String phone = Member.newPhone();
        Screen.type(bind, R.id.et_user_phone, phone);
        Screen.click(bind, R.id.btn_get_code);
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(phone) != null));
        Screen.type(bind, R.id.edit_code, LocalServer.smsCode(phone));
        Screen.click(bind, R.id.halobtn_login);
        assertTrue("not bound: " + Screen.toast(), Screen.waitFor(bind::isFinishing));
        assertEquals(Long.parseLong(phone), SessionHelper.getLoginUser(RuntimeEnvironment.getApplication()).getPhone());
        // Asking again with the same code now reports it bound.
        assertTrue(Member.check(us.isBind(null, code, null, null, 4, null, 39.9, 116.4, "北京市", "北京市", "东城区", null)).isBind);
    }
}
