/*
 * Checks three post actions under Robolectric: forwarding another member's post, commenting with
 * an @ mention picked from follows, and listing collected posts. Before each test Member.server()
 * runs and a location is set. The tests then switch members with Member.loggedIn() or login(), so
 * one member creates and another acts. Server state is read back through media() and Member.check,
 * and screens through the Screen helpers.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.found.AroundDetailsFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.message.RemindMsgFragment;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** What a person does with a post besides reading it: forward it, comment on it mentioning someone, keep it in the collection. */
@RunWith(RobolectricTestRunner.class)
public class PostActionsJobsTest {
    /**
     * Shorthand for the MediaService of the shared RetrofitClient, used for setup and for reading
     * results back.
     */
    private static MediaService media() {
        return RetrofitClient.get().getService(MediaService.class);
    }

    /**
     * Each test starts after Member.server() and a set location; members are logged in by the
     * tests themselves.
     */
    @Before
    public void located() {
        Member.server();
        Place.located();
    }

    /** Forwarding someone's post from its share sheet (empty text is refused); the forward is listed among my posts. */
    @Test
    public void forwardPost() {
        Member author = Member.loggedIn();
        MediaBean post = Post.publish("山顶的日出值得一看");
        // The author publishes, then a second login makes me the member who forwards someone
        // else's post.
        Member me = Member.loggedIn();
        Activity details = open(post);
        Screen.click(details, R.id.iv_share);
        Screen.tapOnDialog("转发");
        // Picking 转发 starts the forward form, opened as the next activity.
        Activity forward = Screen.openNext();
        Screen.click(forward, R.id.right_title_bar);
        // With no text the forward is refused and the form stays open.
        assertEquals("请输入发布内容", Screen.toast());
        Screen.type(forward, R.id.et_content, "转给爱爬山的朋友");
        Screen.click(forward, R.id.right_title_bar);
        assertTrue("not forwarded: " + Screen.toast(), Screen.waitFor(forward::isFinishing));
        assertEquals("发布成功", Screen.toast());

        // me published nothing but the forward, so the first listed post is it. forwardId and the
        // nested forward point back to the original.
        MediaBean mine = Post.of(me.id).get(0);
        assertEquals(post.id, mine.forwardId);
        assertEquals("山顶的日出值得一看", mine.forward.content);
        Activity list = Screen.open(Screen.launched(a -> MyMediaFragment.launch(a, true)));
        ListView rows = list.findViewById(android.R.id.list);
        assertTrue("forward not among my posts", Screen.waitFor(() -> Screen.row(rows, "转给爱爬山的朋友") != null));

        // the nearby feed lists the original and the forward, which quotes it
        Activity main = Screen.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.evrinix.ccser.activitys.MainActivity.class));
        Screen.tap(Screen.withText(main, "发现"));
        Screen.tap(Screen.withText(main, "周边"));
        ListView feed = (ListView) Screen.fragment((androidx.fragment.app.FragmentActivity) main,
                com.evrinix.ccser.found.AroundNewFragment.class).getListView();
        assertTrue("forward not in the feed", Screen.waitFor(() -> Screen.row(feed, "转给爱爬山的朋友") != null));
        // The forward's row quotes the original as @, the author's nickname, a full-width colon,
        // then the original text.
        assertTrue(Screen.text(Screen.row(feed, "转给爱爬山的朋友"), "@" + author.nickName + "：山顶的日出值得一看") != null);
        // No wait here, because this row comes from the same feed load as the forward's row.
        assertTrue("original not in the feed", Screen.row(feed, "山顶的日出值得一看") != null);
    }

    /** Commenting on my post and mentioning someone I follow, picked from my follows; they find it among their @ mentions. */
    @Test
    public void commentWithMention() {
        Member friend = Member.registered();
        Member me = Member.loggedIn();
        // Following the friend puts them among the follows the mention picker offers; 2 is passed
        // as given.
        Member.check(RetrofitClient.get().getService(CommonService.class).addUserFollow((int) friend.id, 2));
        Post.publish("周末去爬香山吗");
        Activity mine = Screen.open(Screen.launched(a -> MyMediaFragment.launch(a, true)));
        ListView rows = mine.findViewById(android.R.id.list);
        assertTrue("post not listed", Screen.waitFor(() -> Screen.row(rows, "周末去爬香山吗") != null));
        // rl_ping inside the post's row starts the comment form.
        Screen.click(Screen.row(rows, "周末去爬香山吗").findViewById(R.id.rl_ping));
        Activity comment = Screen.openNext();

        Screen.click(comment, R.id.ib_menu_2);
        // The picker is started for a result, and its Intent is kept so the result can be returned
        // against it.
        Intent asked = Screen.waitNext();
        Activity pick = Screen.open(asked);
        View[] friendRow = new View[1];
        assertTrue("friend not offered", Screen.waitFor(() -> (friendRow[0] = Screen.withText(pick, friend.nickName)) != null));
        Screen.tap(friendRow[0]);
        // Tapping a follow finishes the picker at once.
        assertTrue(pick.isFinishing());
        // Feeds the picker's result back to the comment form for the asked Intent, in place of the
        // system doing it.
        Screen.returnResult(comment, asked, pick);
        TextView text = comment.findViewById(R.id.et_content);
        // The mention is inserted as @, the nickname and one space, so typed text follows it.
        assertEquals("@" + friend.nickName + " ", text.getText().toString());
        // The text is retyped with the mention kept at its front.
        Screen.type(comment, R.id.et_content, text.getText() + "一起去吧");
        Screen.click(comment, R.id.right_title_bar);
        assertTrue("comment not sent: " + Screen.toast(), Screen.waitFor(comment::isFinishing));

        // Logging in as the friend lets their @ mention list be read.
        friend.login();
        Activity reminds = Screen.open(Screen.launched(RemindMsgFragment::launch));
        ListView list = reminds.findViewById(android.R.id.list);
        // The listed row shows the whole comment, the mention and the text together.
        String said = "@" + friend.nickName + " 一起去吧";
        assertTrue("mention not listed", Screen.waitFor(() -> Screen.row(list, said) != null));
        assertNotNull("commenter not shown", Screen.text(Screen.row(list, said), me.nickName));
    }

    /** A post I collected is listed in my collection (周边 tab) with its author; a tap opens it. */
    @Test
    public void collectionsList() {
        Member author = Member.loggedIn();
        MediaBean post = Post.publish("收藏的露营攻略");
        Member.loggedIn();
        // Collected through the API rather than the share sheet, because this test is about the
        // collection list.
        Member.check(media().addMediaCollect(post.id));
        Activity collect = Screen.open(Screen.launched(MyCollectFragment::launch));
        View[] row = new View[1];
        assertTrue("collected post not listed", Screen.waitFor(() -> (row[0] = Screen.withText(collect, "收藏的露营攻略")) != null));
        View item = row[0];
        // Climbs from the matched text view through its parents to the first view that holds
        // tv_time, which serves as the row.
        while (item.findViewById(R.id.tv_time) == null) {
            item = (View) item.getParent();
        }
        // The row's time line starts with the author's nickname followed by two spaces.
        assertTrue(((TextView) item.findViewById(R.id.tv_time)).getText().toString().startsWith(author.nickName + "  "));
        Screen.tap(row[0]);
        Activity details = Screen.openNext();
        assertNotNull(Screen.withText(details, "收藏的露营攻略"));
    }

    /** The post's page, opened as MediaUtils.toMediaTab opens it with the post the server sends. */
    private static Activity open(MediaBean post) {
        // Reads the post back from the server, with null for its two other arguments, and opens
        // the details page with it, an empty list and both flags false.
        MediaBean bean = Member.check(media().getMediaById(post.id, null, null));
        return Screen.open(Screen.launched(a -> AroundDetailsFragment.launch(a, bean, new ArrayList<>(), false, false)));
    }
}
