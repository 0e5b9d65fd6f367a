/*
 * Drives the search screen end to end: a member logs in, creates posts or a warning, and a second
 * member logs in and searches. The private search helper types the words into the SearchBar's
 * field, fires the keyboard's search action, and idles the main looper. Each test then polls a
 * different result view: the combined recycler, the 用户 list, the 动态 list, the history, or the
 * hint.
 */
package com.evrinix.ccser.search;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.component.views.SearchBar;
import com.hjq.demo.Version;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Searching: everything at once (综合), and one category (用户). */
@RunWith(RobolectricTestRunner.class)
public class SearchJobsTest {

    /** 综合 finds a post by words of its text. */
    @Test
    public void searchAll() {
        // The author logs in and is located before publishing, and then a different member logs in
        // to search.
        Member.loggedIn();
        Place.located();
        Post.publish("寻找走失的小猫咪花花");
        Member.loggedIn();
        Activity search = Screen.open(Screen.launched(SearchFragment::launch));
        // A text size of 0 would leave the selected tab's label invisible even though the view
        // exists.
        assertTrue("chosen tab 综合 shows no word", ((TextView) Screen.withText(search, "综合")).getTextSize() > 0);
        assertTrue("chosen tab not underlined (a tab strip with no background is never drawn)", search.findViewById(R.id.pager_indicator).getBackground() != null);
        // The search is only started once the tab strip has been checked in its opening state.
        search(search, "小猫咪花花");
        RecyclerView results = search.findViewById(R.id.heald_search_recycler);
        assertTrue("post not found", Screen.waitFor(() -> Screen.row(results, "寻找走失的小猫咪花花") != null));
        // Found in the adapter is not enough; the row's text must also lie inside the visible
        // window.
        assertTrue("post not shown", Screen.inWindow(Screen.withText(search, "寻找走失的小猫咪花花")));
    }

    /** 用户 finds a member by nickname. */
    @Test
    public void searchUsers() {
        Member wanted = Member.loggedIn();
        Member.loggedIn();
        Activity search = Screen.open(Screen.launched(SearchFragment::launch));
        search(search, wanted.nickName);
        // The 用户 tab's list comes from its fragment, which is looked up by class in the activity.
        ListView users = ((SearchUserFragment) Screen.fragment((FragmentActivity) search, SearchUserFragment.class)).getListView();
        assertTrue("member not found", Screen.waitFor(() -> Screen.row(users, wanted.nickName) != null));
        RecyclerView results = search.findViewById(R.id.heald_search_recycler);
        // The combined results hold a nested user recycler; the wait passes only when both the
        // avatar and the nickname inside it are on screen.
        assertTrue("member not shown on 综合", Screen.waitFor(() -> {
            View members = results.findViewById(R.id.search_user_recycler);
            return members != null && Screen.inWindow(members.findViewById(R.id.halo_head))
                    && Screen.inWindow(Screen.withText(members, wanted.nickName));
        }));
    }

    /** 动态 lists the posts found; collecting one through its row's sheet (its author followed) leaves the row below as it was. */
    @Test
    public void collectAFoundPost() {
        Member author = Member.loggedIn();
        Place.located();
        Post.publish("河边的柳树发芽了");
        Post.publish("河边的桃花开了");
        Member.loggedIn();
        // The searcher follows the author before searching, so each post row is one from a
        // followed author.
        Member.check(RetrofitClient.get().getService(CommonService.class).addUserFollow((int) author.id, 2));
        Activity search = Screen.open(Screen.launched(SearchFragment::launch));
        search(search, "河边的");
        Screen.tap(Screen.withText(search, "动态"));
        ListView posts = Screen.fragment((FragmentActivity) search, SearchAroundFragment.class).getListView();
        assertTrue("posts not found", Screen.waitFor(() -> Screen.withText(posts, "河边的柳树发芽了") != null));
        // tv_guanzhu on the 桃花 row opens that row's sheet; 收藏 on it collects only that post.
        Screen.click(Screen.row(posts, "河边的桃花开了").findViewById(R.id.tv_guanzhu));
        Screen.tapOnDialog("收藏");
        assertTrue("toast: " + Screen.toast(), Screen.waitFor(() -> "收藏成功".equals(Screen.toast())));
        assertNotNull(Screen.withText(posts, "河边的桃花开了"));
        // The other row must still show its own text after the collect, so the change must not
        // spill into it.
        assertNotNull("the row below shows the collected post", Screen.withText(posts, "河边的柳树发芽了"));
    }

    /** With the keyboard up, the bar hints the first hot search, and my earlier searches are listed. */
    @Test
    public void hotAndRecentSearches() {
        Member.loggedIn();
        Activity search = Screen.open(Screen.launched(SearchFragment::launch));
        search(search, "防走失");
        // Calls the fragment's keyBoardShow with 600, as if the keyboard had come up after the
        // search.
        Screen.fragment((FragmentActivity) search, SearchFragment.class).keyBoardShow(600);
        EditText box = ((SearchBar) search.findViewById(R.id.search_view_bar)).getEditText();
        // The hint is set asynchronously, so the test polls for it; String.valueOf turns a null
        // hint into "null" rather than throwing.
        assertTrue(Screen.waitFor(() -> "走失儿童".equals(String.valueOf(box.getHint()))));
        // The history row for the earlier search is checked once, right after the hint appears.
        assertTrue(Screen.row((RecyclerView) search.findViewById(R.id.history_recycler), "防走失") != null);
    }

    /** 综合 finds a lost boy's warning by his name; his row shows the boy's icon. */
    @Test
    public void searchWarning() {
        Member.loggedIn();
        // Publishes a warning named 何子轩 in 广东省, passing 1 as given, before the searcher logs in.
        Version.warning("何子轩", "广东省", 1);
        Member.loggedIn();
        Activity search = Screen.open(Screen.launched(SearchFragment::launch));
        search(search, "何子轩");
        RecyclerView results = search.findViewById(R.id.heald_search_recycler);
        // The warning container can exist before its rows are added, so the wait also requires at
        // least one child.
        assertTrue("warning not found", Screen.waitFor(() -> results.findViewById(R.id.search_warn_layot) != null
                && ((ViewGroup) results.findViewById(R.id.search_warn_layot)).getChildCount() > 0));
        TextView age = results.findViewById(R.id.search_warn_layot).findViewById(R.id.tv_age);
        // Checks that index 0 of tv_age's compound drawables, the left one, was built from
        // icon_yu_detail_nan.
        assertEquals(R.drawable.icon_yu_detail_nan, shadowOf(age.getCompoundDrawables()[0]).getCreatedFromResId());
    }

    /** Types the words into the search bar and presses the keyboard's search key. */
    private static void search(Activity a, String words) {
        EditText box = ((SearchBar) a.findViewById(R.id.search_view_bar)).getEditText();
        box.setText(words);
        // Sends the search key to the field just as the keyboard would, which starts the search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Idling runs the work the search posted, so callers start polling after the request has
        // gone out.
        Screen.idle();
    }
}
