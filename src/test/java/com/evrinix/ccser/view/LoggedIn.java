/*
 * Static helpers shared by tests in this package: logging a member in through LoginActivity,
 * tapping a list row with synthetic touch events, and opening an activity from key and value
 * pairs. member() ends any session and registers a fresh member before logging them in through
 * as(), which returns only once the login screen has finished.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.evrinix.ccser.R;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.user.LoginActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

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
        // The login screen finishing is taken as a successful login; if it never finishes, the
        // assertion fails once waitFor stops polling.
        assertTrue(Screen.waitFor(login::isFinishing));
        return m;
    }

    /** Taps a row of a list that takes taps by touch (A's OnItemClickListener), where the row shows this text. */
    static void touch(Activity a, String text) {
        // A one-element array lets the lambda hand the found view back, since a lambda cannot
        // assign a local variable.
        View[] v = new View[1];
        assertTrue("no " + text, Screen.waitFor(() -> (v[0] = Screen.withText(a, text)) != null));
        View row = v[0];
        // Starting at 1,1 puts the touch one pixel inside the view; the loop adds each ancestor's
        // offset up to the row that sits directly in the RecyclerView, giving a point in the
        // list's coordinates. Example: text at left 10, top 5 in a row at left 0, top 120 gives
        // (11, 126).
        float x = 1, y = 1;
        while (!(row.getParent() instanceof RecyclerView)) {
            x += row.getLeft();
            y += row.getTop();
            row = (View) row.getParent();
        }
        x += row.getLeft();
        y += row.getTop();
        Screen.click(new View(a));
        RecyclerView list = (RecyclerView) row.getParent();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, reach the list as a single tap on that
        // row.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Runs the main looper's queued tasks, so the row's click handling has happened before
        // this method returns.
        ShadowLooper.idleMainLooper();
    }

    /**
     * Extras come as alternating key and value; Integer values are put as ints and every other
     * value as its String.valueOf, so a Long 7 arrives as "7". An odd count of extras throws at
     * extras[k + 1].
     */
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
