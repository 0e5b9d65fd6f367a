/*
 * Starts every activity the package manager declares under com.evrinix.ccser.view with an explicit
 * intent carrying the extras built by extras(), drives it through setup and then pause, stop and
 * destroy, and records any throwable per screen instead of stopping at the first one. The same
 * session is saved before each screen so each one starts logged in. The one assertion at the end
 * compares the collected failures with an empty list, so a single run reports every screen that
 * failed.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.bean.GetMediaCommentByWmidBean;
import com.evrinix.ccser.bean.LoginBean;
import com.evrinix.ccser.bean.WarningClueListBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.testing.Member;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;

/**
 * Version A's screens, each started by explicit intent as the host starts them (with the extras their code reads),
 * logged in: none crashes on its layout or misses a view it binds or finds.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensByIntentTest {

    /** The extras A's screens read from their intent that they can't do without (ids and beans their callers hand on). */
    private static Intent extras(Intent intent) {
        Gson gson = new Gson();
        // Each bean comes from Gson parsing "{}", so its fields keep Java defaults, mostly null.
        // XianSuoBean is given an empty imgUrls array so that code reading it gets an empty list
        // rather than null.
        return intent.putExtra("groupid", "1").putExtra("groupname", "家人").putExtra("mid", "1")
                .putExtra("mMediaBean", gson.fromJson("{}", GetMediaByIdBean.DataBean.class))
                .putExtra("mMediaCommentsBean", gson.fromJson("{}", GetMediaCommentByWmidBean.DataBean.MediaCommentsBean.class))
                .putExtra("XianSuoBean", gson.fromJson("{imgUrls:[]}", WarningClueListBean.DataBean.WarningClueBean.class))
                .putExtra("extra_image_items", new ArrayList<Serializable>());
    }

    @Test
    public void eachScreenOpens() throws Exception {
        Member.server();
        LoginBean login = new Gson().fromJson("{data:{token:'t',member:{mid:'1',nickName:'n',phone:13900000000}}}", LoginBean.class);
        List<String> failed = new ArrayList<>();
        // GET_ACTIVITIES fills in the manifest's declared activities, and only those are tried.
        for (ActivityInfo a : RuntimeEnvironment.getApplication().getPackageManager().getPackageInfo(
                RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            // The prefix check keeps this package and its subpackages and skips library activities
            // merged into the manifest.
            if (!a.name.startsWith("com.evrinix.ccser.view.")) {
                continue;
            }
            // Saved again on every pass so each screen starts with the same session, whatever the
            // screen before did to it.
            ShareManeger.getInstance().saveLogin(login);
            Intent intent = extras(new Intent().setClassName(RuntimeEnvironment.getApplication(), a.name));
            ActivityController<? extends Activity> screen = null;
            try {
                // setup() runs create, start, post-create, resume and visible. A class that is not
                // an Activity makes asSubclass throw, and that is recorded like any crash.
                screen = Robolectric.buildActivity(Class.forName(a.name).asSubclass(Activity.class), intent).setup();
                // The real sleep lets background work post its results, and idling the main looper
                // then runs what is due within two seconds of its clock. Crashes in those
                // callbacks are then raised inside this screen's try.
                Thread.sleep(300);
                ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
                screen.pause().stop().destroy();
            } catch (Throwable e) {
                // Throwable also catches errors such as a failed inflation or
                // NoClassDefFoundError.
                failed.add(a.name + ": " + e);
                e.printStackTrace();
            }
        }
        // Comparing with an empty list makes a failure message print each failed screen with its
        // exception.
        assertEquals(new ArrayList<>(), failed);
    }
}
