package com.evrinix.ccser.login;

import android.app.Activity;

import com.evrinix.ccser.R;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.commonlibrary.UserPreferences;
import com.evrinix.commonlibrary.database.dbhelper.DBOperator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Logging in and registering through the login screen (SingleTopActivity + LoginFragment). */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {

    @Before
    public void server() {
        Member.server();
    }

    private static Activity openLogin() {
        return Screen.open(Screen.launched(LoginFragment::launch));
    }

    @Test
    public void passwordLogin() {
        Member m = Member.registered();
        Activity login = openLogin();
        Screen.click(login, R.id.tv_pwd);
        Screen.type(login, R.id.et_user_phone, m.phone);
        Screen.type(login, R.id.et_login_pwd, m.password);
        Screen.click(login, R.id.halobtn_login);
        assertTrue(Screen.waitFor(login::isFinishing));
        long id = UserPreferences.getUserId();
        assertTrue(id > 0);
        assertNotNull(DBOperator.getInstance(RuntimeEnvironment.getApplication()).getUserDao().load(id));
        assertEquals(m.phone, SessionHelper.getLoginUser(RuntimeEnvironment.getApplication()).getPhone() + "");
    }
}
