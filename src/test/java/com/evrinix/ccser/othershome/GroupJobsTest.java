package com.evrinix.ccser.othershome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.dialog.GroupDialog;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.testing.Channel;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.bean.GroupBean;
import com.evrinix.ccser.user.myview.bean.InitMineBean;
import com.evrinix.component.ptr.fragments.PageListDtoStatic;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Follow groups: putting a member I follow into a group (GroupDialog), filtering the channel feed by group (GroupPopup). */
@RunWith(RobolectricTestRunner.class)
public class GroupJobsTest {
    private String summary;

    /** 关注 on the member's page, then 新建分组 in the group dialog that follows. */
    private static Dialog newGroupDialog(InitMineBean member) {
        Activity home = Screen.open(Screen.launched(a -> OthersHomeFragment.launch(a, member, -1, false)));
        Screen.click(home, R.id.tv_focus);
        assertTrue("no group dialog", Screen.waitFor(() -> Screen.dialog() instanceof GroupDialog));
        Dialog dialog = Screen.dialog();
        Screen.click(dialog.findViewById(R.id.tv_add));
        return dialog;
    }

    /**
     * After 关注 the group dialog makes a new group (a reserved name is refused and the dialog stays) and moves the member
     * into the one chosen: the server's feed for that group has the member's post, the ungrouped feed no longer does.
     */
    @Test
    public void followIntoNewGroup() {
        MediaBean post = channelPost();
        InitMineBean owner = Member.check(RetrofitClient.get().getService(UserService.class).getInitMine(post.mid));
        Dialog dialog = newGroupDialog(owner);
        FollowJobsTest.typeOnDialog(R.id.et_group_name, "未分组");
        Screen.click(dialog.findViewById(R.id.btn_ok));
        assertEquals("该分组已存在!", Screen.toast());
        assertTrue(dialog.isShowing());
        FollowJobsTest.typeOnDialog(R.id.et_group_name, "同学");
        Screen.click(dialog.findViewById(R.id.btn_ok));
        RecyclerView groups = dialog.findViewById(R.id.group_recycler);
        assertTrue("group not listed", Screen.waitFor(() -> Screen.row(groups, "同学") != null));
        Screen.tap(Screen.row(groups, "同学"));
        Screen.click(dialog.findViewById(R.id.btn_ok));
        assertTrue("not moved: " + Screen.toast(), Screen.waitFor(() -> "关注成功".equals(Screen.toast())));
        GroupBean made = Member.check(RetrofitClient.get().getService(MediaService.class).getMediaGroup(owner.mediaId)).memberGroup.get(0);
        assertEquals("同学", made.name);
        assertEquals(post.id, feed(made.id).dataList.get(0).id);
        assertTrue(feed(1).dataList.isEmpty());
    }

    /** A group made in the dialog after 关注 on an ordinary member's page is one of my 周边 groups (type 2). */
    @Test
    public void followMemberIntoNewGroup() {
        Member other = Member.loggedIn();
        Member.loggedIn();
        InitMineBean member = Member.check(RetrofitClient.get().getService(UserService.class).getInitMine(other.id));
        Dialog dialog = newGroupDialog(member);
        FollowJobsTest.typeOnDialog(R.id.et_group_name, "邻居");
        Screen.click(dialog.findViewById(R.id.btn_ok));
        assertTrue("group not listed", Screen.waitFor(() -> Screen.row((RecyclerView) dialog.findViewById(R.id.group_recycler), "邻居") != null));
        assertEquals("邻居", Member.check(RetrofitClient.get().getService(MediaService.class).getMediaGroup(2)).memberGroup.get(0).name);
    }

    /**
     * 发现 → 频道's title opens the group popup; 未分组 empties the feed when the channel's member is in a group of mine,
     * that group shows the post again; 编辑分组 counts each group's follows.
     */
    @Test
    public void filterChannelFeedByGroup() {
        MediaBean post = channelPost();
        CommonService cs = RetrofitClient.get().getService(CommonService.class);
        Member.check(cs.addUserFollow(post.mid, 1));
        Member.check(cs.addGroup("美食", 1));
        int gid = Member.check(RetrofitClient.get().getService(MediaService.class).getMediaGroup(1)).memberGroup.get(0).id;
        Member.check(cs.updateFollowToGid(gid, post.mid));

        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screen.tap(Screen.withText(main, "发现"));
        View feed = main.findViewById(R.id.video_play_view);
        View empty = ((View) feed.getParent()).findViewById(R.id.empty_view);
        assertTrue("post not in the feed", Screen.waitFor(() -> Screen.text(feed, summary) != null));
        pick(main, R.id.default_group_recycler, "未分组");
        assertTrue("ungrouped feed not empty", Screen.waitFor(() -> empty.getVisibility() == View.VISIBLE));
        assertNull(Screen.text(feed, summary));
        pick(main, R.id.member_group_recycler, "美食");
        assertTrue("post not in its group's feed", Screen.waitFor(() -> Screen.text(feed, summary) != null));
        assertEquals("美食", ((TextView) main.findViewById(R.id.tv_channel)).getText().toString());

        // 我的分组 opens 编辑分组: each group with the number of follows in it
        Screen.click(main, R.id.channel_layout);
        assertTrue(Screen.waitFor(() -> Screen.anyWindow(R.id.my_group) != null));
        Screen.click(Screen.anyWindow(R.id.my_group));
        RecyclerView groups = Screen.openNext().findViewById(R.id.edit_group_recycler);
        assertTrue("group has no count", Screen.waitFor(() -> Screen.row(groups, "美食 (1)") != null));
        assertTrue(Screen.row(groups, "未分组 (0)") != null);
    }

    /** A channel post by the channel's member, then a new member logged in. */
    private MediaBean channelPost() {
        summary = "慢火炖两小时" + Member.loggedIn().phone.substring(7);
        MediaBean post = Channel.publish("红烧肉", summary);
        Member.loggedIn();
        return post;
    }

    /** Opens the channel title's group popup and taps this group in that section. */
    private static void pick(Activity main, int section, String group) {
        Screen.click(main, R.id.channel_layout);
        View[] row = new View[1];
        assertTrue("no group " + group, Screen.waitFor(() -> Screen.anyWindow(section) != null
                && (row[0] = Screen.row((RecyclerView) Screen.anyWindow(section), group)) != null));
        Screen.tap(row[0]);
    }

    private static PageListDtoStatic<MediaBean> feed(int gid) {
        return Member.check(RetrofitClient.get().getService(MediaService.class).getMediaNewChannel(1, 10, null, gid, true, null, null));
    }
}
