package com.evrinix.ccser.view;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.common.ScanActivity;
import com.evrinix.ccser.view.common.WebViewActivity;
import com.evrinix.ccser.view.share.MediaShareActivity;
import com.evrinix.ccser.view.tab4.CollectActivity;
import com.evrinix.ccser.view.share.YaoShareActivity;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;

import java.io.File;
import java.io.FileOutputStream;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version A's sharing (view.share) through the server stand-in and the share SDKs' stand-ins (QQ is not installed). */
@RunWith(RobolectricTestRunner.class)
public class OlderShareJobsTest {

    @Test
    public void shareAWarningToQq() {
        LoggedIn.member();
        String wid = OlderWarnJobsTest.warning("小芳");
        Activity detail = LoggedIn.open(LossDetailActivity.class, LossDetailActivity.INTENT_YUJINGID, wid,
                LossDetailActivity.INTENT_YUJINGNAME, "小芳");
        OlderWarnJobsTest.waitText(detail, "穿红色外套");
        Screen.click(detail, R.id.rl_share);
        Activity share = Screen.openNext();
        LoggedIn.touch(share, "QQ好友");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
    }

    @Test
    public void inviteAFriendToQqZone() {
        LoggedIn.member();
        Activity share = LoggedIn.open(YaoShareActivity.class);
        LoggedIn.touch(share, "QQ空间");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
    }

    @Test
    public void shareAPostThenCollectIt() {
        Member.loggedIn();
        Place.located();
        int id = Post.publish("周末带孩子去公园").id;
        LoggedIn.member();
        GetMediaByIdBean.DataBean post = OlderWarnJobsTest.api().getMediaById(String.valueOf(id)).toBlocking().first().getData();
        Activity share = Screen.open(Screen.launched(a -> MediaShareActivity.startActivity(a, post)));
        LoggedIn.touch(share, "QQ好友");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
        Activity again = Screen.open(Screen.launched(a -> MediaShareActivity.startActivity(a, post)));
        LoggedIn.touch(again, "收藏");
        assertTrue(Screen.waitFor(again::isFinishing));
        assertEquals("收藏成功", Screen.toast());
        OlderWarnJobsTest.waitText(LoggedIn.open(CollectActivity.class), "周末带孩子去公园");
    }

    @Test
    public void scanACodeThenOpenItsPage() throws Exception {
        String url = Member.server() + "h5/warning.html?id=1";
        Activity scan = LoggedIn.open(ScanActivity.class);
        // what the camera sees: a code of the page's address
        File code = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(code)) {
            QRCodeEncoder.syncEncodeQRCode(url, 300).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ZXingView) scan.findViewById(R.id.zxingview)).decodeQRCode(code.getPath());
        assertTrue(Screen.waitFor(scan::isFinishing));
        assertEquals(url, Screen.next().getDataString());
        Activity page = Screen.open(Screen.launched(a -> WebViewActivity.startActivity(a, url)));
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
