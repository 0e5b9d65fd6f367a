/*
 * Exercises lost children, warnings and clues through their screens, with data made straight on
 * the server by the helpers at the bottom. warning() creates a child with a photo and posts a
 * warning for it as the member logged in at that moment, returning the warning's id. Tests that
 * need someone else's view call Member.loggedIn() again so a second member reads the warning.
 * Screens are reached either through crotg: links handed to LauncherActivity.openURL from a bare
 * host activity, or through a fragment's launch method via Screen.launched. count() and item()
 * read list adapters past header and footer rows, and server state is read back through
 * WarningService.
 */
package com.evrinix.ccser.warning;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.LauncherActivity;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.message.WarningMsgFragment;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.utills.AppConstant;
import com.evrinix.ccser.warning.bean.WarningBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Lost children, warnings, clues and the owner's management of a warning. */
@RunWith(RobolectricTestRunner.class)
public class WarningJobsTest {

    /** crotg:///find_loss: the list of all lost children, then only those of the province chosen. */
    @Test
    public void browseLostChildrenByProvince() {
        Member.loggedIn();
        warning("小明", "广东省");
        warning("小红", "浙江省");
        Activity loss = open("crotg:///find_loss");
        ListView list = loss.findViewById(android.R.id.list);
        // At least two, since earlier warnings can also be listed; newest first puts the second
        // one posted at index 0.
        assertTrue("nothing listed", Screen.waitFor(() -> count(list) >= 2));
        assertEquals("小红", item(list, 0).name);
        assertEquals("小明", item(list, 1).name);

        Screen.click(loss, R.id.tv_byaddress);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        RecyclerView provinces = popup.getContentView().findViewById(R.id.city_recyclerview);
        // The province list's background must be a ColorDrawable with luminance below 0.3, so the
        // white names on it stay readable.
        assertTrue("the menu's white names have no dark ground", provinces.getBackground() instanceof ColorDrawable
                && Color.luminance(((ColorDrawable) provinces.getBackground()).getColor()) < 0.3f);
        // Lets the RecyclerView lay out its rows before they are searched.
        Screen.idle();
        View row = null;
        for (int i = 0; i < provinces.getChildCount(); i++) {
            // Keeps the last row whose views hold the province's text.
            row = Screen.withText(provinces.getChildAt(i), "浙江省") != null ? provinces.getChildAt(i) : row;
        }
        Screen.click(row);
        // The filtered list must hold exactly the one warning from that province.
        assertTrue("not filtered", Screen.waitFor(() -> "小红".equals(item(list, 0).name) && count(list) == 1));
        assertEquals("浙江省", item(list, 0).province);
        // The filter button then shows the chosen province as its label.
        assertEquals("浙江省", ((TextView) loss.findViewById(R.id.tv_byaddress)).getText().toString());
    }

    /** Someone else's warning from the list: its details (full name, as it passed review), then a clue for its owner. */
    @Test
    public void readWarningAndGiveClue() {
        Member.loggedIn();
        int wid = warning("小明", "广东省");
        // A second member now logs in, so the warning belongs to someone else.
        Member.loggedIn();
        Activity loss = open("crotg:///find_loss");
        ListView list = loss.findViewById(android.R.id.list);
        assertTrue(Screen.waitFor(() -> count(list) >= 1 && item(list, 0).id == wid)); // newest first
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity details = Screen.openNext();
        assertEquals("小明", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());

        Screen.click(details, R.id.rl_warn_provide);
        Activity reply = Screen.openNext();
        Screen.click(reply, R.id.halobtn_send);
        // Sending with an empty reply must be refused with this toast.
        assertEquals("请输入回复内容", Screen.toast());
        Screen.type(reply, R.id.et_lossmsg, "下午在地铁站见过一个穿红外套的孩子");
        Screen.click(reply, R.id.halobtn_send);
        assertTrue("clue not sent: " + Screen.toast(), Screen.waitFor(reply::isFinishing));

        // First page of up to 20 clues; the one sent must be the only one.
        BaseListBean clues = Member.check(service().getWarningClue(wid, 0, 20));
        assertEquals(1, clues.warningClue.size());
        assertEquals("下午在地铁站见过一个穿红外套的孩子", clues.warningClue.get(0).content);
        ListView clueList = details.findViewById(android.R.id.list);
        // The details screen's own clue list must refresh once the reply screen has finished.
        assertTrue("clue not shown", Screen.waitFor(() -> count(clueList) == 1));
    }

    /** Guarding a warning from its details, and guarding it no more. */
    @Test
    public void guardWarning() {
        Member.loggedIn();
        int wid = warning("小明", "广东省");
        Member.loggedIn();
        // Opened from the server's bean for the warning through the details launch method, not
        // from the list.
        Activity details = Screen.open(Screen.launched(a ->
                WarnDetailsFragment.launch(a, Member.check(service().getWarningById(wid)))));
        TextView guard = details.findViewById(R.id.tv_guardian);
        assertEquals("守护", guard.getText().toString());
        Screen.click(details, R.id.rl_guardian);
        // Each tap toggles the label after the server answers, so each change is waited for.
        assertTrue(Screen.waitFor(() -> "取消守护".equals(guard.getText().toString())));
        Screen.click(details, R.id.rl_guardian);
        assertTrue(Screen.waitFor(() -> "守护".equals(guard.getText().toString())));
    }

    /** crotg:///find_warn: my warnings; one opens in the owner's view, where its details are edited. */
    @Test
    public void listAndManageMyWarnings() {
        Member.loggedIn();
        int wid = warning("小明", "广东省");
        Activity mine = open("crotg:///find_warn");
        ListView list = mine.findViewById(android.R.id.list);
        // Exactly one, since this member has only the warning just made.
        assertTrue("my warning not listed", Screen.waitFor(() -> count(list) == 1));
        list.performItemClick(list.getChildAt(0), 0, 0);
        Activity details = Screen.openNext();
        // isShown also requires every ancestor to be visible, so the name is really on screen in
        // the owner's view.
        assertTrue(details.findViewById(R.id.tv_name).isShown());
        assertEquals("小明", ((TextView) details.findViewById(R.id.tv_name)).getText().toString());

        Screen.click(details, R.id.rl_edit);
        // Editing starts from rl_edit; an empty detail must be refused with a toast.
        Screen.type(details, R.id.et_detail, "");
        Screen.click(details, R.id.halobtn_save);
        assertEquals("请输入走失详情", Screen.toast());
        Screen.type(details, R.id.et_detail, "最后出现在公园东门，穿红色外套");
        Screen.click(details, R.id.halobtn_save);
        // Saving disables et_detail again, which marks the save as done before the server is read.
        assertTrue(Screen.waitFor(() -> !details.findViewById(R.id.et_detail).isEnabled()));
        assertEquals("最后出现在公园东门，穿红色外套", Member.check(service().getWarningById(wid)).information);
    }

    /** Closing my warning: the reason goes to the server and the result page follows. */
    @Test
    public void closeWarning() {
        Member.loggedIn();
        int wid = warning("小明", "广东省");
        // CLOSEWARNING picks closing as the page's action for this warning id.
        Activity close = Screen.open(Screen.launched(a -> CancelWarnFragment.launch(a, AppConstant.CLOSEWARNING, wid)));
        Screen.type(close, R.id.et_reson, "孩子已在亲戚家找到");
        Screen.click(close, R.id.halobtn_submmint);
        assertTrue("not closed: " + Screen.toast(), Screen.waitFor(close::isFinishing));
        // The close page finishes and starts the result page, whose intent Screen.next returns.
        Activity ok = Screen.open(Screen.next());
        assertNotNull(Screen.withText(ok, "恭喜您找回孩子！关闭预警申请已提交，审核通过后预警将关闭。"));
        assertEquals("孩子已在亲戚家找到", Member.check(service().getWarningById(wid)).reason);
    }

    /** 预警消息: the owner reads a clue on the warning (listed once) and, from its 回复, gives the warning a clue of his own; the clue-giver reads the owner's reply to it. */
    @Test
    public void warningMessages() {
        Member owner = Member.loggedIn();
        int wid = warning("小明", "广东省");
        Member giver = Member.loggedIn();
        // Fills the submit token kept in BaseConstant from a fresh getToken(0) before the clue is
        // added through the API.
        BaseConstant.SUBMIT_TOKEN = String.valueOf(Member.check(RetrofitClient.get().getService(CommonService.class).getToken(0)));
        // The first argument is the parent clue id; 0 adds a clue on the warning itself, as the
        // giver.
        Member.check(service().addWarningClue(0, wid, "下午在地铁站见过他", "0", null));
        // The owner logs in again, so the message list and the reply below run under the owner.
        owner.login();
        ListView toOwner = messages();
        assertTrue("clue not listed", Screen.waitFor(() -> Screen.row(toOwner, "下午在地铁站见过他") != null));
        Screen.idle();
        // Idled first so that a duplicate row arriving late would still be counted.
        assertEquals("listed once", 1, count(toOwner));
        // The clue's id is kept as the parent of the reply posted below.
        int clue = Member.check(service().getWarningClue(wid, 0, 20)).warningClue.get(0).id;
        TextView send = Screen.row(toOwner, "下午在地铁站见过他").findViewById(R.id.tv_send);
        assertTrue("no 回复", send.getVisibility() == View.VISIBLE && "回复".equals(send.getText().toString()));
        Screen.click(send);
        Activity provide = Screen.openNext();
        Screen.type(provide, R.id.et_lossmsg, "已报警，请留意地铁站");
        Screen.click(provide, R.id.halobtn_send);
        assertTrue("clue not sent: " + Screen.toast(), Screen.waitFor(provide::isFinishing));
        // The owner's 回复 adds a new clue on the warning (parentId 0), not a reply under the
        // giver's clue.
        assertTrue(Member.check(service().getWarningClue(wid, 0, 20)).warningClue.stream()
                .anyMatch(c -> c.parentId == 0 && "已报警，请留意地铁站".equals(c.content)));
        // Posted as the owner with the giver's clue as parent; it must then appear in the giver's
        // messages.
        Member.check(service().addWarningClue(clue, wid, "谢谢，在哪个站？", "0", null));
        giver.login();
        ListView toGiver = messages();
        assertTrue("reply not listed", Screen.waitFor(() -> Screen.row(toGiver, "谢谢，在哪个站？") != null));
    }

    /** A warning's clues (the map's clue entry): each clue listed, their count in the title; 返回地图 closes the list. */
    @Test
    public void warningClues() {
        Member.loggedIn();
        int wid = warning("小明", "广东省");
        Member.loggedIn();
        BaseConstant.SUBMIT_TOKEN = String.valueOf(Member.check(RetrofitClient.get().getService(CommonService.class).getToken(0)));
        Member.check(service().addWarningClue(0, wid, "下午在地铁站见过他", "0", null));
        Activity clues = Screen.open(Screen.launched(a -> WarnCluesListFragment.launch(a, wid)));
        ListView list = clues.findViewById(android.R.id.list);
        assertTrue("clue not listed", Screen.waitFor(() -> Screen.row(list, "下午在地铁站见过他") != null));
        // The title carries the clue count as "线索列表  (n)", with two spaces before the bracket.
        assertNotNull(Screen.withText(clues, "线索列表  (1)"));
        Screen.click(clues, R.id.btn_close_warn);
        // Checked at once, without waiting: the close button finishes the page synchronously.
        assertTrue(clues.isFinishing());
    }

    // ------------------------------------------------------------------

    private static WarningService service() {
        return RetrofitClient.get().getService(WarningService.class);
    }

    /** A warning of the logged-in member for a new child with a photo, as AddWarnOkFragment sends it. */
    private static int warning(String name, String province) {
        int cid = Child.withPhoto(name, 1, "2018-05-01");
        // Only the name and province vary; the address is the province followed by a fixed street.
        // The returned bean's id is the warning's id.
        return Member.check(service().addWarning(cid, name, 1, 6, "右脸有痣", "在公园门口走失",
                "2024-05-01 10:00", 113.26, 23.13, province + "人民路1号", province, "某市", "某区", "王芳",
                "13900000000", "0", 1)).id;
    }

    /** The list of 预警消息, as the message centre opens it. */
    private static ListView messages() {
        return Screen.open(Screen.launched(WarningMsgFragment::launch)).findViewById(android.R.id.list);
    }

    private static int count(ListView list) {
        // -1 before any adapter is set, so waits such as count(list) >= 1 stay false until data
        // arrives. With headers or footers the adapter includes them, hence the subtraction.
        return list.getAdapter() == null ? -1
                : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    private static WarningBean item(ListView list, int i) {
        // Adapter positions include header rows, so i = 0 is the first data row; the cast means
        // only lists of warnings fit.
        return (WarningBean) list.getAdapter().getItem(list.getHeaderViewsCount() + i);
    }

    /** Opens a crotg: link the way the app's router does. */
    private static Activity open(String link) {
        // A bare FragmentActivity serves as the context the router starts from.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LauncherActivity.openURL(Uri.parse(link), new Bundle(), null, host);
        // Opens the activity the router started, so the link must start exactly one screen.
        return Screen.openNext();
    }
}
