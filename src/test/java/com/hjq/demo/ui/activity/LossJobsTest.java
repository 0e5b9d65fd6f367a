package com.hjq.demo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.component.AppModule;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.hjq.demo.Version;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.fragment.LossFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** C's lost children: the list and its filters, a child's detail with clues and share, my warnings. */
@RunWith(RobolectricTestRunner.class)
public class LossJobsTest {
    private Member me;
    private int red;
    private int gang;

    @Before
    public void twoLostChildren() {
        me = Member.loggedIn();
        red = Version.warning("小红", "广东省", 2);
        gang = Version.warning("小刚", "浙江省", 2);
    }

    /** City from the provinces the server holds, then the state under 更多. */
    @Test
    public void filterByCityAndState() {
        // 小刚 is found: his parent closes the warning on version A (自己找到 makes it 已找回), then logs in here again
        me.loginOnA();
        assertTrue(AppModule.get(RuntimeEnvironment.getApplication()).getApi()
                .closeWarning(String.valueOf(gang), "1", "孩子已找到", null, "").toBlocking().first().status);
        me.login();
        RecyclerView list = list();
        assertTrue(Screen.waitFor(() -> Screen.text(list, "小红") != null && Screen.text(list, "小**") != null));

        Screen.click(list.getRootView().findViewById(R.id.tv_byaddress));
        pick(R.id.city_recyclerview, "浙江省");
        assertTrue(Screen.waitFor(() -> Screen.text(list, "小红") == null && Screen.text(list, "小**") != null));

        Screen.click(list.getRootView().findViewById(R.id.tv_byaddress));
        pick(R.id.city_recyclerview, "全国");
        assertTrue(Screen.waitFor(() -> Screen.text(list, "小红") != null));
        Screen.click(list.getRootView().findViewById(R.id.tv_more));
        pick(R.id.morse_recyclerview, "预警中");
        assertTrue(Screen.waitFor(() -> Screen.text(list, "小红") != null && Screen.text(list, "小**") == null));
    }

    /** A tapped child opens its detail with the clues given on it; share asks the server for the share text and photo. */
    @Test
    public void detailWithCluesAndShare() {
        Member.check(RetrofitClient.get().getService(WarningService.class).addWarningClue(0, red, "在车站见过", "0", ""));
        RecyclerView list = list();
        assertTrue(Screen.waitFor(() -> Screen.text(list, "小红") != null));
        assertTrue("no photo in its row", Screen.waitFor(() -> ((android.widget.ImageView) list.findContainingItemView(
                Screen.text(list, "小红")).findViewById(R.id.iv_photo)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable));
        Screen.tap(Screen.text(list, "小红"));
        Activity detail = Screen.openNext();
        assertEquals("小红", detail.getTitle().toString());
        RecyclerView clues = detail.findViewById(R.id.rv_recycle_list);
        // the clues follow the child's details (the list's header)
        assertTrue(Screen.waitFor(() -> {
            clues.scrollToPosition(clues.getAdapter().getItemCount() - 1);
            return Screen.text(clues, "在车站见过") != null;
        }));

        Version.login(me);
        Screen.click(detail, R.id.rl_warn_share);
        // the sheet follows the loading dialog once the child's photo (its thumbnail) has come from the server
        assertTrue("no share sheet: " + Screen.toast(), Screen.waitFor(() -> Screen.dialog() != null
                && Screen.withText(Screen.dialog().getWindow().getDecorView(), "朋友圈") != null));
    }

    /** My warnings: only the logged-in member's own; a tap opens the detail. */
    @Test
    public void myWarnings() {
        Member.loggedIn();
        Version.warning("小明", "广东省", 2);
        Version.login(me);
        Activity mine = Version.open(MyWarningActivity.class);
        RecyclerView list = mine.findViewById(R.id.rv_recycle_list);
        assertTrue("no rows: " + Screen.toast(), Screen.waitFor(() -> Screen.text(list, "小红") != null));
        assertNull(Screen.text(list, "小明"));
        Screen.tap(Screen.text(list, "小红"));
        Intent detail = Screen.waitNext();
        assertEquals(LossDetailsActivity.class.getName(), detail.getComponent().getClassName());
    }

    /** C's home list, once its requests have answered (the rows, and the cities 按地区 offers, in either order). */
    private static RecyclerView list() {
        FragmentActivity home = (FragmentActivity) Version.open(HomeActivity.class);
        okhttp3.Dispatcher http = com.hjq.http.EasyConfig.getInstance().getClient().dispatcher();
        int[] quiet = {0};
        Screen.waitFor(() -> (quiet[0] = http.runningCallsCount() + http.queuedCallsCount() == 0 ? quiet[0] + 1 : 0) > 2);
        return Screen.fragment(home, LossFragment.class).getView().findViewById(R.id.rv_recycle_list);
    }

    /** Taps a row of the filter popup. */
    private static void pick(int listId, String text) {
        View[] row = new View[1];
        assertTrue("no " + text, Screen.waitFor(() -> Screen.anyWindow(listId) != null
                && (row[0] = Screen.text(Screen.anyWindow(listId), text)) != null));
        Screen.tap(row[0]);
        assertNotNull(row[0]);
    }
}
