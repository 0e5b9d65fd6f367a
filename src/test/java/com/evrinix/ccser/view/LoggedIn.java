package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;

import com.evrinix.ccser.R;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.user.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** A new member, logged in on version A's own login screen (A's session: ShareManeger.getLogin()). */
final class LoggedIn {
    private LoggedIn() {
    }

    static Member member() {
        Member.loggedOut();
        return as(Member.registered());
    }

    static Member as(Member m) {
        Activity login = Screen.open(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        Screen.type(login, R.id.et_phone, m.phone);
        Screen.type(login, R.id.et_pwd, m.password);
        Screen.click(login, R.id.rtv_login);
        assertTrue(Screen.waitFor(login::isFinishing));
        return m;
    }

    static Activity open(Class<? extends Activity> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < extras.length; k += 2) {
            if (extras[k + 1] instanceof Integer) {
                i.putExtra((String) extras[k], (Integer) extras[k + 1]);
            } else {
                i.putExtra((String) extras[k], String.valueOf(extras[k + 1]));
            }
        }
        return Screen.open(i);
    }
}
