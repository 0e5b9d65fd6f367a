/*
 * Checks that tapping a mediaInfo notification opens the pushed post's page. LauncherActivity
 * starts a first screen, which Screen.openNext opens, and that screen in turn starts the intent
 * whose extra.fragcls names the details fragment. A plain post leads to AroundDetailsFragment, a
 * channel post to MediaPreviewDetailsFragment. The last test clears the location provider's static
 * instance first.
 */
package com.evrinix.ccser.xgpush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.ccser.found.AroundDetailsFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.testing.Channel;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A pushed media item: the notification (type mediaInfo) opens MainActivity with its pushid, which opens the post's page. */
@RunWith(RobolectricTestRunner.class)
public class PushedMediaJobsTest {
    @Test
    public void pushedPostOpensItsPage() {
        Member.loggedIn();
        Place.located();
        MediaBean post = Post.publish("公园里的樱花开了");
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .setData(Uri.parse("xgscheme://com.evrinix.ccser/notify_detail?type=mediaInfo&id=" + post.id));
        Robolectric.buildActivity(LauncherActivity.class, tap).setup();
        // Opens the screen the launcher started; that screen then starts the details intent read
        // by Screen.waitNext.
        Screen.openNext();
        Intent page = Screen.waitNext();
        assertEquals(AroundDetailsFragment.class, page.getSerializableExtra("extra.fragcls"));
        Activity details = Screen.open(page);
        assertTrue("post not shown", Screen.waitFor(() -> Screen.withText(details, "公园里的樱花开了") != null));
    }

    /** A pushed channel post (a media account's) opens the post's page too: the media preview details. */
    @Test
    public void pushedChannelPostOpensItsPage() {
        Member.loggedIn();
        Place.located();
        // Published through Channel rather than Post, so the expected fragment differs from the
        // first test.
        MediaBean post = Channel.publish("春日菜谱", "三道时令小菜");
        Robolectric.buildActivity(LauncherActivity.class, tap(post.id)).setup();
        Screen.openNext();
        assertEquals(MediaPreviewDetailsFragment.class, Screen.waitNext().getSerializableExtra("extra.fragcls"));
    }

    /** Tapped in a fresh run, before the app has taken any location fix: the pushed post still opens. */
    @Test
    public void pushedPostOpensBeforeAnyFix() throws Exception {
        Member.loggedIn();
        Place.located();
        MediaBean post = Post.publish("湖心亭边的荷花开了");
        // Reflection sets the static sINSTANCE field to null so no provider instance from earlier
        // in the run remains when the launcher starts.
        java.lang.reflect.Field fresh = GuardianLocationProvider.class.getDeclaredField("sINSTANCE");
        fresh.setAccessible(true);
        fresh.set(null, null);
        Robolectric.buildActivity(LauncherActivity.class, tap(post.id)).setup();
        Screen.openNext();
        assertEquals(AroundDetailsFragment.class, Screen.waitNext().getSerializableExtra("extra.fragcls"));
    }

    /**
     * Builds the same notify_detail URI as pushedPostOpensItsPage does inline, for a mediaInfo
     * post with this id.
     */
    private static Intent tap(long id) {
        return new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class)
                .setData(Uri.parse("xgscheme://com.evrinix.ccser/notify_detail?type=mediaInfo&id=" + id));
    }
}
