/*
 * Drives the app's screens under Robolectric to check what a logged-in member does with posts:
 * finding them in the nearby feed, commenting and replying, liking, collecting, reporting,
 * deleting and keeping drafts. Each test first sets a location, then publishes through the Post
 * helper. It opens a screen from an Intent built by Screen.launched or for MainActivity, and acts
 * through Screen taps and typing. Screen.waitFor polls because lists and server replies arrive
 * later. Results are checked on screen, in toasts, or straight from MediaService through
 * Member.check.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.found.AroundDetailsFragment;
import com.evrinix.ccser.found.AroundNewFragment;
import com.evrinix.ccser.found.bean.MediaDetailsBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Picker;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The nearby feed and what a person does with a post: comment and reply, like, collect, report, delete; drafts. */
@RunWith(RobolectricTestRunner.class)
public class FeedJobsTest {
    /**
     * Set by Member.loggedIn() before every test and used for the phone-based town name and the
     * post lookup. A later Member.loggedIn() inside a test, as in reportPost, leaves it naming the
     * first member.
     */
    private Member me;

    @Before
    public void loggedIn() {
        me = Member.loggedIn();
    }

    /** The nearby feed (发现, then 周边) lists the posts published around here; a tap opens the post. */
    @Test
    public void browseNearbyFeed() {
        // Builds a place name from the phone number from index 6 on, so the province and city
        // strings carry this member's suffix; a phone 13800001234 gives 镇01234. The location is
        // set before the post is published and before the feed is opened.
        String town = "镇" + me.phone.substring(6);
        Place.located(30.1, 120.1, "浙江省" + town, "杭州市" + town, "西湖区");
        Post.publish("湖边散步的人很多");
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screen.tap(Screen.withText(main, "发现"));
        Screen.tap(Screen.withText(main, "周边"));
        // The feed lives in an AroundNewFragment inside MainActivity, which can be found only
        // after the two taps above have shown it.
        ListView feed = (ListView) Screen.fragment((FragmentActivity) main, AroundNewFragment.class).getListView();
        // The feed fills in after a server reply, so the row is polled for rather than looked up
        // once.
        assertTrue("post not in the feed", Screen.waitFor(() -> Screen.row(feed, "湖边散步的人很多") != null));
        // Looked up again because the polling lambda can only test for the row, not hand it out.
        View row = Screen.row(feed, "湖边散步的人很多");
        Screen.click(row);
        // peekNextStartedActivity leaves the started Intent queued, so Screen.next() below still
        // receives it.
        assertTrue("post not opened", Screen.waitFor(() -> shadowNext() != null));
        Activity details = Screen.open(Screen.next());
        assertNotNull(Screen.withText(details, "湖边散步的人很多"));
    }

    /** A personal post's avatar in the feed opens its author's own page. */
    @Test
    public void authorFromTheFeed() {
        String town = "镇" + me.phone.substring(6);
        Place.located(30.1, 120.1, "浙江省" + town, "杭州市" + town, "西湖区");
        Post.publish("桥边的荷花开了");
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screen.tap(Screen.withText(main, "发现"));
        Screen.tap(Screen.withText(main, "周边"));
        ListView feed = (ListView) Screen.fragment((FragmentActivity) main, AroundNewFragment.class).getListView();
        assertTrue("post not in the feed", Screen.waitFor(() -> Screen.row(feed, "桥边的荷花开了") != null));
        // The tap goes to the avatar view inside the row; a tap on the row itself opens the post,
        // as browseNearbyFeed shows.
        Screen.click(Screen.row(feed, "桥边的荷花开了").findViewById(R.id.halo_head));
        // The author page is checked through the fragment class carried in the started Intent's
        // extra.fragcls extra, without opening that screen.
        assertEquals(com.evrinix.ccser.othershome.OthersHomeFragment.class, Screen.waitNext().getSerializableExtra("extra.fragcls"));
    }

    /** A topic published from its form is a post row of the nearby feed, which names the phone it was sent from. */
    @Test
    public void topicInNearbyFeed() {
        String town = "镇" + me.phone.substring(6);
        Place.located(30.1, 120.1, "浙江省" + town, "杭州市" + town, "西湖区");
        Activity form = Screen.open(Screen.launched(TopicReleaseFragment::launch));
        Screen.type(form, R.id.et_topic, "周末去哪儿");
        Screen.type(form, R.id.et_content, "湖边有音乐节");
        Screen.click(form, R.id.right_title_bar);
        // The form closes itself on success. The last toast goes into the failure message, so a
        // refusal shows its reason.
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screen.tap(Screen.withText(main, "发现"));
        Screen.tap(Screen.withText(main, "周边"));
        ListView feed = (ListView) Screen.fragment((FragmentActivity) main, AroundNewFragment.class).getListView();
        assertTrue("topic not in the feed", Screen.waitFor(() -> Screen.row(feed, "湖边有音乐节") != null));
        // The row's line must read 刚刚, two spaces, then the device model, which under Robolectric
        // comes from its emulated Build values.
        assertNotNull(Screen.text(Screen.row(feed, "湖边有音乐节"), "刚刚  " + android.os.Build.MODEL));
    }

    /** Commenting on a post from its page, then replying to that comment (an empty reply is refused). */
    @Test
    public void commentAndReply() {
        Place.located();
        MediaBean post = Post.publish("谁知道附近哪里有游泳馆");
        Activity details = open(post);
        Screen.type(details, R.id.comment_content, "体育中心就有");
        Screen.click(details, R.id.send_btn);
        // Success is judged on the server: the post's comment list is polled until it holds
        // exactly the one comment.
        assertTrue("comment not sent", Screen.waitFor(() -> comments(post.id).size() == 1));
        MediaDetailsBean comment = comments(post.id).get(0);
        assertEquals("体育中心就有", comment.content);

        // The replies page is opened straight from the server's comment bean with 0, not by
        // navigating from the post page.
        Activity replies = Screen.open(Screen.launched(a -> CommentDetailFragment.launch(a, comment, 0)));
        Screen.click(replies, R.id.tv_reply);
        // Tapping tv_reply starts the reply form; Screen.next() takes that Intent so it can be
        // opened.
        Activity reply = Screen.open(Screen.next());
        Screen.click(reply, R.id.right_title_bar);
        // An empty reply is refused with this toast while the form stays open, before any text is
        // typed.
        assertEquals("评论内容不能为空", Screen.toast());
        Screen.type(reply, R.id.et_content, "谢谢，明天去看看");
        Screen.click(reply, R.id.right_title_bar);
        assertTrue("reply not sent: " + Screen.toast(), Screen.waitFor(reply::isFinishing));
        // The reply is expected on the replies page that stayed open behind the finished reply
        // form.
        ListView list = replies.findViewById(android.R.id.list);
        assertTrue("reply not listed", Screen.waitFor(() -> Screen.row(list, "谢谢，明天去看看") != null));
    }

    /** Liking a post counts one like; liking again takes it back. */
    @Test
    public void likePost() {
        Place.located();
        MediaBean post = Post.publish("晚霞真美");
        Activity details = open(post);
        // The like control is a TextView whose text is the like count, so the checks below compare
        // the text "1" and "0".
        TextView like = details.findViewById(R.id.iv_praise);
        Screen.click(like);
        assertTrue("not liked", Screen.waitFor(() -> "1".equals(like.getText().toString())));
        // Cross-checks the server's praiseCount after the first tap, through the one-argument
        // getMediaById.
        assertEquals(1, Member.check(RetrofitClient.get().getService(MediaService.class).getMediaById(post.id)).praiseCount);
        Screen.click(like);
        assertTrue("like not taken back", Screen.waitFor(() -> "0".equals(like.getText().toString())));
    }

    /** Collecting a post through its share sheet; the second tap cancels. */
    @Test
    public void collectPost() {
        Place.located();
        Activity details = open(Post.publish("收藏这条攻略"));
        // The share sheet offers 收藏 while the post is not collected and 取消收藏 after, so the two
        // rounds must run in this order.
        Screen.click(details, R.id.iv_share);
        Screen.tapOnDialog("收藏");
        assertTrue("toast: " + Screen.toast(), Screen.waitFor(() -> "收藏成功".equals(Screen.toast())));
        Screen.click(details, R.id.iv_share);
        Screen.tapOnDialog("取消收藏");
        assertTrue(Screen.waitFor(() -> "已取消收藏".equals(Screen.toast())));
    }

    /** Reporting someone else's post: the form asks for a report type first, then sends the report and closes. */
    @Test
    public void reportPost() {
        Place.located();
        MediaBean post = Post.publish("可疑的广告");
        // A second member logs in after publishing, so the page shows someone else's post, which
        // offers 举报.
        Member.loggedIn();
        Activity details = open(post);
        Screen.click(details, R.id.right_title_bar);
        Screen.tapOnDialog("举报");
        assertTrue("report form not opened", Screen.waitFor(() -> shadowNext() != null));
        Activity report = Screen.open(Screen.next());
        // Submitting before a type is chosen is refused with a toast, and the form stays open.
        Screen.click(report, R.id.btn_report);
        assertEquals("请选择举报类型", Screen.toast());
        // One-slot array so the polling lambda can hand out the found view; the report types load
        // after the form opens.
        View[] type = new View[1];
        assertTrue("no report types", Screen.waitFor(() -> (type[0] = Screen.withText(report, "虚假诈骗")) != null));
        Screen.tap(type[0]);
        Screen.type(report, R.id.edit_report_content, "冒充客服");
        Screen.click(report, R.id.btn_report);
        assertTrue("not reported: " + Screen.toast(), Screen.waitFor(report::isFinishing));
        assertEquals("提交成功，我们将尽快处理！", Screen.toast());
    }

    /** Deleting my own post from its page. */
    @Test
    public void deletePost() {
        Place.located();
        Activity details = open(Post.publish("发错了，删掉"));
        Screen.click(details, R.id.right_title_bar);
        Screen.tapOnDialog("删除");
        assertTrue(Screen.waitFor(() -> "删除成功".equals(Screen.toast())));
        // An empty list means this member has no post left; only the one post was published in
        // this test.
        assertTrue(Post.of(me.id).isEmpty());
    }

    /** Leaving a post unfinished saves it as a draft, which 我的发布 leaves out; the draft box lists it and deletes it. */
    @Test
    public void saveAndDeleteDraft() {
        Place.located();
        // Launched with "1", the form starts on photo picking, so Picker.pick answers it at once.
        Activity form = Screen.open(Screen.launched(a -> MediaReleaseFragment.launch(a, "1")));
        Picker.pick(Child.image("draft.jpg"));
        Screen.type(form, R.id.et_content, "还没写完的游记");
        // Leaving a form that has a photo and text offers to save a draft, so the dialog and its
        // question are polled for.
        Screen.click(form, R.id.left_title_bar);
        assertTrue("draft not offered", Screen.waitFor(() -> Screen.dialog() != null
                && Screen.withText(Screen.dialog().getWindow().getDecorView(), "是否保存草稿？") != null));
        Screen.click(Screen.dialog().findViewById(R.id.btn_ok));
        assertTrue("no draft saved: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        assertEquals("已保存至草稿箱", Screen.toast());
        // 我的发布 lists what is published, not the draft
        Post.publish("山里的清晨");
        ListView posts = Screen.open(Screen.launched(a -> MyMediaFragment.launch(a, true))).findViewById(android.R.id.list);
        assertTrue("post not listed", Screen.waitFor(() -> Screen.row(posts, "山里的清晨") != null));
        assertNull("draft among my posts", Screen.row(posts, "还没写完的游记"));

        Activity drafts = Screen.open(Screen.launched(MediaDraftFragment::launch));
        ListView list = drafts.findViewById(android.R.id.list);
        assertTrue("draft not listed", Screen.waitFor(() -> Screen.row(list, "还没写完的游记") != null));
        // A long press on the draft row opens the menu that offers 删除草稿.
        Screen.row(list, "还没写完的游记").performLongClick();
        Screen.tapOnDialog("删除草稿");
        assertTrue(Screen.waitFor(() -> "删除成功".equals(Screen.toast())));
        // The server's draft list, not just the screen, must be empty after the delete.
        assertTrue(Member.check(RetrofitClient.get().getService(MediaService.class).getDraftMedia(0, 20)).mediaDraftVo.isEmpty());
    }

    /** The post's page, opened as MediaUtils.toMediaTab opens it with the post the server sends. */
    private static Activity open(MediaBean post) {
        // The page gets the server's copy of the post, fetched with null for the other two
        // arguments, rather than the bean Post.publish returned.
        MediaBean bean = Member.check(RetrofitClient.get().getService(MediaService.class).getMediaById(post.id, null, null));
        return Screen.open(Screen.launched(a -> AroundDetailsFragment.launch(a, bean, new ArrayList<>(), false, false)));
    }

    /**
     * Reads the post's comments from the server rather than from the screen; the list is the
     * mediaDetails field of the returned page bean.
     */
    private static List<MediaDetailsBean> comments(int wmid) {
        BaseListBean page = Member.check(RetrofitClient.get().getService(MediaService.class)
                .getMediaCommentByWmid(0, 20, 0, wmid, null, null));
        return page.mediaDetails;
    }

    /**
     * Looks at the next activity Intent the application started without consuming it; gives null
     * while none is queued.
     */
    private static Intent shadowNext() {
        return org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
    }
}
