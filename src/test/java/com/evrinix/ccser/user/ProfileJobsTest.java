/*
 * Robolectric tests for the "Me" area: profile editing, avatar, cache clearing, shielding and
 * blacklist, feedback, sign-in and growth tasks, the About pages, real-name upload and the counts
 * and entries on the 我的 tab. The helpers read list-item right text (right), fetch the server's
 * copy of the member (serverSide) and find rows or lists in a view tree (rowOf, firstList).
 * Results are checked in the screen, in the session user held by SessionHelper and on the server,
 * so a change that is only shown locally fails. Screen.waitNext captures a started Intent, so a
 * test can either open it or send a result back for it.
 */
package com.evrinix.ccser.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.login.SessionHelper;
import com.evrinix.ccser.login.bean.LoginBean;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.bean.MediaShieldBean;
import com.evrinix.ccser.user.bean.SearchUserBean;
import com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment;
import com.evrinix.ccser.user.myview.usergrowth.bean.GradeBean;
import com.evrinix.component.views.CommonListItemView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** "Me" jobs: profile, avatar, settings (cache, shielding, blacklist, feedback) and the daily sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    @Before
    public void setUp() {
        Member.loggedOut();
        Place.here();
    }

    private static Activity openSettings() {
        return Screen.open(Screen.launched(SetFragment::launch));
    }

    private static CharSequence right(Activity a, int id) {
        // Works only for ids whose views are CommonListItemView; any other view fails the cast.
        return ((CommonListItemView) a.findViewById(id)).getRightText();
    }

    /** The member record as the server now shows it to its owner (member/updateMember with nothing to change). */
    private static LoginBean serverSide() {
        return Member.check(RetrofitClient.get().getService(UserService.class)
                .updateMember(null, 0, null, null, null, null));
    }

    @Test
    public void editNicknameAndSign() {
        Member m = Member.loggedIn();
        Activity info = Screen.open(Screen.launched(UserInfoFragment::launch));
        // The nickname is filled in the background, so the test waits before clicking.
        assertTrue(Screen.waitFor(() -> m.nickName.equals(right(info, R.id.user_nick).toString())));
        Screen.click(info, R.id.user_nick);
        // The Intent is kept so that the editor's result can later be returned to the info screen
        // with returnResult.
        Intent started = Screen.waitNext();
        Activity editor = Screen.open(started);
        // The editor's text field is the first child of the root view of the activity's first
        // fragment.
        TextView field = (TextView) ((ViewGroup) ((FragmentActivity) editor).getSupportFragmentManager()
                .getFragments().get(0).getView()).getChildAt(0);
        assertEquals(m.nickName, field.getText().toString());
        // The new nickname ends with the characters of the phone from index 8 on.
        field.setText("新名字" + m.phone.substring(8));
        Screen.click(Screen.withText(editor, "完成"));
        // Clicking 完成 finishes the editor at once, before its result has been delivered.
        assertTrue(editor.isFinishing());
        Screen.returnResult(info, started, editor);
        assertTrue(Screen.waitFor(() -> "修改成功".equals(Screen.toast())));
        String nick = "新名字" + m.phone.substring(8);
        // The new nickname must appear in three places: the info row, the stored session user and
        // the server's record.
        assertEquals(nick, right(info, R.id.user_nick).toString());
        assertEquals(nick, SessionHelper.getLoginUser(RuntimeEnvironment.getApplication()).getNickName());
        assertEquals(nick, serverSide().userInfo.nickName);
        // the signature comes back from the server too (the app sends it as sing, reads it as sign)
        Screen.click(info, R.id.user_sign);
        Intent signing = Screen.waitNext();
        Activity signEditor = Screen.open(signing);
        ((TextView) ((ViewGroup) ((FragmentActivity) signEditor).getSupportFragmentManager()
                .getFragments().get(0).getView()).getChildAt(0)).setText("一起守护");
        Screen.click(Screen.withText(signEditor, "完成"));
        Screen.returnResult(info, signing, signEditor);
        // Only the session user's sign is checked, after a wait, since the update reaches it in
        // the background.
        assertTrue(Screen.waitFor(() -> "一起守护".equals(SessionHelper.getLoginUser(RuntimeEnvironment.getApplication()).getSign())));
    }

    @Test
    public void changeAvatar() throws Exception {
        Member.loggedIn();
        Activity head = Screen.open(Screen.launched(HeadFragment::launch));
        Screen.click(head, R.id.halo_replace);
        Intent picker = Screen.waitNext();
        // Writes a blank 64×48 PNG with the JVM's ImageIO into the app's files directory, to stand
        // as the picked photo.
        File png = new File(RuntimeEnvironment.getApplication().getFilesDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", out);
        }
        // Both the path and the cropped path point to the same file, so the picture counts as
        // already cropped.
        LocalMedia picked = new LocalMedia();
        picked.setPath(png.getAbsolutePath());
        picked.setCutPath(png.getAbsolutePath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(picked);
        Intent data = new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
        // Delivers RESULT_OK with the one-item selection to the head screen as the answer to the
        // picker Intent it started.
        org.robolectric.Shadows.shadowOf(head).receiveResult(picker, Activity.RESULT_OK, data);
        assertTrue(Screen.waitFor(() -> "修改成功".equals(Screen.toast())));
        String icon = SessionHelper.getLoginUser(RuntimeEnvironment.getApplication()).getIcons();
        assertNotNull(icon);
        // The uploaded icon stored in the session must match the icon on the server.
        assertEquals(icon, serverSide().userInfo.icons);
    }

    @Test
    public void clearCache() throws Exception {
        Member.loggedIn();
        // A 2048-byte cache file makes the size 2048 / 1024 = 2.00 KB; after clearing, the label
        // reads "0K" and the file is gone.
        try (FileOutputStream out = new FileOutputStream(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old"))) {
            out.write(new byte[2048]);
        }
        Activity settings = openSettings();
        assertEquals("2.00KB", right(settings, R.id.clear_cache).toString());
        Screen.click(settings, R.id.clear_cache);
        // Clearing the cache is synchronous, so the toast is checked right after the click.
        assertEquals("清理完成", Screen.toast());
        assertEquals("0K", right(settings, R.id.clear_cache).toString());
        assertFalse(new File(RuntimeEnvironment.getApplication().getCacheDir(), "old").exists());
    }

    @Test
    public void shieldUserThenBlacklist() {
        Member other = Member.registered();
        Member.loggedIn();
        // The other member is followed through CommonService with type 2, so that he appears in
        // the 我关注的 list.
        Member.check(RetrofitClient.get().getService(CommonService.class).addUserFollow((int) other.id, 2));
        Activity settings = openSettings();
        Screen.click(settings, R.id.shielding_set);
        Activity select = Screen.openNext();
        // 我关注的 lists him, once
        ListView focus = Screen.fragment((FragmentActivity) select, MyFocusFragment.class).getListView();
        assertTrue(Screen.waitFor(() -> rowOf(focus, other.id) >= 0));
        // Idling after he appears lets any further page loads finish, so the count that follows
        // catches a duplicate row.
        Screen.idle();
        assertEquals(1, IntStream.range(0, focus.getAdapter().getCount()).filter(i -> focus.getAdapter().getItem(i) instanceof SearchUserBean).count());
        // getChildAt takes an index among the visible children, so the adapter position is offset
        // by the first visible position.
        View mine = focus.getChildAt(rowOf(focus, other.id) - focus.getFirstVisiblePosition());
        // A row taller than 72 dp is taken to mean its content stands on end.
        assertTrue("row stands on end", mine.getHeight() <= 72 * mine.getResources().getDisplayMetrics().density);
        Screen.click(select, R.id.et_search);
        Activity search = Screen.openNext();
        // before a phone is typed nobody is listed (守护宝贝直播间 neither)
        Screen.idle();
        assertEquals(0, Screen.fragment((FragmentActivity) search, UserSearchFragment.class).getListAdapter().getCount());
        TextView phone = search.findViewById(R.id.et_search);
        phone.setText(other.phone);
        // Sends the search action as the keyboard would; the results fill the first ListView found
        // in the window.
        phone.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView list = firstList(search.getWindow().getDecorView());
        int[] row = {-1};
        assertTrue(Screen.waitFor(() -> (row[0] = rowOf(list, other.id)) >= 0));
        // Clicks the row through the ListView with a view built by the adapter, since the row need
        // not be on screen.
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], list.getAdapter().getItemId(row[0]));
        Activity shield = Screen.openNext();
        Screen.idle();
        // The switch must lie within the window before it is toggled, so that a person could reach
        // it.
        assertTrue(Screen.inWindow(shield.findViewById(R.id.switch_button1)));
        ((CommonListItemView) shield.findViewById(R.id.switch_button1)).getSwitch().performClick();
        Screen.click(shield, R.id.right_title_bar);
        assertTrue(Screen.waitFor(shield::isFinishing));
        assertEquals("设置成功", Screen.toast());
        MediaShieldBean saved = Member.check(RetrofitClient.get().getService(UserService.class)
                .getMediaShield((int) other.id));
        // The saved setting must have isSpublish equal to 1 for the shielded member.
        assertEquals(1, saved.isSpublish);

        // Settings is still open underneath, so the blacklist is reached from it and must name the
        // shielded member.
        Screen.click(settings, R.id.black_list);
        Activity black = Screen.openNext();
        assertTrue(Screen.waitFor(() -> Screen.withText(black, other.nickName) != null));
    }

    /** The list position of the found member, or -1. */
    private static int rowOf(ListView list, long mid) {
        // The adapter is checked on every pass, so a list without an adapter yields -1; a list
        // being polled returns -1 until the row arrives.
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            Object item = list.getAdapter().getItem(i);
            if (item instanceof SearchUserBean && ((SearchUserBean) item).mid == mid) {
                return i;
            }
        }
        return -1;
    }

    private static ListView firstList(View v) {
        // Searches depth-first in child order and returns the first ListView found, or null.
        if (v instanceof ListView) {
            return (ListView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = firstList(((ViewGroup) v).getChildAt(i));
                if (l != null) {
                    return l;
                }
            }
        }
        return null;
    }

    @Test
    public void sendFeedback() {
        Member.loggedIn();
        Activity settings = openSettings();
        Screen.click(settings, R.id.item_evaluate);
        Activity proposal = Screen.openNext();
        Screen.click(proposal, R.id.btn_bringforward_ok);
        // Submitting with no type chosen and no text gives the empty-content toast right away.
        assertEquals("反馈内容不能为空！", Screen.toast());
        Screen.click(proposal, R.id.radio_proposal);
        Screen.type(proposal, R.id.feedback_issueedit, "希望增加夜间模式");
        Screen.click(proposal, R.id.btn_bringforward_ok);
        assertTrue(Screen.waitFor(proposal::isFinishing));
        assertEquals("提交成功", Screen.toast());
    }

    @Test
    public void dailySignInAndGrade() {
        Member.loggedIn();
        UserService us = RetrofitClient.get().getService(UserService.class);
        GradeBean before = Member.check(us.getGradeInfo(0));
        // A new member has not signed in yet today; opening the grade screen signs him in, raises
        // his points and shows a dialog.
        assertFalse(before.isTodaySign());
        int points = before.integral;
        Activity grade = Screen.open(Screen.launched(a -> UserGradeFragment.launch(a, before)));
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null));
        GradeBean after = Member.check(us.getGradeInfo(0));
        assertTrue(after.isTodaySign());
        assertTrue(after.integral > points);
        // The screen must show the points that the server reports after the sign-in.
        assertEquals(after.integral + "", ((TextView) grade.findViewById(R.id.tv_integral_num)).getText().toString());
        Screen.dialog().dismiss();
        Screen.click(grade, R.id.continuity_sign_tv);
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null));
        // Tapping sign-in a second time only shows a dialog; the points stay the same on the
        // server and on screen.
        assertEquals(after.integral, Member.check(us.getGradeInfo(0)).integral);
        assertEquals(after.integral + "", ((TextView) grade.findViewById(R.id.tv_integral_num)).getText().toString());
    }

    /** 关于我们: the page the server's setting names is served by the server. */
    @Test
    public void aboutPage() throws java.io.IOException {
        Activity about = Screen.open(Screen.launched(com.evrinix.ccser.user.AboutFragment::launch));
        Screen.click(about, R.id.about_app);
        Activity page = Screen.openNext();
        android.webkit.WebView web = Screen.find(page.getWindow().getDecorView(), android.webkit.WebView.class);
        // The WebView records the URL it was asked to load; the page is then fetched over
        // java.net.URL from the JVM and must contain 关于我们.
        assertTrue(Screen.waitFor(() -> org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl() != null));
        try (java.io.InputStream in = new java.net.URL(org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl()).openStream()) {
            assertTrue(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8).contains("关于我们"));
        }
    }

    /** Real name with both ID photos: under review on upload, approved by staff for a valid ID number; the QR card opens then. */
    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // text measured as drawn
    public void realNameThenQrCard() {
        Member.loggedIn();
        Activity up = Screen.open(Screen.launched(a -> AddCardPhotoFragment.launch(a, "张三", "110101199003074514")));
        AddCardPhotoFragment form = Screen.fragment((FragmentActivity) up, AddCardPhotoFragment.class);
        Screen.click(up, R.id.just_layout); // the tips dialog's 确定 (within its window) goes on to the camera
        Screen.click(Screen.dialog().findViewById(R.id.tv_ok));
        assertEquals(com.evrinix.component.camera.CameraActivity.class.getName(), Screen.waitNext().getComponent().getClassName());
        // Calls the form's onActivityResult directly with request codes 1 and 2, each carrying a
        // test image path as the ID camera would return it.
        for (int side = 1; side <= 2; side++) {
            // the ID card camera's result for the front (1) and back (2)
            form.onActivityResult(side, com.evrinix.component.camera.IDCardCamera.RESULT_CODE, new Intent().putExtra(
                    com.evrinix.component.camera.IDCardCamera.IMAGE_PATH, com.evrinix.ccser.testing.Child.image("id" + side + ".jpg").getPath()));
        }
        Screen.click(up, R.id.btn_ok);
        // The failure message shows the last toast, which explains why the upload did not finish.
        assertTrue("not uploaded: " + Screen.toast(), Screen.waitFor(up::isFinishing));
        Activity info = Screen.open(Screen.launched(UserInfoFragment::launch));
        Screen.click(info, R.id.qrcode_card);
        // Once the real name is in place, the QR card opens as QrCardFragment, named in the
        // started Intent's "extra.fragcls" extra.
        assertEquals(QrCardFragment.class, Screen.waitNext().getSerializableExtra("extra.fragcls"));
    }

    /** 关于我们 → 常见问题 lists the back office's questions (once, as pages); 联系我们 shows its contacts. */
    @Test
    public void faqAndContacts() {
        Activity about = Screen.open(Screen.launched(com.evrinix.ccser.user.AboutFragment::launch));
        Screen.click(about, R.id.common_problems);
        Activity faq = Screen.openNext();
        assertTrue(Screen.waitFor(() -> Screen.text(faq.getWindow().getDecorView(), "1、孩子走失了怎么办？") != null));
        Screen.idle();
        // After idling, no question numbered 3 with the same text may appear; such a row would
        // mean the list had been appended again.
        assertNull("listed again", Screen.text(faq.getWindow().getDecorView(), "3、孩子走失了怎么办？"));
        Screen.click(about, R.id.contact_us);
        Activity contact = Screen.openNext();
        assertNotNull(Screen.text(contact.getWindow().getDecorView(), "service@example.com"));
        // Each contact row must show a picture on its left.
        for (int row : new int[]{R.id.item_phone, R.id.item_wechat, R.id.item_weibo, R.id.itme_address, R.id.itme_crotg, R.id.itme_penguin}) {
            assertNotNull("contact row with no picture", ((CommonListItemView) contact.findViewById(row)).getLeftImageView().getDrawable());
        }
    }

    /** A daily growth task done (a post published today) offers its reward; claiming it adds the points. */
    @Test
    public void growthTaskReward() {
        Member.loggedIn();
        Place.located();
        // A post published today completes the daily task that the grade screen then offers a
        // reward for.
        com.evrinix.ccser.testing.Post.publish("今天带孩子去了科技馆");
        UserService us = RetrofitClient.get().getService(UserService.class);
        GradeBean before = Member.check(us.getGradeInfo(0));
        Activity grade = Screen.open(Screen.launched(a -> UserGradeFragment.launch(a, before)));
        assertTrue("not signed in", Screen.waitFor(() -> Screen.dialog() != null));
        Screen.dialog().dismiss();
        // The points are read after the automatic sign-in, so the +5 compared below comes only
        // from claiming the reward.
        int points = Member.check(us.getGradeInfo(0)).integral;
        android.view.View claim = Screen.text(grade.getWindow().getDecorView(), "领取奖励");
        assertNotNull("no reward offered", claim);
        Screen.click(claim);
        assertTrue(Screen.waitFor(() -> "领取成功!".equals(Screen.toast())));
        assertEquals(points + 5, Member.check(us.getGradeInfo(0)).integral);
    }

    /** 我的 counts my posts and my fans. */
    @Test
    public void meCounts() {
        Member me = Member.loggedIn();
        Place.located();
        com.evrinix.ccser.testing.Post.publish("第一次发动态");
        // A second logged-in member follows the first, then me.login() switches back, so the first
        // has one post and one fan.
        Member.loggedIn();
        Member.check(RetrofitClient.get().getService(com.evrinix.ccser.apiservice.CommonService.class).addUserFollow((int) me.id, 2));
        me.login();
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), com.evrinix.ccser.activitys.MainActivity.class));
        Screen.tap(Screen.withText(main, "我的"));
        androidx.recyclerview.widget.RecyclerView list = Screen.fragment((FragmentActivity) main,
                com.evrinix.ccser.user.myview.MyFragment.class).getView().findViewById(R.id.rv_recycler);
        View[] header = new View[1];
        // The header row is found by nickname and accepted only once its post count reads 1.
        assertTrue("no counts", Screen.waitFor(() -> (header[0] = Screen.row(list, me.nickName)) != null
                && "1".equals(((TextView) header[0].findViewById(R.id.release_num)).getText().toString())));
        assertEquals("1", ((TextView) header[0].findViewById(R.id.fans_num)).getText().toString());
        // the header as laid out in the list: the counts a person taps lie within the window
        View shown = list.getLayoutManager().findViewByPosition(0);
        assertTrue(Screen.inWindow(shown.findViewById(R.id.release_layout)));
        assertTrue(Screen.inWindow(shown.findViewById(R.id.fans_layout)));
    }

    /** 我的 lists the back office's service entries; one opens its screen through the app's router. */
    @Test
    public void serviceEntries() {
        Member.loggedIn();
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), com.evrinix.ccser.activitys.MainActivity.class));
        Screen.tap(Screen.withText(main, "我的"));
        androidx.recyclerview.widget.RecyclerView list = Screen.fragment((FragmentActivity) main,
                com.evrinix.ccser.user.myview.MyFragment.class).getView().findViewById(R.id.rv_recycler);
        android.view.View[] entry = new android.view.View[1];
        assertTrue("no entry", Screen.waitFor(() -> (entry[0] = Screen.row(list, "我的收藏")) != null));
        // The row is narrowed down to the view holding the text, so the tap lands on the entry
        // itself and opens MyCollectFragment.
        entry[0] = Screen.text(entry[0], "我的收藏");
        Screen.tap(entry[0]);
        assertEquals(com.evrinix.ccser.media.MyCollectFragment.class, Screen.waitNext().getSerializableExtra("extra.fragcls"));
    }
}
