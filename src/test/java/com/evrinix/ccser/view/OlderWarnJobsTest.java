/*
 * Drives the lost-child warning screens end to end under Robolectric. Static helpers use the app's
 * own Api to make a child archive and a warning for whichever member is logged in, mark the
 * warning audited through LocalServer, and set the static MainActivity.curlocation. Each test then
 * walks activities with Screen taps and typing, and checks toasts, list rows and server values.
 * LoggedIn's current member and curlocation are shared state, so a test must log a member in
 * before calling archive or warning, because both create data for that member.
 */
package com.evrinix.ccser.view;

import android.Manifest;
import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.evrinix.ccser.R;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.component.AppModule;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.floatview.AddWarningActivity;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.tab2.loss.LossActivity;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab2.loss.LossSuccessDetailActivity;
import com.evrinix.ccser.view.tab4.yujing.UserYuJingActivity;
import com.evrinix.ccser.view.tab4.childdang.DangActivity;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version A's warnings (floatview, tab2.loss, tab4.yujing) against the server stand-in; a tall screen shows a detail's clues below it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OlderWarnJobsTest {

    /**
     * Looks the Api up again on every call from the AppModule bound to the Robolectric
     * application, so it follows whatever AppModule holds at that moment.
     */
    static Api api() {
        return AppModule.get(RuntimeEnvironment.getApplication()).getApi();
    }

    /** A child archive of the logged-in member, made by A's own request (as DangAddActivity sends it); its id. */
    static String archive(String name) {
        // toBlocking().first() waits for the single response, so the archive exists on the server
        // before the caller goes on; an error emitted by the request is rethrown here and fails
        // the test.
        return api().addChildrenArchives(name, "2", "2019-03-04", "广东省", "广州市", "天河区", "", "左眉有痣", null)
                .toBlocking().first().getData().getId();
    }

    /** The fix A's main screen keeps (Tab1Fragment sets it from the map's location). */
    static void located() {
        BDLocation l = new BDLocation();
        l.setLatitude(23.1247);
        l.setLongitude(113.3612);
        l.setAddress("中国", "广东省", "广州市", "天河区", "", "广东省广州市天河区体育西路", "");
        // curlocation is static, so this fix stays in place for later code in the same process
        // until another helper overwrites it.
        MainActivity.curlocation = l;
    }

    /** A warning of the logged-in member, published by A's own request (as AddWarningOkActivity sends it) and passed by the back office; its id. */
    static String warning(String name) {
        // A thanks amount of "0" is what moreMenuShowsWarningsWithThanksMoney relies on: such a
        // warning drops out once the thanks-money filter is chosen, while one made with "5000"
        // stays.
        return warning(name, "0");
    }

    static String warning(String name, String thanksGold) {
        // Makes a fresh archive on each call, so two warnings with the same name belong to two
        // separate archives.
        return warning(archive(name), name, thanksGold);
    }

    /** A warning of the logged-in member for the child of archive cid, as above. */
    static String warning(String cid, String name, String thanksGold) {
        // The coordinates and areas match located(), and thanksGold is passed straight through;
        // the id is read after blocking, just as archive does.
        String wid = api().addWarning(null, cid, name, "2", "6", "广东省广州市天河区", "左眉有痣", "穿红色外套",
                "2026-12-14 10:00", "113.3612", "23.1247", "体育西路", "广东省", "广州市", "天河区", "张伟", "13900000000", thanksGold, "1")
                .toBlocking().first().getData().getId();
        // The id arrives as a string, so Long.parseLong throws and fails the test if the server
        // answers with a non-numeric id.
        LocalServer.audit(Long.parseLong(wid));
        return wid;
    }

    /**
     * The one-element array lets the polling lambda keep the view it found, because a lambda can
     * only capture effectively final locals; the assert message names the missing text.
     */
    static View waitText(Activity a, String text) {
        View[] v = new View[1];
        assertTrue("no " + text, Screen.waitFor(() -> (v[0] = Screen.withText(a, text)) != null));
        return v[0];
    }

    @Test
    public void publishWarning() {
        LoggedIn.member();
        archive("小红");
        located();
        // With the list-type extra set to 2, tapping a child in this list opens the form that the
        // next lines fill in as a warning.
        Activity pick = LoggedIn.open(DangActivity.class, DangActivity.INTENT_WARNLIST_TYPE, 2);
        Screen.tap(waitText(pick, "小红"));
        Activity add = Screen.openNext();
        assertTrue(Screen.waitFor(() -> "小红".equals(((TextView) add.findViewById(R.id.tv_name)).getText().toString())));
        // This first submit has no loss message, so it must stop at the validation toast before
        // any request goes out.
        Screen.click(add, R.id.rtv_ok);
        assertEquals("请输入走失时的具体信息", Screen.toast());
        Screen.type(add, R.id.et_lossmsg, "穿红色外套，在商场门口走失");
        Screen.type(add, R.id.et_jijin, "张伟");
        // a photo of the child goes with it
        RecyclerView photos = add.findViewById(R.id.rv_recycler);
        // The photo list fills asynchronously, so the test waits for its first child; calling
        // getChildAt(0) too early would return null.
        assertTrue(Screen.waitFor(() -> photos.getChildCount() > 0));
        Screen.click(photos.getChildAt(0).findViewById(R.id.iv_add));
        OlderArchiveJobsTest.pickImage(add);
        // The first item is the add tile, so a count of 2 means the picked image was added beside
        // it, going from 1 to 2.
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 2));
        Screen.click(add, R.id.rtv_ok);
        Activity ok = Screen.openNext();
        // The SMS permissions are granted before the confirm screen's button is clicked, and the
        // dialog's 确定 then completes the publish.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_SMS);
        Screen.click(ok, R.id.rtv_ok);
        Screen.tapOnDialog("确定");
        // Both the confirm screen and the form must be finishing, which shows that publishing
        // closed the whole chain.
        assertTrue(Screen.waitFor(() -> ok.isFinishing() && add.isFinishing()));
        // the lost-children list shows it
        Activity loss = LoggedIn.open(LossActivity.class);
        RecyclerView rows = loss.findViewById(R.id.rv_recycler);
        // findContainingItemView climbs from the name text to its row, so the check is on that
        // row's own iv_photo having a loaded drawable.
        assertTrue("no photo in its row", Screen.waitFor(() -> Screen.withText(loss, "小红") != null && ((android.widget.ImageView) rows
                .findContainingItemView(Screen.withText(loss, "小红")).findViewById(R.id.iv_photo)).getDrawable() != null));
        LoggedIn.touch(loss, "小红");
        Activity detail = Screen.openNext();
        waitText(detail, "穿红色外套，在商场门口走失");
        Screen.click(detail, R.id.iv_photo);
        // The viewer's counter shows the single photo as its only page.
        waitText(Screen.openNext(), "1/1");
    }

    @Test
    public void clueAndReply() {
        // The parent is kept so the test can switch back later, and the second member() call makes
        // a different member who sends the clue.
        Member parent = LoggedIn.member();
        warning("小刚");
        LoggedIn.member();
        Activity loss = LoggedIn.open(LossActivity.class);
        LoggedIn.touch(loss, "小刚");
        Activity detail = Screen.openNext();
        waitText(detail, "穿红色外套");
        Screen.click(detail, R.id.rl_xiansuo);
        Activity clue = Screen.openNext();
        Screen.click(clue, R.id.rtv_send);
        // An empty clue is refused with a toast before anything is sent.
        assertEquals("请填写您的线索", Screen.toast());
        Screen.type(clue, R.id.et_lossmsg, "在体育西路地铁站见过");
        Screen.click(clue, R.id.tv_addimg);
        OlderArchiveJobsTest.pickImage(clue);
        RecyclerView photos = clue.findViewById(R.id.rv_recycler);
        // Unlike the warning form, this picker's list starts empty, so one picked image gives a
        // count of 1.
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 1));
        Screen.click(clue, R.id.rtv_send);
        assertTrue(Screen.waitFor(clue::isFinishing));
        // the parent reads the clue on the warning and replies to it
        LoggedIn.as(parent);
        Activity mine = LoggedIn.open(UserYuJingActivity.class);
        LoggedIn.touch(mine, "小刚");
        Activity own = Screen.openNext();
        View row = waitText(own, "在体育西路地铁站见过");
        // Climbs from the clue text to the direct child of the RecyclerView, which is that clue's
        // row, so ib_imgs and tv_content are found within this clue only.
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        // the clue's photo opens large
        Screen.click(row.findViewById(R.id.ib_imgs));
        waitText(Screen.openNext(), "1/1");
        // Clicking the clue's text is what opens the reply form.
        Screen.click(row.findViewById(R.id.tv_content));
        Activity reply = Screen.openNext();
        Screen.type(reply, R.id.et_lossmsg, "谢谢，已经去看了");
        Screen.click(reply, R.id.rtv_send);
        assertTrue(Screen.waitFor(reply::isFinishing));
        // The reply shows on the owner's open page without reopening it.
        waitText(own, "谢谢，已经去看了");
    }

    @Test
    public void moreMenuShowsWarningsWithThanksMoney() {
        LoggedIn.member();
        warning("小松");
        warning("小梅", "5000");
        Activity loss = LoggedIn.open(LossActivity.class);
        waitText(loss, "小松");
        Screen.click(loss, R.id.tv_more);
        // The more menu is a popup, so it is reached through Robolectric's latest popup window,
        // whose content is the option list.
        ListView more = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View row = Screen.row(more, "感谢金");
        // performItemClick is given the row's real position, so the option chosen is the one found
        // by its text and not a fixed index.
        more.performItemClick(row, more.getPositionForView(row), 0);
        // The warning made with thanks money "0" leaves the list and the "5000" one stays, so the
        // filter keeps only warnings that offer thanks money.
        assertTrue(Screen.waitFor(() -> Screen.withText(loss, "小松") == null));
        waitText(loss, "小梅");
    }

    @Test
    public void closeMyWarningAsFound() {
        LoggedIn.member();
        warning("小丽");
        LoggedIn.touch(LoggedIn.open(UserYuJingActivity.class), "小丽");
        Activity own = Screen.openNext();
        waitText(own, "穿红色外套");
        Screen.click(own, R.id.ib_statue);
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null));
        // 请选择关闭原因: 自己找到
        Screen.find(Screen.dialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 0, 0);
        Activity close = Screen.openNext();
        Screen.type(close, R.id.et_reson, "孩子在外婆家找到了");
        Screen.click(close, R.id.rtv_commit);
        assertTrue(Screen.waitFor(close::isFinishing));
        // Takes the screen that starts once the close form finishes, so it does not get in the way
        // of the next openNext.
        Screen.openNext();
        // found now: the lost-children list opens its success page
        LoggedIn.touch(LoggedIn.open(LossActivity.class), "小丽");
        // Comparing the class shows that a found warning now opens the success page rather than
        // the ordinary detail page.
        assertEquals(LossSuccessDetailActivity.class, Screen.openNext().getClass());
    }

    @Test
    public void closeMyWarningForAnotherReason() {
        LoggedIn.member();
        String wid = warning("小云");
        // The member's found-children count is read before closing so it can be compared
        // afterwards as a string.
        String found = api().getProfile("retrieveQuantity").toBlocking().first().getData().getValue();
        // closed for 其他原因 (OtherReanActivity's request): the warning ends, though the child is not counted as found
        api().closeWarning(wid, "3", "其他原因", null, "[]").toBlocking().first();
        Activity mine = LoggedIn.open(UserYuJingActivity.class);
        waitText(mine, "小云");
        // The status labels show the warning has ended: no "in progress" label and a success label
        // present.
        assertTrue(Screen.withText(mine, "预警中") == null && Screen.withText(mine, "已成功") != null);
        assertEquals(found, api().getProfile("retrieveQuantity").toBlocking().first().getData().getValue());
    }

    @Test
    public void warningMapLeadsToTheLostList() {
        LoggedIn.member();
        warning("小东");
        // Place.here supplies the fix for the main screen's map before it opens.
        Place.here(23.1247, 113.3612, "广东省", "广州市", "天河区");
        Activity main = LoggedIn.open(MainActivity.class);
        // The warning tab is found by its label, and rtv_shilian on that tab then opens the list
        // that should contain the warning.
        Screen.tap(Screen.withText(main, "预警"));
        Screen.click(main, R.id.rtv_shilian);
        waitText(Screen.openNext(), "小东");
    }

    @Test
    public void appealAFoundWarning() throws java.io.IOException {
        LoggedIn.member();
        // The archive is made with a photo, so the success page has a server photo to hide.
        String wid = warning(OlderShareJobsTest.archiveWithPhoto("小亮"), "小亮", "0");
        // the parent closes it as found (MyselfReanActivity's request)
        api().closeWarning(wid, "1", "孩子已找到", null, "[]").toBlocking().first();
        // A second member opens the found warning, which makes the appeal come from someone other
        // than the parent.
        LoggedIn.member();
        Activity found = LoggedIn.open(LossSuccessDetailActivity.class, LossSuccessDetailActivity.INTENT_YUJINGID, wid,
                LossSuccessDetailActivity.INTENT_YUJINGNAME, "小亮");
        waitText(found, "左眉有痣");
        // the found child's photo comes from the server and is hidden under a tinted blur (in place of the loaded one)
        android.widget.ImageView photo = found.findViewById(R.id.iv_photo);
        // Uses getClass() == rather than instanceof, so only a plain BitmapDrawable counts and any
        // subclass the image loader might set does not.
        assertTrue("photo not hidden", Screen.waitFor(() -> photo.getDrawable() != null
                && photo.getDrawable().getClass() == android.graphics.drawable.BitmapDrawable.class));
        Screen.click(found, R.id.rl_shen);
        Activity shen = Screen.openNext();
        Screen.type(shen, R.id.et_content, "这个孩子昨天还在车站乞讨");
        Screen.click(shen, R.id.rtv_ok);
        // Only the content field is filled, so the missing evidence field is refused with a toast.
        assertEquals("请输入有关事件的具体原由", Screen.toast());
        Screen.type(shen, R.id.et_zheng, "我拍了视频，可以提供");
        Screen.click(shen, R.id.rtv_ok);
        assertTrue(Screen.waitFor(shen::isFinishing));
        assertEquals("提交成功", Screen.toast());
    }

    @Test
    public void closeWithThanksMoneyToAHelper() {
        Member parent = LoggedIn.member();
        // Built inline rather than through warning() so it can offer thanks money of "10000" and
        // carry different form values.
        String wid = api().addWarning(null, archive("小安"), "小安", "1", "5", "", "", "穿蓝色外套", "2026-12-14 10:00",
                "113.3612", "23.1247", "体育西路", "广东省", "广州市", "天河区", "张伟", "13900000000", "10000", "1")
                .toBlocking().first().getData().getId();
        LocalServer.audit(Long.parseLong(wid));
        // The helper is a new member, and the clue is added while that member is logged in, so the
        // clue is theirs.
        Member helper = LoggedIn.member();
        api().addWarningClue("0", wid, "孩子在我店里，快来", "1", "[]").toBlocking().first();
        LoggedIn.as(parent);
        // Back as the parent, the test reads the id of the first clue on page 1, which the call
        // record below needs.
        String clue = String.valueOf(api().getWarningClue(wid, 1, 10).toBlocking().first().getData().getWarningClue().get(0).getId());
        // the parent called the helper from the clue (YuJingDetailActivity's phone button)
        api().addWarningCluePhone(wid, clue).toBlocking().first();
        LoggedIn.touch(LoggedIn.open(UserYuJingActivity.class), "小安");
        Activity own = Screen.openNext();
        waitText(own, "穿蓝色外套");
        Screen.click(own, R.id.ib_statue);
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null));
        // 请选择关闭原因: 他人帮助
        Screen.find(Screen.dialog().getWindow().getDecorView(), ListView.class).performItemClick(null, 1, 1);
        Activity thanks = Screen.openNext();
        Screen.click(thanks, R.id.rtv_commit);
        // Committing before choosing a member is refused with a toast.
        assertEquals("请选择一位助您找回孩子的用户", Screen.toast());
        // Touching the helper's nickname selects them, and the dialog's 确定 then confirms the
        // payout.
        LoggedIn.touch(thanks, helper.nickName);
        Screen.click(thanks, R.id.rtv_commit);
        Screen.tapOnDialog("确定");
        assertTrue(Screen.waitFor(thanks::isFinishing));
    }

    @Test
    public void editMyWarningsDetails() {
        LoggedIn.member();
        String wid = warning("小华");
        LoggedIn.touch(LoggedIn.open(UserYuJingActivity.class), "小华");
        Activity own = Screen.openNext();
        waitText(own, "穿红色外套");
        Screen.click(own, R.id.rl_edit);
        // Typing "" clears the details, so the following save must be refused.
        Screen.type(own, R.id.et_detail, "");
        Screen.click(own, R.id.rtv_save);
        assertEquals("请输入走失详情", Screen.toast());
        Screen.type(own, R.id.et_detail, "穿红色外套，戴黄色帽子");
        Screen.click(own, R.id.rtv_save);
        // The save button going out of view marks the end of edit mode after a successful save.
        assertTrue(Screen.waitFor(() -> !own.findViewById(R.id.rtv_save).isShown()));
        // others read the new details on the lost child's page
        LoggedIn.member();
        waitText(LoggedIn.open(LossDetailActivity.class, LossDetailActivity.INTENT_YUJINGID, wid,
                LossDetailActivity.INTENT_YUJINGNAME, "小华"), "穿红色外套，戴黄色帽子");
    }

    @Test
    public void pickTheLostPlaceOnTheMap() {
        LoggedIn.member();
        String cid = archive("小林");
        located();
        Place.here(23.1247, 113.3612, "广东省", "广州市", "天河区");
        // The add-warning form is opened straight from the archive id instead of through the
        // archive list.
        Activity add = LoggedIn.open(AddWarningActivity.class, AddWarningActivity.INTENT_CHILDRENARCHIVEBEAN_ID, cid);
        Screen.click(add, R.id.tv_address);
        Activity map = Screen.openNext();
        ((MapView) map.findViewById(R.id.bmapView)).getMap().performLongClick(new LatLng(23.125, 113.36));
        assertTrue(Screen.waitFor(() -> map.findViewById(R.id.rtv_ok) != null));
        Screen.click(map, R.id.rtv_ok);
        // The address shown is province, city and district joined together, the same three areas
        // given to Place.here.
        assertTrue(Screen.waitFor(() -> "广东省广州市天河区".equals(((TextView) add.findViewById(R.id.tv_address)).getText().toString())));
    }

    @Test
    public void thanksMoneyNotPaidLeavesTheWarningUnpublished() {
        LoggedIn.member();
        String cid = archive("小安");
        located();
        Activity add = LoggedIn.open(AddWarningActivity.class, AddWarningActivity.INTENT_CHILDRENARCHIVEBEAN_ID, cid);
        assertTrue(Screen.waitFor(() -> "小安".equals(((TextView) add.findViewById(R.id.tv_name)).getText().toString())));
        Screen.type(add, R.id.et_lossmsg, "穿红色外套，在商场门口走失");
        Screen.type(add, R.id.et_jijin, "张伟");
        // 0.5 is below the minimum of 1 yuan, so the submit is refused with a toast.
        Screen.type(add, R.id.et_jine, "0.5");
        Screen.click(add, R.id.rtv_ok);
        assertEquals("金额需大于等于1元", Screen.toast());
        Screen.type(add, R.id.et_jine, "10");
        // The agreement toggle starts on, so the first click turns it off and the next submit is
        // refused; the second click turns it back on.
        Screen.click(add, R.id.tv_tongyi);
        Screen.click(add, R.id.rtv_ok);
        assertEquals("请先同意预警协议", Screen.toast());
        Screen.click(add, R.id.tv_tongyi);
        Screen.click(add, R.id.rtv_ok);
        // Alipay's own SDK answers: not paid (no Alipay app here, and its gateway is out of reach)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null));
        ListView ways = Screen.find(Screen.dialog().getWindow().getDecorView(), ListView.class);
        View alipay = Screen.row(ways, "支付宝支付");
        ways.performItemClick(alipay, ways.getPositionForView(alipay), 0);
        assertTrue(Screen.waitFor(() -> "支付失败".equals(Screen.toast())));
        // After the failed payment, the server's warning status for the archive is still 0.
        assertEquals(0, api().getWarningStatusByCid(cid).toBlocking().first().getData().getWarningStatus());
    }
}
