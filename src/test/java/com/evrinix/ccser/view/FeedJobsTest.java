/*
 * Drives the app's post screens under Robolectric, with the server reached through AppModule's
 * Api, and checks what an author's post shows once another member acts on it. setUp takes a member
 * who already has a post, looks up that post's id with a blocking getMediaByMid call, then logs
 * out and logs a newly registered reader in, so each test starts as the reader looking at the
 * author's post. Tests either prepare server state directly with blocking Api calls or tap through
 * screens with the Screen helpers and poll views with waitFor. Screen.openNext, next and waitNext
 * consume the activities a screen started, in the order they started, so the order of taps
 * matters.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaByMidBean;
import com.evrinix.ccser.component.AppModule;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.media.MediaCommentFragment;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.MediaYaoQingActivity;
import com.evrinix.ccser.view.media.MediaZanFragment;
import com.evrinix.ccser.view.media.MediaZhuanFragment;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.media.YaoUserFragment;
import com.evrinix.ccser.view.tab1.Tab1MapFragment;
import com.evrinix.ccser.view.tab1.XingQuFragment;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Version A's feeds against the server stand-in: a post's detail with its comments, praise and forwards. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    /**
     * author owns the post under test; reader is the member who is logged in when each test body
     * starts.
     */
    private Member author, reader;
    private String post;

    @Before
    public void setUp() {
        author = PublishJobsTest.authorOfAPost();
        // Requests page 1, ten per page, of the author's media; toBlocking().first() waits for the
        // single response, so the id is known before any screen opens.
        GetMediaByMidBean mine = AppModule.get(RuntimeEnvironment.getApplication()).getApi()
                .getMediaByMid(1, 10, String.valueOf(author.id)).toBlocking().first();
        // Takes the first entry of the list; if the author has no media, get(0) throws and setup
        // fails before any test runs.
        post = mine.getData().getMedia().get(0).getId();
        // Ends the author's session before a new member logs in, so every later request in the
        // test is made as the reader.
        Member.loggedOut();
        reader = Member.registered().loginOnA();
    }

    /**
     * Every detail screen in these tests is opened this way, with the post id passed as the
     * INTENT_MEDIA_ID string extra.
     */
    private static Activity detail(String id) {
        return Screen.open(new Intent(RuntimeEnvironment.getApplication(), MediaDetailActivity.class)
                .putExtra(MediaDetailActivity.INTENT_MEDIA_ID, id));
    }

    /**
     * The cast throws if the id belongs to a view that is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailCommentPraiseForward() {
        Activity detail = detail(post);
        // The detail loads its post over the network, so the content is polled until it matches
        // rather than read once.
        assertTrue(Screen.waitFor(() -> "周末一起去爬山".equals(text(detail, R.id.tv_content))));
        Screen.click(detail, R.id.tv_zan);
        // The counter joins its label and count, so a single praise by the reader shows as "赞1".
        assertTrue(Screen.waitFor(() -> Screen.withText(detail, "赞1") != null));
        // comment
        Screen.click(detail, R.id.tv_ping);
        Activity comment = Screen.openNext();
        // Sending with an empty box must only raise the toast and keep the comment screen open;
        // the real text is typed after.
        Screen.click(comment, R.id.rtv_send);
        assertEquals("请输入发布内容", Screen.toast());
        Screen.type(comment, R.id.et_content, "算我一个");
        Screen.click(comment, R.id.rtv_send);
        // The comment screen finishing is the sign that the send went through; the detail counter
        // is checked only after it.
        assertTrue(Screen.waitFor(comment::isFinishing));
        assertTrue(Screen.waitFor(() -> Screen.withText(detail, "评论1") != null));
        // The comment text sits inside a fragment, so the whole decor view is searched rather than
        // one list.
        assertTrue(Screen.waitFor(() -> Screen.text(detail.getWindow().getDecorView(), "算我一个") != null));
        // forward
        Screen.click(detail, R.id.tv_zhuan);
        Activity forward = Screen.openNext();
        Screen.type(forward, R.id.et_content, "转给大家");
        Screen.click(forward, R.id.rtv_send);
        assertTrue(Screen.waitFor(forward::isFinishing));
        assertTrue(Screen.waitFor(() -> Screen.withText(detail, "转发1") != null));
        // the post's forwards and praise, each on its tab
        Screen.tap(Screen.withText(detail, "转发1"));
        View forwards = Screen.fragment((FragmentActivity) detail, MediaZhuanFragment.class).getView();
        assertTrue(Screen.waitFor(() -> Screen.text(forwards, "转给大家") != null));
        Screen.tap(Screen.withText(detail, "赞1"));
        View praise = Screen.fragment((FragmentActivity) detail, MediaZanFragment.class).getView();
        // The praise tab lists members by nickname, here the reader who praised earlier in this
        // test.
        assertTrue(Screen.waitFor(() -> Screen.text(praise, reader.nickName) != null));
    }

    @Test
    public void nearbyPostOpensItsDetail() {
        // Praises the post through the Api as the reader before MainActivity opens, so the card
        // already carries one praise when the list loads.
        AppModule.get(RuntimeEnvironment.getApplication()).getApi().addMediaPraise(post).toBlocking().first();
        // Sets the device location before MainActivity opens, so the lists it loads use these
        // coordinates and district.
        Place.here(39.9288, 116.4164, "北京市", "北京市", "东城区");
        FragmentActivity main = (FragmentActivity) Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView cards = Screen.fragment(main, XingQuFragment.class).getView().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(cards, "周末一起去爬山") != null));
        // the card's heat: the post's one praise
        assertEquals("1", ((TextView) Screen.row(cards, "周末一起去爬山").findViewById(R.id.tv_leftbot)).getText().toString());
        // Drains every intent MainActivity started, so the openNext below returns the detail
        // screen opened by the tap.
        while (Screen.next() != null) {
            // the screens MainActivity opened for a new member (its labels)
        }
        // The tap goes to the title text inside the card, not to the card itself.
        Screen.tap(Screen.text(Screen.row(cards, "周末一起去爬山"), "周末一起去爬山"));
        Activity detail = Screen.openNext();
        assertTrue(Screen.waitFor(() -> "周末一起去爬山".equals(text(detail, R.id.tv_content))));
    }

    @Test
    public void followInvitedToAnswer() {
        // The reader follows the author first, so the author appears in the invite list, which
        // lists the reader's follows.
        AppModule.get(RuntimeEnvironment.getApplication()).getApi().addMediaMemberFollow(String.valueOf(author.id)).toBlocking().first();
        FragmentActivity invite = (FragmentActivity) Screen.open(new Intent(RuntimeEnvironment.getApplication(), MediaYaoQingActivity.class)
                .putExtra(MediaYaoQingActivity.INTENT_MEDIA_ID, post));
        RecyclerView follows = Screen.fragment(invite, YaoUserFragment.class).getView().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(follows, author.nickName) != null));
        // tv_status is the row's invite button; after the request returns the same row shows
        // "已邀请".
        Screen.click(Screen.row(follows, author.nickName).findViewById(R.id.tv_status));
        assertTrue(Screen.waitFor(() -> Screen.text(Screen.row(follows, author.nickName), "已邀请") != null));
    }

    @Test
    public void commentPraisedAndAnswered() {
        // Comments as the reader through the helper rather than the screen, so the comment list
        // already holds it when the detail opens.
        PublishJobsTest.comment(post, "算我一个");
        FragmentActivity detail = (FragmentActivity) detail(post);
        RecyclerView comments = Screen.fragment(detail, MediaCommentFragment.class).getView().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(comments, "算我一个") != null));
        // Tapping the comment's text opens that comment's thread screen.
        Screen.click(Screen.row(comments, "算我一个").findViewById(R.id.tv_content));
        Activity thread = Screen.openNext();
        Screen.click(thread, R.id.tv_zan);
        // On the thread screen tv_zan holds just the count, so one praise reads "1".
        assertTrue(Screen.waitFor(() -> "1".equals(text(thread, R.id.tv_zan))));
        // ll_bottom opens the answer screen; the reply then appears in the thread screen's own
        // list once the answer screen finishes.
        Screen.click(thread, R.id.ll_bottom);
        Activity answer = Screen.openNext();
        Screen.type(answer, R.id.et_content, "我也去");
        Screen.click(answer, R.id.rtv_send);
        assertTrue(Screen.waitFor(answer::isFinishing));
        RecyclerView replies = thread.findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(replies, "我也去") != null));
    }

    @Test
    public void nearbyWarningOnTheGuardianPage() {
        // a warning published by A's request, as AddWarningActivity sends it
        String wid = AppModule.get(RuntimeEnvironment.getApplication()).getApi().addWarning("", "", "小明", "1", "5", "", "", "穿红色外套",
                "2026-12-14 10:00:00", "116.4164", "39.9288", "东城区公园", "北京市", "北京市", "东城区", "", "", "0", "-1")
                .toBlocking().first().getData().getId();
        // The reader collects the warning, which gives the map tab's card its count of 1.
        AppModule.get(RuntimeEnvironment.getApplication()).getApi().addWarningCollect(wid).toBlocking().first();
        FragmentActivity main = (FragmentActivity) Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView cards = Screen.fragment(main, Tab1MapFragment.class).getView().findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(cards, "小明") != null));
        // the card counts the warning's guards
        assertEquals("1", ((TextView) Screen.row(cards, "小明").findViewById(R.id.tv_count)).getText().toString());
        // Drains the intents MainActivity started, so waitNext below returns the one from tapping
        // the card.
        while (Screen.next() != null) {
            // the screens MainActivity opened for a new member (its labels)
        }
        Screen.tap(Screen.text(Screen.row(cards, "小明"), "小明"));
        // Only the target class of the started intent is checked; the detail activity itself is
        // not opened.
        assertEquals(LossDetailActivity.class.getName(), Screen.waitNext().getComponent().getClassName());
    }

    @Test
    public void followFromAMembersHome() {
        // ZhuYeActivity takes the member id as a String extra, so the numeric id is converted.
        Activity home = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ZhuYeActivity.class)
                .putExtra(ZhuYeActivity.INTENT_MID, String.valueOf(author.id)));
        assertTrue(Screen.waitFor(() -> Screen.withText(home, author.nickName) != null));
        // its 发布 lists the member's post
        assertTrue(Screen.waitFor(() -> Screen.withText(home, "周末一起去爬山") != null));
        // the last of its counts (发布, 守护, 关注, 粉丝), which switch the list below them
        assertTrue(Screen.inWindow(home.findViewById(R.id.ll_4)));
        Screen.tap(Screen.withText(home, "+ 关注"));
        assertTrue(Screen.waitFor(() -> Screen.withText(home, "已关注") != null));
        // the follow then goes into a group of one's choice, on a panel wide enough for its words
        Intent fenZu = Screen.waitNext();
        assertEquals(FenZuActivity.class.getName(), fenZu.getComponent().getClassName());
        // Opens the captured group-picker intent and requires its tv_ok button to be at least 280
        // pixels wide.
        assertTrue(Screen.open(fenZu).findViewById(R.id.tv_ok).getWidth() >= 280);
        // its 粉丝 now lists the one who followed
        Screen.click(home, R.id.ll_4);
        assertTrue(Screen.waitFor(() -> Screen.withText(home, reader.nickName) != null));
        // his own row there offers + 关注, but a member can't follow himself: his fans stay none
        RecyclerView fans = home.findViewById(R.id.rv_recycler4);
        Screen.click(Screen.row(fans, reader.nickName).findViewById(R.id.ib_guanzhu));
        // waitFor returns false when its polling ends with no match, so assertFalse passes only if
        // no row ever shows "粉丝：1".
        assertFalse(Screen.waitFor(() -> Screen.row(fans, "粉丝：1") != null));
        // Scrolls the fans list back to the top and lets the main looper settle before switching
        // back to the 发布 list.
        fans.scrollToPosition(0);
        Screen.idle();
        Screen.tap(Screen.withText(home, "发布"));
        // Tapping "已关注" asks for confirmation; confirming the dialog unfollows and raises the
        // toast checked next.
        Screen.tap(Screen.withText(home, "已关注"));
        Screen.tapOnDialog("确定");
        assertTrue(Screen.waitFor(() -> "已取消关注".equals(Screen.toast())));
        // the 发布 header it was tapped on says so too, not only the 粉丝 one built after it
        assertTrue(Screen.withText(home.findViewById(R.id.rv_recycler1), "+ 关注") != null);
    }

    @Test
    public void anotherMembersFollowsOnTheirHome() {
        // The reader follows the author, then a different new member logs in and views the
        // reader's home, so the page is another member's.
        AppModule.get(RuntimeEnvironment.getApplication()).getApi().addMediaMemberFollow(String.valueOf(author.id)).toBlocking().first();
        Member.loggedOut();
        Member.registered().loginOnA();
        Activity home = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ZhuYeActivity.class)
                .putExtra(ZhuYeActivity.INTENT_MID, String.valueOf(reader.id)));
        assertTrue(Screen.waitFor(() -> Screen.withText(home, reader.nickName) != null));
        // its 关注 lists the member the reader follows, with that member's fans
        Screen.click(home, R.id.ll_3);
        RecyclerView follows = home.findViewById(R.id.rv_recycler3);
        // The row in the reader's follows list shows the followed member's fan count, one fan
        // being the reader.
        assertTrue(Screen.waitFor(() -> Screen.row(follows, "粉丝：1") != null));
        // and the strip above it (更多) that member's fans too
        assertTrue(Screen.waitFor(() -> Screen.row((RecyclerView) home.findViewById(R.id.rv_all), "粉丝：1") != null));
        // its follow button (below the page's header) follows that member too
        follows.scrollToPosition(1);
        Screen.idle();
        // A's requests are not B's client's, so idle() does not wait for them: wait for the row itself
        assertTrue(Screen.waitFor(() -> follows.findViewById(R.id.ib_guanzhu) != null));
        Screen.click(follows.findViewById(R.id.ib_guanzhu));
        // The logged-in member's follow raises that member's fans from 1 to 2.
        assertTrue(Screen.waitFor(() -> Screen.row(follows, "粉丝：2") != null));
    }
}
