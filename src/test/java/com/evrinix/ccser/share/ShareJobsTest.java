package com.evrinix.ccser.share;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.threadpool.ThreadManager;
import com.evrinix.baselib.utils.FileHelper;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.found.AroundDetailsFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.share.fragment.InvitationFragment;
import com.evrinix.ccser.share.fragment.ShareFragment;
import com.evrinix.ccser.share.model.OriginalShareModel;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.warning.WarnDetailsFragment;
import com.hjq.demo.Version;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Inviting friends and sharing a post. No sharing app (WeChat, Weibo, QQ) is on the device (unless a test puts Weibo on
 * it), so each share ends in the app's "not installed" message and nothing is sent.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareJobsTest {
    private final String notInstalled = RuntimeEnvironment.getApplication().getString(R.string.share_code_5);

    /**
     * 邀请好友 → 邀请方式: the invitation carries the inviter's name and the server's download page; WeChat and Weibo
     * invitations report that the app is not installed.
     */
    @Test
    public void inviteFriends() throws Exception {
        Member me = Member.loggedIn();
        Activity invite = Screen.open(Screen.launched(InvitationFragment::launch));
        RecyclerView ways = invite.findViewById(R.id.share_recycler);
        Screen.click(Screen.row(ways, "微信好友"));
        assertTrue("no answer: " + Screen.toast(), Screen.waitFor(() -> notInstalled.equals(Screen.toast())));
        java.lang.reflect.Field shared = ShareFragment.class.getDeclaredField("model");
        shared.setAccessible(true);
        OriginalShareModel model = (OriginalShareModel) shared.get(Screen.fragment((FragmentActivity) invite, ShareFragment.class));
        assertEquals(me.nickName + "邀请您加入守护者", model.getTitle());
        assertEquals(Member.server() + "h5/download.html?mid=" + me.id, model.getH5Link());
        org.robolectric.shadows.ShadowToast.reset();
        Screen.click(Screen.row(ways, "新浪微博"));
        assertTrue("no answer: " + Screen.toast(), Screen.waitFor(() -> notInstalled.equals(Screen.toast())));
    }

    /**
     * Sharing a post to QQ from its page, twice: each fetches the share text, then reports that QQ is not installed; then,
     * with Weibo installed, to Weibo.
     * (Native graphics, as on a device: there a recycled bitmap can't be compressed.)
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void sharePostTwice() {
        Member.loggedIn();
        Place.located();
        MediaBean post = Member.check(RetrofitClient.get().getService(MediaService.class)
                .getMediaById(Post.publish("分享一个好去处").id, null, null));
        Activity details = Screen.open(Screen.launched(a -> AroundDetailsFragment.launch(a, post, new ArrayList<>(), false, false)));
        for (int i = 0; i < 2; i++) {
            org.robolectric.shadows.ShadowToast.reset();
            Screen.click(details, R.id.iv_share);
            assertTrue("取消 is not on the white sheet", i > 0 || Screen.waitFor(() -> Screen.dialog() != null
                    && onSheet(Screen.dialog().findViewById(R.id.tv_cancel))));
            shareToQq();
        }
        // with Weibo on the device, 新浪微博 hands the post to it: no 分享失败
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(weibo);
        org.robolectric.shadows.ShadowToast.reset();
        Screen.click(details, R.id.iv_share);
        View[] sina = new View[1];
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null
                && (sina[0] = Screen.row((RecyclerView) Screen.dialog().findViewById(R.id.share_recycler), "新浪微博")) != null));
        Screen.click(sina[0]);
        Screen.idle();
        assertNull("not shared to Weibo: " + Screen.toast(), Screen.toast());
    }

    /**
     * Sharing a lost child's warning to QQ from its page: the child's photo comes from the server onto the page, and the
     * share, which takes that photo as its thumbnail, reports that QQ is not installed.
     */
    @Test
    public void shareWarning() {
        Member.loggedIn();
        int wid = Version.warning("小明", "广东省", 1);
        Member.loggedIn();
        Activity details = Screen.open(Screen.launched(a -> WarnDetailsFragment.launch(a, Member.check(
                RetrofitClient.get().getService(WarningService.class).getWarningById(wid)))));
        ImageView photo = details.findViewById(R.id.iv_photo);
        assertTrue("photo not shown", Screen.waitFor(() -> photo.getDrawable() instanceof BitmapDrawable));
        Screen.click(details, R.id.rl_warn_share);
        shareToQq();
    }

    /**
     * The first share of a run to QQ (installed, though its SDK isn't) while the app's four background threads are
     * busy: the invitation's thumbnail, written to the share folder for QQ, is still there once they are done.
     */
    @Test
    public void firstShareKeepsItsImage() throws Exception {
        Member.loggedIn();
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        java.lang.reflect.Field first = ShareFileManager.class.getDeclaredField("instance");
        first.setAccessible(true);
        first.set(null, null);
        java.util.concurrent.CountDownLatch busy = new java.util.concurrent.CountDownLatch(1);
        java.util.concurrent.CyclicBarrier done = new java.util.concurrent.CyclicBarrier(5);
        for (int i = 0; i < 4; i++) {
            ThreadManager.getInstance().addUiTask(() -> {
                try {
                    busy.await();
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            });
        }
        Activity invite;
        try {
            invite = Screen.open(Screen.launched(InvitationFragment::launch));
            Screen.click(Screen.row((RecyclerView) invite.findViewById(R.id.share_recycler), "QQ好友"));
            String failed = invite.getString(R.string.share_failed);
            assertTrue("no answer: " + Screen.toast(), Screen.waitFor(() -> failed.equals(Screen.toast())));
        } finally {
            busy.countDown();
        }
        for (int i = 0; i < 4; i++) {
            ThreadManager.getInstance().addUiTask(() -> {
                try {
                    done.await();
                } catch (Exception e) {
                    throw new AssertionError(e);
                }
            });
        }
        done.await(10, java.util.concurrent.TimeUnit.SECONDS);
        String[] kept = FileHelper.getDiskCacheDir(invite, "share").list();
        assertTrue("share image deleted", kept != null && kept.length == 1);
    }

    /** Whether the sheet is drawn opaque behind v's right end (where its text is not). */
    static boolean onSheet(View v) {
        View window = v.getRootView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.getHeight() > 0 && Color.alpha(shot.getPixel(at[0] + v.getWidth() - 2, at[1] + v.getHeight() / 2)) == 255;
    }

    /** Taps QQ好友 on the share sheet just opened; the share reports that QQ is not installed. */
    private void shareToQq() {
        View[] qq = new View[1];
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null
                && (qq[0] = Screen.row((RecyclerView) Screen.dialog().findViewById(R.id.share_recycler), "QQ好友")) != null));
        Screen.click(qq[0]);
        assertTrue("no answer: " + Screen.toast(), Screen.waitFor(() -> notInstalled.equals(Screen.toast())));
    }
}
