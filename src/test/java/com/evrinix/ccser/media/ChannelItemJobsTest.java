/*
 * Each test works on a channel post that the @Before method publishes, and finds it again by its
 * text. feed() opens MainActivity on 发现 and waits until item() finds the post's row, which is
 * located by its summary and then walked up to root_view. From there the tests open the right
 * drawer (the fragment tagged ChannelDetailsFragment), the preview page reached through
 * MediaUtils.toMediaTab, or the comment sheet, and they check both the screen and what the server
 * returns. playing() and lists() are recursive searches of a view tree used by those checks.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.home.MainFragment;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.testing.Channel;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.component.base.BaseFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A channel post in the channel feed (发现, 频道): its drawer, its page, its comments. */
@RunWith(RobolectricTestRunner.class)
public class ChannelItemJobsTest {
    /**
     * Filled anew for each test by channelPost; item() finds the feed row by summary, and the
     * drawer and page are checked for title.
     */
    private String title, summary;
    private MediaBean post;

    /**
     * Runs before every test, so each test has its own logged-in member and a fresh post with no
     * likes or comments, which is why the tests can expect counts of exactly 1.
     */
    @Before
    public void channelPost() {
        Member me = Member.loggedIn();
        // substring(7) keeps the phone from index 7 to the end; for a phone such as 13812345678
        // that is 5678, giving the title 红烧肉5678 and a summary that differs from other runs on the
        // same server.
        title = "红烧肉" + me.phone.substring(7);
        summary = "慢火炖两小时" + me.phone.substring(7);
        post = Channel.publish(title, summary);
    }

    /** The post's caption in the feed opens the right drawer with the post; a like there counts on the server. */
    @Test
    public void readChannelItemInDrawer() {
        Activity main = feed();
        Screen.click(item(main).findViewById(R.id.media_remark));
        // The drawer content is the view of the fragment tagged ChannelDetailsFragment in
        // MainActivity's manager, not a new activity.
        View drawer = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ChannelDetailsFragment").getView();
        assertTrue("post not in the drawer", Screen.waitFor(() -> Screen.text(drawer, title) != null));
        // Reads the static mDrawerLayout of MainFragment and expects the END (right) drawer
        // unlocked while it shows the post.
        assertEquals(DrawerLayout.LOCK_MODE_UNLOCKED, MainFragment.mDrawerLayout.getDrawerLockMode(GravityCompat.END));
        assertTrue(Screen.text(drawer, "明明的厨房") != null);
        TextView like = drawer.findViewById(R.id.iv_praise);
        Screen.click(like);
        assertTrue("not liked", Screen.waitFor(() -> "1".equals(like.getText().toString())));
        // The like is confirmed on the server too: the post is new, so a praiseCount of 1 for
        // post.id can only come from this click.
        assertEquals(1, Member.check(RetrofitClient.get().getService(MediaService.class).getMediaById(post.id)).praiseCount);
    }

    /** The drawer's player gets the address the server serves the uploaded video at. */
    @Test
    public void channelVideoPlaysFromServer() throws Exception {
        Activity main = feed();
        Screen.click(item(main).findViewById(R.id.media_remark));
        View drawer = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("ChannelDetailsFragment").getView();
        // A one-slot array lets the waitFor lambda keep the address it found, because a lambda
        // cannot assign a local variable.
        String[] address = new String[1];
        assertTrue("no play address", Screen.waitFor(() -> (address[0] = playing(drawer)) != null));
        // Fetches the address over the network and expects exactly 4096 bytes back.
        try (java.io.InputStream in = new java.net.URL(address[0]).openStream()) {
            assertEquals(4096, in.readAllBytes().length);
        }
    }

    /** The address a player under v was set up with, or null. */
    private static String playing(View v) {
        try {
            // The field is looked up on GSYVideoView itself and made accessible, because mUrl is
            // private; the lookup runs for every view visited.
            java.lang.reflect.Field url = com.shuyu.gsyvideoplayer.video.base.GSYVideoView.class.getDeclaredField("mUrl");
            url.setAccessible(true);
            // Only a GSYVideoView whose mUrl is already set counts; a player without an address is
            // passed over like any other view.
            if (v instanceof com.shuyu.gsyvideoplayer.video.base.GSYVideoView && url.get(v) != null) {
                return (String) url.get(v);
            }
        } catch (ReflectiveOperationException e) {
            // A failed reflective lookup fails the test instead of being read as no player found.
            throw new AssertionError(e);
        }
        // Depth first: the instanceof check in the condition skips leaves, and the first non-null
        // address from any child is returned.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            String found = playing(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** MediaUtils.toMediaTab opens a channel post on its preview page; a comment sent there is counted and listed. */
    @Test
    public void openChannelItemPage() {
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // toMediaTab needs a BaseFragment, so the first fragment in MainActivity's manager is cast
        // to one and used as the host.
        Fragment host = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0);
        MediaUtils.toMediaTab(main, (BaseFragment) host, post.id, false, false);
        Activity page = Screen.openNext();
        assertTrue("post not shown", Screen.waitFor(() -> Screen.text(page.getWindow().getDecorView(), title) != null));
        Screen.type(page, R.id.comment_content, "看着就香");
        Screen.click(page, R.id.send_btn);
        assertTrue("comment not counted",
                Screen.waitFor(() -> Screen.text(page.getWindow().getDecorView(), "评论 (1)") != null));
        ListView list = page.findViewById(android.R.id.list);
        // The count line can appear before the list has its row, so the listing is awaited on its
        // own.
        assertTrue("comment not listed", Screen.waitFor(() -> lists(list, "看着就香")));
    }

    /** The feed item's comment button opens the comment sheet; a comment sent there is counted and listed. */
    @Test
    public void channelComments() {
        Activity main = feed();
        Screen.click(item(main).findViewById(R.id.media_comment));
        TextView input = main.findViewById(R.id.comment_content);
        // The comment sheet opens inside main, so its input is looked up in main, and it must be
        // shown, not just present.
        assertTrue("no comment sheet", input != null && input.isShown());
        input.setText("火候是关键");
        // Sends through the keyboard's send action, not a button.
        input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        // The input's parent is taken as the sheet, and both the list and the count are searched
        // only within it.
        View sheet = (View) input.getParent();
        RecyclerView list = sheet.findViewById(R.id.smart_refresh_recycler);
        assertTrue("comment not listed", Screen.waitFor(() -> lists(list, "火候是关键")));
        assertEquals("1条评论", ((TextView) sheet.findViewById(R.id.comment_count)).getText().toString());
    }

    /** Whether a row of the list (as the list makes it) shows the comment (with its time or its author's name). */
    @SuppressWarnings("unchecked")
    private static boolean lists(View list, String comment) {
        if (list instanceof ListView) {
            ListView l = (ListView) list;
            // Asks the adapter for every row with no view to reuse, so rows that are off screen or
            // not laid out are checked as well.
            for (int i = 0; l.getAdapter() != null && i < l.getAdapter().getCount(); i++) {
                if (lists(l.getAdapter().getView(i, null, l), comment)) {
                    return true;
                }
            }
            return false;
        }
        // Only a RecyclerView with no laid-out children has its rows built here, by creating and
        // binding a holder per item type and position; one that has children falls through to the
        // plain child search below.
        if (list instanceof RecyclerView && ((RecyclerView) list).getChildCount() == 0) {
            RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) ((RecyclerView) list).getAdapter();
            for (int i = 0; a != null && i < a.getItemCount(); i++) {
                RecyclerView.ViewHolder h = a.createViewHolder((RecyclerView) list, a.getItemViewType(i));
                a.bindViewHolder(h, i);
                if (lists(h.itemView, comment)) {
                    return true;
                }
            }
            return false;
        }
        if (list instanceof TextView) {
            // Matches by containment, because a row's text may also carry the comment's time or
            // its author's name.
            return ((TextView) list).getText().toString().contains(comment);
        }
        for (int i = 0; list instanceof ViewGroup && i < ((ViewGroup) list).getChildCount(); i++) {
            if (lists(((ViewGroup) list).getChildAt(i), comment)) {
                return true;
            }
        }
        return false;
    }

    /** The main screen on 发现 (频道), once it shows this test's post. */
    private Activity feed() {
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screen.tap(Screen.withText(main, "发现"));
        assertTrue("post not in the channel feed", Screen.waitFor(() -> item(main) != null));
        return main;
    }

    /** The feed item showing this test's post, or null. */
    private View item(Activity main) {
        View v = Screen.text(main.findViewById(R.id.video_play_view), summary);
        // Climbs parents until a view with id root_view; it yields null if the summary is missing
        // or the climb reaches a non-View parent first.
        while (v != null && v.getId() != R.id.root_view) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        return v;
    }
}
