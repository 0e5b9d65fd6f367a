/*
 * Exercises the post-publishing screens for text, photos, topics with labels, video, audio and
 * drafts under Robolectric. setUp logs out, registers and logs in a fresh member through the login
 * screen, then sets MainActivity.curlocation. Each test fills a screen with Screen.type and click
 * and checks a toast, the screen finishing, and the post showing on the member's home or detail
 * page. textPost, authorOfAPost and comment are static and package-visible, so they can be called
 * without an instance of this class.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.evrinix.ccser.R;
import com.evrinix.ccser.component.AppModule;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.fabu.FaBuAudioActivity;
import com.evrinix.ccser.view.fabu.FaBuTextActivity;
import com.evrinix.ccser.view.fabu.FaBuTopicActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.media.MediaCommentActivity;
import com.evrinix.ccser.view.media.MediaDetailActivity;
import com.evrinix.ccser.view.media.ZhuYeActivity;
import com.evrinix.ccser.view.tab4.DraftActivity;
import com.lzy.imagepicker.bean.ImageItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version A's publishing against the server stand-in: its post screens, as the centre button's menu opens them. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
    /**
     * The member made in setUp; myPosts opens this member's home by id.
     */
    private Member me;

    @Before
    public void setUp() {
        // Logging out first means the registration and login start with no session left over.
        Member.loggedOut();
        me = Member.registered().loginOnA();
        locatedInA();
    }

    /** The fix A's MainActivity keeps (its location listener's), which the post screens send along. */
    static void locatedInA() {
        // A Beijing fix is stored in the static curlocation before any post is sent.
        BDLocation here = new BDLocation();
        here.setLatitude(39.9288);
        here.setLongitude(116.4164);
        here.setAddress("中国", "北京市", "北京市", "东城区", "", "中国北京市东城区", "");
        MainActivity.curlocation = here;
    }

    /** Publishes a text post through A's post screen; returns the screen. */
    static Activity textPost(String text) {
        // Returns without waiting, so the caller decides what to expect: the toast for empty text,
        // or the screen finishing.
        Activity fabu = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuTextActivity.class)
                .putExtra(FaBuTextActivity.INTENT_FABUTYPE, 0));
        Screen.type(fabu, R.id.et_content, text);
        Screen.click(fabu, R.id.rtv_send);
        return fabu;
    }

    /** A new member, logged in on A's login screen, who has published a text post from Beijing; the member. */
    static Member authorOfAPost() {
        Member.loggedOut();
        Member author = Member.registered().loginOnA();
        locatedInA();
        // The screen finishing is taken as the sign that the post went through; authorOfAPost then
        // returns the member who stays logged in.
        assertTrue(Screen.waitFor(textPost("周末一起去爬山")::isFinishing));
        return author;
    }

    /** Comments on the post through A's comment screen (as the post's 评论 opens it), until the screen closes. */
    static void comment(String post, String text) {
        // The post's id goes in as the media wmid extra, while the other ids and the type are
        // passed as fixed values.
        Activity comment = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MediaCommentActivity.class)
                .putExtra(MediaCommentActivity.INTENT_COMMENT_TYPE, 0).putExtra(MediaCommentActivity.INTENT_COMMENT_ID, "0")
                .putExtra(MediaCommentActivity.INTENT_MEDIA_CID, "0").putExtra(MediaCommentActivity.INTENT_MEDIA_WMID, post)
                .putExtra(MediaCommentActivity.INTENT_MEDIA_TITLE, "发评论"));
        Screen.type(comment, R.id.et_content, text);
        Screen.click(comment, R.id.rtv_send);
        assertTrue(Screen.waitFor(comment::isFinishing));
    }

    /**
     * Opens the member's own home by id; rv_recycler1 is the list of that member's posts.
     */
    private RecyclerView myPosts() {
        Activity home = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ZhuYeActivity.class)
                .putExtra(ZhuYeActivity.INTENT_MID, String.valueOf(me.id)));
        return home.findViewById(R.id.rv_recycler1);
    }

    @Test
    public void textPost() {
        // An empty post stays on screen after the toast, so the same screen is filled in and sent
        // again.
        Activity empty = textPost("");
        assertEquals("请添加发布内容", Screen.toast());
        Screen.type(empty, R.id.et_content, "今天带孩子去了公园");
        Screen.click(empty, R.id.rtv_send);
        assertTrue(Screen.waitFor(empty::isFinishing));
        assertEquals("发布成功", Screen.toast());
        RecyclerView posts = myPosts();
        assertTrue(Screen.waitFor(() -> Screen.row(posts, "今天带孩子去了公园") != null));
    }

    @Test
    public void myPostsOnTwoPages() {
        // Six posts at five a page: page one holds posts 6 to 2, and post 1 is alone on page two.
        for (int i = 1; i <= 6; i++) {
            assertTrue(Screen.waitFor(textPost("第" + i + "条动态")::isFinishing));
        }
        // the home lists five a page; scrolled to its end, it brings the last page, with the first post
        RecyclerView posts = myPosts();
        assertTrue(Screen.waitFor(() -> {
            // The scroll happens inside the poll, so each try reaches the end again until the next
            // page has loaded.
            posts.scrollToPosition(posts.getAdapter().getItemCount() - 1);
            return Screen.withText(posts, "第1条动态") != null;
        }));
    }

    @Test
    public void photoPost() {
        Activity fabu = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuTextActivity.class)
                .putExtra(FaBuTextActivity.INTENT_FABUTYPE, 1));
        // the screen opens the gallery at once; the member picks a photo
        ImageItem photo = new ImageItem();
        photo.path = Child.image("park.jpg").getAbsolutePath();
        ArrayList<ImageItem> picked = new ArrayList<>();
        picked.add(photo);
        // Answers the picker request the screen started on opening, with the picked list under
        // extra_result_items.
        shadowOf(fabu).receiveResult(shadowOf(fabu).getNextStartedActivityForResult().intent, 1004,
                new Intent().putExtra("extra_result_items", picked));
        RecyclerView photos = fabu.findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 1));
        Screen.type(fabu, R.id.et_content, "公园的照片");
        Screen.click(fabu, R.id.rtv_send);
        assertTrue(Screen.waitFor(fabu::isFinishing));
        RecyclerView posts = myPosts();
        assertTrue(Screen.waitFor(() -> Screen.row(posts, "公园的照片") != null));
    }

    @Test
    public void topicPostWithANewLabel() {
        Activity topic = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuTopicActivity.class));
        Screen.click(topic, R.id.rtv_send);
        assertEquals("请输入话题标题", Screen.toast());
        Screen.type(topic, R.id.et_topic, "亲子游");
        Screen.type(topic, R.id.et_content, "周末去哪儿玩");
        // Idling lets the label list load before the new-label row is looked up.
        Screen.idle();
        RecyclerView labels = topic.findViewById(R.id.rv_biaoqian);
        // Screen.text finds the text view inside the row, so the tap lands on the label itself.
        Screen.tap(Screen.text(Screen.row(labels, "#+新建#"), "#+新建#"));
        Activity label = Screen.openNext();
        Screen.type(label, R.id.et_content, "户外");
        Screen.click(label, R.id.rtv_send);
        assertTrue(Screen.waitFor(label::isFinishing));
        Screen.click(topic, R.id.rtv_send);
        assertTrue(Screen.waitFor(topic::isFinishing));
        // Page 1 of size 10 lists the member's newest post first, so index 0 is the topic just
        // sent.
        String id = AppModule.get(RuntimeEnvironment.getApplication()).getApi().getMediaByMid(1, 10, String.valueOf(me.id))
                .toBlocking().first().getData().getMedia().get(0).getId();
        Activity detail = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MediaDetailActivity.class)
                .putExtra(MediaDetailActivity.INTENT_MEDIA_ID, id));
        TextView content = detail.findViewById(R.id.tv_content);
        // The detail shows the title between # signs, then two spaces, then the content.
        assertTrue(Screen.waitFor(() -> "#亲子游#  周末去哪儿玩".equals(content.getText().toString())));
        assertTrue(Screen.row((RecyclerView) detail.findViewById(R.id.rv_biaoqian), "#户外#") != null);
    }

    @Test
    public void draftSavedThenSent() {
        Activity fabu = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuTextActivity.class)
                .putExtra(FaBuTextActivity.INTENT_FABUTYPE, 0));
        Screen.type(fabu, R.id.et_content, "还没想好怎么写");
        // Cancelling with content opens a dialog, and its 保存 choice keeps the text as a draft.
        Screen.click(fabu, R.id.tv_cancel);
        Screen.tapOnDialog("保存");
        assertTrue(Screen.waitFor(fabu::isFinishing));
        assertEquals("已保存至草稿箱", Screen.toast());
        Activity drafts = Screen.open(new Intent(RuntimeEnvironment.getApplication(), DraftActivity.class));
        RecyclerView list = drafts.findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(list, "还没想好怎么写") != null));
        // Sending from the drafts removes the row at once; the drafts screen is then reopened to
        // check the draft is gone from storage and not only from the list.
        Screen.click(Screen.row(list, "还没想好怎么写").findViewById(R.id.tv_send));
        assertTrue(Screen.waitFor(() -> Screen.row(list, "还没想好怎么写") == null));
        RecyclerView again = Screen.open(new Intent(RuntimeEnvironment.getApplication(), DraftActivity.class)).findViewById(R.id.rv_recycler);
        Screen.idle();
        assertTrue(Screen.row(again, "还没想好怎么写") == null);
    }

    @Test
    public void topicDraftKeepsItsLabel() {
        Activity topic = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuTopicActivity.class));
        Screen.type(topic, R.id.et_topic, "亲子游");
        Screen.type(topic, R.id.et_content, "周末去哪儿玩");
        Screen.idle();
        Screen.tap(Screen.text(Screen.row((RecyclerView) topic.findViewById(R.id.rv_biaoqian), "#+新建#"), "#+新建#"));
        Activity label = Screen.openNext();
        Screen.type(label, R.id.et_content, "户外");
        Screen.click(label, R.id.rtv_send);
        assertTrue(Screen.waitFor(label::isFinishing));
        Screen.click(topic, R.id.tv_cancel);
        Screen.tapOnDialog("保存");
        assertTrue(Screen.waitFor(topic::isFinishing));
        // Destroying the finished screens makes sure the draft is loaded fresh, not read from the
        // topic screen still in memory.
        Screen.destroyFinished();
        // the member opens the draft from the drafts: its label is still there to send
        RecyclerView drafts = Screen.open(new Intent(RuntimeEnvironment.getApplication(), DraftActivity.class)).findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(drafts, "#亲子游#  周末去哪儿玩") != null));
        // ll_fa reopens the draft in the topic screen, and after idling the label it had must
        // still be there.
        Screen.click(Screen.row(drafts, "#亲子游#  周末去哪儿玩").findViewById(R.id.ll_fa));
        Activity again = Screen.openNext();
        assertTrue(Screen.waitFor(() -> "周末去哪儿玩".equals(((TextView) again.findViewById(R.id.et_content)).getText().toString())));
        Screen.idle();
        assertTrue(Screen.row((RecyclerView) again.findViewById(R.id.rv_biaoqian), "#户外#") != null);
    }

    @Test
    public void videoPost() throws Exception {
        // a camera app on the device records the video
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_VIDEO_CAPTURE), camera);
        Activity fabu = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuTextActivity.class)
                .putExtra(FaBuTextActivity.INTENT_FABUTYPE, 2));
        // Type 2 starts the capture screen at once, and position 1 in its dialog picks the choice
        // that launches the recorder.
        Activity capture = Screen.openNext();
        ((AlertDialog) Screen.dialog()).getListView().performItemClick(null, 1, 1);
        shadowOf(capture).receiveResult(shadowOf(capture).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(Child.video("clip.mp4"))));
        // Delivering the recorded file ends the capture screen straight away.
        assertTrue(capture.isFinishing());
        // the send reads the uploads the server answered (mList_all): wait for the video's
        java.lang.reflect.Field uploads = FaBuTextActivity.class.getDeclaredField("mList_all");
        uploads.setAccessible(true);
        List<?> uploaded = (List<?>) uploads.get(fabu);
        assertTrue(Screen.waitFor(() -> !uploaded.isEmpty()));
        Screen.type(fabu, R.id.et_content, "公园里的小视频");
        Screen.click(fabu, R.id.rtv_send);
        assertTrue(Screen.waitFor(fabu::isFinishing));
        String id = AppModule.get(RuntimeEnvironment.getApplication()).getApi().getMediaByMid(1, 10, String.valueOf(me.id))
                .toBlocking().first().getData().getMedia().get(0).getId();
        Activity detail = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MediaDetailActivity.class)
                .putExtra(MediaDetailActivity.INTENT_MEDIA_ID, id));
        // ll_2 showing on the detail page shows the post was stored with its video.
        assertTrue(Screen.waitFor(() -> detail.findViewById(R.id.ll_2).isShown()));
    }

    @Test
    public void audioPost() {
        Activity fabu = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuAudioActivity.class)
                .putExtra(FaBuAudioActivity.INTENT_FABUTYPE, 3));
        // the member holds the record button, speaks and lets go
        View hold = fabu.findViewById(R.id.ib_luyin);
        // The record button must be on screen for touch events to reach it.
        assertTrue(Screen.inWindow(hold));
        long t = SystemClock.uptimeMillis();
        // Down at time t and up at t + 3000 make a three-second hold; rl_audio showing after
        // release means a recording was kept.
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        hold.dispatchTouchEvent(MotionEvent.obtain(t, t + 3000, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(fabu.findViewById(R.id.rl_audio).isShown());
        Screen.idle();
        Screen.type(fabu, R.id.et_content, "听听孩子的歌");
        Screen.click(fabu, R.id.rtv_send);
        assertTrue(Screen.waitFor(fabu::isFinishing));
        assertEquals("发布成功", Screen.toast());
    }
}
