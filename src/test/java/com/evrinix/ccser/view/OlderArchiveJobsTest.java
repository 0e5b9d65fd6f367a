/*
 * Drives the child-archive screens end to end under Robolectric. It covers creating an archive
 * after a real-name check, editing it with photos, and moving its DNA kit through application,
 * shipping, signing, return and signed authorisation. Tests that start mid-flow build the
 * server-side state directly, through OlderWarnJobsTest.archive, api() calls made blocking with
 * toBlocking().first(), and LocalServer.shipDna and storeDna. They then open the screen that shows
 * that state. The two picker helpers answer a picker the screen has just opened, so each must
 * follow the tap that opens it; pickImage is also used from OlderShareJobsTest.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.tab4.childdang.DangActivity;
import com.evrinix.ccser.view.tab4.childdang.DangAddActivity;
import com.evrinix.ccser.view.tab4.childdang.DNADanHaoActivity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail1Activity;
import com.evrinix.ccser.view.tab4.childdang.DangDetail2Activity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import localserver.LocalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version A's child archive (tab4.childdang) against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OlderArchiveJobsTest {

    /** Picks an image in the picker the screen opened (lzy ImagePicker hands ImageItems back). */
    static void pickImage(Activity host) {
        // The intent the host started for a result is reused, so receiveResult answers that same
        // request and the screen's result handling sees a real pick.
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        ImageItem item = new ImageItem();
        // The picker result carries file paths, so a real file from Child.image is given for the
        // screen to read.
        item.path = Child.image("kid.jpg").getAbsolutePath();
        ArrayList<ImageItem> items = new ArrayList<>();
        items.add(item);
        // RESULT_CODE_ITEMS with an EXTRA_RESULT_ITEMS list is the shape of an ImagePicker result,
        // here holding exactly one image.
        shadowOf(host).receiveResult(asked, ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items));
        // Pending work is run here so callers can check the photo adapter right after this
        // returns.
        Screen.idle();
    }

    /** Picks 广东省, 广州市, 天河区 in the region picker (tab1.CityActivity) the screen opened. */
    static void pickRegion() {
        // The region picker must be the next started activity, so the caller's tap that opens it
        // has to come just before this call.
        Activity city = Screen.openNext();
        // Each level's text is waited for and tapped in order, from province down to district.
        for (String place : new String[]{"广东省", "广州市", "天河区"}) {
            Screen.tap(OlderWarnJobsTest.waitText(city, place));
        }
        // The caller reads the chosen region from its own screen after this returns.
        assertTrue(Screen.waitFor(city::isFinishing));
    }

    @Test
    public void realNameThenAddArchive() {
        LoggedIn.member();
        // With INTENT_WARNLIST_TYPE 1, DangActivity lists the member's archives; applyForDna and
        // authoriseTheStoredSampleWithASignature reach the list the same way.
        Activity list = LoggedIn.open(DangActivity.class, DangActivity.INTENT_WARNLIST_TYPE, 1);
        assertTrue(Screen.waitFor(() -> Screen.withText(list, "暂无儿童档案") != null));
        Screen.click(list, R.id.rtv_add);
        // With no real-name record, adding first shows a dialog whose 去认证>> button leads to the
        // real-name screen.
        Screen.tapOnDialog("去认证>>");
        Activity renZheng = Screen.openNext();
        Screen.click(renZheng, R.id.tv_ok);
        // Submitting the empty form checks the name first, so the first toast is the name prompt.
        assertEquals("请输入姓名", Screen.toast());
        Screen.type(renZheng, R.id.et_name, "张伟");
        Screen.type(renZheng, R.id.et_idcard, "110101198001011234");
        Screen.click(renZheng, R.id.tv_ok);
        assertTrue(Screen.waitFor(renZheng::isFinishing));
        // Once the real-name screen finishes, the add screen opens next without another tap.
        Activity add = Screen.openNext();
        RecyclerView photos = add.findViewById(R.id.rv_recycler);
        // The photo grid starts with a single add tile, so getChildAt(0) is that tile.
        assertTrue(Screen.waitFor(() -> photos.getChildCount() > 0));
        Screen.click(photos.getChildAt(0).findViewById(R.id.iv_add));
        pickImage(add);
        // One picked photo plus the add tile that stays after it gives an item count of 2.
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 2));
        Screen.type(add, R.id.et_name, "小明");
        // The date is typed into the tv_age_date field directly rather than chosen in a picker.
        Screen.type(add, R.id.tv_age_date, "2018-5-6");
        Screen.click(add, R.id.tv_jiguan);
        pickRegion();
        // The three picked levels are joined with no separator.
        assertEquals("广东省广州市天河区", ((TextView) add.findViewById(R.id.tv_jiguan)).getText().toString());
        Screen.type(add, R.id.et_tezheng, "左眉有痣");
        Screen.click(add, R.id.rtv_save);
        assertTrue(Screen.waitFor(add::isFinishing));
        // the new archive goes on to the DNA service and shows in the list
        assertNotNull(Screen.openNext());
        // The list activity stays open underneath, so the new row is looked up in it directly.
        Screen.tap(OlderWarnJobsTest.waitText(list, "小明"));
        // its page shows the photo, which opens large
        Activity detail = Screen.openNext();
        OlderWarnJobsTest.waitText(detail, "左眉有痣");
        Screen.click(detail, R.id.iv_photo);
        // The viewer counts photos as position/total, so 1/1 means the single photo was kept.
        OlderWarnJobsTest.waitText(Screen.openNext(), "1/1");
        // a second archive asks for no real-name check again
        Screen.click(list, R.id.rtv_add);
        // The next started intent must name DangAddActivity; if it named the real-name screen,
        // this stays false and fails with the message.
        assertTrue("asked again", Screen.waitFor(() -> {
            Intent next = Screen.next();
            return next != null && DangAddActivity.class.getName().equals(next.getComponent().getClassName());
        }));
    }

    @Test
    public void previewThenDeleteAPhoto() {
        LoggedIn.member();
        Activity add = LoggedIn.open(DangAddActivity.class);
        RecyclerView photos = add.findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> photos.getChildCount() > 0));
        Screen.click(photos.getChildAt(0).findViewById(R.id.iv_add));
        pickImage(add);
        // Both the adapter count and the laid-out children are checked, so getChildAt(0) below is
        // bound to the photo.
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 2 && photos.getChildCount() == 2));
        // Tapping the photo (iv_img) rather than the add tile (iv_add) starts a preview for
        // result.
        Screen.click(photos.getChildAt(0).findViewById(R.id.iv_img));
        // The preview is opened from the intent the add screen recorded, so its result goes back
        // to that screen.
        Activity preview = Screen.open(shadowOf(add).getNextStartedActivityForResult().intent);
        Screen.click(preview, R.id.btn_del);
        // Deleting asks for confirmation, and 确定 confirms it.
        Screen.tapOnDialog("确定");
        assertTrue(Screen.waitFor(preview::isFinishing));
        // A count of 1 means only the add tile is left.
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 1));
    }

    @Test
    public void applyForDna() {
        LoggedIn.member();
        // The archive is created up front, skipping the add screen.
        OlderWarnJobsTest.archive("小雨");
        Screen.tap(OlderWarnJobsTest.waitText(LoggedIn.open(DangActivity.class, DangActivity.INTENT_WARNLIST_TYPE, 1), "小雨"));
        Activity detail = Screen.openNext();
        // Waiting for the feature text makes sure the detail page has loaded before rtv_add is
        // tapped.
        OlderWarnJobsTest.waitText(detail, "左眉有痣");
        // On this archive's page, rtv_add opens the address form for the DNA application.
        Screen.click(detail, R.id.rtv_add);
        Activity to = Screen.openNext();
        Screen.type(to, R.id.et_name, "张伟");
        Screen.type(to, R.id.et_phone, "13900000000");
        Screen.type(to, R.id.et_juti, "体育西路 1 号");
        Screen.click(to, R.id.tv_ok);
        assertEquals("请选择地区", Screen.toast());
        Screen.click(to, R.id.tv_address);
        pickRegion();
        Screen.click(to, R.id.tv_ok);
        assertTrue(Screen.waitFor(to::isFinishing));
        // the archive's page now follows the DNA service: the kit is to be sent
        OlderWarnJobsTest.waitText(Screen.openNext(), "待发货");
    }

    @Test
    public void trackThenSignForTheShippedDnaKit() {
        LoggedIn.member();
        String cid = OlderWarnJobsTest.archive("小云");
        // the application as ToAddressActivity sends it; the back office ships the kit
        OlderWarnJobsTest.api().addChildrenDna(cid, "张伟", "13900000000", "广东省", "广州市", "天河区", "体育西路 1 号").toBlocking().first();
        // shipDna takes the archive id as a long, so the string id is parsed.
        LocalServer.shipDna(Long.parseLong(cid), "SF1234567890");
        Activity detail = LoggedIn.open(DangDetail2Activity.class, DangDetail2Activity.INTENT_DANG_ID, cid);
        OlderWarnJobsTest.waitText(detail, "待签收");
        Screen.click(detail, R.id.tv_2);
        OlderWarnJobsTest.waitText(Screen.openNext(), "采样盒已由后台寄出");
        // tv_3 acts on the detail page itself, so its result is checked in detail rather than in a
        // new screen.
        Screen.click(detail, R.id.tv_3);
        OlderWarnJobsTest.waitText(detail, "待回寄");
    }

    /** An archive whose DNA kit the back office shipped and the member signed for (as DangDetail2Activity sends it); its id. */
    static String signedFor(String name) {
        // Three server steps in order: create the archive, apply with an address, then ship.
        String cid = OlderWarnJobsTest.archive(name);
        OlderWarnJobsTest.api().addChildrenDna(cid, "张伟", "13900000000", "广东省", "广州市", "天河区", "体育西路 1 号").toBlocking().first();
        LocalServer.shipDna(Long.parseLong(cid), "SF1234567890");
        // Status "4" is set directly instead of through the page. After it, the page reads 待回寄,
        // which sendTheSampleBackWithItsWaybill waits for.
        OlderWarnJobsTest.api().updateChildrenDna(cid, "4", null).toBlocking().first();
        return cid;
    }

    @Test
    public void sendTheSampleBackWithItsWaybill() {
        LoggedIn.member();
        String cid = signedFor("小风");
        Activity detail = LoggedIn.open(DangDetail2Activity.class, DangDetail2Activity.INTENT_DANG_ID, cid);
        OlderWarnJobsTest.waitText(detail, "待回寄");
        // DNADanHaoActivity is opened directly by archive id rather than from the page.
        Activity danHao = LoggedIn.open(DNADanHaoActivity.class, DNADanHaoActivity.INTENT_DANG_ID, cid);
        Screen.click(danHao, R.id.card);
        // An empty waybill is refused with the 请输入快递单号 toast.
        assertEquals("请输入快递单号", Screen.toast());
        Screen.type(danHao, R.id.et_danhao, "YT9876543210");
        Screen.click(danHao, R.id.card);
        assertTrue(Screen.waitFor(danHao::isFinishing));
        // the archive's page follows: sent back, and its courier trace is the sample's
        OlderWarnJobsTest.waitText(detail, "已回寄");
        // After the return, tv_3 opens the trace of the returned sample, where before it signed
        // for the kit.
        Screen.click(detail, R.id.tv_3);
        OlderWarnJobsTest.waitText(Screen.openNext(), "样本已寄回");
    }

    @Test
    public void authoriseTheStoredSampleWithASignature() {
        LoggedIn.member();
        String cid = signedFor("小星");
        OlderWarnJobsTest.api().updateChildrenDna(cid, "5", "YT9876543210").toBlocking().first();
        LocalServer.storeDna(Long.parseLong(cid), "100233", "WT0001");
        Screen.tap(OlderWarnJobsTest.waitText(LoggedIn.open(DangActivity.class, DangActivity.INTENT_WARNLIST_TYPE, 1), "小星"));
        Activity detail = Screen.openNext();
        // This text is the first value passed to storeDna, so seeing it shows the stored state has
        // loaded.
        OlderWarnJobsTest.waitText(detail, "100233");
        Screen.click(detail, R.id.rtv_add);
        Activity jian = Screen.openNext();
        OlderWarnJobsTest.waitText(jian, "NO.WT0001");
        Screen.click(jian, R.id.rtv_ok);
        // Confirming before signing gives the 请输入电子签名 toast.
        assertEquals("请输入电子签名", Screen.toast());
        Screen.click(jian, R.id.iv_qian);
        Activity qianMing = Screen.openNext();
        // Screen.sign draws on the signature view so the signature screen has something to save.
        Screen.sign(qianMing.findViewById(R.id.view));
        Screen.click(qianMing, R.id.rtv_ok);
        assertTrue(Screen.waitFor(qianMing::isFinishing));
        // The time the form shows is captured before submitting, so it can be matched on the
        // authorisation page later.
        String when = ((TextView) jian.findViewById(R.id.tv_dan_time)).getText().toString();
        Screen.click(jian, R.id.rtv_ok);
        assertTrue(Screen.waitFor(jian::isFinishing));
        // the archive's page now offers the signed authorisation, as the stand-in keeps it
        assertTrue(Screen.waitFor(() -> detail.findViewById(R.id.rl_two).getVisibility() == View.VISIBLE));
        Screen.click(detail, R.id.tv_shou);
        Activity shou = Screen.openNext();
        // The authorisation page must show the same time and number that the form submitted.
        OlderWarnJobsTest.waitText(shou, when);
        OlderWarnJobsTest.waitText(shou, "NO.WT0001");
    }

    @Test
    public void editAnArchive() {
        LoggedIn.member();
        String cid = OlderWarnJobsTest.archive("小华");
        Activity detail = LoggedIn.open(DangDetail1Activity.class, DangDetail1Activity.INTENT_DANG_ID, cid);
        OlderWarnJobsTest.waitText(detail, "左眉有痣");
        // tv_edit opens the edit form from the detail page.
        Screen.click(detail, R.id.tv_edit);
        Activity edit = Screen.openNext();
        TextView name = edit.findViewById(R.id.et_name);
        // The form fills in after it opens, and the name matching shows the archive has loaded
        // before the first save.
        assertTrue(Screen.waitFor(() -> "小华".equals(name.getText().toString())));
        // the archive has no photo yet, and one is needed
        Screen.click(edit, R.id.rtv_save);
        assertEquals("请上传照片", Screen.toast());
        RecyclerView photos = edit.findViewById(R.id.rv_recycler);
        Screen.click(photos.getChildAt(0).findViewById(R.id.iv_add));
        pickImage(edit);
        // One photo plus the add tile gives 2.
        assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == 2));
        Screen.type(edit, R.id.et_tezheng, "右手有疤");
        Screen.click(edit, R.id.rtv_save);
        assertTrue(Screen.waitFor(edit::isFinishing));
        // the archive's page shows the change and the photo
        OlderWarnJobsTest.waitText(detail, "右手有疤");
        // The 点击查看大图 label marks that the page now has a photo to open.
        OlderWarnJobsTest.waitText(detail, "点击查看大图");
    }

    @Test
    public void editAnArchiveWithThreePhotos() {
        LoggedIn.member();
        String cid = OlderWarnJobsTest.archive("小丽");
        Activity edit = LoggedIn.open(DangAddActivity.class, DangAddActivity.INTENT_DANG_ID, cid);
        TextView name = edit.findViewById(R.id.et_name);
        assertTrue(Screen.waitFor(() -> "小丽".equals(name.getText().toString())));
        RecyclerView photos = edit.findViewById(R.id.rv_recycler);
        for (int n = 1; n <= 3; n++) {
            // The add tile is always last, after the n-1 photos already picked, so it is child
            // n-1.
            Screen.click(photos.getChildAt(n - 1).findViewById(R.id.iv_add));
            pickImage(edit);
            // The grid shows at most three tiles, so after n photos it holds n plus the add tile
            // until the limit: n=1 gives 2, n=2 gives 3, and n=3 gives min(4,3)=3 with no add
            // tile.
            int shown = Math.min(n + 1, 3);
            assertTrue(Screen.waitFor(() -> photos.getAdapter().getItemCount() == shown && photos.getChildCount() == shown));
        }
        // the three photos fill the grid (no add tile left) and all three are saved
        Screen.click(edit, R.id.rtv_save);
        assertTrue(Screen.waitFor(edit::isFinishing));
        // The detail page is opened fresh after saving so it loads the saved photos, and its
        // viewer's 1/3 shows that all three were kept.
        Activity detail = LoggedIn.open(DangDetail1Activity.class, DangDetail1Activity.INTENT_DANG_ID, cid);
        OlderWarnJobsTest.waitText(detail, "点击查看大图");
        Screen.click(detail, R.id.iv_photo);
        OlderWarnJobsTest.waitText(Screen.openNext(), "1/3");
    }
}
