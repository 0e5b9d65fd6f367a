package com.evrinix.ccser.webkit;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.home.HomePageFragment;
import com.evrinix.ccser.login.LoginFragment;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.InstructionsFragment;
import com.scwang.smart.refresh.header.TwoLevelHeader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older web page (help articles, its "login" bridge) and the home second floor. */
@RunWith(RobolectricTestRunner.class)
public class WebMoreJobsTest {

    /**
     * 操作说明 lists the help articles; a tap shows the article's HTML in the older web page under its title.
     * The page's bridge link wvjbscheme://login opens the login screen; 关闭 closes the page.
     */
    @Test
    public void readHelpArticleAndLogInFromThePage() {
        Member.loggedOut();
        Activity list = Screen.open(Screen.launched(InstructionsFragment::launch));
        assertTrue("article not listed", Screen.waitFor(() -> Screen.withText(list, "如何添加家庭成员") != null));
        Screen.tap(Screen.withText(list, "如何添加家庭成员"));
        Activity page = Screen.openNext();
        assertNotNull("title not shown", Screen.withText(page, "如何添加家庭成员"));
        WebView web = Screen.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view", web);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("输入对方手机号发出邀请"));
        // the page asks the app to reload it (jsObj.close(1))
        ((com.evrinix.ccser.webkit.javascript.JavaScriptInterface) shadowOf(web).getJavascriptInterface("jsObj")).close(1);
        Screen.idle();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "wvjbscheme://login?data=");
        Activity login = Screen.openNext();
        assertTrue(Screen.fragment((FragmentActivity) login, LoginFragment.class) != null);

        Screen.tap(Screen.withText(page, page.getString(R.string.close)));
        assertTrue(page.isFinishing());
    }

    /**
     * A channel owner's page I visited shows under 最近使用 when I pull the home page down to the second floor;
     * a tap there opens that page again.
     */
    @Test
    public void secondFloorRecentlyUsed() {
        Member owner = Member.loggedIn();
        Member.loggedIn();
        FragmentActivity main = (FragmentActivity) Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MediaUtils.goMediaHome(Screen.fragment(main, HomePageFragment.class), (int) owner.id, false);
        Activity visited = Screen.openNext();
        assertEquals(owner.nickName, ((TextView) visited.findViewById(R.id.media_name)).getText().toString());
        visited.finish();
        Screen.idle();

        ((TwoLevelHeader) main.findViewById(R.id.head_layout)).openTwoLevel(true);
        RecyclerView recent = main.findViewById(R.id.lately_use_recycler);
        assertTrue("visited page not under 最近使用", Screen.waitFor(() -> Screen.row(recent, owner.nickName) != null));
        Screen.click(Screen.row(recent, owner.nickName));
        Activity again = Screen.openNext();
        assertEquals(owner.nickName, ((TextView) again.findViewById(R.id.media_name)).getText().toString());
    }
}
