/*
 * Posts photos and a video to a child's family space through the posting screens, then reads them
 * back from the server with getFamilyPhoto. The @Before step logs a member in, sets a place, adds
 * a child and puts it in the static BaseHomeFragment.mBabyBean. That step must run before any
 * test, because the fid and familyBranchId in mBabyBean are used by every later photo call. The
 * timeline and details tests skip the posting screen: postPhoto uploads an image through
 * CommonService and adds the photo by API, and the screens under test then load it.
 */
package com.evrinix.ccser.affection;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.affection.bean.AffectionPhotoBean;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.home.BaseHomeFragment;
import com.evrinix.ccser.home.HomePageFragment;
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
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The family space of a child: posting photos and a video, liking, commenting on and deleting a photo. */
@RunWith(RobolectricTestRunner.class)
public class FamilySpaceJobsTest {
    private int cid;

    /** A member with a child, the child shown on the home page (HomePageFragment keeps it in mBabyBean). */
    @Before
    public void childOnHomePage() {
        Member.loggedIn();
        Place.here();
        cid = Child.add("小明", 1, "2018-05-01");
        // The child's record as the home would show it, carrying the fid and familyBranchId the
        // photo calls need.
        BaseHomeFragment.mBabyBean = Member.check(archives().getShowBaby(0));
    }

    @Test
    public void postPhotos() {
        Activity post = Screen.open(Screen.launched(a -> ImgPhotoFragment.launch(a, true)));
        Picker.pick(Child.image("a.jpg"), Child.image("b.jpg"));
        RecyclerView photos = post.findViewById(R.id.rv_recycler);
        // The item count only has to reach 2, so cells beside the two photos do not fail the wait.
        assertTrue("photos not shown", Screen.waitFor(() -> photos.getAdapter() != null && photos.getAdapter().getItemCount() >= 2));
        Screen.type(post, R.id.et_content, "第一次去公园");
        // right_title_bar posts what is on the screen.
        Screen.click(post, R.id.right_title_bar);
        assertTrue("not posted: " + Screen.toast(), Screen.waitFor(post::isFinishing));
        assertEquals("完成上传", Screen.toast());

        AffectionPhotoBean p = photos().get(0);
        assertEquals("第一次去公园", p.content);
        // The photo post reads type 1, and the video post in postVideo reads type 2.
        assertEquals(1, p.type);
    }

    @Test
    public void postVideo() throws IOException {
        File video = new File(RuntimeEnvironment.getApplication().getCacheDir(), "v.mp4");
        try (FileOutputStream out = new FileOutputStream(video)) {
            // 2048 zero bytes make a file that exists to be picked; its frame comes from the
            // shadow retriever, not from these bytes.
            out.write(new byte[2048]);
        }
        // the video's first frame, as the platform's retriever reads it (getFrameAtTime() asks for time 1 here)
        ShadowMediaMetadataRetriever.addFrame(video.getAbsolutePath(), 1, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Activity post = Screen.open(Screen.launched(VideoPhotoFragment::launch));
        Screen.click(post, R.id.right_title_bar);
        assertEquals("孩子视频内容不可为空", Screen.toast());
        // The file is returned to the post screen as the picker's result; video_close shows once
        // the video is taken.
        Picker.returnTo(post, video);
        assertTrue("video not taken: " + Screen.toast(), Screen.waitFor(() -> post.findViewById(R.id.video_close).isShown()));
        Screen.type(post, R.id.et_content, "会走路了");
        Screen.click(post, R.id.right_title_bar);
        assertTrue("not posted: " + Screen.toast(), Screen.waitFor(post::isFinishing));

        AffectionPhotoBean p = photos().get(0);
        assertEquals("会走路了", p.content);
        assertEquals(2, p.type);
    }

    /** The home page's timeline: the photo taken on 2024-05-01, its picture, and who recorded it today. */
    @Test
    public void photoOnTimeline() {
        postPhoto();
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        RecyclerView timeline = Screen.fragment((FragmentActivity) main, HomePageFragment.class).getRecyclerView();
        // Today's month and day, zero-padded, as the timeline writes who recorded the photo and
        // when.
        String recorded = "爸爸记录于" + new SimpleDateFormat("MM月dd日", Locale.ROOT).format(new Date());
        View[] row = new View[1];
        assertTrue("not on the timeline", Screen.waitFor(() -> {
            // Each poll scrolls to the last item so its row gets laid out. The loop keeps the last
            // matching child, or the one an earlier poll found.
            timeline.scrollToPosition(timeline.getAdapter().getItemCount() - 1);
            for (int i = 0; i < timeline.getChildCount(); i++) {
                row[0] = Screen.withText(timeline.getChildAt(i), recorded) != null ? timeline.getChildAt(i) : row[0];
            }
            return row[0] != null;
        }));
        // tv_date carries the taken time's month and day, not the posting day in the 记录于 line.
        assertEquals("05-01", ((TextView) row[0].findViewById(R.id.tv_date)).getText().toString());
        assertEquals(View.VISIBLE, row[0].findViewById(R.id.iv_asingle).getVisibility());
    }

    /** A photo of the family: its picture and date on the details, liked, commented on, then deleted by its poster. */
    @Test
    public void likeCommentAndDeletePhoto() {
        long branch = postPhoto();
        AffectionPhotoBean photo = photos().get(0);
        // The details screen gets the photo as getFamilyPhotoDetails returns it for this branch,
        // plus the child's birthday string.
        Activity details = Screen.open(Screen.launched(a -> AffectionDetailsFragment.launch(a,
                Member.check(archives().getFamilyPhotoDetails(photo.id, branch)), "2018-05-01")));
        assertEquals("生日快乐", ((TextView) details.findViewById(R.id.tv_content)).getText().toString());
        // The month shown comes from the photo's taken time.
        assertEquals("2024-05", ((TextView) details.findViewById(R.id.date_month)).getText().toString());
        assertTrue("date not on screen", Screen.inWindow(details.findViewById(R.id.date_month)));
        // One picture view for the one uploaded image.
        assertEquals(1, ((ViewGroup) details.findViewById(R.id.img_layout)).getChildCount());

        Screen.click(details, R.id.iv_praise);
        // The like button turns disabled after the tap, which the wait watches for.
        assertTrue("not liked", Screen.waitFor(() -> !details.findViewById(R.id.iv_praise).isEnabled()));
        Screen.type(details, R.id.comment_content, "宝贝真可爱");
        // 发送 shows while the keyboard is up (keyBoardShow), as it is once a person taps the comment field;
        // Robolectric has no keyboard to raise, so the test tells the screen it came up
        details.findViewById(R.id.comment_content).requestFocus();
        Screen.fragment((FragmentActivity) details, AffectionDetailsFragment.class).keyBoardShow(300);
        Screen.click(details, R.id.send_btn);
        // The comment is polled on the server, since the send finishes after the click returns.
        assertTrue("no comment", Screen.waitFor(() -> Member.check(archives().getFamilyPhotoDetails(photo.id, branch))
                .commentsList.size() == 1));
        AffectionPhotoBean now = Member.check(archives().getFamilyPhotoDetails(photo.id, branch));
        assertEquals(1, now.praiseCount);
        assertEquals("宝贝真可爱", now.commentsList.get(0).content);
        // The comment line names the commenter as the family calls him.
        assertTrue("no commenter", Screen.waitFor(() -> Screen.text(details.findViewById(R.id.comment_layout), "爸爸：宝贝真可爱") != null));

        Screen.click(details, R.id.right_title_bar);
        // The menu's 删除 opens a confirmation whose button carries R.string.delete.
        Screen.tapOnDialog("删除");
        Screen.tapOnDialog(details.getString(R.string.delete));
        assertTrue("not deleted: " + Screen.toast(), Screen.waitFor(details::isFinishing));
        assertEquals("删除成功！", Screen.toast());
        // The record is read without Member.check, and its isSuccess must be false now that the
        // photo is gone.
        assertFalse(archives().getFamilyPhotoDetails(photo.id, branch).blockingFirst().isSuccess());
    }

    /** A photo the father posted, taken on 2024-05-01 10:00 (as ImgPhotoFragment sends it); his family record's id. */
    private static long postPhoto() {
        List<okhttp3.MultipartBody.Part> parts = new ArrayList<>();
        // The image is uploaded first; the URL the upload returns is what addFamilyPhoto stores.
        parts.add(Child.part("file", Child.image("c.jpg")));
        String url = Member.check(RetrofitClient.get().getService(CommonService.class).fileUpload(parts));
        long fid = BaseHomeFragment.mBabyBean.fid, branch = BaseHomeFragment.mBabyBean.familyBranchId;
        Member.check(archives().addFamilyPhoto(fid, branch, 1, 116.39, 39.9, "北京市", "北京市", "东城区", "东城区",
                "生日快乐", "2024-05-01 10:00", "", url, ""));
        // Returned so callers can pass the branch to getFamilyPhotoDetails.
        return branch;
    }

    private static ArchivesService archives() {
        return RetrofitClient.get().getService(ArchivesService.class);
    }

    /** The family's photos, newest first, as the home page asks for them. */
    private static List<AffectionPhotoBean> photos() {
        return Member.check(archives().getFamilyPhoto(1, 20, BaseHomeFragment.mBabyBean.fid, 0, "", 0)).dataList;
    }
}
