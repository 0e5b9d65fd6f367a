/*
 * Robolectric tests that drive the account screens (login, Settings, account info, password, bound
 * phone, deletion, points) through the Screen helper and then check the outcome twice: in the UI,
 * through toasts and finishing activities, and on the server, through a direct password login.
 * Most steps follow the same order: open or click a screen, take the next started activity with
 * openNext, type, click, then waitFor a condition that is reached in the background. Codes sent by
 * SMS are read back from LocalServer.smsCode, which stays null until the app has asked for one.
 */
package com.evrinix.ccser.user;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.bean.LoginBean;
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
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Password, bound phone, account deletion and logging out: login screen, Settings and the account screens. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Runs before every test, so each one starts from the state these two helpers set and does not
     * depend on the tests run before it.
     */
    @Before
    public void setUp() {
        Member.loggedOut();
        Place.here();
    }

    /**
     * Calls pwdLogin on the UserService and blocks with blockingFirst for its first response, so a
     * test can check which password the server accepts without going through any screen; the other
     * arguments are passed as zeros and nulls.
     */
    private static TResponse<LoginBean> login(String phone, String password) {
        return RetrofitClient.get().getService(UserService.class)
                .pwdLogin(phone, password, 0, 0, null, null, null, null).blockingFirst();
    }

    /**
     * Screen.launched builds the launch Intent from SetFragment.launch, and Screen.open turns that
     * Intent into a running activity.
     */
    private static Activity openSettings() {
        return Screen.open(Screen.launched(SetFragment::launch));
    }

    /** Settings → 账号信息, once it shows the member's phone (it reads the stored member in the background; a tap before that does nothing). */
    private static Activity openAccount(Member m) {
        Screen.click(openSettings(), R.id.account_item);
        Activity account = Screen.openNext();
        // The expected text is the phone run through AppUtils.getShowPhone, the form the screen
        // displays it in; String.valueOf turns a not-yet-set right text into the string "null", so
        // the wait keeps polling instead of throwing.
        assertTrue(Screen.waitFor(() -> com.evrinix.ccser.utills.AppUtils.getShowPhone(m.phone).equals(String.valueOf(
                ((com.evrinix.component.views.CommonListItemView) account.findViewById(R.id.tv_phone)).getRightText()))));
        return account;
    }

    /** Each eye (pairs: eye, the field it toggles) starts on its closed picture at the field's right end. */
    public static void assertEyesByFields(Activity a, int... eyeField) {
        // Steps two at a time through (eye, field) pairs; an odd number of ids would fail with an
        // index error on eyeField[i + 1].
        for (int i = 0; i < eyeField.length; i += 2) {
            android.widget.ImageView eye = a.findViewById(eyeField[i]);
            android.view.View field = a.findViewById(eyeField[i + 1]);
            int[] e = new int[2], f = new int[2];
            eye.getLocationInWindow(e);
            field.getLocationInWindow(f);
            // cy is the eye's vertical centre in window coordinates, and it must lie strictly
            // inside the field's top and bottom edges.
            int cy = e[1] + eye.getHeight() / 2;
            // Both drawables from the same resource share a ConstantState, so this checks that the
            // eye shows eye_close. Horizontally, the eye's left x must be within one eye width of
            // the field's right edge: a field at x=100 with width 300 ends at 400, so a 48-px eye
            // at x=360 passes (|360−400| = 40 ≤ 48).
            assertTrue(a.getResources().getResourceEntryName(eyeField[i]) + " not a closed eye at its field's end",
                    eye.getDrawable() != null && eye.getDrawable().getConstantState() == a.getDrawable(R.drawable.eye_close).getConstantState()
                    && Math.abs(e[0] - (f[0] + field.getWidth())) <= eye.getWidth() && cy > f[1] && cy < f[1] + field.getHeight());
        }
    }

    private static void waitForToast(String text) {
        // The failure message includes the last toast that was seen, which shows what the screen
        // said instead.
        assertTrue("toast " + text + ", saw " + Screen.toast(), Screen.waitFor(() -> text.equals(Screen.toast())));
    }

    @Test
    public void resetForgottenPassword() {
        // A fresh, unregistered phone from Member.newPhone is tried first and must get the
        // not-registered toast; only the registered member's phone then receives a code.
        Member m = Member.registered();
        Activity login = Screen.open(Screen.launched(LoginFragment::launch));
        Screen.click(login, R.id.tv_pwd);
        Screen.click(login, R.id.tv_repwd);
        Activity verify = Screen.openNext();
        Screen.type(verify, R.id.edit_phone, Member.newPhone());
        Screen.click(verify, R.id.btn_get_code);
        waitForToast("该手机号尚未注册守护者");
        Screen.type(verify, R.id.edit_phone, m.phone);
        Screen.click(verify, R.id.btn_get_code);
        // The code is sent in the background, so the test waits until LocalServer holds one for
        // this phone before typing it.
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(m.phone) != null));
        Screen.type(verify, R.id.edit_code, LocalServer.smsCode(m.phone));
        Screen.click(verify, R.id.halobtn_next);
        Activity setPwd = Screen.openNext();
        assertEyesByFields(setPwd, R.id.iv_eye, R.id.set_login_pwd, R.id.iv_eye_agin, R.id.set_pwd_agin);
        // The button must be at least 56 dp tall: at density 2.0 that is 56 × 2 = 112 px.
        assertTrue(setPwd.findViewById(R.id.halobtn_setpwd).getHeight() >= 56 * setPwd.getResources().getDisplayMetrics().density);
        Screen.type(setPwd, R.id.set_login_pwd, "fresh12345");
        Screen.type(setPwd, R.id.set_pwd_agin, "fresh12345");
        Screen.click(setPwd, R.id.halobtn_setpwd);
        // Once the screen has finished, the server must accept the new password and reject the old
        // one.
        assertTrue(Screen.waitFor(setPwd::isFinishing));
        assertTrue(login(m.phone, "fresh12345").isSuccess());
        assertFalse(login(m.phone, m.password).isSuccess());
    }

    @Test
    public void changePassword() {
        Member m = Member.loggedIn();
        Screen.click(openSettings(), R.id.account_security);
        Activity security = Screen.openNext();
        assertEquals(m.phone, ((TextView) security.findViewById(R.id.tv_phone)).getText().toString());
        assertEyesByFields(security, R.id.iv_eye_old, R.id.et_oldpwd, R.id.iv_eye_top, R.id.et_pwd, R.id.iv_eye_bottom, R.id.et_pwd2);
        assertTrue(security.findViewById(R.id.replace_pwd).getHeight() >= 56 * security.getResources().getDisplayMetrics().density);
        Screen.type(security, R.id.et_oldpwd, m.password);
        Screen.type(security, R.id.et_pwd, "12345678");
        Screen.type(security, R.id.et_pwd2, "12345678");
        Screen.click(security, R.id.replace_pwd);
        // Asserted right after the click with no wait, because a digits-only password is refused
        // on the device before any request is sent.
        assertEquals("密码必须是数字和字母组合", Screen.toast());
        Screen.type(security, R.id.et_pwd, "abc12345");
        Screen.type(security, R.id.et_pwd2, "abc12345");
        Screen.click(security, R.id.replace_pwd);
        // After a valid letters-and-digits password the screen finishes and shows the success
        // toast, and the server accepts the new password.
        assertTrue(Screen.waitFor(security::isFinishing));
        assertEquals("密码修改成功", Screen.toast());
        assertTrue(login(m.phone, "abc12345").isSuccess());
    }

    @Test
    public void changeBoundPhone() {
        Member m = Member.loggedIn();
        // A second registered member supplies a phone that is already taken, and it must be
        // refused with the already-exists toast.
        Member other = Member.registered();
        Activity account = openAccount(m);
        Screen.click(account, R.id.tv_phone);
        Activity check = Screen.openNext();
        Screen.click(check, R.id.btn_get_code);
        // Opening the check screen sends nothing by itself; the code is sent only after
        // btn_get_code is clicked, and it goes to the currently bound phone.
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(m.phone) != null));
        Screen.type(check, R.id.edit_code, LocalServer.smsCode(m.phone));
        Screen.click(check, R.id.halobtn_next);
        Activity change = Screen.openNext();
        Screen.type(change, R.id.edit_phone, other.phone);
        Screen.click(change, R.id.btn_get_code);
        waitForToast("该手机号已存在");
        String phone = Member.newPhone();
        Screen.type(change, R.id.edit_phone, phone);
        Screen.click(change, R.id.btn_get_code);
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(phone) != null));
        Screen.type(change, R.id.edit_code, LocalServer.smsCode(phone));
        Screen.click(change, R.id.halobtn_next);
        assertTrue(Screen.waitFor(change::isFinishing));
        assertEquals("手机号绑定成功", Screen.toast());
        // The session user stores the phone as a long, so the typed string is parsed before
        // comparing; the old password must still log in with the new phone.
        assertEquals(Long.parseLong(phone), SessionHelper.getLoginUser(RuntimeEnvironment.getApplication()).getPhone());
        assertTrue(login(phone, m.password).isSuccess());
    }

    @Test
    public void deleteAccount() {
        Member m = Member.loggedIn();
        Screen.click(openAccount(m), R.id.logout_account);
        Activity check = Screen.openNext();
        // No button is clicked here; the check screen asks for a code as soon as it opens.
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(m.phone) != null));
        String code = LocalServer.smsCode(m.phone);
        // et_verify_code is a ViewGroup, and its first child is the TextView that holds the typed
        // digits.
        TextView digits = (TextView) ((ViewGroup) check.findViewById(R.id.et_verify_code)).getChildAt(0);
        // Picks a six-digit code that surely differs from the real one: 111111 when the real code
        // is 000000, and 000000 otherwise.
        digits.setText(code.equals("000000") ? "111111" : "000000");
        waitForToast("验证码错误");
        // Six DEL key events sent through the field's InputConnection delete the six wrong digits
        // the way a keyboard would.
        android.view.inputmethod.InputConnection keyboard = digits.onCreateInputConnection(new EditorInfo());
        for (int i = 0; i < 6; i++) {
            keyboard.sendKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
        }
        // Entering the correct code moves on to the confirm screen without any tap.
        digits.setText(code);
        Activity confirm = Screen.openNext();
        Screen.click(confirm, R.id.btn_go_logout);
        Activity done = Screen.openNext();
        // The done screen must say the deletion succeeded and must not say it is waiting for
        // manual review.
        assertNotNull("not told it is done", Screen.withText(done, "注销成功"));
        assertNull(Screen.withText(done, "人工审核中"));
        Screen.click(done, R.id.btn_ok);
        assertFalse(UserPreferences.isLoggedIn());
        // After deletion the member is logged out and the server reports the phone as not
        // registered.
        assertEquals("该手机号未注册", login(m.phone, m.password).mMessage);
    }

    @Test
    public void logOut() {
        // Cancel in the dialog must leave the member logged in; only OK logs out, finishes
        // Settings and shows the logged-out toast.
        Member m = Member.loggedIn();
        Activity settings = openSettings();
        Screen.click(settings, R.id.btn_exit);
        Screen.tapOnDialog(settings.getString(R.string.cancel));
        assertTrue(UserPreferences.isLoggedIn());
        Screen.click(settings, R.id.btn_exit);
        Screen.tapOnDialog(settings.getString(R.string.ok));
        assertTrue(Screen.waitFor(settings::isFinishing));
        assertFalse(UserPreferences.isLoggedIn());
        assertEquals("退出成功！", Screen.toast());
        // Logging out starts two activities in an order that is not fixed, so either one may be
        // the LoginFragment host, identified by its "extra.fragcls" extra.
        Intent first = Screen.waitNext(), second = Screen.waitNext();
        assertTrue(LoginFragment.class == first.getSerializableExtra("extra.fragcls")
                || LoginFragment.class == second.getSerializableExtra("extra.fragcls"));
        // Logging out only ends the local session; the same password still logs in on the server.
        assertTrue(login(m.phone, m.password).isSuccess());
    }

    /** The points screen signs me in for the day; its 积分明细 then lists the sign-in with the points it gave. */
    @Test
    public void pointsDetails() {
        Member.loggedIn();
        // The grade info is fetched first because UserGradeFragment.launch takes it as an
        // argument.
        com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean grade =
                Member.check(RetrofitClient.get().getService(UserService.class).getGradeInfo(0));
        Activity points = Screen.open(Screen.launched(a -> com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment.launch(a, grade)));
        // A dialog appearing on its own is taken as the sign-in having happened; it is dismissed
        // so the details button can be clicked.
        assertTrue("not signed in", Screen.waitFor(() -> Screen.dialog() != null));
        Screen.dialog().dismiss();
        Screen.click(points, R.id.tv_detailed);
        Activity details = Screen.openNext();
        assertTrue(Screen.waitFor(() -> Screen.withText(details, "每日签到") != null));
        // Each test waits for the sign-in row to appear, then expects it to show 10 points.
        assertNotNull(Screen.withText(details, "+10"));
    }
}
