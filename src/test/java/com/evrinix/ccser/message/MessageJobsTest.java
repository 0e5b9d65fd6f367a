package com.evrinix.ccser.message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.media.bean.MediaBean;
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
        Member.check(ms.addComment(0, 0, post.id, comment, 2, String.valueOf(me.id)));
        Member.check(ms.addMediaPraise(post.id));
        // the author sees nothing of her own doings
        Activity own = Screen.open(Screen.launched(CommentMsgFragment::launch));
        assertNull(Screen.withText(own, comment));

        me.login();
        Activity comments = Screen.open(Screen.launched(CommentMsgFragment::launch));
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

    /** System messages come only from the operators; for a new member the list loads empty, with no error. */
    @Test
    public void systemMessages() {
        Member.loggedIn();
        Activity system = Screen.open(Screen.launched(SystemMsgFragment::launch));
        ListView list = firstList(system.getWindow().getDecorView());
        assertNotNull(list);
        assertEquals(0, list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        assertNull(Screen.toast());
    }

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
