/*
 * Drives search, follow groups and a group's feed through the real screens, which load from the
 * server asynchronously, so every check polls with Screen.waitFor. setUp first obtains an author
 * through PublishJobsTest.authorOfAPost, then logs out and logs in the member from
 * Member.registered(). Each test therefore acts as that member and searches for, follows and
 * groups the author. Screens are reached with Screen.open, and each screen a tap starts is opened
 * with Screen.openNext.
 */
package com.evrinix.ccser.view;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.evrinix.ccser.R;
import com.evrinix.ccser.api.Api;
import com.evrinix.ccser.component.AppModule;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.main.MainActivity;
import com.evrinix.ccser.view.tab1.Tab1Fragment;
import com.evrinix.ccser.view.tab1.XingQuFragment;
import com.evrinix.ccser.view.tab1.group.GroupActivity;
import com.evrinix.ccser.view.tab1.search.Tab1SearchActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version A's search and follow groups against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchGroupJobsTest {
    /**
     * The member whose post and nickname the tests look for; set again before each test.
     */
    private Member author;

    @Before
    public void setUp() {
        author = PublishJobsTest.authorOfAPost();
        // Order matters: the author is made first, then the session is cleared and the other
        // member logs in, so the screens run under that member rather than whatever authorOfAPost
        // left.
        Member.loggedOut();
        Member.registered().loginOnA();
    }

    @Test
    public void searchPostsAndPeople() {
        Activity search = Screen.open(new Intent(RuntimeEnvironment.getApplication(), Tab1SearchActivity.class));
        EditText box = search.findViewById(R.id.et_search);
        box.setText("爬山");
        // The query is started by the editor's search action, as the keyboard's search key would
        // start it.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ViewPager pages = search.findViewById(R.id.viewPager);
        // Results may arrive after the page switch, hence the wait for the post's title on page 2.
        pages.setCurrentItem(2);
        assertTrue(Screen.waitFor(() -> Screen.text(pages, "周末一起去爬山") != null));
        // The same box gets a new query, and the author's nickname then has to show on page 1.
        box.setText(author.nickName);
        pages.setCurrentItem(1);
        assertTrue(Screen.waitFor(() -> Screen.text(pages, author.nickName) != null));
    }

    @Test
    public void groupOfFollows() {
        // Follows the author through the API and blocks for the first result, so the follow exists
        // before any group screen loads.
        AppModule.get(RuntimeEnvironment.getApplication()).getApi().addMediaMemberFollow(String.valueOf(author.id)).toBlocking().first();
        Activity groups = Screen.open(new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class));
        RecyclerView list = groups.findViewById(R.id.rv_recycler);
        // The new-group entry is itself a row of the list, found by its text.
        assertTrue(Screen.waitFor(() -> Screen.row(list, "新建分组") != null));
        Screen.tap(Screen.text(Screen.row(list, "新建分组"), "新建分组"));
        Activity add = Screen.openNext();
        // Confirming with an empty name must be refused with this toast while the screen stays
        // open.
        Screen.click(add, R.id.tv_ok);
        assertEquals("请输入分组名称", Screen.toast());
        Screen.type(add, R.id.et_name, "登山队");
        Screen.click(add, R.id.tv_ok);
        assertTrue(Screen.waitFor(add::isFinishing));
        // back on the list, which reloads as it shows again
        Activity again = Screen.open(new Intent(RuntimeEnvironment.getApplication(), GroupActivity.class));
        RecyclerView reloaded = again.findViewById(R.id.rv_recycler);
        // The reopened list has to show the group just created.
        assertTrue(Screen.waitFor(() -> Screen.row(reloaded, "登山队") != null));
        Screen.tap(Screen.text(Screen.row(reloaded, "登山队"), "登山队"));
        Activity detail = Screen.openNext();
        RecyclerView members = detail.findViewById(R.id.rv_recycler);
        // The add-friend row of the members list opens the picker of followed members.
        Screen.tap(Screen.text(Screen.row(members, "添加好友"), "添加好友"));
        Activity pick = Screen.openNext();
        RecyclerView follows = pick.findViewById(R.id.rv_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(follows, author.nickName) != null));
        Screen.tap(Screen.text(Screen.row(follows, author.nickName), author.nickName));
        // A picked row hides its tv_add marker; waiting on that proves the pick registered before
        // confirming.
        assertTrue(Screen.waitFor(() -> Screen.row(follows, author.nickName).findViewById(R.id.tv_add).getVisibility() != View.VISIBLE));
        // Confirmed on the detail screen, not the picker; the author then has to appear among the
        // group's members.
        Screen.click(detail, R.id.tv_ok);
        assertTrue(Screen.waitFor(() -> Screen.row(members, author.nickName) != null));
        // the group's name is edited from its footer
        Screen.tap(Screen.text(Screen.row(members, "登山队"), "登山队"));
        Activity edit = Screen.openNext();
        Screen.type(edit, R.id.et_name, "周末登山队");
        Screen.click(edit, R.id.tv_ok);
        assertTrue(Screen.waitFor(edit::isFinishing));
        // The detail list has to show the new name without being reopened.
        assertTrue(Screen.waitFor(() -> Screen.row(members, "周末登山队") != null));
    }

    @Test
    public void feedOfAGroup() {
        Api api = AppModule.get(RuntimeEnvironment.getApplication()).getApi();
        api.addMediaMemberFollow(String.valueOf(author.id)).toBlocking().first();
        api.addMediaMemberGroup("登山队").toBlocking().first();
        // Takes the first group returned, so the member is expected to own only the group just
        // added.
        String gid = api.getMediaMemberGroupByMid().toBlocking().first().getData().get(0).getId();
        // Moves the author into that group so the group's feed holds the author's post.
        api.updateMediaMemberFollowToGid(gid, String.valueOf(author.id)).toBlocking().first();
        FragmentActivity main = (FragmentActivity) Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        TextView nick = Screen.fragment(main, Tab1Fragment.class).getView().findViewById(R.id.tv_nike);
        // Tapping the nickname in the first tab opens a popup of groups, read back as
        // Robolectric's latest popup window.
        Screen.click(nick);
        assertTrue(Screen.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null));
        ListView groups = (ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        View row = Screen.row(groups, "登山队");
        // performItemClick calls the list's item listener directly, and the title is checked at
        // once without waiting.
        groups.performItemClick(row, 1, 1);
        assertEquals("登山队", nick.getText().toString());
        RecyclerView cards = Screen.fragment(main, XingQuFragment.class).getView().findViewById(R.id.rv_recycler);
        // The interest tab's list then has to load the author's post for the chosen group.
        assertTrue(Screen.waitFor(() -> Screen.row(cards, "周末一起去爬山") != null));
    }
}
