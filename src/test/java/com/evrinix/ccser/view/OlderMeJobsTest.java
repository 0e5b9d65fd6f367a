/*
 * Exercises the 我的 tab and the screens under it through the real activities under Robolectric.
 * These are the profile, nickname, password, phone binding, complaints, shielding, fans, follows,
 * family, invites and about pages. Most tests log a member in with LoggedIn and set up other
 * members or relations through OlderWarnJobsTest.api() calls made blocking with
 * toBlocking().first(). They then drive taps and typing through Screen and check toasts, texts or
 * the login stored in ShareManeger. Where a relation is made by one member and seen by another,
 * the test switches back with LoggedIn.as. The private helpers read text from the tab fragment or
 * climb from a found text view to its RecyclerView row.
 */
package com.evrinix.ccser.view;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.manager.ShareManeger;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.PhoneBook;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.tab4.FamilyActivity;
import com.evrinix.ccser.view.tab4.MediaPhotoActivity;
import com.evrinix.ccser.view.tab4.Tab4Fragment;
import com.evrinix.ccser.view.tab4.YaoQingActivity;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;
import com.evrinix.ccser.view.tab4.fensi.FenSiActivity;
import com.evrinix.ccser.view.tab4.fensi.FenZuActivity;
import com.evrinix.ccser.view.tab4.fensi.FsTuiJianActivity;
import com.evrinix.ccser.view.tab4.fensi.GuanZhuActivity;
import com.evrinix.ccser.view.tab4.fensi.ShouHuActivity;
import com.evrinix.ccser.view.tab4.set.AboutActivity;
import com.evrinix.ccser.view.tab4.set.PingBiActivity;
import com.evrinix.ccser.view.tab4.set.SetActivity;
import com.evrinix.ccser.view.tab4.set.TouSuActivity;
import com.evrinix.ccser.view.tab4.ziliao.WanShanActivity;

import localserver.LocalServer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version A's Me tab (tab4: profile, settings, fans) against the server stand-in; a tall screen shows lists below their headers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class OlderMeJobsTest {

    private static String text(Activity a, int id) {
        // The id must name a TextView, or the cast throws.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The nickname the 我的 tab shows. */
    private static String nike(Activity main) {
        // Returns null while no Tab4Fragment is listed, so waitFor conditions such as
        // me.nickName.equals(nike(main)) stay false instead of failing.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof Tab4Fragment) {
                return ((TextView) f.getView().findViewById(R.id.tv_nike)).getText().toString();
            }
        }
        return null;
    }

    @Test
    public void meTabThenNewNickname() {
        Member taken = Member.registered();
        Member me = LoggedIn.member();
        Activity main = LoggedIn.open(MainActivity.class);
        Screen.tap(Screen.withText(main, "我的"));
        assertTrue(Screen.waitFor(() -> me.nickName.equals(nike(main))));
        // a member without labels is asked to complete the profile, which opens the profile
        Activity wanShan = Screen.openNext();
        // Checking the class makes sure the prompt that opened is the profile-completion screen.
        assertEquals(WanShanActivity.class, wanShan.getClass());
        // card leads from the prompt to the profile screen, whose rl_nike row opens the nickname
        // editor.
        Screen.click(wanShan, R.id.card);
        Activity ziLiao = Screen.openNext();
        Screen.click(ziLiao, R.id.rl_nike);
        Activity nike = Screen.openNext();
        Screen.type(nike, R.id.et_nike, taken.nickName);
        // The duplicate warning appears in tv_jing while typing, before any submit.
        assertTrue(Screen.waitFor(() -> "该昵称已存在，请重新输入！".equals(text(nike, R.id.tv_jing))));
        Screen.type(nike, R.id.et_nike, "小明爸爸");
        Screen.click(nike, R.id.rtv_send);
        assertTrue(Screen.waitFor(nike::isFinishing));
        assertTrue(Screen.waitFor(() -> "小明爸爸".equals(nike(main))));
        // The stored login must carry the new nickname too, not only the tab.
        assertEquals("小明爸爸", ShareManeger.getInstance().getLogin().getData().getMember().getNickName());
    }

    /** The 我的 tab counts my posts and my fans. */
    @Test
    public void meTabCounts() {
        // One member publishes a post, a second member follows them, and LoggedIn.as switches back
        // to the first, so the tab shows 1 post and 1 fan.
        Member.loggedOut();
        Member me = Member.loggedIn();
        // A location is set before publishing, as in myPhotosOpenLarge and
        // shareAPostThenCollectIt.
        Place.located();
        Post.publish("第一次发动态");
        LoggedIn.member();
        OlderWarnJobsTest.api().addMediaMemberFollow(String.valueOf(me.id)).toBlocking().first();
        LoggedIn.as(me);
        Activity main = LoggedIn.open(MainActivity.class);
        Screen.tap(Screen.withText(main, "我的"));
        assertTrue(Screen.waitFor(() -> me.nickName.equals(nike(main))));
        View tab = Screen.fragment((FragmentActivity) main, Tab4Fragment.class).getView();
        // tv_1 holds the post count and tv_4 the fan count, each 1 from the steps above.
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_1)).getText().toString());
        assertEquals("1", ((TextView) tab.findViewById(R.id.tv_4)).getText().toString());
        // each count sits in its labelled entry (动态, 守护, 关注, 粉丝), where a person taps it
        for (int entry : new int[]{R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4}) {
            assertTrue(Screen.inWindow(tab.findViewById(entry)));
        }
    }

    @Test
    public void newPassword() {
        Member me = LoggedIn.member();
        Activity set = LoggedIn.open(SetActivity.class);
        // 账号安全 opens the password screen.
        LoggedIn.touch(set, "账号安全");
        Activity pwd = Screen.openNext();
        Screen.type(pwd, R.id.et_oldpwd, "wrong1");
        Screen.type(pwd, R.id.et_pwd, "abc12345");
        Screen.type(pwd, R.id.et_pwd2, "abc12345");
        // The first try uses a wrong old password with a matching new pair.
        Screen.click(pwd, R.id.card);
        Screen.idle();
        // The result is assertFalse, so the screen must still be open when waitFor gives up.
        assertFalse(Screen.waitFor(pwd::isFinishing));
        // the refused change is told to the user
        assertEquals("网络错误", Screen.toast());
        // Only the old password is corrected; the new pair typed earlier stays in its fields.
        Screen.type(pwd, R.id.et_oldpwd, me.password);
        Screen.click(pwd, R.id.card);
        assertTrue(Screen.waitFor(pwd::isFinishing));
        assertEquals("密码修改成功", Screen.toast());
    }

    @Test
    public void complainAboutAFollowedUser() {
        Member other = Member.registered();
        LoggedIn.member();
        OlderWarnJobsTest.api().addMediaMemberFollow(String.valueOf(other.id)).toBlocking().first();
        Activity touSu = LoggedIn.open(TouSuActivity.class);
        // tv_1 is tapped and a reason typed while no user is chosen yet, so the first commit is
        // refused.
        Screen.click(touSu, R.id.tv_1);
        Screen.type(touSu, R.id.et_reson, "冒充民警发布虚假线索");
        Screen.click(touSu, R.id.rtv_commit);
        assertEquals("请选择投诉用户", Screen.toast());
        Screen.click(touSu, R.id.tv_select);
        Activity select = Screen.openNext();
        Screen.tap(OlderWarnJobsTest.waitText(select, other.nickName));
        Screen.click(select, R.id.rtv_send);
        // The chosen user comes back to the form's tv_nike after the selection screen closes.
        assertTrue(Screen.waitFor(() -> other.nickName.equals(text(touSu, R.id.tv_nike))));
        Screen.click(touSu, R.id.rtv_commit);
        assertTrue(Screen.waitFor(touSu::isFinishing));
        assertEquals("投诉成功", Screen.toast());
    }

    @Test
    public void fansShowWhoFollowsMe() {
        Member me = LoggedIn.member();
        // The second LoggedIn.member call switches to the fan, who follows me; LoggedIn.as(me)
        // then views my own fans.
        Member fan = LoggedIn.member();
        OlderWarnJobsTest.api().addMediaMemberFollow(String.valueOf(me.id)).toBlocking().first();
        LoggedIn.as(me);
        Activity fans = LoggedIn.open(FenSiActivity.class);
        OlderWarnJobsTest.waitText(fans, fan.nickName);
        // the fan's row (below the people one may know) and its follow button, which follows him back:
        // each fan with his own fans (me, who follows him back)
        RecyclerView list = fans.findViewById(R.id.rv_recycler);
        // Scrolling to position 1 first makes sure that row is bound before findViewByPosition
        // reads it.
        list.scrollToPosition(1);
        Screen.idle();
        Screen.click(list.getLayoutManager().findViewByPosition(1).findViewById(R.id.ib_guanzhu));
        // After following back, the fan's row shows 粉丝：1, which is the follow just made.
        assertTrue(Screen.waitFor(() -> Screen.text(list.getLayoutManager().findViewByPosition(1), "粉丝：1") != null));
    }

    @Test
    public void shieldASearchedUser() {
        Member other = Member.registered();
        LoggedIn.member();
        LoggedIn.touch(LoggedIn.open(SetActivity.class), "屏蔽设置");
        // The search field on the shielding screen opens a separate search screen.
        Screen.click(Screen.openNext(), R.id.et_search);
        Activity search = Screen.openNext();
        Screen.type(search, R.id.et_search, other.phone);
        ((TextView) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.tap(OlderWarnJobsTest.waitText(search, other.nickName));
        Screen.click(search, R.id.rtv_send);
        Activity pingBi = Screen.openNext();
        // tb_1 is the toggle whose checked state is read back after reopening.
        Screen.click(pingBi, R.id.tb_1);
        Screen.click(pingBi, R.id.rtv_send);
        assertTrue(Screen.waitFor(pingBi::isFinishing));
        // the setting is kept: opened again, it shows shielded
        Activity again = LoggedIn.open(PingBiActivity.class, PingBiActivity.INTENT_PINGBI_USER, other.id);
        assertTrue(Screen.waitFor(() -> ((CompoundButton) again.findViewById(R.id.tb_1)).isChecked()));
    }

    @Test
    public void aboutPages() {
        // No member logs in for these pages; only Member.server is called.
        Member.server();
        Activity about = LoggedIn.open(AboutActivity.class);
        LoggedIn.touch(about, "关于APP");
        OlderWarnJobsTest.waitText(Screen.openNext(), "守护者：帮助家长寻找走失儿童的公益平台。");
        LoggedIn.touch(about, "常见问题");
        OlderWarnJobsTest.waitText(Screen.openNext(), "1、孩子走失了怎么办？");
        LoggedIn.touch(about, "联系我们");
        Activity contact = Screen.openNext();
        OlderWarnJobsTest.waitText(contact, "4000000000");
        // the phone row, which dials, is titled and within the window
        OlderWarnJobsTest.waitText(contact, "电话");
        assertTrue(Screen.inWindow(contact.findViewById(R.id.ll_1)));
        // 微信 shows the platform's picture
        Screen.click(contact, R.id.ll_4);
        // showsOnePhoto checks the preview's 1/1 counter and that its image has loaded.
        OlderShareJobsTest.showsOnePhoto(Screen.openNext());
    }

    @Test
    public void guardAWarning() {
        // One member creates the warning, and the second LoggedIn.member call switches to another
        // member who guards it.
        LoggedIn.member();
        String wid = OlderWarnJobsTest.warning("小北");
        LoggedIn.member();
        Activity detail = LoggedIn.open(LossDetailActivity.class, LossDetailActivity.INTENT_YUJINGID, wid,
                LossDetailActivity.INTENT_YUJINGNAME, "小北");
        // 穿红色外套 comes from the warning's details, so seeing it shows the page has loaded.
        OlderWarnJobsTest.waitText(detail, "穿红色外套");
        // its share and contact buttons show their words within the window
        assertTrue(Screen.inWindow(OlderWarnJobsTest.waitText(detail, "分享")));
        assertTrue(Screen.inWindow(detail.findViewById(R.id.rl_lianxi)));
        // After tv_guanzhu the page reads 已守护, and the warning must then appear in
        // ShouHuActivity's list.
        Screen.click(detail, R.id.tv_guanzhu);
        OlderWarnJobsTest.waitText(detail, "已守护");
        OlderWarnJobsTest.waitText(LoggedIn.open(ShouHuActivity.class), "小北");
    }

    @Test
    public void bindANewPhone() {
        Member me = LoggedIn.member();
        LoggedIn.touch(LoggedIn.open(SetActivity.class), "账号管理");
        Activity manager = Screen.openNext();
        Screen.click(manager, R.id.card);
        Activity check = Screen.openNext();
        Screen.click(check, R.id.card);
        // Without a code, the first check is refused.
        assertEquals("请输入验证码", Screen.toast());
        Screen.click(check, R.id.tv_yzm);
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(me.phone) != null));
        // the send label stays off while its countdown runs
        assertTrue(Screen.waitFor(() -> !check.findViewById(R.id.tv_yzm).isEnabled()));
        Screen.type(check, R.id.et_yzm, LocalServer.smsCode(me.phone));
        Screen.click(check, R.id.card);
        Activity bind = Screen.openNext();
        String phone = Member.newPhone();
        Screen.type(bind, R.id.et_phone, phone);
        Screen.click(bind, R.id.tv_yzm);
        assertTrue(Screen.waitFor(() -> LocalServer.smsCode(phone) != null));
        Screen.type(bind, R.id.et_yzm, LocalServer.smsCode(phone));
        Screen.click(bind, R.id.card);
        assertTrue(Screen.waitFor(bind::isFinishing));
        assertEquals("手机号绑定成功", Screen.toast());
        // The stored member phone is a long, so the typed string is parsed to compare.
        assertEquals(Long.parseLong(phone), ShareManeger.getInstance().getLogin().getData().getMember().getPhone());
    }

    @Test
    public void followARecommendedMember() {
        Member other = Member.registered();
        LoggedIn.member();
        View name = OlderWarnJobsTest.waitText(LoggedIn.open(FsTuiJianActivity.class), other.nickName);
        // Climbs from the nickname text to the view directly inside the RecyclerView, which is the
        // row that holds its follow button.
        while (!(name.getParent() instanceof RecyclerView)) {
            name = (View) name.getParent();
        }
        Screen.click(name.findViewById(R.id.ib_guanzhu));
        // Following from the recommendations next starts FenZuActivity; only that start is checked
        // before GuanZhuActivity must list the member.
        assertEquals(FenZuActivity.class.getName(), Screen.waitNext().getComponent().getClassName());
        OlderWarnJobsTest.waitText(LoggedIn.open(GuanZhuActivity.class), other.nickName);
    }

    @Test
    public void myPhotosOpenLarge() {
        Member.loggedOut();
        Member me = Member.loggedIn();
        Place.located();
        Post.publish("今天的照片");
        LoggedIn.as(me);
        Activity photos = LoggedIn.open(MediaPhotoActivity.class);
        // Photos are grouped under a date header, and the expected header is today's date in
        // yyyy-MM-dd form, computed when the test runs.
        View day = OlderWarnJobsTest.waitText(photos, new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date()));
        while (!(day.getParent() instanceof RecyclerView)) {
            day = (View) day.getParent();
        }
        // Each day row holds its own nested grid, and one post with one photo gives it one child.
        RecyclerView grid = day.findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> grid.getChildCount() == 1));
        Screen.click(grid.getChildAt(0));
        OlderWarnJobsTest.waitText(Screen.openNext(), "1/1");
    }

    /** Taps the avatar of the family slot with this relation. */
    private static void tapSlot(Activity family, String relation) {
        // The avatar sits in the same row as the relation label, so the label is climbed to its
        // row first.
        View row = OlderWarnJobsTest.waitText(family, relation);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screen.click(row.findViewById(R.id.iv_head));
    }

    @Test
    public void familyWithAFollowedMember() {
        Member other = Member.registered();
        LoggedIn.member();
        // The real name is recorded through the API before the family screen opens.
        OlderWarnJobsTest.api().addMemberRealNameVo("张伟", "110101198001011234").toBlocking().first();
        OlderWarnJobsTest.api().addMediaMemberFollow(String.valueOf(other.id)).toBlocking().first();
        OlderWarnJobsTest.archive("小美");
        Activity family = LoggedIn.open(FamilyActivity.class);
        // 非家庭成员 shows before the member takes a family slot.
        OlderWarnJobsTest.waitText(family, "非家庭成员");
        tapSlot(family, "爸爸");
        // Taking the 爸爸 slot and confirming makes this member the 主账号.
        Screen.tapOnDialog("确定");
        OlderWarnJobsTest.waitText(family, "主账号");
        // The 妈妈 slot is filled by choosing the followed member on a selection screen, after which
        // the slot shows their nickname.
        tapSlot(family, "妈妈");
        Activity select = Screen.openNext();
        Screen.tap(OlderWarnJobsTest.waitText(select, other.nickName));
        Screen.click(select, R.id.rtv_send);
        OlderWarnJobsTest.waitText(family, other.nickName);
        // the main account shares a child's archive with the new member
        Screen.tap(OlderWarnJobsTest.waitText(family, "同步儿童档案"));
        Activity share = Screen.openNext();
        Screen.tap(OlderWarnJobsTest.waitText(share, "小美"));
        Screen.click(share, R.id.rtv_save);
        Screen.tapOnDialog("确定");
        assertTrue(Screen.waitFor(share::isFinishing));
        // 已同步 confirms the chosen archive was shared.
        OlderWarnJobsTest.waitText(family, "已同步");
    }

    @Test
    public void inviteFromThePhoneBook() {
        Member friend = Member.registered();
        LoggedIn.member();
        String stranger = Member.newPhone();
        // The stranger's number is stored with a space after its first three digits, while the row
        // is found by the number without it, so the shown number has the space removed.
        PhoneBook.of(new String[]{"朋友", friend.phone}, new String[]{"路人", stranger.substring(0, 3) + " " + stranger.substring(3)});
        // READ_CONTACTS is granted on the shadow application before opening, so the screen can
        // read the phone book.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        Activity book = LoggedIn.open(YaoQingActivity.class);
        // a member is followed, anyone else invited
        Screen.click(row(book, friend.nickName).findViewById(R.id.tv_status));
        // The row is looked up again inside the condition, because its view may be rebound after
        // the status changes.
        assertTrue(Screen.waitFor(() -> Screen.withText(row(book, friend.nickName), "已关注") != null));
        Screen.click(row(book, stranger).findViewById(R.id.tv_status));
        assertTrue(Screen.waitFor(() -> Screen.withText(row(book, stranger), "已邀请") != null));
    }

    private static View row(Activity a, String text) {
        // Same climb as tapSlot, but the row itself is returned.
        View row = OlderWarnJobsTest.waitText(a, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
