/*
 * Robolectric tests that drive the app's sharing and invitation screens end to end and then check
 * the results on the server or on the device. Each test logs a member in through Member, opens a
 * screen with Screen, acts on it as a person would, and asserts on started intents, toasts, the
 * clipboard, dialogs or files. The screens covered are the phone-book invite list, a member page's
 * share sheet with its copied token, the promoter space deep link, store links in a web page, and
 * the image preview's save. The private helpers find shown views by type or row text and query the
 * invite state of a number.
 */
package com.evrinix.ccser.share;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.LauncherActivity;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.othershome.OthersHomeFragment;
import com.evrinix.ccser.share.bean.InvitationBean;
import com.evrinix.ccser.share.bean.PhoneBookBean;
import com.evrinix.ccser.share.fragment.InvitationFragment;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.PhoneBook;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.ccser.webkit.agentweb.VasSonicFragment;
import com.evrinix.component.photoselector.PreviewActivity;
import com.evrinix.component.photoselector.entity.Image;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Inviting from the phone book, share tokens on the clipboard, the promoter space, store apps and saving previewed images. */
@RunWith(RobolectricTestRunner.class)
public class ShareMoreJobsTest {
    /**
     * JUnit builds a new instance of the class for each test method, so this field is read again
     * for each test and every test works on Robolectric's application for that run.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /** 邀请好友 → 通讯录: contacts that are members can be followed, the others invited by SMS (the invite is kept). */
    @Test
    public void inviteFromPhoneBook() {
        Member friend = Member.registered();
        Member me = Member.loggedIn();
        String stranger = Member.newPhone();
        // The friend's number is stored with a "+86 " prefix, so the list can only offer to follow
        // him if his contact is still matched to his member account with that prefix present; the
        // third entry is a landline.
        PhoneBook.of(new String[]{"王小明", "+86 " + friend.phone}, new String[]{"李四", stranger},
                new String[]{"物业", "0571-8888888"});
        // Reading contacts and sending SMS are granted up front, so the screens never stop on a
        // permission request.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS,
                Manifest.permission.SEND_SMS);
        Activity invite = Screen.open(Screen.launched(InvitationFragment::launch));
        Screen.tap(Screen.withText(invite, "通讯录"));
        // The lambda below can only capture effectively final locals, so the rows it finds are
        // stored in this array for the asserts that follow.
        View[] rows = new View[2];
        assertTrue("contacts not listed", Screen.waitFor(() -> (rows[0] = row(invite, "王小明")) != null
                && (rows[1] = row(invite, "李四")) != null));
        assertNotNull("member not offered to follow", Screen.text(rows[0], "+  关注"));
        // A landline contact gets no row at all, because only mobile numbers are listed.
        assertNull("not a mobile number", row(invite, "物业"));
        // Tapping the status view of a non-member's row is what starts the SMS invite.
        Screen.click(rows[1].findViewById(R.id.tv_status));
        Intent sms = Screen.waitNext();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:" + stranger, sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").contains("下载注册"));
        // The SMS body ends with the download link, which carries the inviter's own member id and
        // not the contact's.
        assertTrue(sms.getStringExtra("sms_body").endsWith("h5/download.html?mid=" + me.id));
        // The server is queried again afterwards, so this checks that the invite was recorded and
        // not only that the SMS was composed.
        assertEquals(1, invited(stranger).isInvite);
    }

    /** The phone book comes in one answer: once its list has reached its end (a load-more), each letter is still one section. */
    @Test
    public void phoneBookSectionsOnce() {
        Member.loggedIn();
        PhoneBook.of(new String[]{"徐明", Member.newPhone()}, new String[]{"张伟", Member.newPhone()});
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS);
        Activity invite = Screen.open(Screen.launched(InvitationFragment::launch));
        Screen.tap(Screen.withText(invite, "通讯录"));
        assertTrue("contacts not listed", Screen.waitFor(() -> row(invite, "张伟") != null));
        // This looks up the expandable list that holds the letter sections, which is a different
        // view from the flat ListView used by row.
        ExpandableListView list = find(invite.getWindow().getDecorView(), ExpandableListView.class);
        // Scrolling by the list's full height takes it to its end, and that triggers a load-more.
        list.scrollListBy(list.getHeight()); // a swipe up to its end
        Screen.idle();
        // Two contacts under two different letters give exactly two groups; sections appended
        // again on load-more would raise this count.
        assertEquals(2, list.getExpandableListAdapter().getGroupCount());
    }

    /**
     * A member's page's share sheet copies the page's link and (Weibo installed) shares it to Weibo; a 口令 shared from it,
     * found on the clipboard when the app starts, opens that member's page.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void openClipboardShareToken() throws Exception {
        Member other = Member.registered();
        Member me = Member.loggedIn();
        // The other member's profile bean comes from the server, because the page is launched with
        // it.
        InitMineBean bean = Member.check(RetrofitClient.get().getService(UserService.class).getInitMine(other.id));
        Activity home = Screen.open(Screen.launched(a -> OthersHomeFragment.launch(a, bean, -1, false)));
        Screen.click(home, R.id.ib_more);
        Screen.tapOnDialog("复制");
        // The copied link has the form server + "h5/download.html?mid=" + the page owner's id, so
        // it points to the other member and not to the viewer.
        assertEquals(Member.server() + "h5/download.html?mid=" + other.id,
                String.valueOf(app.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText()));
        // with Weibo on the device, 微博 hands his page to it: no 分享失败
        PackageInfo weibo = new PackageInfo();
        weibo.packageName = "com.sina.weibo";
        // Registering a package named com.sina.weibo is what makes the package manager report
        // Weibo as installed.
        shadowOf(app.getPackageManager()).installPackage(weibo);
        // Toasts are cleared first, so a null toast afterwards means no failure toast was shown by
        // the Weibo tap.
        ShadowToast.reset();
        Screen.click(home, R.id.ib_more);
        Screen.tapOnDialog("微博");
        assertNull("not shared to Weibo: " + Screen.toast(), Screen.toast());
        // Weibo's text is the sheet's subtitle followed by the link
        java.lang.reflect.Field sheet = com.evrinix.ccser.dialog.ShareUserDialog.class.getDeclaredField("mShare");
        sheet.setAccessible(true);
        InvitationBean sent = (InvitationBean) sheet.get(org.robolectric.shadows.ShadowDialog.getLatestDialog());
        // Java's string concatenation turns a null subtitle into "null", so a start of "null"
        // means the subtitle was missing.
        assertFalse(sent.shareSubtitle + sent.shareUrl, (sent.shareSubtitle + sent.shareUrl).startsWith("null"));
        Screen.click(home, R.id.ib_more);
        assertTrue("no share sheet", Screen.waitFor(() -> Screen.dialog() != null
                && Screen.dialog().findViewById(R.id.layout_pwd) != null));
        // ShareJobsTest's onSheet check is applied to the circle entry and the cancel button.
        assertTrue("朋友圈 or 取消 off the sheet", ShareJobsTest.onSheet(Screen.dialog().findViewById(R.id.layout_circle))
                && ShareJobsTest.onSheet(Screen.dialog().findViewById(R.id.tv_cancel)));
        Screen.click(Screen.dialog().findViewById(R.id.layout_pwd));
        assertTrue("token not copied: " + Screen.toast(), Screen.waitFor(() -> "口令已复制，快去分享给好友吧".equals(Screen.toast())));
        // Starting MainActivity is the app start at which the copied token should be found on the
        // clipboard.
        Screen.open(new Intent(app, MainActivity.class));
        View[] go = new View[1];
        // The token dialog must name the sharer (this member) and the member being shared before
        // its go button is captured.
        assertTrue("token not recognised", Screen.waitFor(() -> Screen.dialog() != null
                && Screen.withText(Screen.dialog().getWindow().getDecorView(), "分享者：" + me.nickName) != null
                && Screen.withText(Screen.dialog().getWindow().getDecorView(), "邀您关注：" + other.nickName) != null
                && (go[0] = Screen.dialog().findViewById(R.id.go_user_info)) != null));
        Screen.click(go[0]);
        Activity his = Screen.openNext();
        assertTrue("his page not opened", Screen.waitFor(() -> Screen.withText(his, other.nickName) != null));
        // The server is polled until it reports isFollow == 1, which shows that opening the page
        // also followed him.
        assertTrue("not followed as ticked", Screen.waitFor(() -> Member.check(RetrofitClient.get()
                .getService(UserService.class).getInitMine(other.id)).isFollow == 1));
    }

    /** crotg://…/find_maker opens the promoter space the server configures, for this member. */
    @Test
    public void openMakerSpace() {
        Member me = Member.loggedIn();
        // A plain set-up FragmentActivity supplies the context and intent that openURL needs.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LauncherActivity.openURL(Uri.parse("crotg://app.example/find_maker"), new Bundle(), host.getIntent(), host);
        Intent space = Screen.waitNext();
        // The space opens as VasSonicFragment inside the host named by the extra.fragcls extra.
        assertEquals(VasSonicFragment.class, space.getSerializableExtra("extra.fragcls"));
        String url = space.getStringExtra(AgentWebFragment.URL_KEY);
        // The URL must start with the promoter page plus this member's mid followed by "&", so
        // more parameters always follow the id.
        assertTrue(url, url.startsWith(RetrofitClient.BASE_URL + "h5/promoters/index.html?mid=" + me.id + "&"));
        // Opening the captured intent confirms that the screen actually starts.
        assertNotNull(Screen.open(space));
    }

    /** A store link in a web page opens the store app when installed; otherwise the app says it is missing. */
    @Test
    public void openExternalApp() {
        Member.loggedIn();
        // With checkActivities on, Robolectric makes startActivity throw when no activity resolves
        // the intent, so a missing store app really fails to start.
        shadowOf(app).checkActivities(true);
        Activity web = Screen.open(Screen.launched(a -> AgentWebFragment.launch(a, "商城", RetrofitClient.BASE_URL + "h5/mall/")));
        WebView page = find(web.getWindow().getDecorView(), WebView.class);
        String link = "taobao://item.taobao.com/item.htm?id=42";
        // The first taobao link arrives before any taobao activity exists, so the not-installed
        // toast is expected.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        assertEquals("未安装相应的客户端", Screen.toast());
        ComponentName taobao = new ComponentName("com.taobao.taobao", "com.taobao.tao.Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        // CATEGORY_DEFAULT is needed for the filter to match an implicit startActivity.
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("taobao");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(taobao);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(taobao, filter);
        // The same link is sent again now that the filter is registered, and this time it resolves
        // and starts a VIEW intent.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link);
        Intent opened = Screen.next();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
        // Toasts are cleared so that the JD check reads only its own toast.
        ShadowToast.reset();
        // A JD link gets its own message, "尚未安装京东！", and not the generic one.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "openapp.jdmobile://item.jd.com/42.html");
        assertEquals("尚未安装京东！", Screen.toast());
    }

    /** The photo on show in the preview (the second of two from the server) is saved, as downloaded, to the gallery folder. */
    @Test
    public void previewAndSaveImage() throws Exception {
        Member.loggedIn();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File first = Child.image("first.jpg");
        // A real 16×4 PNG is written to the cache, so the saved file can be compared with it byte
        // for byte.
        File photo = new File(app.getCacheDir(), "second.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(16, 4, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        List<CommonImgBean> up = Member.check(RetrofitClient.get().getService(MediaService.class).addMediaResources(
                java.util.Arrays.asList(Child.part("files", first), Child.part("files", photo)), text(""), text("1")));
        ArrayList<Image> images = new ArrayList<>();
        // Upload paths are relative, so BASE_IMG_URL is put in front of each to make the preview
        // URLs.
        images.add(new Image(RetrofitClient.BASE_IMG_URL + up.get(0).imgUrl));
        images.add(new Image(RetrofitClient.BASE_IMG_URL + up.get(1).imgUrl));
        // Position 1 opens the preview on the second image, the one the save button must write.
        Activity preview = Screen.open(Screen.launched(a -> PreviewActivity.openActivity(a, images, 1, false)));
        assertEquals(2, ((RecyclerView) preview.findViewById(R.id.rv_preview)).getAdapter().getItemCount());
        Screen.click(preview, R.id.iv_download);
        assertTrue("not saved: " + Screen.toast(), Screen.waitFor(() -> "图片已保存至系统相册".equals(Screen.toast())));
        // The saved file is named after the last path segment of the URL, so an imgUrl of
        // "a/b/x.png" gives "x.png".
        String name = up.get(1).imgUrl.substring(up.get(1).imgUrl.lastIndexOf('/') + 1);
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "crotg/" + name);
        // Identical bytes show that the image was stored as downloaded, without being decoded and
        // re-encoded.
        assertArrayEquals(Files.readAllBytes(photo.toPath()), Files.readAllBytes(saved.toPath()));

        // a turn of the device recreates the preview after its first instance took the images: it closes
        Intent again = Screen.launched(a -> PreviewActivity.openActivity(a, images, 0, false));
        // The preview is set up and then recreated, and the test expects the recreated instance to
        // finish.
        assertTrue(Robolectric.buildActivity(PreviewActivity.class, again).setup().recreate().get().isFinishing());
    }

    // ------------------------------------------------------------------ helpers

    /** The phone book on this device (name, number), as the contacts provider answers AppUtils. */
    private static View row(Activity a, String name) {
        // Returns the row named by name in the first shown ListView of the activity, and null
        // while no such list is shown yet.
        ListView list = find(a.getWindow().getDecorView(), ListView.class);
        return list == null ? null : Screen.row(list, name);
    }

    /** The server's phone-book answer for one number (member/memberInvite, as PhoneBookFragment asks). */
    private static PhoneBookBean invited(String phone) {
        // The phone-book request is sent as a multipart map whose "phones" part is a JSON array of
        // name and number.
        Map<String, RequestBody> map = new HashMap<>();
        map.put("phones", RequestBody.create(MediaType.parse("application/json"),
                "[{\"name\":\"李四\",\"phone\":\"" + phone + "\"}]"));
        // One number is sent, so the first entry of the answer is the one for that number.
        return Member.check(RetrofitClient.get().getService(UserService.class).gatMemberInvite(map)).get(0);
    }

    /**
     * Searches the views depth first in pre-order and returns the first one of the given type that
     * is shown. A match that is not shown is skipped, but its children are still searched, and the
     * result is null when nothing matches.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v) && v.isShown()) {
            return (T) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            T found = find(((android.view.ViewGroup) v).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Wraps a string as a multipart text part with the "form-data" media type, for the plain
     * fields of the upload.
     */
    private static RequestBody text(String s) {
        return RequestBody.create(MediaType.parse("form-data"), s);
    }
}
