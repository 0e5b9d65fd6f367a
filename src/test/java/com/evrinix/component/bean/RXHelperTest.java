package com.evrinix.component.bean;


import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.bean.LoginBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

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

    private static void idleUntilOne(List<Object> got) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; got.isEmpty() && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, got.size());
    }

    @Test
    public void successGivesTheDataAndFailureTheCodeAndMessage() throws Exception {
        String phone = "139" + (10000000 + System.nanoTime() % 90000000);
        CommonService common = RetrofitClient.get().getService(CommonService.class);
        assertTrue(common.getVerifyCode(phone, "1").blockingFirst().isSuccess());
        assertTrue(common.addMember("Tester", phone, "right", LocalServer.smsCode(phone), 0, 0, null, null, null, 1)
                .blockingFirst().isSuccess());
        UserService users = RetrofitClient.get().getService(UserService.class);
        RXHelper helper = new RXHelper();
        List<Object> got = new ArrayList<>();

        helper.execute(users.pwdLogin(phone, "wrong", 0, 0, null, null, null, null), got::add, got::add);
        idleUntilOne(got);
        TaskException failure = (TaskException) got.get(0);
        assertEquals(101, failure.status);
        assertEquals("密码错误", failure.desc);

        got.clear();
        helper.execute(users.pwdLogin(phone, "right", 0, 0, null, null, null, null), got::add, got::add);
        idleUntilOne(got);
        LoginBean login = (LoginBean) got.get(0);
        assertFalse(login.token.isEmpty());
        assertEquals(Long.parseLong(phone), login.userInfo.phone);
    }
}
