/*
 * Checks the message centre and the home tab's badge: what a fan does on the author's post or
 * warning must show up in the author's lists, and a thanks note must reach the fan once. setUp
 * looks up the author's first post and logs a newly registered fan in. Tests act as the fan
 * through the Api, then switch the session with ShareManeger.delLogin followed by loginOnA, so
 * every Api call is made as whoever logged in last. centre() switches to the author and opens
 * MsgActivity, so fan actions must come before calling it.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.component.AppModule;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.fabu.FaBuTextActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.tab1.Tab1Fragment;
import com.evrinix.ccser.view.tab1.msg.MsgActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Version A's message centre against the server stand-in: comments, praise and mentions of another member reach the author. */
@RunWith(RobolectricTestRunner.class)
public class MsgJobsTest {
    private Member author, fan;
    private String post;

    private static Api api() {
        return AppModule.get(RuntimeEnvironment.getApplication()).getApi();
    }

    @Before
    public void setUp() {
        author = PublishJobsTest.authorOfAPost();
        post = api().getMediaByMid(1, 10, String.valueOf(author.id)).toBlocking().first().getData().getMedia().get(0).getId();
        // Clears the stored login so the fan's login replaces the author's.
        ShareManeger.getInstance().delLogin();
        fan = Member.registered().loginOnA();
    }

    /**
     * Leaves the author logged in for the rest of the test, which matters to any Api call made
     * afterwards.
     */
    private Activity centre() {
        ShareManeger.getInstance().delLogin();
        author.loginOnA();
        return Screen.open(new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class));
    }

    @Test
    public void commentsAndPraiseReachTheAuthor() {
        api().addMediaPraise(post).toBlocking().first();
        PublishJobsTest.comment(post, "算我一个");
        ShareManeger.getInstance().delLogin();
        author.loginOnA();
        // the home tab's badge counts what is unread (the comment, the praise and the back office's two system messages)
        FragmentActivity main = (FragmentActivity) Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        View home = Screen.fragment(main, Tab1Fragment.class).getView();
        // The badge is filled after the home fragment loads, so it is polled until it reads "4".
        assertTrue(Screen.waitFor(() -> "4".equals(((TextView) home.findViewById(R.id.tv_msg)).getText().toString())));
        while (Screen.next() != null) {
            // the screens MainActivity opened for a new member (its labels)
        }
        Screen.click(home.findViewById(R.id.ib_msg));
        RecyclerView kinds = Screen.openNext().findViewById(R.id.rv_recycler);
        // Each kind's row shows its unread count; the comment and the praise each make one.
        assertTrue(Screen.waitFor(() -> Screen.text(Screen.row(kinds, "评论"), "1") != null && Screen.text(Screen.row(kinds, "赞"), "1") != null));
        Screen.touch(kinds, "评论");
        RecyclerView comments = Screen.openNext().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(comments, "算我一个") != null));
        // kinds still refers to the centre's list, so this second touch opens the praise list from
        // there, not from the comments screen.
        Screen.touch(kinds, "赞");
        RecyclerView praise = Screen.openNext().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(praise, fan.nickName) != null));
    }

    @Test
    public void mentionReachesReminders() {
        // The fan follows the author, so the author appears in the mention picker, which lists the
        // fan's follows.
        api().addMediaMemberFollow(String.valueOf(author.id)).toBlocking().first();
        Activity fabu = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuTextActivity.class)
                .putExtra(FaBuTextActivity.INTENT_FABUTYPE, 0));
        Screen.type(fabu, R.id.et_content, "一起去 ");
        // ib_menu_2 opens the mention picker; picking the author's name closes it at once, checked
        // without waiting.
        Screen.click(fabu, R.id.ib_menu_2);
        Activity at = Screen.openNext();
        RecyclerView follows = at.findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(follows, author.nickName) != null));
        Screen.tap(Screen.text(Screen.row(follows, author.nickName), author.nickName));
        assertTrue(at.isFinishing());
        Screen.click(fabu, R.id.rtv_send);
        assertTrue(Screen.waitFor(fabu::isFinishing));
        // Called after the fan's post is sent, so the mention already exists when the author's
        // centre loads.
        RecyclerView kinds = centre().findViewById(R.id.rv_recycler);
        Screen.touch(kinds, "@我的");
        RecyclerView reminders = Screen.openNext().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(reminders, fan.nickName) != null));
        // commenting from a reminder comments on its post
        Screen.click(Screen.row(reminders, fan.nickName).findViewById(R.id.tv_ping));
        // The expected id is the first media of the fan, the post just published; the comment
        // screen receives it as INTENT_MEDIA_WMID.
        assertEquals(api().getMediaByMid(1, 10, String.valueOf(fan.id)).toBlocking().first().getData().getMedia().get(0).getId(),
                Screen.waitNext().getStringExtra(MediaCommentActivity.INTENT_MEDIA_WMID));
    }

    @Test
    public void systemNoticeOpens() {
        // No member action precedes this, so only what the centre lists by itself is shown.
        RecyclerView kinds = centre().findViewById(R.id.rv_recycler);
        Screen.touch(kinds, "系统消息");
        RecyclerView notices = Screen.openNext().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(notices, "防走失小知识") != null));
        Screen.tap(Screen.text(Screen.row(notices, "防走失小知识"), "防走失小知识"));
        TextView title = Screen.openNext().findViewById(R.id.tv_title);
        assertTrue(Screen.waitFor(() -> "防走失小知识".equals(title.getText().toString())));
    }

    /** The author's warning, on which the fan (logged in) leaves a clue. */
    private String clueOnAWarning() {
        // The warning is created as the author and the clue as the fan; the session ends as the
        // fan.
        ShareManeger.getInstance().delLogin();
        author.loginOnA();
        String wid = api().addWarning("", "", "小明", "1", "5", "", "", "穿红色外套", "2026-12-14 10:00:00", "116.4164",
                "39.9288", "东城区公园", "北京市", "北京市", "东城区", "", "", "0", "-1").toBlocking().first().getData().getId();
        ShareManeger.getInstance().delLogin();
        fan.loginOnA();
        api().addWarningClue("", wid, "在公园门口见过", "0", "").toBlocking().first();
        return wid;
    }

    @Test
    public void clueOnMyWarning() {
        // The returned warning id is not needed here; centre() switches back to the author to read
        // the clue.
        clueOnAWarning();
        RecyclerView kinds = centre().findViewById(R.id.rv_recycler);
        Screen.touch(kinds, "预警消息");
        RecyclerView clues = Screen.openNext().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(clues, "在公园门口见过") != null));
        assertTrue(Screen.text(Screen.row(clues, "在公园门口见过"), fan.nickName) != null);
    }

    @Test
    public void thanksReachTheHelperOnce() {
        String wid = clueOnAWarning();
        ShareManeger.getInstance().delLogin();
        author.loginOnA();
        // As the author, reads the first clue on page 1 of the warning's clues, the one
        // clueOnAWarning added, and turns its id into a String.
        String clue = String.valueOf(api().getWarningClue(wid, 1, 10).toBlocking().first().getData().getWarningClue().get(0).getId());
        // the parent pays the thanks money to the fan's clue (ThemReasonActivity's request)
        api().closeWarning(wid, "2", "谢谢", clue, "[]").toBlocking().first();
        ShareManeger.getInstance().delLogin();
        fan.loginOnA();
        // Opens MsgActivity directly rather than through centre(), which would log the author back
        // in.
        RecyclerView kinds = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MsgActivity.class)).findViewById(R.id.rv_recycler);
        Screen.touch(kinds, "预警消息");
        // The first opened screen is the warning messages list; the thanks note opens on top of it
        // and comes second.
        Screen.openNext();
        Activity hua = Screen.openNext();
        assertEquals("孩子已找到，感谢您的帮助！\n感谢金已存入您的账户余额", ((TextView) hua.findViewById(R.id.tv_hua)).getText().toString());
        Screen.click(hua, R.id.ib_hua);
        assertTrue(hua.isFinishing());
        // the note opens once: the next visit has nothing to thank for
        Screen.touch(kinds, "预警消息");
        Screen.openNext();
        // The second visit opens only the list; no further screen is started, so next() returns
        // null.
        assertNull(Screen.next());
    }
}
