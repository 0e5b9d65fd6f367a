/*
 * Drives the child's anti-loss archive screens under Robolectric against LocalServer. Before each
 * test, a member is logged in and a child with a photo is created. Each test then puts the archive
 * into a given state, through direct ArchivesService and CommonService calls or LocalServer hooks.
 * It launches one screen and asserts on its views, toasts and the server's records. The private
 * helpers build on one another in order: order() posts the kit order; signed() adds shipping and
 * the scan that signs for the kit; completed() adds the agreement, return receipt, lab storage and
 * the child's ID. Screens that a screen starts are picked up with Screen.openNext, so assertions
 * follow the order in which the app starts them.
 */
package com.evrinix.ccser.user.archives;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.common.adapter.CommonImgAdapter;
import com.evrinix.ccser.common.bean.CommonImgBean;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Picker;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.archives.bean.ChildrenDnaBean;
import com.evrinix.ccser.user.archives.bean.SetUpInBean;
import com.evrinix.component.photoselector.entity.Image;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The anti-loss archive of a child: its basic information, the sample kit by mail, then tracking and completing it. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveJobsTest {
    /**
     * ID number that the editor and the completion dialog accept. The tests contrast it with an
     * empty field and with "12345", both of which give the 身份证号有误 toast.
     */
    private static final String CHILD_ID = "110101201805010014";
    /**
     * Server id of the child created before each test; every archive, kit, scan and history call
     * is keyed on it.
     */
    private int cid;

    /**
     * Runs before every test, so each one starts with a logged-in member, a fresh child and the
     * camera permission already granted on the application's shadow.
     */
    @Before
    public void childWithPhoto() {
        Member.loggedIn();
        cid = Child.withPhoto("小明", 1, "2018-05-01");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** The archive editor (opened for a new service), then the kit order with a recipient and region. */
    @Test
    public void editArchiveAndOrderKit() {
        // The editor is launched with the archive detail fetched straight from the server. The
        // dialog it shows is confirmed by tapping the button with the open_unloss_service text.
        Activity editor = Screen.open(Screen.launched(a -> ChildrenArchivesEditorFragment.launch(a,
                Member.check(archives().getArchivesDetail(cid)), false)));
        Screen.tapOnDialog(editor.getString(R.string.open_unloss_service));
        // 小明 is a boy (gender 1)
        assertTrue(((android.widget.RadioButton) editor.findViewById(R.id.radio_male)).isChecked());
        Screen.type(editor, R.id.et_tezheng, "右脸有痣");
        // Submitting with features but no ID number is refused with a toast and the editor stays
        // open. Only after the ID is typed does the second submit start the kit page.
        Screen.click(editor, R.id.halobtn_commint);
        assertEquals("身份证号有误，请重新输入", Screen.toast());
        Screen.type(editor, R.id.et_idcard, CHILD_ID);
        Screen.click(editor, R.id.halobtn_commint);
        Activity kit = Screen.openNext();
        // The features typed in the editor are already stored on the server once the kit page is
        // shown.
        assertEquals("右脸有痣", Member.check(archives().getArchivesDetail(cid)).features);

        Screen.type(kit, R.id.et_name, "王芳");
        Screen.type(kit, R.id.et_detailed_address, "景山前街4号");
        Screen.click(kit, R.id.check_yes);
        // Recipient, street and check_yes are filled but no region is chosen, so the submit is
        // refused with 请选择地区.
        Screen.click(kit, R.id.halobtn_commint);
        assertEquals("请选择地区", Screen.toast());
        Screen.click(kit, R.id.select_address);
        // The region picker is one dialog per level: province, city, district, which is why 北京市
        // appears twice. Each round waits for that dialog's list to fill, taps the row with the
        // name, and waits for the dialog to close before looking for the next level's dialog.
        for (String place : new String[]{"北京市", "北京市", "东城区"}) {
            assertTrue("no region list", Screen.waitFor(() -> Screen.dialog() != null
                    && ((RecyclerView) Screen.dialog().findViewById(R.id.city_recycler)).getChildCount() > 0));
            Dialog regions = Screen.dialog();
            Screen.click(row(regions.findViewById(R.id.city_recycler), place));
            Screen.waitFor(() -> !regions.isShowing());
        }
        Screen.click(kit, R.id.halobtn_commint);
        // A successful order shows a dialog. If none appears, the last toast goes into the failure
        // message. Confirming the dialog with i_known finishes the kit page.
        assertTrue("not ordered: " + Screen.toast(), Screen.waitFor(() -> Screen.dialog() != null));
        Screen.tapOnDialog(kit.getString(R.string.i_known));
        assertTrue(kit.isFinishing());

        // The order is checked on the server: the recipient name and the district are stored on
        // the archive's childrenDnaVo.
        SetUpInBean archive = Member.check(archives().getSetUpInArchives(cid));
        assertEquals("王芳", archive.childrenDnaVo.name);
        assertEquals("东城区", archive.childrenDnaVo.county);
    }

    /** The archive in progress shows where the kit goes; completing it asks for the child's ID, then the signed agreement. */
    @Test
    public void trackAndCompleteArchive() {
        // The kit is ordered by a direct CommonService call, so this test starts at the tracking
        // page without going through the editor or the kit screen.
        Member.check(RetrofitClient.get().getService(CommonService.class).addChildrenDna(cid, "王芳", "13900000000",
                "北京市", "北京市", "东城区", "景山前街4号"));
        // the home drawer fetches the archive, then opens the set-up page or, once sampled, the completion page
        Activity track = Screen.open(Screen.launched(a -> SetUpInFragment.launch(a, Member.check(archives().getSetUpInArchives(cid)))));
        assertEquals("王芳", ((TextView) track.findViewById(R.id.tv_to_name)).getText().toString());
        // The photo loads asynchronously, so the test waits until the ImageView holds a
        // BitmapDrawable.
        assertTrue("no photo", Screen.waitFor(() -> ((android.widget.ImageView) track.findViewById(R.id.iv_photo)).getDrawable()
                instanceof android.graphics.drawable.BitmapDrawable));
        // The address line joins province, city, district and street with no separator between
        // them.
        assertEquals("北京市北京市东城区景山前街4号", ((TextView) track.findViewById(R.id.tv_to_address)).getText().toString());

        Activity complete = Screen.open(Screen.launched(a -> CompleteArchivesFragment.launch(a, Member.check(archives().getSetUpInArchives(cid)))));
        // For an archive without the child's ID, the completion page first asks for it in a
        // dialog. A five-digit entry is refused by toast and the same dialog stays, so it then
        // takes the valid ID, which opens the agreement upload page.
        assertTrue("no ID asked", Screen.waitFor(() -> Screen.dialog() != null));
        Dialog id = Screen.dialog();
        Screen.click(id.findViewById(R.id.go_perfect));
        ((TextView) id.findViewById(R.id.child_id)).setText("12345");
        Screen.click(id.findViewById(R.id.tv_ok));
        assertEquals("身份证号有误，请重新输入", Screen.toast());
        ((TextView) id.findViewById(R.id.child_id)).setText(CHILD_ID);
        Screen.click(id.findViewById(R.id.tv_ok));
        Activity upload = Screen.openNext();

        // A submit with no agreement photo is refused. After add_pic, Picker.pick supplies the
        // image as if it had been chosen, and the next submit must finish the page.
        Screen.click(upload, R.id.halobtn_commint);
        assertEquals("请上传无偿建档存储服务协议", Screen.toast());
        Screen.click(upload, R.id.add_pic);
        Picker.pick(Child.image("agreement.jpg"));
        Screen.click(upload, R.id.halobtn_commint);
        assertTrue("not uploaded: " + Screen.toast(), Screen.waitFor(upload::isFinishing));
    }

    /** The back office ships the kit: its waybill's trace shows; scanning the kit's number signs for it (a wrong one is refused). */
    @Test
    public void signForShippedKit() {
        // LocalServer.shipKit acts as the back office shipping the kit under waybill SF1001, which
        // puts the status at 采集包寄送中.
        order();
        LocalServer.shipKit(cid, "SF1001");
        Activity track = Screen.open(Screen.launched(a -> SetUpInFragment.launch(a, Member.check(archives().getSetUpInArchives(cid)))));
        assertEquals("采集包寄送中", text(track, R.id.tv_status));
        // tv_2 opens the waybill trace page, which must contain the shipping entry.
        Screen.click(track, R.id.tv_2);
        assertNotNull(Screen.withText(Screen.openNext(), "采集包已由后台寄出"));
        // A code that is not this kit's sample number is refused by toast. Scanning the real
        // number, read from the server by kit(), signs for the kit, after which tv_3 reads 扫码核实.
        scan(track, "123");
        assertTrue(Screen.waitFor(() -> "不是寄给这个档案的采集包".equals(Screen.toast())));
        scan(track, kit());
        assertTrue(Screen.waitFor(() -> "扫码核实".equals(text(track, R.id.tv_3))));
        // The pointer the server returns for the home page after signing is compared as a plain
        // number.
        assertEquals(53, Member.check(archives().getShowBaby(cid)).pointer);
    }

    /** Scanning the agreement's archive code opens the check; the signed agreement uploaded, the sample goes back by courier. */
    @Test
    public void uploadAgreementAndSendSampleBack() {
        // signed() leaves the kit ordered, shipped and signed for, so tv_3 acts as the scan action
        // here.
        signed();
        Activity track = Screen.open(Screen.launched(a -> SetUpInFragment.launch(a, Member.check(archives().getSetUpInArchives(cid)))));
        // The scanned text is the archive's JSON code, with type archives and the child id. It
        // opens the check page rather than signing for a kit.
        scan(track, "{\"type\":\"archives\",\"id\":" + cid + "}");
        Activity check = Screen.openNext();
        Screen.click(check, R.id.halobtn_check);
        Activity upload = Screen.openNext();
        Screen.click(upload, R.id.add_pic);
        Picker.pick(Child.image("agreement.jpg"));
        Screen.click(upload, R.id.halobtn_commint);
        // After the agreement upload, tv_3 on the tracking page switches to 回寄下单. Tapping it
        // orders the return, and the status becomes 样本回寄中.
        assertTrue(Screen.waitFor(() -> "回寄下单".equals(text(track, R.id.tv_3))));
        Screen.click(track, R.id.tv_3);
        assertTrue(Screen.waitFor(() -> "样本回寄中".equals(text(track, R.id.tv_status))));
        assertEquals(60, Member.check(archives().getShowBaby(cid)).pointer);
    }

    /** The completed archive: a handwritten e-signature authorises the DNA test; the signed authorisation can then be viewed. */
    @Test
    public void authoriseTestAndViewAuthorisation() {
        // completed() returns the kit number, which the completed archive must show as its serial.
        String kit = completed();
        Activity archive = Screen.open(Screen.launched(a -> CompleteArchivesFragment.launch(a, Member.check(archives().getSetUpInArchives(cid)))));
        assertEquals(kit, text(archive, R.id.tv_serial_num));
        Screen.click(archive, R.id.btn_aut);
        Activity aut = Screen.openNext();
        // iv_qian opens the signing pad. Screen.sign draws on its line_path_view, and halobtn_ok
        // closes the pad before the authorisation page itself is submitted.
        Screen.click(aut, R.id.iv_qian);
        Activity pad = Screen.openNext();
        Screen.sign(pad.findViewById(R.id.line_path_view));
        Screen.click(pad, R.id.halobtn_ok);
        assertTrue(Screen.waitFor(pad::isFinishing));
        Screen.click(aut, R.id.halobtn_ok);
        assertTrue("not authorised: " + Screen.toast(), Screen.waitFor(aut::isFinishing));
        // The data block becomes visible only after the archive refreshes, hence the wait.
        assertTrue(Screen.waitFor(() -> archive.findViewById(R.id.layout_data).getVisibility() == View.VISIBLE));
        Screen.click(archive, R.id.halobtn_aut_detail);
        Activity detail = Screen.openNext();
        // The detail page gets the authorisation image through its intent extras, as BASE_IMG_URL
        // followed by the entrustImg path stored on the server. The test looks for it in the
        // extras' string form.
        String img = Member.check(archives().getSetUpInArchives(cid)).childrenDnaVo.entrustImg;
        assertTrue(img, detail.getIntent().getExtras().toString().contains(RetrofitClient.BASE_IMG_URL + img));
    }

    /** Once the lab reports on the authorised test, the archive's DNA data page shows the report and saves it to the gallery. */
    @Test
    public void saveDnaReport() throws Exception {
        completed();
        // The authorisation is posted directly as a multipart request: the signature image as the
        // file part, then the service id and a time string, each as a form-data body.
        okhttp3.MediaType form = okhttp3.MediaType.parse("form-data");
        Member.check(RetrofitClient.get().getService(CommonService.class).authorize(Child.part("file", Child.image("sign.jpg")),
                okhttp3.RequestBody.create(form, String.valueOf(Member.check(archives().getSetUpInArchives(cid)).childrenDnaVo.id)),
                okhttp3.RequestBody.create(form, "2026-12-14 10:00:00")));
        // LocalServer attaches the bytes of report.jpg to the child as the lab's report.
        LocalServer.reportDna(cid, java.nio.file.Files.readAllBytes(Child.image("report.jpg").toPath()));
        // Storage permissions are granted before the report page opens, so that saving to the
        // gallery can go ahead.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity archive = Screen.open(Screen.launched(a -> CompleteArchivesFragment.launch(a, Member.check(archives().getSetUpInArchives(cid)))));
        Screen.click(archive, R.id.halobtn_dna_data);
        Activity report = Screen.openNext();
        // right_title_bar on the report page saves the image; success shows as the 图片已保存至系统相册
        // toast.
        Screen.click(report, R.id.right_title_bar);
        assertTrue("not saved: " + Screen.toast(), Screen.waitFor(() -> "图片已保存至系统相册".equals(Screen.toast())));
    }

    /** Stopping the service ends the application (the home index is back to 10); a new one's history lists the ended one. */
    @Test
    public void stopServiceThenSeeHistory() {
        String kit = completed();
        Activity archive = Screen.open(Screen.launched(a -> CompleteArchivesFragment.launch(a, Member.check(archives().getSetUpInArchives(cid)))));
        // The menu's 终止防丢服务 item starts the stop page for a result. That intent is captured first,
        // so that Screen.returnResult can hand the stop page's result back to the archive after
        // the stop page finishes.
        Screen.click(archive, R.id.right_title_bar);
        Screen.tapOnDialog("终止防丢服务");
        Intent started = shadowOf(archive).getNextStartedActivityForResult().intent;
        Activity stop = Screen.open(Screen.next());
        Screen.click(stop, R.id.halobtn_ok);
        assertTrue(Screen.waitFor(stop::isFinishing));
        Screen.returnResult(archive, started, stop);
        // The archive page finishes on that result.
        assertTrue(archive.isFinishing());
        assertEquals(10, Member.check(archives().getShowBaby(cid)).pointer);

        // A new order starts a second service. Its history lists two entries, and the ended one
        // shows the current year in archives_year. Tapping it opens that service's archive with
        // its own kit number.
        order();
        Activity track = Screen.open(Screen.launched(a -> SetUpInFragment.launch(a, Member.check(archives().getSetUpInArchives(cid)))));
        Screen.click(track, R.id.right_title_bar);
        Screen.tapOnDialog("历史档案信息");
        Activity history = Screen.openNext();
        RecyclerView list = history.findViewById(R.id.history_recycler);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(new SimpleDateFormat("yyyy", Locale.ROOT).format(new Date()),
                ((TextView) Screen.row(list, kit).findViewById(R.id.archives_year)).getText().toString());
        Screen.click(Screen.row(list, kit));
        assertEquals(kit, text(Screen.openNext(), R.id.tv_serial_num));
    }

    /** In the history of two ended services, tapping the first opens the first one's archive, not the last one's. */
    @Test
    public void historyOpensTheTappedService() {
        // Two services are each signed and then terminated through ArchivesService, so the list
        // holds two ended services; first keeps the earlier kit number.
        String first = signed();
        Member.check(archives().terminationDna(Member.check(archives().getSetUpInArchives(cid)).childrenDnaVo.id));
        signed();
        Member.check(archives().terminationDna(Member.check(archives().getSetUpInArchives(cid)).childrenDnaVo.id));
        ArrayList<ChildrenDnaBean> services = Member.check(archives().getChildrenDnaList(cid));
        // The history page is launched with the list fetched from the server, not through the
        // archive's menu.
        Activity history = Screen.open(Screen.launched(a -> HistoryArchivesFragment.launch(a, services, cid)));
        Screen.click(Screen.row((RecyclerView) history.findViewById(R.id.history_recycler), first));
        assertEquals(first, text(Screen.openNext(), R.id.tv_serial_num));
    }

    /** The photos the editor uploaded and listed in the archive (imgs) are back when the editor opens again (as 去开启 opens it). */
    @Test
    public void editorPhotosComeBack() {
        // Two photos are uploaded under mw_children. Their ids, joined as a bracketed array
        // string, are written to the archive with the child's name, gender and birthday unchanged
        // and empty strings in the two other fields.
        List<CommonImgBean> up = Member.check(RetrofitClient.get().getService(CommonService.class).addChildrenImg(
                Arrays.asList(Child.part("files", Child.image("front.jpg")), Child.part("files", Child.image("side.jpg"))), "mw_children"));
        Member.check(archives().updateChildrenArchive(cid, "小明", 1, "2018-05-01", "", "", "[" + up.get(0).id + "," + up.get(1).id + "]"));
        Activity editor = Screen.open(Screen.launched(a -> ChildrenArchivesEditorFragment.launch(a,
                Member.check(archives().getArchivesDetail(cid)), false)));
        // The editor's adapter holds Image objects. Each uploaded photo must appear as
        // BASE_IMG_URL plus its imgUrl.
        List<String> shown = new ArrayList<>();
        for (Image img : ((CommonImgAdapter) ((RecyclerView) editor.findViewById(R.id.rv_recycler)).getAdapter()).getDataList()) {
            shown.add(img.getPath());
        }
        assertTrue(shown.toString(), shown.contains(RetrofitClient.BASE_IMG_URL + up.get(0).imgUrl)
                && shown.contains(RetrofitClient.BASE_IMG_URL + up.get(1).imgUrl));
    }

    /** A photo added in the editor joins the archive's photos; the ones it had stay. */
    @Test
    public void editorKeepsPhotosWhenOneIsAdded() {
        List<CommonImgBean> up = Member.check(RetrofitClient.get().getService(CommonService.class).addChildrenImg(
                Arrays.asList(Child.part("files", Child.image("front.jpg"))), "mw_children"));
        Member.check(archives().updateChildrenArchive(cid, "小明", 1, "2018-05-01", "", "", "[" + up.get(0).id + "]"));
        // before counts the archive's photos on the server after the single upload.
        int before = Member.check(archives().getArchivesDetail(cid)).childrenImgs.size();
        Activity editor = Screen.open(Screen.launched(a -> ChildrenArchivesEditorFragment.launch(a,
                Member.check(archives().getArchivesDetail(cid)), false)));
        Screen.tapOnDialog(editor.getString(R.string.open_unloss_service));
        RecyclerView photos = editor.findViewById(R.id.rv_recycler);
        // The add button sits in the adapter's last item, so the list is scrolled to it and laid
        // out with Screen.idle before the last visible child's iv_add is tapped.
        photos.scrollToPosition(photos.getAdapter().getItemCount() - 1);
        Screen.idle();
        Screen.click(photos.getChildAt(photos.getChildCount() - 1).findViewById(R.id.iv_add));
        Picker.pick(Child.image("back.jpg"));
        // The picked photo joins the adapter's list asynchronously, so the test waits for the
        // count to reach before + 1.
        assertTrue(Screen.waitFor(() -> ((CommonImgAdapter) photos.getAdapter()).getDataList().size() == before + 1));
        Screen.type(editor, R.id.et_tezheng, "右脸有痣");
        Screen.type(editor, R.id.et_idcard, CHILD_ID);
        // The submit carries features and ID, so it goes through to the kit page. The server must
        // then hold one more photo than before, which shows the earlier ones were kept.
        Screen.click(editor, R.id.halobtn_commint);
        Screen.openNext();
        assertEquals(before + 1, Member.check(archives().getArchivesDetail(cid)).childrenImgs.size());
    }

    /**
     * Orders the kit for the current child with a fixed recipient, phone and Beijing address,
     * without the editor and kit screens.
     */
    private void order() {
        Member.check(RetrofitClient.get().getService(CommonService.class).addChildrenDna(cid, "王芳", "13900000000",
                "北京市", "北京市", "东城区", "景山前街4号"));
    }

    /** Ordered, shipped by the back office and signed for by scanning; answers the kit's number. */
    private String signed() {
        order();
        LocalServer.shipKit(cid, "SF1001");
        // Signs for the kit by posting its sample number, the child id and 1 to the scan service.
        Member.check(RetrofitClient.get().getService(ScanQrcodeService.class).scanQrcode(kit(), cid, 1));
        return kit();
    }

    /** Signed, the agreement uploaded, sent back and stored by the lab, with the child's ID on file. */
    private String completed() {
        String kit = signed();
        CommonService common = RetrofitClient.get().getService(CommonService.class);
        // Each step is a server call, in this order: agreement upload, return receipt for the
        // current service id, lab storage through LocalServer, then the child's ID.
        Member.check(common.uploadAgreementImg(Child.part("file", Child.image("agreement.jpg")), cid));
        Member.check(common.addChildrenDnaReceipt(Member.check(archives().getSetUpInArchives(cid)).childrenDnaVo.id));
        LocalServer.storeDna(cid);
        Member.check(archives().addChildrenID(cid, "小明", CHILD_ID));
        return kit;
    }

    private String kit() {
        // The sample number is read from the server's current service each time, so it follows
        // whichever service order() created last.
        return String.valueOf(Member.check(archives().getSetUpInArchives(cid)).childrenDnaVo.sampleNum);
    }

    /** Taps 扫码 (tv_3) on the archive in progress and hands the scanner's result back. */
    private static void scan(Activity track, String code) {
        // tv_3 starts the scanner for a result. The captured intent is then answered through the
        // shadow with RESULT_OK and the code under qrcode_result.
        Screen.click(track, R.id.tv_3);
        Intent scanner = shadowOf(track).getNextStartedActivityForResult().intent;
        Screen.next();
        shadowOf(track).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("qrcode_result", code));
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static ArchivesService archives() {
        return RetrofitClient.get().getService(ArchivesService.class);
    }

    /**
     * Searches only the rows the RecyclerView has laid out and returns the first whose subtree has
     * the text. A row outside those fails the test with an AssertionError.
     */
    private static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Screen.withText(list.getChildAt(i), text) != null) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** 开启 on the home page for a child with no loss-prevention service yet asks for the real name first (no service page). */
    @Test
    public void openServiceFromHome() {
        // Logs in and adds a child again, on top of those from the method run before each test.
        Member.loggedIn();
        com.evrinix.ccser.testing.Child.withPhoto("小明", 1, "2018-05-01");
        android.app.Activity main = Screen.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.evrinix.ccser.activitys.MainActivity.class));
        com.evrinix.ccser.home.HomePageFragment home = Screen.fragment((androidx.fragment.app.FragmentActivity) main,
                com.evrinix.ccser.home.HomePageFragment.class);
        // The home fragment fills the static mBabyBean asynchronously; the wait ends once it is
        // loaded with pointer 10.
        org.junit.Assert.assertTrue(Screen.waitFor(() -> com.evrinix.ccser.home.BaseHomeFragment.mBabyBean != null
                && com.evrinix.ccser.home.BaseHomeFragment.mBabyBean.pointer == 10));
        Screen.click(home.getView().findViewById(com.evrinix.ccser.R.id.halobtn_open));
        org.junit.Assert.assertTrue(Screen.waitFor(() -> Screen.dialog() instanceof com.evrinix.ccser.dialog.RealNameDialog));
        // Tapping halobtn_open starts no activity; only the RealNameDialog appears.
        org.junit.Assert.assertNull(Screen.next());
    }
}
