package com.evrinix.ccser.othershome;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.popularity.AdviceFocusFragment;
import com.evrinix.ccser.popularity.bean.FocusOrFansBean;
import com.evrinix.ccser.second.SecondKnowFragment;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.component.views.AppTitleBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Other people: recommended follows, common follows, people I may know, a remark for a chat partner. */
@RunWith(RobolectricTestRunner.class)
public class PeopleJobsTest {

    /** 推荐关注 (from 我的关注) lists whom the people I follow follow, not them and not me. */
    @Test
    public void recommendedFollows() {
        // The login order sets the chain: friend follows friendOfFriend, then me follows friend,
        // so friendOfFriend is two steps from me.
        Member friendOfFriend = Member.registered();
        Member friend = Member.loggedIn();
        follow(friendOfFriend);
        Member me = Member.loggedIn();
        follow(friend);
        // Opened only after both follows exist, so the list it loads already reflects them.
        Activity advice = Screen.open(Screen.launched(a -> AdviceFocusFragment.launch(a, 1)));
        ListView list = advice.findViewById(android.R.id.list);
        assertTrue("not recommended", Screen.waitFor(() -> Screen.row(list, friendOfFriend.nickName) != null));
        // Checked after the wait, once the list has loaded, so a missing row here means it was
        // filtered out rather than not yet loaded.
        assertNull(Screen.row(list, friend.nickName));
        assertNull(Screen.row(list, me.nickName));
    }

    /** 推荐关注 says 没有更多了 with its last page, without asking for a page after it. */
    @Test
    public void recommendedFollowsEndWithTheLastPage() {
        Member.registered();
        Member.loggedIn();
        // One page of 100000 asks for the whole list at once, so its last entry is the last one
        // the screen can show; an empty list would fail here on index -1.
        java.util.List<FocusOrFansBean> all = Member.check(RetrofitClient.get().getService(UserService.class).getRecAttention(1, 100000, 1)).dataList;
        String last = all.get(all.size() - 1).nickName;
        ListView list = Screen.open(Screen.launched(a -> AdviceFocusFragment.launch(a, 1))).findViewById(android.R.id.list);
        // Each poll scrolls down by one screen height, so the wait only succeeds once paging has
        // reached the last entry.
        assertTrue("last page not shown", Screen.waitFor(() -> {
            list.scrollListBy(list.getHeight()); // a swipe up
            return Screen.row(list, last) != null;
        }));
        // The end marker must be present as soon as the last entry is, showing the screen stopped
        // without loading a further page.
        assertNotNull("no end after the last page", Screen.row(list, "没有更多了"));
    }

    /** On his home page, 共同关注 lists whom both he and I follow; whom only he follows is recommended apart. */
    @Test
    public void commonFollows() {
        // he follows both and onlyHis, and the second login then follows only both, so both is
        // common and onlyHis is his alone.
        Member both = Member.registered();
        Member onlyHis = Member.registered();
        Member he = Member.loggedIn();
        follow(both);
        follow(onlyHis);
        Member.loggedIn();
        follow(both);
        InitMineBean bean = Member.check(RetrofitClient.get().getService(UserService.class).getInitMine(he.id));
        // His home page is opened first, and only then the 共同关注 screen, launched with its title
        // and 1.
        Screen.open(Screen.launched(a -> OthersHomeFragment.launch(a, bean, -1, false)));
        Activity common = Screen.open(Screen.launched(a -> CommonFocusFragment.launch(a, "共同关注", 1)));
        ListView list = common.findViewById(android.R.id.list);
        assertTrue("common follow not listed", Screen.waitFor(() -> Screen.row(list, both.nickName) != null));
        assertNotNull(Screen.row(list, onlyHis.nickName));
        // The screen's first fragment is read directly, so each member's section name can be
        // checked from its list.
        CommonFocusFragment shown = (CommonFocusFragment) ((FragmentActivity) common).getSupportFragmentManager().getFragments().get(0);
        assertEquals("B共同关注", section(shown, both));
        assertEquals("A你可能感兴趣的人", section(shown, onlyHis));
    }

    /** 你可能认识TA们 lists my friends' follows and my fans I don't follow; 关注 there follows them. */
    @Test
    public void peopleIMayKnow() {
        Member friendOfFriend = Member.registered();
        Member me = Member.registered();
        Member friend = Member.loggedIn();
        follow(friendOfFriend);
        Member fan = Member.loggedIn();
        follow(me);
        me.login();
        follow(friend);
        Activity know = Screen.open(Screen.launched(SecondKnowFragment::launch));
        ListView list = know.findViewById(android.R.id.list);
        assertTrue("not listed", Screen.waitFor(() -> Screen.row(list, friendOfFriend.nickName) != null));
        assertNotNull(Screen.row(list, fan.nickName));
        assertNull(Screen.row(list, friend.nickName));
        // The row's know_introduce text differs by reason: a friend's follow versus someone who
        // follows me.
        assertEquals("你可能认识TA", ((TextView) Screen.row(list, friendOfFriend.nickName).findViewById(R.id.know_introduce)).getText().toString());
        assertEquals("该用户关注了你", ((TextView) Screen.row(list, fan.nickName).findViewById(R.id.know_introduce)).getText().toString());

        View row = Screen.row(list, friendOfFriend.nickName);
        int position = list.getPositionForView(row);
        // The row is clicked as a list item before its button is read.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        TextView button = row.findViewById(R.id.tv_btn);
        assertEquals("关注", button.getText().toString());
        // Following opens a group choice; 暂不分组 closes it without putting the member in a group.
        Screen.click(button);
        Screen.tapOnDialog("暂不分组");
        // The button turning to 私信 marks the follow as done; the server's first 20 follows are
        // then checked for friendOfFriend's id.
        assertTrue("not followed", Screen.waitFor(() -> "私信".equals(button.getText().toString())));
        assertTrue(Member.check(RetrofitClient.get().getService(UserService.class).getMeFocus(0, 20, 0)).allFocusList
                .stream().anyMatch(b -> b.mid == friendOfFriend.id));
    }

    /** In a chat, 设置 → 设置备注 keeps a remark for him: the chat title shows it and the server keeps it. */
    @Test
    public void remarkForChatPartner() {
        Member him = Member.registered();
        Member.loggedIn();
        // The chat is keyed by his id narrowed to int, and the title is expected to start as his
        // nickname.
        Activity chat = Screen.open(Screen.launched(a -> ChatRoomFragment.launch(a, (int) him.id)));
        AppTitleBar title = chat.findViewById(R.id.chatroom_title);
        assertTrue(Screen.waitFor(() -> him.nickName.equals(title.getTitle().toString())));
        Screen.click(chat, R.id.right_title_bar);
        Activity settings = Screen.openNext();
        assertNotNull(Screen.withText(settings, him.nickName));
        assertNotNull(Screen.withText(settings, "设置备注"));
        Screen.click(settings, R.id.remarksset_item);
        // The intent the settings screen started is kept so that its result can be handed back to
        // settings after the editor finishes.
        Intent started = Screen.waitNext();
        Activity editor = Screen.open(started);
        // The editor's text field is taken as the first child of its fragment's root view.
        TextView field = (TextView) ((ViewGroup) ((FragmentActivity) editor).getSupportFragmentManager()
                .getFragments().get(0).getView()).getChildAt(0);
        field.setText("老同学");
        Screen.click(Screen.withText(editor, "完成"));
        Screen.returnResult(settings, started, editor);
        assertTrue(Screen.waitFor(() -> "设置成功！".equals(Screen.toast())));
        // The same title object is read after the result returns, so the remark must replace the
        // nickname on the open chat without reopening it.
        assertEquals("老同学", title.getTitle().toString());
        assertEquals("老同学", Member.check(RetrofitClient.get().getService(UserService.class)
                .getMemberSetUp((int) him.id)).remark);
    }

    /**
     * The follow is made by whichever member is logged in at the call, with the id narrowed to int
     * and the 2 passed as given.
     */
    private static void follow(Member m) {
        Member.check(RetrofitClient.get().getService(CommonService.class).addUserFollow((int) m.id, 2));
    }

    /**
     * Returns null when the member is not in the fragment's list, which makes the caller's
     * assertEquals fail.
     */
    private static String section(CommonFocusFragment shown, Member m) {
        for (FocusOrFansBean b : shown.mFocusOrFansList) {
            if (b.mid == m.id) {
                return b.sectionName;
            }
        }
        return null;
    }
}
