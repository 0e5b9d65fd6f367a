package com.hjq.demo;

import android.app.Activity;
import android.content.Intent;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.hjq.demo.ui.activity.LoginActivity;

import org.robolectric.RuntimeEnvironment;

/**
 * Version C (app.*, com.hjq.demo.*) against the server stand-in: its screens started by intent, as the host starts
 * them; the records it reads are made through the program's own requests (one store for both).
 * <pre>
 *   Member me = Member.loggedIn();
 *   int wid = Version.warning("小红", "广东省", 2);   // a lost child of me, status 2 (预警中)
 *   Version.login(me);                              // C's session, through C's LoginActivity
 * </pre>
 */
public final class Version {
    private Version() {
    }

    /** A warning of the member logged in to the program (as AddWarnOkFragment sends it) for a new child with a photo. */
    public static int warning(String name, String province, int status) {
        int cid = Child.withPhoto(name, 1, "2018-05-01");
        return Member.check(RetrofitClient.get().getService(WarningService.class).addWarning(cid, name, 1, 6, "右脸有痣",
                "在公园门口走失", "2024-05-01 10:00", 113.26, 23.13, province + "人民路1号", province, "某市", "某区", "王芳",
                "13900000000", "0", status)).id;
    }

    /** Opens one of C's screens by explicit intent. */
    public static Activity open(Class<? extends Activity> screen) {
        return Screen.open(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Logs the member in through C's LoginActivity, as a person does; returns the login screen (finished on success). */
    public static Activity login(String phone, String password) {
        Activity login = open(LoginActivity.class);
        Screen.type(login, R.id.et_login_phone, phone);
        Screen.type(login, R.id.et_login_password, password);
        Screen.click(login, R.id.btn_login_commit);
        answered(login);
        return login;
    }

    /** Waits for the screen's request to end: the screen closes, or a new toast says why not. */
    public static void answered(Activity a) {
        String before = Screen.toast();
        Screen.waitFor(() -> a.isFinishing() || !java.util.Objects.equals(before, Screen.toast()));
    }

    public static void login(Member m) {
        if (!login(m.phone, m.password).isFinishing()) {
            throw new AssertionError("login refused: " + Screen.toast());
        }
    }
}
