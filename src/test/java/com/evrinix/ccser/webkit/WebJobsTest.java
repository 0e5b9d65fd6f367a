package com.evrinix.ccser.webkit;

import android.app.Activity;
import android.webkit.WebView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;
import com.evrinix.ccser.webkit.javascript.JavaScriptInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** In-app web pages: a page opens in the app's browser screen, and the page can call the app (jsObj). */
@RunWith(RobolectricTestRunner.class)
public class WebJobsTest {

    /** The page loads in the web screen with the app's bridge offered to it; its close(0) call closes the screen. */
    @Test
    public void openWebPageAndCallTheApp() {
        Member.loggedIn();
        String url = RetrofitClient.BASE_URL + "h5/activity.html";
        Activity page = Screen.open(Screen.launched(a -> AgentWebFragment.launch(a, "活动", url)));
        WebView web = Screen.find(page.getWindow().getDecorView(), WebView.class);
        assertNotNull("no web view", web);
        assertTrue("page not loaded: " + shadowOf(web).getLastLoadedUrl(),
                Screen.waitFor(() -> String.valueOf(shadowOf(web).getLastLoadedUrl()).startsWith(url)));
        JavaScriptInterface jsObj = (JavaScriptInterface) shadowOf(web).getJavascriptInterface("jsObj");
        assertNotNull("bridge not offered", jsObj);
        jsObj.close(0);
        assertTrue(page.isFinishing());
    }
}
