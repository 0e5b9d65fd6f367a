package com.evrinix.ccser.login.platform;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.QrCardFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Codes of the creation platform, the website and a volunteer exchange, scanned on the QR card page (扫一扫) and
 * handed to AppUtils.showQrcodeResult, then confirmed on the screen it opens.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {
    private static final String ACCOUNT = "creator01";
    private Member me;

    /** Only an admin bound to the platform account can confirm its login; the screen says so either way. */
    @Test
    public void logInToCreationPlatform() {
        String code = "{\"type\":\"codeLogin\",\"username\":\"" + ACCOUNT + "\"}";
        me = Member.loggedIn();
        Activity refused = scan(code);
        assertEquals("您确认登录内容创作平台\n" + ACCOUNT + "吗？", text(refused, R.id.platform_name));
        Screen.click(refused, R.id.btn_login);
        assertTrue(Screen.waitFor(() -> "登录失败".equals(text(refused, R.id.tips_content))));

        admin();
        Activity login = scan(code);
        Screen.click(login, R.id.btn_login);
        assertTrue(Screen.waitFor(() -> "已确认登录内容创作平台".equals(text(login, R.id.tips_content))));
    }

    /** A bound admin confirms an account change and reads the platform's answer; anyone else is turned away. */
    @Test
    public void confirmPlatformAccountChanges() {
        String code = "{\"type\":\"5\",\"username\":\"op02\"}";
        me = Member.loggedIn();
        Activity refused = scan(code);
        Screen.click(refused, R.id.btn_ok);
        assertTrue(Screen.waitFor(refused::isFinishing));
        assertEquals("不是平台绑定的管理员", Screen.toast());

        admin();
        Activity change = scan(code);
        assertEquals("你确定将op02 踢下线吗？", text(change, R.id.platform_name));
        Screen.click(change, R.id.btn_ok);
        assertTrue(Screen.waitFor(() -> "已确认，请在内容创作平台继续操作".equals(text(change, R.id.tips_content))));
        assertEquals(View.VISIBLE, change.findViewById(R.id.tips_layout).getVisibility());
    }

    /** The new email of the scanned code is shown and becomes the platform account's; a malformed one is refused. */
    @Test
    public void changePlatformEmail() {
        admin();
        Activity bad = scan("{\"type\":\"updateEmail\",\"username\":\"" + ACCOUNT + "\",\"email\":\"li.ming\"}");
        Screen.click(bad, R.id.btn_ok);
        assertTrue(Screen.waitFor(bad::isFinishing));
        assertEquals("新邮箱格式不正确", Screen.toast());

        String code = "{\"type\":\"updateEmail\",\"username\":\"" + ACCOUNT + "\",\"email\":\"li.ming@example.com\"}";
        Activity email = scan(code);
        Screen.click(email, R.id.btn_ok);
        assertTrue(Screen.waitFor(() -> "您已确定修改邮箱".equals(text(email, R.id.tips_content))));
        assertTrue(text(email, R.id.prompt_content).contains("li.ming@example.com"));
        assertEquals("li.ming@example.com",
                Member.check(RetrofitClient.get().getService(ScanQrcodeService.class).realName(code)).email);
    }

    /** Authorising a website login closes the screen; the same code cannot log in a second time. */
    @Test
    public void logInToWebsite() {
        me = Member.loggedIn();
        String code = "{\"type\":\"ccmpp\",\"id\":\"s-7f3a\"}";
        Activity web = scan(code);
        Screen.click(web, R.id.btn_authorization);
        assertTrue(Screen.waitFor(web::isFinishing));

        Activity again = scan(code);
        Screen.click(again, R.id.btn_authorization);
        assertTrue(Screen.waitFor(() -> "二维码已失效".equals(Screen.toast())));
        assertFalse(again.isFinishing());
    }

    /** The exchange behind the scanned number is shown, needs a signature, then is done and cannot be scanned again. */
    @Test
    public void confirmVolunteerExchange() {
        me = Member.loggedIn();
        Activity exchange = scan("20240001");
        assertEquals("申 请 人：王芳", text(exchange, R.id.user_name));
        assertEquals("兑换类型：爱心值", text(exchange, R.id.exchange_type));
        Screen.click(exchange, R.id.btn_ok);
        assertEquals("请先核对信息并签名", Screen.toast());

        Screen.click(exchange, R.id.sign_img);
        Activity pad = Screen.openNext();
        Screen.sign(pad.findViewById(R.id.line_path_view));
        Screen.click(pad, R.id.halobtn_ok);
        assertTrue(Screen.waitFor(pad::isFinishing));
        assertTrue(Screen.waitFor(() -> exchange.findViewById(R.id.exchange_sign).getVisibility() == View.GONE));
        Screen.click(exchange, R.id.btn_ok);
        assertTrue("not exchanged: " + Screen.toast(), Screen.waitFor(exchange::isFinishing));
        assertEquals("兑换成功", Screen.toast());

        scan("20240001", false);
        assertTrue(Screen.waitFor(() -> "该兑换已完成".equals(Screen.toast())));
    }

    /** Logs a new member in and binds them as admin of the platform account (as ChannelJobsTest#bindAsPlatformAdmin). */
    private void admin() {
        me = Member.loggedIn();
        Member.check(RetrofitClient.get().getService(ScanQrcodeService.class)
                .bindingAdmin("{\"type\":\"bindingAdmin\",\"username\":\"" + ACCOUNT + "\"}"));
    }

    private Activity scan(String result) {
        return scan(result, true);
    }

    /** Taps 扫一扫 on my QR card, hands the scanner's result back and opens the screen the app starts for it. */
    private Activity scan(String result, boolean opens) {
        Activity card = Screen.open(Screen.launched(a -> QrCardFragment.launch(a, me.id, null, me.nickName)));
        Screen.click(card, R.id.tv_scan);
        Intent scanner = shadowOf(card).getNextStartedActivityForResult().intent;
        Screen.next(); // the scanner itself
        shadowOf(card).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("qrcode_result", result));
        if (!opens) {
            Screen.idle();
            return null;
        }
        Intent[] next = new Intent[1];
        assertTrue("nothing opened for " + result + ": " + Screen.toast(), Screen.waitFor(() -> (next[0] = Screen.next()) != null));
        return Screen.open(next[0]);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
