package com.evrinix.ccser.media;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.evrinix.baselib.location.GuardianLocationProvider;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.upload.VideoItem;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Picker;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing posts from the release screens: text, photo, video, audio and topic posts. */
@RunWith(RobolectricTestRunner.class)
public class PublishJobsTest {
    private Member me;

    @Before
    public void loggedInSomewhere() {
        me = Member.loggedIn();
        Place.located();
    }

    /** A text post: text alone is refused (a post needs a picture); with a photo added it is published. */
    @Test
    public void publishTextPost() {
        Activity form = Screen.open(Screen.launched(a -> MediaReleaseFragment.launch(a, "0")));
        Screen.type(form, R.id.et_content, "今天天气很好");
        Screen.click(form, R.id.right_title_bar);
        assertEquals("请上传视频/音频/图片，分享此刻心情。", Screen.toast());
        Screen.click(form, R.id.ib_menu_1);
        Picker.pick(Child.image("text.jpg"));
        photoShown(form);
        Screen.click(form, R.id.right_title_bar);
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        assertEquals("发布成功", Screen.toast());
        MediaBean post = myPosts().get(0);
        assertEquals("今天天气很好", post.content);
        assertEquals(1, post.type);
    }

    /** An empty post: publishing is refused, and leaving asks nothing and sends nothing. */
    @Test
    public void emptyPostIsRefused() {
        Activity form = Screen.open(Screen.launched(a -> MediaReleaseFragment.launch(a, "0")));
        Screen.click(form, R.id.right_title_bar);
        assertEquals("请上传视频/音频/图片，分享此刻心情。", Screen.toast());
        assertFalse(form.isFinishing());
        Screen.click(form, R.id.left_title_bar);
        assertTrue(form.isFinishing());
        assertNull("draft question asked", Screen.dialog());
        assertTrue(myPosts().isEmpty());
    }

    /** A photo post: the gallery opens at once, the photo is uploaded, then the post is published. */
    @Test
    public void publishPhotoPost() {
        Activity form = Screen.open(Screen.launched(a -> MediaReleaseFragment.launch(a, "1")));
        Picker.pick(Child.image("post.jpg"));
        photoShown(form);
        Screen.type(form, R.id.et_content, "公园里的花开了");
        Screen.click(form, R.id.right_title_bar);
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        assertEquals("发布成功", Screen.toast());
        MediaBean post = myPosts().get(0);
        assertEquals("公园里的花开了", post.content);
        assertEquals(1, post.type);
    }

    /** A video post: the camera hands over a short video, it is uploaded with its preview and published. */
    @Test
    public void publishVideoPost() {
        Activity form = Screen.open(Screen.launched(VideoReleaseFragment::launch));
        File video = Child.video("clip.mp4");
        Picker.returnTo(form, video);
        assertTrue("video not taken", Screen.waitFor(() -> form.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE));
        Screen.type(form, R.id.et_content, "小视频");
        Screen.click(form, R.id.right_title_bar);
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        assertEquals("发布成功", Screen.toast());
        MediaBean post = myPosts().get(0);
        assertEquals("小视频", post.content);
        assertEquals(2, post.type);
    }

    /** A video item handed on in a bundle, as a screen's arguments or an intent's extras are, comes back as a video item. */
    @Test
    public void videoItemGoesThroughABundle() {
        VideoItem video = new VideoItem();
        video.mLocalPath = Child.video("bundled.mp4").getAbsolutePath();
        Bundle out = new Bundle();
        out.putParcelable("video", video);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(out);
        parcel.setDataPosition(0);
        Bundle in = parcel.readBundle(VideoItem.class.getClassLoader());
        parcel.recycle();
        VideoItem back = in.getParcelable("video");
        assertEquals(video.getPath(), back.getPath());
    }

    /** An audio post: a recording under a second is refused; hold longer, release, publish (the recording is uploaded first). */
    @Test
    public void publishAudioPost() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity form = Screen.open(Screen.launched(AudioReleaseFragment::launch));
        View hold = form.findViewById(R.id.ib_luyin);
        record(hold, 200);
        assertTrue("short recording kept", Screen.waitFor(() -> "录音时间太短".equals(Screen.toast())));
        record(hold, 1300);
        TextView length = form.findViewById(R.id.tv_audio);
        assertTrue("no recording: " + Screen.toast(), Screen.waitFor(() -> length.getText().toString().matches("[1-9][0-9]*\"")));
        Screen.type(form, R.id.et_content, "听听这个");
        Screen.click(form, R.id.right_title_bar);
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        assertEquals("发布成功", Screen.toast());
        MediaBean post = myPosts().get(0);
        assertEquals("听听这个", post.content);
        assertEquals(3, post.type);
    }

    /** An audio-page post with no location fix: the waiting progress closes and the failure is shown; the text stays. */
    @Test
    public void audioPostWithoutLocationSaysSo() throws ReflectiveOperationException {
        java.lang.reflect.Field last = GuardianLocationProvider.class.getDeclaredField("mLastLocation");
        last.setAccessible(true);
        Object fix = last.get(GuardianLocationProvider.getInstance());
        last.set(GuardianLocationProvider.getInstance(), null);
        Activity form = Screen.open(Screen.launched(AudioReleaseFragment::launch));
        Screen.type(form, R.id.et_content, "听听这个");
        Screen.click(form, R.id.right_title_bar);
        assertTrue("no failure shown", Screen.waitFor(() -> "定位失败，请重试".equals(Screen.toast())));
        assertNull("progress left open", Screen.dialog());
        assertFalse(form.isFinishing());
        assertTrue(myPosts().isEmpty());
        last.set(GuardianLocationProvider.getInstance(), fix);
    }

    /** A topic: it needs a name without emoji; then the name and text are sent as a topic post. */
    @Test
    public void publishTopic() {
        Activity form = Screen.open(Screen.launched(TopicReleaseFragment::launch));
        Screen.type(form, R.id.et_content, "大家周末都去哪儿玩");
        Screen.click(form, R.id.right_title_bar);
        assertEquals("请输入话题名称", Screen.toast());
        Screen.type(form, R.id.et_topic, "周末\uD83D\uDE00");
        Screen.click(form, R.id.right_title_bar);
        assertEquals("话题名称不允许输入表情", Screen.toast());
        Screen.type(form, R.id.et_topic, "周末去哪儿");
        Screen.click(form, R.id.right_title_bar);
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        assertEquals("发布成功", Screen.toast());
        assertEquals("大家周末都去哪儿玩", myPosts().get(0).content);
    }

    /** After a mention picked from my follows, the text of an audio post can still grow. */
    @Test
    public void textGrowsAfterAMention() {
        Member friend = Member.registered();
        me.login();
        Member.check(RetrofitClient.get().getService(CommonService.class).addUserFollow((int) friend.id, 2));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Activity form = Screen.open(Screen.launched(AudioReleaseFragment::launch));
        Screen.click(form, R.id.ib_menu_2);
        Intent asked = Screen.waitNext();
        Activity pick = Screen.open(asked);
        View[] row = new View[1];
        assertTrue("friend not offered", Screen.waitFor(() -> (row[0] = Screen.withText(pick, friend.nickName)) != null));
        Screen.tap(row[0]);
        Screen.returnResult(form, asked, pick);
        TextView text = form.findViewById(R.id.et_content);
        Screen.type(form, R.id.et_content, text.getText() + "听听这个");
        assertEquals("@" + friend.nickName + " 听听这个", text.getText().toString());
    }

    /** A draft opened from 草稿箱, given a second photo and published, becomes the post: one post with both photos, and the draft box is empty. */
    @Test
    public void publishADraft() {
        Activity form = Screen.open(Screen.launched(a -> MediaReleaseFragment.launch(a, "1")));
        Picker.pick(Child.image("draft.jpg"));
        Screen.next(); // the gallery, whose own screen is not run
        photoShown(form);
        Screen.type(form, R.id.et_content, "去年的游记");
        Screen.click(form, R.id.left_title_bar);
        assertTrue("draft not offered", Screen.waitFor(() -> Screen.dialog() != null));
        Screen.click(Screen.dialog().findViewById(R.id.btn_ok));
        assertTrue("no draft saved: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        Activity drafts = Screen.open(Screen.launched(MediaDraftFragment::launch));
        android.widget.ListView list = drafts.findViewById(android.R.id.list);
        assertTrue("draft not listed", Screen.waitFor(() -> Screen.row(list, "去年的游记") != null));
        Screen.click(Screen.row(list, "去年的游记").findViewById(R.id.ll_fa));
        Activity again = Screen.openNext();
        Screen.click(again, R.id.ib_menu_1);
        Picker.pick(Child.image("second.jpg"));
        androidx.recyclerview.widget.RecyclerView photos = again.findViewById(R.id.rv_recycler);
        assertTrue("photo not added", Screen.waitFor(() -> photos.getAdapter().getItemCount() == 2));
        Screen.click(again, R.id.right_title_bar);
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(again::isFinishing));
        assertEquals("去年的游记", myPosts().get(0).content);
        assertEquals(1, myPosts().size());
        assertEquals(2, myPosts().get(0).mediaResources.size());
        assertTrue(Member.check(RetrofitClient.get().getService(MediaService.class).getDraftMedia(0, 20)).mediaDraftVo.isEmpty());
    }

    /** Waits for the one picked photo to show on the form (the chooser hands it over from its worker thread). */
    private static void photoShown(Activity form) {
        androidx.recyclerview.widget.RecyclerView photos = form.findViewById(R.id.rv_recycler);
        assertTrue("photo not shown", Screen.waitFor(() -> photos.getAdapter().getItemCount() == 1));
    }

    /** Holds the record button down for about this long (real time: the recorder measures it). */
    private static void record(View hold, long millis) {
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, 5, 0));
        long end = System.currentTimeMillis() + millis;
        Screen.waitFor(() -> System.currentTimeMillis() > end);
        hold.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 5, 5, 0));
    }

    private List<MediaBean> myPosts() {
        return Member.check(RetrofitClient.get().getService(MediaService.class)
                .getMediaByMid(0, 20, 1, 0, -1, String.valueOf(me.id))).dataList;
    }
}
