package com.evrinix.ccser.message;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import static org.junit.Assert.assertTrue;

/** The message lists: comments on my posts, likes, @mentions, system messages. */
@RunWith(RobolectricTestRunner.class)
public class MessageJobsTest {

    @Before
    public void setUp() {
        Member.loggedOut();
        Place.located();
    }

    static String texts(View v) {
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                b.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return b.toString();
    }

    @Test
    public void commentsLikesAndMentions() {
        Member me = Member.loggedIn();
        MediaBean post = Post.publish("今天天气真好");
        Member other = Member.loggedIn();
        MediaService ms = RetrofitClient.get().getService(MediaService.class);
        Member.check(ms.addComment(0, 0, post.id, "@" + me.nickName + " 我也这么觉得", 2, String.valueOf(me.id)));
        Member.check(ms.addMediaPraise(post.id));
        me.login();
        Activity comments = Screen.open(Screen.launched(CommentMsgFragment::launch));
        System.out.println("SCR comments " + texts(comments.getWindow().getDecorView()));
        Activity likes = Screen.open(Screen.launched(PraiseMsgFragment::launch));
        System.out.println("SCR likes " + texts(likes.getWindow().getDecorView()));
        Activity mentions = Screen.open(Screen.launched(RemindMsgFragment::launch));
        System.out.println("SCR mentions " + texts(mentions.getWindow().getDecorView()));
        Activity system = Screen.open(Screen.launched(SystemMsgFragment::launch));
        System.out.println("SCR system " + texts(system.getWindow().getDecorView()));
        System.out.println("SCR other " + other.nickName + " me " + me.nickName);
    }
}
