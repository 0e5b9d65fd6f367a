/*
 * Exercises other members' home pages, following, the follows and fans lists and follow groups,
 * driving the screens with Screen and cross-checking the state through UserService, CommonService
 * and MediaService. Most tests open a home page through openHomeOf, which fetches the member's
 * init data and waits until the nickname shows, so callers can read the page right away. Each
 * follow done through the screens answers the group dialog with 暂不分组, and myFollows then reads my
 * follow list from the server to confirm who was followed. typeOnDialog fills a field of the
 * dialog currently shown, which callers then confirm with btn_ok.
 */
package com.evrinix.ccser.othershome;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.group.EditGroupFragment;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.tab.SimpleTitleIndicator;
import com.evrinix.ccser.popularity.FansFragment;
import com.evrinix.ccser.popularity.FocusFragment;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.utills.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Other members: their home page, following and unfollowing them, my follows and fans lists, follow groups. */
@RunWith(RobolectricTestRunner.class)
public class FollowJobsTest {

    /** A member's home page shows who they are and, under 发布, what they posted. */
    @Test
    public void visitUserHomePage() {
        Member author = Member.loggedIn();
        Place.located();
        Post.publish("周末带孩子去了动物园");
        // The author's page is then viewed by the member logged in next.
        Member.loggedIn();
        Activity home = openHomeOf(author);
        ListView posts = home.findViewById(android.R.id.list);
        assertTrue("post not listed", Screen.waitFor(() -> Screen.row(posts, "周末带孩子去了动物园") != null));
    }

    /** His home page's 粉丝 tab lists who follow him. */
    @Test
    public void hisFansTab() {
        Member followed = Member.registered();
        Member he = Member.loggedIn();
        // Two follows are set up through the API: he follows followed, and fan follows he, so fan
        // must appear in his 粉丝 tab.
        Member.check(RetrofitClient.get().getService(CommonService.class).addUserFollow((int) followed.id, 2));
        Member fan = Member.loggedIn();
        Member.check(RetrofitClient.get().getService(CommonService.class).addUserFollow((int) he.id, 2));
        Activity home = openHomeOf(he);
        Screen.tap(Screen.withText(home.findViewById(R.id.pagerindicator), "粉丝"));
        // The tab's list is taken from the OthersFansFragment instance, because the page holds
        // more than one list.
        ListView fans = Screen.fragment((FragmentActivity) home, OthersFansFragment.class).getListView();
        assertTrue("fan not listed", Screen.waitFor(() -> Screen.row(fans, fan.nickName) != null));
        Screen.tap(Screen.row(fans, fan.nickName).findViewById(R.id.halo_head));
        // Tapping the fan's avatar must launch OthersHomeFragment; this is read from the next
        // intent's extra.fragcls without opening it.
        assertEquals(OthersHomeFragment.class, Screen.waitNext().getSerializableExtra("extra.fragcls"));
    }

    /** A channel owner's page, opened as MediaUtils.goMediaHome opens it: who they are; 关注 follows them and counts it. */
    @Test
    public void visitChannelOwnerPage() {
        Member owner = Member.loggedIn();
        Member.loggedIn();
        Activity home = openHomeOf(owner);
        // The channel owner's page is launched from the home page's first fragment, since
        // goMediaHome needs a BaseFragment.
        MediaUtils.goMediaHome((BaseFragment) ((FragmentActivity) home).getSupportFragmentManager().getFragments().get(0), (int) owner.id, false);
        Activity page = Screen.open(Screen.waitNext());
        assertEquals(owner.nickName, ((TextView) page.findViewById(R.id.media_name)).getText().toString());
        TextView fans = page.findViewById(R.id.follow_num);
        // The fan count starts at 0 and must become 1 after following, so the follow is counted
        // once.
        assertEquals("0", fans.getText().toString());
        Screen.click(page, R.id.btn_follow);
        Screen.tapOnDialog("暂不分组");
        assertTrue("not followed: " + Screen.toast(), Screen.waitFor(() -> "1".equals(fans.getText().toString())));
        // Reading get(0) relies on the visitor following no one else.
        assertEquals(owner.id, myFollows().get(0).mid);
    }

    /** Following from someone's home page (no group chosen), then unfollowing after confirming. */
    @Test
    public void followAndUnfollow() {
        Member other = Member.loggedIn();
        Member.loggedIn();
        Activity home = openHomeOf(other);
        TextView focus = home.findViewById(R.id.tv_focus);
        // The label goes from + 关注 to 已关注 right after the dialog and back once unfollowing is
        // confirmed, while the server's list goes from holding other to empty.
        assertEquals("+ 关注", focus.getText().toString());
        Screen.click(focus);
        Screen.tapOnDialog("暂不分组");
        assertEquals("已关注", focus.getText().toString());
        assertEquals(other.id, myFollows().get(0).mid);

        Screen.click(focus);
        // Unfollowing asks for confirmation first; the dialog's message text is matched before
        // btn_ok is pressed.
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null
                && Screen.withText(Screen.dialog().getWindow().getDecorView(), "您确定不再关注此人?") != null));
        Screen.click(Screen.dialog().findViewById(R.id.btn_ok));
        assertTrue("not unfollowed", Screen.waitFor(() -> "+ 关注".equals(focus.getText().toString())));
        assertTrue(myFollows().isEmpty());
    }

    /** 关注 on a home page opened from a list row (a position given) counts him one fan, not two. */
    @Test
    public void followFromListCountsOneFan() {
        Member other = Member.loggedIn();
        Member.loggedIn();
        InitMineBean bean = Member.check(RetrofitClient.get().getService(UserService.class).getInitMine(other.id));
        // Launched with position 0 instead of openHomeOf's -1, which is the list-row case under
        // test.
        Activity home = Screen.open(Screen.launched(a -> OthersHomeFragment.launch(a, bean, 0, false)));
        assertTrue(Screen.waitFor(() -> Screen.withText(home, other.nickName) != null));
        Screen.click(home, R.id.tv_focus);
        Screen.tapOnDialog("暂不分组");
        // Idling lets pending updates land before the count is read.
        Screen.idle();
        // The indicator's count view at index 3 must read 1 after a single follow.
        assertEquals("1", ((SimpleTitleIndicator) home.findViewById(R.id.pagerindicator)).getNumView(3).getText().toString());
    }

    /** 我的关注 lists whom I follow; that member's 我的粉丝 lists me. */
    @Test
    public void followsAndFansLists() {
        Member star = Member.loggedIn();
        Member fan = Member.loggedIn();
        Member.check(RetrofitClient.get().getService(CommonService.class).addUserFollow((int) star.id, 2));
        // fan is logged in when 我的关注 opens, and star is logged in for 我的粉丝, so each list is seen
        // by its own owner.
        Activity follows = Screen.open(Screen.launched(FocusFragment::launch));
        ListView list = follows.findViewById(android.R.id.list);
        assertTrue("follow not listed", Screen.waitFor(() -> Screen.row(list, star.nickName) != null));
        star.login();
        Activity fans = Screen.open(Screen.launched(FansFragment::launch));
        ListView fanList = fans.findViewById(android.R.id.list);
        assertTrue("fan not listed", Screen.waitFor(() -> Screen.row(fanList, fan.nickName) != null));
        // + 关注 on the fan's row follows him back, and the row then says so
        Screen.click(Screen.text(Screen.row(fanList, fan.nickName), "+ 关注"));
        Screen.tapOnDialog("暂不分组");
        assertTrue("not followed back", Screen.waitFor(() -> Screen.text(Screen.row(fanList, fan.nickName), "互相关注") != null));
    }

    /** A new follow group made from 编辑分组 is listed there and kept by the server; a reserved name is refused. */
    @Test
    public void makeFollowGroup() {
        Member.loggedIn();
        // The editor gets the groups merged by combinedGroup, copied into a new ArrayList, and the
        // same 2 that getMediaGroup was called with.
        List<GroupBean> groups = AppUtils.combinedGroup(Member.check(RetrofitClient.get().getService(MediaService.class).getMediaGroup(2)));
        Activity edit = Screen.open(Screen.launched(a -> EditGroupFragment.launch(a, new java.util.ArrayList<>(groups), 2)));
        RecyclerView list = edit.findViewById(R.id.edit_group_recycler);
        Screen.tap(Screen.text(list, "新建分组"));
        // The name 未分组 must be refused with a toast; the dialog is then opened again from 新建分组 for
        // the second try.
        typeOnDialog(R.id.et_group_name, "未分组");
        Screen.click(Screen.dialog().findViewById(R.id.btn_ok));
        assertEquals("分组名已存在!", Screen.toast());
        Screen.tap(Screen.text(list, "新建分组"));
        typeOnDialog(R.id.et_group_name, "同学");
        Screen.click(Screen.dialog().findViewById(R.id.btn_ok));
        assertTrue("group not added: " + Screen.toast(), Screen.waitFor(() -> "添加成功".equals(Screen.toast())));
        // The new row shows the name with its member count, which is (0) for a group nobody is in
        // yet.
        assertTrue("group not listed", Screen.waitFor(() -> Screen.row(list, "同学 (0)") != null));
        // The server's memberGroup list must start with the new group, which relies on the new
        // member having had no groups of their own before.
        assertEquals("同学", Member.check(RetrofitClient.get().getService(MediaService.class).getMediaGroup(2)).memberGroup.get(0).name);
    }

    /** The member's home page, opened as MediaUtils.goUserCenter opens it (member/init, then launch). */
    private static Activity openHomeOf(Member m) {
        InitMineBean bean = Member.check(RetrofitClient.get().getService(UserService.class).getInitMine(m.id));
        // Position -1 is the plain home-page case, unlike the 0 in followFromListCountsOneFan.
        Activity home = Screen.open(Screen.launched(a -> OthersHomeFragment.launch(a, bean, -1, false)));
        // the page fills in once it has read the stored member (in the background)
        assertTrue(Screen.waitFor(() -> Screen.withText(home, m.nickName) != null));
        return home;
    }

    private static List<FocusOrFansBean> myFollows() {
        // One request, getMeFocus(0, 20, 0); callers read only its first entry or check that it is
        // empty.
        return Member.check(RetrofitClient.get().getService(UserService.class).getMeFocus(0, 20, 0)).allFocusList;
    }

    /**
     * Sets the text straight on the shown dialog's field rather than typing it, so a dialog must
     * already be open.
     */
    static void typeOnDialog(int id, String text) {
        ((TextView) Screen.dialog().findViewById(id)).setText(text);
    }
}
