/*
 * Drives sharing, collecting, QR scanning and photo previews under Robolectric. Shares to QQ end
 * in a 分享失败 toast. Weibo shares are read back by reflection from the share activity's private
 * WbShareHandler field and checked for a link to a page on the server; the warning link is also
 * fetched over HTTP. archiveWithPhoto uploads a photo with a raw multipart request and creates an
 * archive holding it. showsOnePhoto checks a one-photo preview and is also used from
 * OlderMeJobsTest.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.ImageView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.CommonImgBean;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.common.ImgPreviewwarnImgActivity;
import com.evrinix.ccser.view.common.ScanActivity;
import com.evrinix.ccser.view.common.WebViewActivity;
import com.evrinix.ccser.view.share.MediaShareActivity;
import com.evrinix.ccser.view.tab4.CollectActivity;
import com.evrinix.ccser.view.share.YaoShareActivity;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.fabu.FaBuTextActivity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail2Activity;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version A's sharing (view.share) through the server stand-in and the share SDKs' stand-ins (QQ is not installed). */
@RunWith(RobolectricTestRunner.class)
public class OlderShareJobsTest {

    /** A warning's share screen, opened from its page (分享) by a member; the warning's id in wid[0]. */
    private static Activity warningShare(String[] wid) {
        LoggedIn.member();
        // The id is passed out through the one-element array, so callers get both the share screen
        // and the warning id.
        wid[0] = OlderWarnJobsTest.warning("小芳");
        Activity detail = LoggedIn.open(LossDetailActivity.class, LossDetailActivity.INTENT_YUJINGID, wid[0],
                LossDetailActivity.INTENT_YUJINGNAME, "小芳");
        OlderWarnJobsTest.waitText(detail, "穿红色外套");
        // rl_share opens the share screen as the next started activity.
        Screen.click(detail, R.id.rl_share);
        return Screen.openNext();
    }

    @Test
    public void shareAWarningToQq() {
        Activity share = warningShare(new String[1]);
        LoggedIn.touch(share, "QQ好友");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
    }

    /** Shared to Weibo, a warning's text ends in the address of a page the server serves. */
    @Test
    public void shareAWarningToWeibo() throws Exception {
        String[] wid = new String[1];
        Activity share = warningShare(wid);
        LoggedIn.touch(share, "微博");
        // mWbShareHandler is private, so it is read by reflection to see the message it last sent.
        java.lang.reflect.Field handler = share.getClass().getDeclaredField("mWbShareHandler");
        handler.setAccessible(true);
        com.sina.weibo.sdk.share.WbShareHandler weibo = (com.sina.weibo.sdk.share.WbShareHandler) handler.get(share);
        assertTrue("not shared", Screen.waitFor(() -> weibo.getLastMessage() != null));
        String text = weibo.getLastMessage().textObject.text;
        // The text must end with the server address, h5/download.html and the warning id, for
        // example ...h5/download.html?wid= followed by the id.
        assertTrue(text, text.endsWith(Member.server() + "h5/download.html?wid=" + wid[0]));
        // The URL is cut from where the server address begins in the text, dropping the words
        // before it.
        Request link = new Request.Builder().url(text.substring(text.indexOf(Member.server()))).build();
        try (okhttp3.Response page = new OkHttpClient().newCall(link).execute()) {
            assertEquals("not served: " + link.url(), 200, page.code());
        }
    }

    @Test
    public void inviteAFriendToQqZone() {
        LoggedIn.member();
        // The invitation screen is opened directly, with no warning or post to share.
        Activity share = LoggedIn.open(YaoShareActivity.class);
        LoggedIn.touch(share, "QQ空间");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
    }

    @Test
    public void shareAPostThenCollectIt() throws Exception {
        Member.loggedIn();
        Place.located();
        // The post is published by one member and then fetched through getMediaById after
        // LoggedIn.member switches to another member.
        int id = Post.publish("周末带孩子去公园").id;
        LoggedIn.member();
        GetMediaByIdBean.DataBean post = OlderWarnJobsTest.api().getMediaById(String.valueOf(id)).toBlocking().first().getData();
        Activity share = Screen.open(Screen.launched(a -> MediaShareActivity.startActivity(a, post)));
        LoggedIn.touch(share, "QQ好友");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
        // A fresh share screen is opened because the first one finished after the QQ attempt.
        Activity again = Screen.open(Screen.launched(a -> MediaShareActivity.startActivity(a, post)));
        LoggedIn.touch(again, "微博");
        java.lang.reflect.Field handler = again.getClass().getDeclaredField("mWbShareHandler");
        handler.setAccessible(true);
        com.sina.weibo.sdk.share.WbShareHandler weibo = (com.sina.weibo.sdk.share.WbShareHandler) handler.get(again);
        assertTrue("no link to the post", Screen.waitFor(() -> weibo.getLastMessage() != null && weibo.getLastMessage()
                .textObject.text.endsWith(Member.server() + "h5/download.html?wmid=" + id)));
        LoggedIn.touch(again, "收藏");
        assertTrue(Screen.waitFor(again::isFinishing));
        assertEquals("收藏成功", Screen.toast());
        // The collected post is found in CollectActivity by its text.
        OlderWarnJobsTest.waitText(LoggedIn.open(CollectActivity.class), "周末带孩子去公园");
    }

    /** (Native graphics: the scanner reads the code's real pixels on its own thread, as on a device.) */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void scanACodeThenOpenItsPage() throws Exception {
        // The code holds a page URL on the server, and scanning must hand on this exact URL.
        String url = Member.server() + "h5/warning.html?id=1";
        Activity scan = LoggedIn.open(ScanActivity.class);
        // what the camera sees: a code of the page's address
        File code = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            // A 300-pixel code is written as PNG, which ignores the quality value and keeps the
            // pixels exact for the decoder.
            QRCodeEncoder.syncEncodeQRCode(url, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ZXingView) scan.findViewById(R.id.zxingview)).decodeQRCode(code.getPath());
        assertTrue(Screen.waitFor(scan::isFinishing));
        // The next started intent carries the scanned URL as its data.
        assertEquals(url, Screen.next().getDataString());
        // The web page screen is opened separately with the same URL, and the WebView's last
        // loaded URL is checked.
        Activity page = Screen.open(Screen.launched(a -> WebViewActivity.startActivity(a, url)));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    /** A child archive with one photo, uploaded as DangAddPresenter uploads it (childrenImg/addChildrenImg); its id. */
    static String archiveWithPhoto(String name) throws IOException {
        // The upload goes straight to BASE_URL with the login token as a header, outside the api()
        // interface.
        Request up = new Request.Builder().url(RetrofitClient.BASE_URL + "childrenImg/addChildrenImg")
                .header("token", ShareManeger.getInstance().getLogin().getData().getToken())
                .post(new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uploadType", "mw_children")
                        .addPart(Child.part("files", Child.image("kid.jpg"))).build()).build();
        try (okhttp3.Response r = new OkHttpClient().newCall(up).execute()) {
            // The first returned image id is used, and the archive takes ids as a bracketed list,
            // for example "[12]" for id 12.
            String img = new Gson().fromJson(r.body().string(), CommonImgBean.class).getData().get(0).getId();
            // The feature text 左眉有痣 is what detail pages are checked for in the other tests.
            return OlderWarnJobsTest.api().addChildrenArchives(name, "2", "2019-03-04", "广东省", "广州市", "天河区", "",
                    "左眉有痣", "[" + img + "]").toBlocking().first().getData().getId();
        }
    }

    /** A preview of one photo: its counter, and the photo loaded from the server. */
    static void showsOnePhoto(Activity preview) {
        OlderWarnJobsTest.waitText(preview, "1/1");
        ViewPager pages = preview.findViewById(R.id.viewpager);
        // The ViewPager must hold exactly one page whose ImageView has a drawable, meaning the
        // photo loaded.
        assertTrue(Screen.waitFor(() -> pages.getChildCount() == 1 && ((ImageView) pages.getChildAt(0)).getDrawable() != null));
    }

    @Test
    public void previewAnArchiveInTheDnaService() throws IOException {
        LoggedIn.member();
        String cid = archiveWithPhoto("小雪");
        // With an application but no shipment, the page reads 待发货, and its photo opens the
        // preview.
        OlderWarnJobsTest.api().addChildrenDna(cid, "张伟", "13900000000", "广东省", "广州市", "天河区", "体育西路 1 号").toBlocking().first();
        Activity detail = LoggedIn.open(DangDetail2Activity.class, DangDetail2Activity.INTENT_DANG_ID, cid);
        OlderWarnJobsTest.waitText(detail, "待发货");
        Screen.click(detail, R.id.iv_photo);
        showsOnePhoto(Screen.openNext());
    }

    @Test
    public void previewAWarningChildsPhoto() throws IOException {
        // nothing in A opens it: the host does, with the child's photos as A reads them for a warning
        LoggedIn.member();
        String cid = archiveWithPhoto("小雪");
        // The archive's images go in under the extra_image_items key, copied into an ArrayList.
        Activity preview = Screen.open(new Intent(RuntimeEnvironment.getApplication(), ImgPreviewwarnImgActivity.class)
                .putExtra("extra_image_items", new ArrayList<>(OlderWarnJobsTest.api().getChildrenArchivesDnaById(cid)
                        .toBlocking().first().getData().getChildrenImgs())));
        showsOnePhoto(preview);
        Screen.click(preview.findViewById(R.id.btn_back));
        // isFinishing is checked at once, with no wait, right after back is tapped.
        assertTrue(preview.isFinishing());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void previewThenDeleteAPostsPhoto() {
        LoggedIn.member();
        // With type 1 the posting screen starts the picker as it opens, so pickImage can answer it
        // without a tap.
        Activity fabu = Screen.open(new Intent(RuntimeEnvironment.getApplication(), FaBuTextActivity.class)
                .putExtra(FaBuTextActivity.INTENT_FABUTYPE, 1));
        OlderArchiveJobsTest.pickImage(fabu);
        RecyclerView photos = fabu.findViewById(R.id.rv_recycler);
        // Unlike the archive grid, this grid shows no add tile after one photo, so the count is 1.
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 1 && photos.getChildCount() == 1));
        Screen.click(photos.getChildAt(0).findViewById(R.id.iv_img));
        Activity preview = Screen.open(shadowOf(fabu).getNextStartedActivityForResult().intent);
        showsOnePhoto(preview);
        Screen.click(preview, R.id.btn_del);
        Screen.tapOnDialog("确定");
        assertTrue(Screen.waitFor(preview::isFinishing));
        // After the deletion the grid is empty.
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 0));
    }
}
