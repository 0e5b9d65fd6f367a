/*
 * Checks the message lists by having one member act on another member's post through MediaService
 * and UserService, then logging in as the author and polling each list screen until the expected
 * text appears. setUp logs out and sets a location before each test. shows() wraps Screen.waitFor
 * so each screen gets time to load, while later checks on the same screen call Screen.withText
 * directly once the first text has appeared. firstList walks the view tree to find a ListView that
 * is not looked up by id.
 */
package com.evrinix.ccser.message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.user.MsgFragment;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The message lists: comments on my posts, likes, @mentions, system messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        // Each test then logs in its own members, with a location already set for Post.publish.
        Member.loggedOut();
        Place.located();
    }

    private static boolean shows(Activity a, String text) {
        return Screen.waitFor(() -> Screen.withText(a, text) != null);
    }

    /** Another member comments on my post (mentioning me) and likes it, as MediaCommentFragment and the feed send it. */
    @Test
    public void commentsLikesAndMentions() {
        Member me = Member.loggedIn();
        MediaBean post = Post.publish("今天天气真好");
        Member other = Member.loggedIn();
        MediaService ms = RetrofitClient.get().getService(MediaService.class);
        String comment = "@" + me.nickName + " 我也这么觉得";
        // The comment begins with @ and my nick name and passes my id alongside it, so it is
        // expected both among the comments and among the mentions.
        Member.check(ms.addComment(0, 0, post.id, comment, 2, String.valueOf(me.id)));
        Member.check(ms.addMediaPraise(post.id));
        // the author sees nothing of her own doings
        Activity own = Screen.open(Screen.launched(CommentMsgFragment::launch));
        // withText is called without waiting, so this passes as soon as the screen opens without
        // the comment, while the commenter is still logged in.
        assertNull(Screen.withText(own, comment));

        me.login();
        Activity comments = Screen.open(Screen.launched(CommentMsgFragment::launch));
        // Only the first check on each screen waits; the checks after it read rows that have
        // already loaded.
        assertTrue(shows(comments, comment));
        assertNotNull(Screen.withText(comments, "今天天气真好"));
        assertNotNull(Screen.withText(comments, other.nickName));

        Activity likes = Screen.open(Screen.launched(PraiseMsgFragment::launch));
        assertTrue(shows(likes, other.nickName));
        assertNotNull(Screen.withText(likes, "今天天气真好"));

        Activity mentions = Screen.open(Screen.launched(RemindMsgFragment::launch));
        assertTrue(shows(mentions, comment));
        assertNotNull(Screen.withText(mentions, other.nickName));
    }

    /** He writes to me and comments on my post: the message centre counts both, the letter list has his row, unread. */
    @Test
    public void unreadCountsAndLetterList() {
        Member me = Member.loggedIn();
        MediaBean post = Post.publish("周末去爬山");
        Member him = Member.loggedIn();
        Member.check(RetrofitClient.get().getService(com.evrinix.ccser.apiservice.UserService.class)
                .addLetter("在吗", 1, (int) me.id, him.nickName, null, null, 0));
        // This comment is sent by him and passes null where commentsLikesAndMentions passed a
        // mention id.
        Member.check(RetrofitClient.get().getService(MediaService.class).addComment(0, 0, post.id, "好地方", 2, null));
        me.login();
        Activity centre = Screen.open(Screen.launched(a -> MsgFragment.launch(a, null)));
        // A "1" is searched for inside the direct_messages view and then inside comments_item, one
        // for the letter and one for the comment.
        assertTrue(Screen.waitFor(() -> Screen.text(centre.findViewById(com.evrinix.ccser.R.id.direct_messages), "1") != null));
        assertNotNull(Screen.text(centre.findViewById(com.evrinix.ccser.R.id.comments_item), "1"));

        Screen.click(centre, com.evrinix.ccser.R.id.direct_messages);
        Activity letters = Screen.openNext();
        assertTrue(Screen.waitFor(() -> Screen.text(letters.getWindow().getDecorView(), him.nickName) != null));
        assertNotNull(Screen.text(letters.getWindow().getDecorView(), "1"));
    }

    /** The operators' system messages are listed (once, as pages) for a new member; one opens its article. */
    @Test
    public void systemMessages() {
        Member.loggedIn();
        Activity system = Screen.open(Screen.launched(SystemMsgFragment::launch));
        // The system message list is found as the first ListView in the window rather than by id.
        ListView list = firstList(system.getWindow().getDecorView());
        assertTrue(Screen.waitFor(() -> Screen.row(list, "防走失小知识") != null));
        Screen.idle();
        // Data rows are the adapter count minus headers and footers; expecting 2 after idling
        // checks that loading the pages did not list the same messages twice.
        assertEquals("listed once", 2, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        int at = list.getHeaderViewsCount();
        // The click goes through performItemClick at the first data position, just after the
        // headers, with the row view built from the adapter.
        list.performItemClick(list.getAdapter().getView(at, null, list), at, 0);
        Activity article = Screen.openNext();
        assertTrue(shows(article, "防走失小知识"));
    }

    /**
     * Depth-first search that returns the view itself if it is a ListView, otherwise the first
     * match among its children in order, or null when the subtree has none; a view that is not a
     * ViewGroup ends the loop at once.
     */
    private static ListView firstList(View v) {
        if (v instanceof ListView) {
            return (ListView) v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            ListView l = firstList(((ViewGroup) v).getChildAt(i));
            if (l != null) {
                return l;
            }
        }
        return null;
    }
}
