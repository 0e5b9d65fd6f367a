package com.evrinix.component.bean;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.bean.LoginBean;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The envelope {"status","code","msg","data"} as RXHelper.execute hands it on: data of a successful answer to the
 * consumer, the code and message of a failed one to the error path as a TaskException. Against the local server.
 */
@RunWith(RobolectricTestRunner.class)
public class RXHelperTest {

    @Before
    public void startServer() {
        // another test may have pointed the setting elsewhere after the server started
        System.setProperty(RetrofitClient.SERVER_URL_PROPERTY, LocalServer.start());
        RetrofitClient.initBaseUrl();
    }

    @Test
    public void successGivesTheDataAndFailureTheCodeAndMessage() {
        Member member = Member.registered();
        UserService users = RetrofitClient.get().getService(UserService.class);
        RXHelper helper = new RXHelper();
        List<Object> got = new ArrayList<>();

        helper.execute(users.pwdLogin(member.phone, "wrong", 0, 0, null, null, null, null), got::add, got::add);
        assertTrue(Screen.waitFor(() -> !got.isEmpty()));
        TaskException failure = (TaskException) got.get(0);
        assertEquals(101, failure.status);
        assertEquals("密码错误", failure.desc);

        got.clear();
        helper.execute(users.pwdLogin(member.phone, member.password, 0, 0, null, null, null, null), got::add, got::add);
        assertTrue(Screen.waitFor(() -> !got.isEmpty()));
        LoginBean login = (LoginBean) got.get(0);
        assertFalse(login.token.isEmpty());
        assertEquals(Long.parseLong(member.phone), login.userInfo.phone);
    }
}
