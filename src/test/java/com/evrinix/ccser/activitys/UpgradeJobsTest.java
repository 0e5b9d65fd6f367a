package com.evrinix.ccser.activitys;

import android.content.Intent;
import android.widget.ImageView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.dialog.AppUpgradeDialog;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.commonlibrary.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** Version check: the app as built is current (StartJobsTest sees no upgrade dialog); a newer published version is offered. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeJobsTest {
    @Test
    public void newerPublishedVersionIsOffered() {
        Member.loggedOut();
        UserPreferences.setAgree(true);
        LocalServer.publishVersion("1.1", "修复了地图定位");
        Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertTrue(Screen.waitFor(() -> Screen.dialog() instanceof AppUpgradeDialog));
        assertNotNull(Screen.withText(Screen.dialog().getWindow().getDecorView(), "最新版本v1.1"));
        // The upgrade button says what it does, and the close shown has a picture.
        assertNotNull(Screen.withText(Screen.dialog().getWindow().getDecorView(), "立即升级"));
        assertNotNull(((ImageView) Screen.dialog().findViewById(R.id.bottom_close)).getDrawable());
    }
}
