package com.evrinix.ccser.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start: runs the app under Robolectric as a device would (see README).
 * Arguments: none (the launcher Activity from the manifest), a URI (e.g. crotg://app.example/find_warn, given to the
 * Activity that handles it), or an Activity class name followed by extras key=value.
 */
public class AppStart {

    public static void main(String[] args) {
        System.setProperty("start.args", String.join("\u0001", String.join(" ", args).trim().split("\\s+")));
        System.out.println("[start] server stand-in at " + localserver.LocalServer.start());
        Result result = new JUnitCore().run(StartRun.class);
        localserver.LocalServer.stop();
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
