package com.hjq.demo.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.hjq.demo.Version;
import com.hjq.demo.widget.CommonListItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.config.AppConfig;
import app.image.ImageLoader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** C's pages: about with its FAQ, explanation and contact pages; the browser, video and camera screens with their extras. */
@RunWith(RobolectricTestRunner.class)
public class PagesJobsTest {

    /** About opens the explanation (the server's help articles), FAQ and contact pages, and the legal notice (a back-office page). */
    @Test
    public void aboutPages() {
        Member.loggedOut();
        Activity about = Version.open(AboutActivity.class);
        Screen.click(about, R.id.instructions);
        Activity explain = Screen.openNext();
        assertTrue(Screen.waitFor(() -> Screen.text(explain.findViewById(R.id.rv_recycle_list), "如何发布走失预警") != null));
        Screen.click(about, R.id.common_problems);
        assertEquals(FaqActivity.class.getName(), Screen.openNext().getClass().getName());
        Screen.click(about, R.id.contact_us);
        assertEquals(ContacUsActivity.class.getName(), Screen.openNext().getClass().getName());

        Screen.click(about, R.id.legal_notices);
        Activity legal = Screen.openNext();
        WebView web = Screen.find(legal.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("h5/legal.html"));
    }

    /** System messages: the back office's messages (one catalog with B and A) are listed. */
    @Test
    public void systemMessages() {
        Version.login(Member.registered());
        Activity msgs = Version.open(SystemMsgActivity.class);
        assertTrue(Screen.waitFor(() -> Screen.withText(msgs, "防走失小知识") != null));
    }

    /** The browser shows a text as a page; the video screen plays the path it is given. */
    @Test
    public void browserAndVideo() {
        Activity browser = Screen.open(Screen.launched(a -> BrowserActivity.start(a, "关于App", "<p>守护者</p>")));
        WebView web = Screen.find(browser.getWindow().getDecorView(), WebView.class);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<p>守护者</p>"));
        // the page is the refresh layout's content, not the library's "content view is empty" notice
        assertNull(Screen.withText(browser, browser.getString(R.string.srl_content_empty)));

        String path = Child.video("clip.mp4").getAbsolutePath();
        Activity video = Screen.open(Screen.launched(a -> new VideoPlayActivity.PlayParameters().setPath(path).setName("走失视频").start(a)));
        assertNotNull(Screen.withText(video, "走失视频"));
    }

    /** The camera screen hands a camera app its output file through the app's provider; with no camera app it fails with its word. */
    @Test
    public void camera() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        Intent start = new Intent(app, CameraActivity.class).putExtra(CameraActivity.FILE_KEY, Child.image("shot.jpg"));
        Activity none = Screen.open(start);
        assertTrue(none.isFinishing());
        assertEquals(app.getString(R.string.camera_launch_fail), shadowOf(none).getResultIntent().getStringExtra(CameraActivity.ERROR_KEY));

        ResolveInfo cam = new ResolveInfo();
        cam.activityInfo = new android.content.pm.ActivityInfo();
        cam.activityInfo.packageName = "com.example.camera";
        cam.activityInfo.name = "Camera";
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cam);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity camera = Screen.open(start);
        Intent capture = shadowOf(camera).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertEquals("com.evrinix.ccser.provider", ((android.net.Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getAuthority());
    }

    /** A row's right text, set before its right icon is shown, stands left of the icon. */
    @Test
    public void rowRightTextBesideIcon() {
        CommonListItemView row = Version.open(AboutActivity.class).findViewById(R.id.about_app);
        row.setRightText("1.0");
        row.setRightIconRes(R.drawable.icon_qrcode);
        assertTrue(Screen.inWindow(row.getRightTextView()) && Screen.inWindow(row.getRightIcon()));
        assertTrue(row.getRightTextView().getRight() <= row.getRightIcon().getLeft());
    }

    /** A row given a switch state shows the switch, not the right icon. */
    @Test
    public void rowSwitchState() {
        CommonListItemView row = Version.open(AboutActivity.class).findViewById(R.id.about_app);
        row.setSwitchState(1);
        assertTrue(Screen.inWindow(row.getSwitchButton()) && row.getSwitchButton().isChecked());
        assertFalse(row.getRightIcon().isShown());
    }

    /** A thumbnail is the picture at the address it is given (the contact page's 微信 square), 60 x 60. */
    @Test
    public void thumbnail() throws InterruptedException {
        Bitmap[] got = new Bitmap[1];
        Thread load = new Thread(() -> got[0] = ImageLoader.loadThumbnail(RuntimeEnvironment.getApplication(),
                AppConfig.getResourceUrl() + "weixin.png"));
        load.start();
        load.join(8000);
        assertNotNull(got[0]);
        assertEquals(60, got[0].getWidth());
    }
}
