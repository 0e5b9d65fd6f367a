/*
 * Robolectric creates the Application named in the manifest for each test. The first test checks
 * that this Application is a GuardianApplication and is what both getInstance and BaseLibConfig
 * return. It also checks that the Retrofit base URLs point at the local server started once for
 * the class, and that storing a user id counts as logged in. The second test subscribes to
 * AppLifeCycleEvent, then runs a plain Activity through setup, pause and stop, expecting a
 * foreground event followed by a background event.
 */
package com.evrinix.ccser;

import android.app.Activity;
import android.content.Context;

import com.evrinix.baselib.BaseLibConfig;
import com.evrinix.baselib.event.AppLifeCycleEvent;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.commonlibrary.UserPreferences;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** The Application from the manifest starts and sets up what the screens read before they set anything. */
@RunWith(RobolectricTestRunner.class)
public class GuardianApplicationTest {

    /**
     * The address returned by LocalServer.start, shared by every test in the class.
     */
    private static String sServer;

    @BeforeClass
    public static void pointAtThisMachine() {
        // Runs once, before the application for the first test has been created.
        sServer = localserver.LocalServer.start();
    }

    @Test
    public void startsFromTheManifestWithItsSetup() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof GuardianApplication);
        assertSame(app, GuardianApplication.getInstance());
        assertSame(app, BaseLibConfig.getContext());
        assertEquals(sServer, RetrofitClient.BASE_URL);
        // The image base is the server address followed by "img/".
        assertEquals(sServer + "img/", RetrofitClient.BASE_IMG_URL);

        // Storing a user id such as 42 is enough for isLoggedIn to return true.
        UserPreferences.setUserId(42);
        assertTrue(UserPreferences.isLoggedIn());
    }

    @Test
    public void postsForegroundAndBackground() {
        List<Integer> events = new ArrayList<>();
        // The subscription is made before the activity is built, so the events raised during setup
        // are captured.
        EventBus.getDefault().toObservable(AppLifeCycleEvent.class).subscribe(e -> events.add(e.event));
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        // setup creates, starts and resumes the activity; pause and stop then take the app to the
        // background.
        controller.pause().stop();
        // Only the first two events are checked; any events after them are ignored.
        assertEquals(AppLifeCycleEvent.EVENT_ENTER_FOREGROUND, (int) events.get(0));
        assertEquals(AppLifeCycleEvent.EVENT_ENTER_BACKGROUND, (int) events.get(1));
    }
}
