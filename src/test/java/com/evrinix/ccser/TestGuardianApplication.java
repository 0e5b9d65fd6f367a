package com.evrinix.ccser;

import com.evrinix.baselib.network.HttpClient;

import org.robolectric.TestLifecycleApplication;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * The manifest's GuardianApplication, as Robolectric runs it for each test (robolectric.properties): after a test it
 * lets the requests still in flight answer and their posts run, before the main looper is reset. A later answer
 * would lay out the last test's screens while the next test's application is being made, and fail that test.
 */
public class TestGuardianApplication extends GuardianApplication implements TestLifecycleApplication {
    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        okhttp3.Dispatcher http = HttpClient.getInstance().getOkHttpClient().dispatcher();
        long end = System.currentTimeMillis() + 8000;
        for (int quiet = 0; quiet < 3 && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            quiet = localserver.LocalServer.quiet() && http.runningCallsCount() + http.queuedCallsCount() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
