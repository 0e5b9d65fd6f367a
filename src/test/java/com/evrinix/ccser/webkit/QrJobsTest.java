package com.evrinix.ccser.webkit;

import android.app.Activity;
import android.content.Intent;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.common.ScanResultsFragment;
import com.evrinix.ccser.login.platform.PlatformLoginFragment;
import com.evrinix.ccser.media.MediaDraftFragment;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.QrCardFragment;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** A scanned code reaching what it stands for (扫一扫 on the QR card page, then AppUtils.showQrcodeResult). */
@RunWith(RobolectricTestRunner.class)
public class QrJobsTest {

    /** A web link opens the web screen, an app link its screen, a platform login code the login confirmation, other text the result page. */
    @Test
    public void scanResultsReachTheirTargets() {
        Member me = Member.loggedIn();
        Activity card = Screen.open(Screen.launched(a -> QrCardFragment.launch(a, me.id, null, me.nickName)));
        String web = RetrofitClient.BASE_URL + "h5/event.html";
        Intent opened = scan(card, web);
        assertEquals(AgentWebFragment.class, opened.getSerializableExtra("extra.fragcls"));
        assertEquals(web, opened.getStringExtra(AgentWebFragment.URL_KEY));
        assertEquals(MediaDraftFragment.class, scan(card, "crotg://app.example/find_draft").getSerializableExtra("extra.fragcls"));
        assertEquals(PlatformLoginFragment.class,
                scan(card, "{\"type\":\"codeLogin\",\"username\":\"" + me.phone + "\"}").getSerializableExtra("extra.fragcls"));
        assertEquals(ScanResultsFragment.class, scan(card, "守护宝贝 2024").getSerializableExtra("extra.fragcls"));
    }

    /** Taps 扫一扫 and hands the scanner's result back; returns the screen the app opens for it. */
    private static Intent scan(Activity card, String result) {
        Screen.click(card, R.id.tv_scan);
        Intent scanner = shadowOf(card).getNextStartedActivityForResult().intent;
        shadowOf(card).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("qrcode_result", result));
        Screen.idle();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing opened for " + result, next);
        return next;
    }
}
