package com.evrinix.ccser.login.extension;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ExtensionService;
import com.evrinix.ccser.login.extension.bean.TaskBean;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.webkit.javascript.JavaScriptInterface;
import com.evrinix.component.base.ActivityRouter;
import com.evrinix.component.helper.Jumper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Promoter tasks: from the promoter ad's guide into the promoter space, whose page signs the member in for the day. */
@RunWith(RobolectricTestRunner.class)
public class PromoterJobsTest {

    /**
     * The guide the promoter ad opens (type 1) leads on to the promoter space; the page's 每日签到 link (showTaskDialog)
     * signs me in and shows the sign task's dialog; the server then counts one sign and no task left for today.
     */
    @Test
    public void signInFromThePromoterSpace() throws java.io.IOException {
        Member me = Member.loggedIn();
        JavaScriptInterface jsObj = promoterSpace(me);
        try (java.io.InputStream in = new java.net.URL(sPage).openStream()) {
            assertTrue("no sign-in link", new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)
                    .contains("\"javascript:jsObj.showTaskDialog()\">每日签到<"));
        }
        jsObj.showTaskDialog();
        assertTrue("no sign dialog", Screen.waitFor(() -> Screen.dialog() != null
                && Screen.withText(Screen.dialog().getWindow().getDecorView(), "每日签到") != null));
        TaskBean task = Member.check(RetrofitClient.get().getService(ExtensionService.class).getSignTask(me.id)).referrertaskvo;
        assertEquals(1, task.ownedCount);
        assertTrue(task.isOver());
    }

    /** The page asks again the same day: the server has no task left (isOver), so the app neither signs again nor shows a dialog. */
    @Test
    public void signOnlyOncePerDay() {
        Member me = Member.loggedIn();
        JavaScriptInterface jsObj = promoterSpace(me);
        jsObj.showTaskDialog();
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null));
        Screen.dialog().dismiss();
        jsObj.showTaskDialog();
        Screen.idle();
        assertNull("dialog shown again", Screen.dialog());
        assertNull("signed again", Screen.toast());
        assertEquals(1, Member.check(RetrofitClient.get().getService(ExtensionService.class).getSignTask(me.id)).referrertaskvo.ownedCount);
    }

    /**
     * The promoter page sends me to invite by video (goVideoInvitation): its picture under the title 去邀请; 朋友圈 fetches
     * the invitation's share text and hands it to WeChat, which is not installed; back closes the page.
     */
    @Test
    public void videoInvitation() {
        Member me = Member.loggedIn();
        promoterSpace(me).goVideoInvitation("upload/invitation.png", 1, 0);
        Activity invite = Screen.openNext();
        assertNotNull(Screen.withText(invite, "去邀请"));
        assertEquals(View.VISIBLE, invite.findViewById(R.id.invitation_img).getVisibility());
        Screen.click(invite, R.id.btn_circle);
        String notInstalled = invite.getString(R.string.share_code_5);
        assertTrue("no answer: " + Screen.toast(), Screen.waitFor(() -> notInstalled.equals(Screen.toast())));
        Screen.click(invite, R.id.left_title_bar);
        assertTrue(invite.isFinishing());
    }

    /** The address promoterSpace's page loaded. */
    private static String sPage;

    /** Opens the guide as MainFragment's promoter ad does, taps go_extension (the shipped binding's click; the Kotlin source names bottom_text) and returns the promoter page's bridge. */
    private static JavaScriptInterface promoterSpace(Member me) {
        Bundle type = new Bundle();
        type.putInt(PopularizeFragment.EXTRA_TYPE, 1);
        Activity guide = Screen.open(Screen.launched(a -> Jumper.launch(new ActivityRouter() {
            @Override
            public void launchActivityForResult(Intent intent, int requestCode) {
                a.startActivity(intent);
            }

            @Override
            public Context getContext() {
                return a;
            }
        }, PopularizeFragment.class, type)));
        Screen.click(guide, R.id.go_extension);
        Activity page = Screen.openNext();
        WebView web = Screen.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view", web);
        assertTrue("not the promoter space: " + shadowOf(web).getLastLoadedUrl(), Screen.waitFor(() ->
                String.valueOf(shadowOf(web).getLastLoadedUrl()).contains("h5/promoters/index.html?mid=" + me.id)));
        JavaScriptInterface jsObj = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("jsObj");
        assertNotNull("bridge not offered", jsObj);
        sPage = shadowOf(web).getLastLoadedUrl();
        return jsObj;
    }
}
