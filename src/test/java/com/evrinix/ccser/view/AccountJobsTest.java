/*
 * Exercises the account screens under Robolectric against LocalServer: login, registration with an
 * SMS code, password reset, WeChat login with phone binding, labels, and the city and district
 * pickers, plus a presenter request and a button's disabled styling. Each test starts logged out,
 * opens a screen through Screen, types and clicks by view id, then checks toasts, finished
 * activities and what ShareManeger stored. SMS codes are read back with LocalServer.smsCode only
 * after the send button is tapped, so tests wait for the code before typing it. The login and
 * weChatBindsPhone helpers open the login screen themselves and return the screen to wait on.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.InitMineBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.component.AppModule;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.contract.tab4.Tab4Contract;
import com.evrinix.ccser.view.main.CityActivity;
import com.evrinix.ccser.view.main.LabelsActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.presenter.tab4.Tab4Presenter;
import com.evrinix.ccser.view.tab1.Tab1Fragment;
import com.evrinix.ccser.view.tab4.ziliao.ZiLiaoActivity;
import com.evrinix.ccser.view.user.BangPhoneActivity;
import com.evrinix.ccser.view.user.LoginActivity;
import com.evrinix.ccser.viewutil.shapeUtils.RoundTextView;
import com.evrinix.ccser.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Version A's account against the server stand-in: its login screen, registration, and a request of its own presenter. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Clears any saved login before each test, so ShareManeger's getLogin starts out null.
     */
    @Before
    public void setUp() {
        Member.loggedOut();
    }

    private static Activity openLogin() {
        return Screen.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    /** Logs in through A's login screen; returns the screen. */
    private static Activity login(String phone, String password) {
        // Returns without waiting; each caller decides whether to wait for the screen to finish or
        // for an error to show.
        Activity login = openLogin();
        Screen.type(login, R.id.et_phone, phone);
        Screen.type(login, R.id.et_pwd, password);
        Screen.click(login, R.id.rtv_login);
        return login;
    }

    @Test
    public void registerThenLogin() {
        // the fix MainActivity keeps, which registration sends along
        MainActivity.curlocation = new BDLocation();
        // The address is set on the static curlocation before the registration screen opens.
        MainActivity.curlocation.setAddress("中国", "北京市", "北京市", "东城区", "", "", "");
        String phone = Member.newPhone();
        Activity login = openLogin();
        Screen.click(login, R.id.tv_reg);
        Activity reg = Screen.openNext();
        // The countdown view stays hidden until a code is requested.
        assertFalse("countdown shown before a code is sent", reg.findViewById(R.id.rtv_token_1).isShown());
        // The nickname is "a" plus the phone from its sixth character, so it differs for each new
        // phone; phone 13812345678 gives a45678.
        Screen.type(reg, R.id.et_nike, "a" + phone.substring(5));
        Screen.type(reg, R.id.et_phone, phone);
        // rtv_token asks for the code, which LocalServer records per phone for the test to read
        // back.
        Screen.click(reg, R.id.rtv_token);
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(phone) != null));
        Screen.type(reg, R.id.et_token, LocalServer.smsCode(phone));
        Screen.type(reg, R.id.et_pwd, "pw1234");
        Screen.type(reg, R.id.et_pwd2, "pw1234");
        // card submits the form. Registration finishes the page and puts the phone back into the
        // login screen's field.
        Screen.click(reg, R.id.card);
        assertTrue(Screen.waitFor(reg::isFinishing));
        // the new member's phone comes back to the login screen
        assertEquals(phone, ((TextView) login.findViewById(R.id.et_phone)).getText().toString());
        Screen.type(login, R.id.et_pwd, "pw1234");
        Screen.click(login, R.id.rtv_login);
        assertTrue(Screen.waitFor(login::isFinishing));
        // The login saved by ShareManeger carries the phone as a long and a non-empty token.
        LoginBean saved = ShareManeger.getInstance().getLogin();
        assertEquals(Long.parseLong(phone), saved.getData().getMember().getPhone());
        assertFalse(saved.getData().getToken().isEmpty());
    }

    @Test
    public void buttonDisabledByItsLayoutIsGrey() {
        // the login and registration screens' RoundTextView, from a layout that sets android:enabled
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(android.R.attr.enabled, "false").build();
        RoundTextView button = new RoundTextView(RuntimeEnvironment.getApplication(), attrs);
        assertFalse(button.isEnabled());
        assertEquals(0xFFCCCCCC, ((GradientDrawable) button.getBackground()).getColor().getDefaultColor());
    }

    @Test
    public void refusedLogins() {
        Member m = Member.registered();
        Activity login = openLogin();
        Screen.type(login, R.id.et_phone, m.phone);
        // With no password, login is refused at once with a toast. A wrong password shows 密码错误 in
        // tv_jing, keeps the screen open and saves no login.
        Screen.click(login, R.id.rtv_login);
        assertEquals("请输入密码", Screen.toast());
        Activity wrong = login(m.phone, "wrong-" + m.password);
        TextView error = wrong.findViewById(R.id.tv_jing);
        assertTrue(Screen.waitFor(error::isShown));
        assertEquals("密码错误", error.getText().toString());
        assertFalse(wrong.isFinishing());
        assertNull(ShareManeger.getInstance().getLogin());
    }

    @Test
    public void registeredPhoneIsNamed() {
        Member m = Member.registered();
        Screen.click(openLogin(), R.id.tv_reg);
        Activity reg = Screen.openNext();
        Screen.type(reg, R.id.et_phone, m.phone);
        // Moving focus from the phone field to the nickname field triggers the check that names an
        // already registered phone.
        reg.findViewById(R.id.et_phone).requestFocus();
        reg.findViewById(R.id.et_nike).requestFocus();
        TextView warning = reg.findViewById(R.id.tv_jing);
        assertTrue(Screen.waitFor(() -> "该手机号已注册，请直接登录！".equals(warning.getText().toString())));
    }

    @Test
    public void presenterGetsItsBean() {
        // a member registered through B's requests logs in on A's screen: one record store
        Member m = Member.registered();
        assertTrue(Screen.waitFor(login(m.phone, m.password)::isFinishing));
        // A one-slot array lets the anonymous view keep the bean it receives. showError fails the
        // test with the message it gets.
        InitMineBean.DataBean[] mine = new InitMineBean.DataBean[1];
        Tab4Presenter presenter = new Tab4Presenter(AppModule.get(RuntimeEnvironment.getApplication()).getApi());
        presenter.attachView(new Tab4Contract.View() {
            @Override
            public void showgetMediaInfoTotal(com.evrinix.ccser.bean.GetMediaInfoTotalBean.DataBean date) {
            }

            @Override
            public void showinitMine(InitMineBean.DataBean date) {
                mine[0] = date;
            }

            @Override
            public void showError(String msg) {
                throw new AssertionError(msg);
            }

            @Override
            public void complete() {
            }
        });
        // initMine answers through showinitMine. Its nickname and mid must be the registered
        // member's nickname and id as text.
        presenter.initMine();
        assertTrue(Screen.waitFor(() -> mine[0] != null));
        assertEquals(m.nickName, mine[0].getNickName());
        assertEquals(String.valueOf(m.id), mine[0].getMid());
    }

    @Test
    public void forgottenPasswordIsReset() {
        Member m = Member.registered();
        Screen.click(openLogin(), R.id.tv_repwd);
        Activity forget = Screen.openNext();
        // Neither clear button may be shown while the fields are empty.
        assertFalse("clear buttons shown on an empty form", forget.findViewById(R.id.ib_phone).isShown() || forget.findViewById(R.id.ib_yzm).isShown());
        Screen.type(forget, R.id.et_phone, m.phone);
        Screen.click(forget, R.id.tv_yzm);
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(m.phone) != null));
        // a wrong code opens no reset screen
        Screen.type(forget, R.id.et_yzm, "x" + LocalServer.smsCode(m.phone));
        // After the wrong code, the test waits for tv_yzm to be enabled again and checks that no
        // screen started. The right code then opens the reset screen.
        Screen.click(forget, R.id.card);
        assertTrue(Screen.waitFor(forget.findViewById(R.id.tv_yzm)::isEnabled));
        assertNull(Screen.next());
        Screen.type(forget, R.id.et_yzm, LocalServer.smsCode(m.phone));
        Screen.click(forget, R.id.card);
        Activity reset = Screen.openNext();
        // The reset field masks input. Mismatched entries are refused by toast; matching ones
        // finish the forgot-password screen, after which the new password logs in.
        assertTrue(((TextView) reset.findViewById(R.id.et_pwd)).getTransformationMethod() instanceof PasswordTransformationMethod);
        Screen.type(reset, R.id.et_pwd, "new123");
        Screen.type(reset, R.id.et_pwd2, "new124");
        Screen.click(reset, R.id.card);
        assertEquals("俩次输入不一致，请重新输入", Screen.toast());
        Screen.type(reset, R.id.et_pwd2, "new123");
        Screen.click(reset, R.id.card);
        assertTrue(Screen.waitFor(forget::isFinishing));
        assertTrue(Screen.waitFor(login(m.phone, "new123")::isFinishing));
    }

    @Test
    public void chosenLabelsComeBackWithTheLogin() {
        // loginOnA returns the member after logging it in.
        Member m = Member.registered().loginOnA();
        Activity labels = Screen.open(new Intent(RuntimeEnvironment.getApplication(), LabelsActivity.class));
        RecyclerView list = labels.findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(list, "教育") != null));
        // Tapping 教育 selects it; the selected label's text turns white.
        Screen.tap(Screen.text(Screen.row(list, "教育"), "教育"));
        assertTrue(Screen.waitFor(() -> ((TextView) Screen.text(Screen.row(list, "教育"), "教育")).getCurrentTextColor() == android.graphics.Color.WHITE));
        // tv_ok finishes the page, and the chosen labels are stored on the saved login's member.
        Screen.click(labels, R.id.tv_ok);
        assertTrue(labels.isFinishing());
        assertEquals(Collections.singletonList("教育"), ShareManeger.getInstance().getLogin().getData().getMember().getLabels());
        // 资料 shows them
        Activity ziLiao = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ZiLiaoActivity.class));
        assertTrue(Screen.waitFor(() -> "教育".equals(((TextView) ziLiao.findViewById(R.id.tv_label)).getText().toString())));
        // the next login on this or another device brings them along
        ShareManeger.getInstance().delLogin();
        m.loginOnA();
        assertEquals(Collections.singletonList("教育"), ShareManeger.getInstance().getLogin().getData().getMember().getLabels());
    }

    /**
     * Logs in with WeChat (WeChat answers the app's WXEntryActivity with an authorization code, as its SDK checks it),
     * opens the home screen, which asks for a phone, and sends it with its code.
     */
    private static Activity weChatBindsPhone(String code, String phone) {
        // Destroys finished activities left from earlier steps before a fresh login screen opens.
        Screen.destroyFinished();
        Activity login = openLogin();
        Screen.click(login, R.id.ib_wei);
        // The WeChat answer is a SendAuth.Resp holding the code, written to a Bundle. It is
        // delivered to WXEntryActivity together with the SDK's message extras.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = code;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        Screen.open(new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(null, 0, "com.tencent.mm")));
        // The WeChat login finishes the login screen. The home screen then starts activities; the
        // first one with a component is opened, and it must be BangPhoneActivity.
        assertTrue(Screen.waitFor(login::isFinishing));
        Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Intent next = Screen.waitNext();
        while (next.getComponent() == null) {
            // the permission requests the home screen makes
            next = Screen.waitNext();
        }
        Activity bang = Screen.open(next);
        assertEquals(BangPhoneActivity.class, bang.getClass());
        Screen.type(bang, R.id.et_phone, phone);
        Screen.click(bang, R.id.tv_yzm);
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(phone) != null));
        Screen.type(bang, R.id.et_yzm, LocalServer.smsCode(phone));
        // tv_ok sends the phone and its code. What follows depends on whether the phone belongs to
        // a member, so the screen is returned for the caller to check.
        Screen.click(bang, R.id.tv_ok);
        return bang;
    }

    @Test
    public void weChatLoginBindsAPhone() {
        MainActivity.curlocation = new BDLocation();
        MainActivity.curlocation.setAddress("中国", "北京市", "北京市", "东城区", "", "", "");
        // a phone no member has: a password is set for it and the WeChat member logs in with both
        String phone = Member.newPhone();
        // The WeChat code is "a" plus the phone, so each call's code differs. A new phone leads on
        // to the set-password page.
        weChatBindsPhone("a" + phone, phone);
        Activity setPwd = Screen.openNext();
        Screen.type(setPwd, R.id.et_pwd, "pw5678");
        Screen.type(setPwd, R.id.et_pwd2, "pw5678");
        Screen.click(setPwd, R.id.tv_ok);
        assertTrue(Screen.waitFor(setPwd::isFinishing));
        assertTrue(Screen.waitFor(login(phone, "pw5678")::isFinishing));
        // a member's phone: WeChat is linked to that member, who is logged in
        Member m = Member.registered();
        // For a registered phone the code is "b" plus the phone. Binding finishes the page with
        // 关联账号成功, and the saved login is that member's.
        Activity bang = weChatBindsPhone("b" + m.phone, m.phone);
        assertTrue(Screen.waitFor(bang::isFinishing));
        assertEquals("关联账号成功", Screen.toast());
        assertEquals(String.valueOf(m.id), ShareManeger.getInstance().getLogin().getData().getMember().getMid());
    }

    @Test
    public void cityChosenByHandGoesToTheHistory() {
        // The picker opens with a current city and district as extras. Choosing 杭州市 by hand
        // finishes it, and on the next opening 杭州市 is the only history entry, stored by
        // ShareManeger as well.
        Activity city = Screen.open(new Intent(RuntimeEnvironment.getApplication(), CityActivity.class)
                .putExtra(CityActivity.INTENT_CITY, "北京市").putExtra(CityActivity.INTENT_ADDRESS, "东城区"));
        RecyclerView letters = city.findViewById(R.id.rv_zimu);
        assertTrue(Screen.waitFor(() -> Screen.row(letters, "杭州市") != null));
        Screen.tap(Screen.text(Screen.row(letters, "杭州市"), "杭州市"));
        assertTrue(city.isFinishing());
        Activity again = Screen.open(new Intent(RuntimeEnvironment.getApplication(), CityActivity.class));
        RecyclerView history = again.findViewById(R.id.rv_history);
        assertEquals(Collections.singletonList("杭州市"), ShareManeger.getInstance().getAddressHistory());
        assertTrue(Screen.row(history, "杭州市") != null);
    }

    @Test
    public void districtChosenOnTheHomeTab() {
        // The home tab's tv_location opens a picker that steps through province, city and district
        // in one list. After 西湖区 the picker finishes, the tab shows the district, and
        // MainActivity.mSelectAddressBean holds the city.
        FragmentActivity main = (FragmentActivity) Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View tab1 = Screen.fragment(main, Tab1Fragment.class).getView();
        Screen.click(tab1.findViewById(R.id.tv_location));
        Activity picker = Screen.openNext();
        RecyclerView list = picker.findViewById(R.id.rv_recycler);
        for (String name : new String[]{"浙江省", "杭州市", "西湖区"}) {
            assertTrue(Screen.waitFor(() -> Screen.row(list, name) != null));
            Screen.tap(Screen.text(Screen.row(list, name), name));
        }
        assertTrue(picker.isFinishing());
        assertEquals("西湖区", ((TextView) tab1.findViewById(R.id.tv_location)).getText().toString());
        assertEquals("杭州市", MainActivity.mSelectAddressBean.getCity());
    }
}
