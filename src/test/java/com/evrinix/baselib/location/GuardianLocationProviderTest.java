package com.evrinix.baselib.location;

import com.baidu.location.LocationClient;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The location provider: one request at a time, answered once. */
@RunWith(RobolectricTestRunner.class)
public class GuardianLocationProviderTest {

    /** A listener that asks again from inside its callback, to retry a failed fix, gets the retry answered. */
    @Test
    public void retryFromTheListenerIsAnswered() {
        LocationClient.setTestLocation(null);
        GuardianLocationProvider provider = GuardianLocationProvider.getInstance();
        GuardianLocation[] retried = {null};
        provider.requestLocation(1, (first, kind) -> {
            if (first.getStatus() == GuardianLocation.LocationStatus.STATUS_FAILED) {
                Place.here();
                provider.requestLocation(1, (second, kind2) -> retried[0] = second);
            }
        });
        assertTrue("retry never answered", Screen.waitFor(() -> retried[0] != null));
        assertEquals(GuardianLocation.LocationStatus.STATUS_SUCCESS, retried[0].getStatus());
    }
}
