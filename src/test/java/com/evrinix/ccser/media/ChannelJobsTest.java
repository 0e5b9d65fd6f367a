/*
 * Each test logs in a fresh member and binds them as admin of the channel behind Channel.CODE.
 * bindAsPlatformAdmin does this through the QR card's scan flow, and the other tests call
 * ScanQrcodeService.bindingAdmin directly. The tests then publish, open or collect as that member,
 * or as a second member logged in afterwards. Results are checked on screen through the Screen
 * helpers and on the server through MediaService. releaseButton searches the view tree for the tab
 * bar's release button.
 */
package com.evrinix.ccser.media;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.dialog.ReleaseDialog;
import com.evrinix.ccser.login.platform.PlatformYesFragment;
import com.evrinix.ccser.media.bean.BindingChannelBean;
import com.evrinix.ccser.media.bean.MediaBean;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.testing.Channel;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Picker;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.QrCardFragment;
import com.evrinix.ccser.videoplay.MediaPreviewDetailsFragment;
import com.evrinix.ccser.videoplay.MediaVideoFragment;
import com.evrinix.component.base.BaseFragment;
import com.evrinix.component.views.HaloButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Channels: binding to a creation-platform channel by its QR code, publishing as its owner, the channel video feed. */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
    /** Scanning the platform's binding code shows the account's real-name details; 绑定 binds me to its channel. */
    @Test
    public void bindAsPlatformAdmin() {
        Member me = Member.loggedIn();
        Activity card = Screen.open(Screen.launched(a -> QrCardFragment.launch(a, me.id, null, me.nickName)));
        // tv_scan starts the scanner for a result; Screen.next takes that start off the queue, and
        // receiveResult hands back Channel.CODE under the qrcode_result extra as a real scan
        // would.
        Screen.click(card, R.id.tv_scan);
        Intent scanner = shadowOf(card).getNextStartedActivityForResult().intent;
        Screen.next(); // the scanner itself
        shadowOf(card).receiveResult(scanner, Activity.RESULT_OK, new Intent().putExtra("qrcode_result", Channel.CODE));
        Activity binding = Screen.openNext();
        assertEquals("注册邮箱      creator01@example.com",
                ((TextView) binding.findViewById(R.id.register_email)).getText().toString());
        assertTrue(((TextView) binding.findViewById(R.id.register_ascription)).getText().toString().contains("李明"));
        Screen.click(binding, R.id.btn_binding);
        // The next started intent names the fragment it hosts in extra.fragcls;
        // PlatformYesFragment there means the binding went through.
        Intent done = Screen.waitNext();
        assertEquals(PlatformYesFragment.class, done.getSerializableExtra("extra.fragcls"));
        // The server must then list exactly one channel for this new member, the one the code
        // belongs to.
        List<BindingChannelBean> mine = Member.check(RetrofitClient.get().getService(MediaService.class).getChannelMember(0));
        assertEquals(1, mine.size());
        assertEquals("明明的厨房", mine.get(0).name);
    }

    /**
     * The release button's owner page opens the owner's form for my channel; a video with no title is refused; with a
     * title it is uploaded and published, and the channel feed (发现, 频道) shows it under the channel's name.
     */
    @Test
    public void publishAsChannelOwnerShowsInChannelFeed() {
        Member.loggedIn();
        Member.check(RetrofitClient.get().getService(ScanQrcodeService.class).bindingAdmin(Channel.CODE));
        // Camera and storage permissions are granted on the application before the release flow
        // starts, so the shooting path finds them granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        Screen.click(releaseButton(main.getWindow().getDecorView()));
        assertTrue("no release dialog", Screen.waitFor(() -> Screen.dialog() instanceof ReleaseDialog));
        Dialog release = Screen.dialog();
        // 主 (owner) first, then 拍摄 (shooting): this order opens the owner's publishing form for
        // the bound channel.
        Screen.click(release.findViewById(R.id.layout_owner));
        Screen.click(release.findViewById(R.id.layout_shooting));
        Activity form = Screen.openNext();

        Picker.returnTo(form, Child.video("dish.mp4"));
        assertTrue("video not taken", Screen.waitFor(() -> form.findViewById(R.id.rl_video).getVisibility() == View.VISIBLE));
        // A first submission with a video but no title must be refused with a toast, and the form
        // stays open for the second try.
        Screen.click(form, R.id.right_title_bar);
        assertEquals("请输入标题", Screen.toast());
        Screen.type(form, R.id.et_title, "红烧肉");
        Screen.type(form, R.id.et_content, "慢火炖两小时");
        Screen.click(form, R.id.right_title_bar);
        // On failure the last toast goes into the message; on success the form finishes and toasts
        // 发布成功.
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(form::isFinishing));
        assertEquals("发布成功", Screen.toast());

        Screen.tap(Screen.withText(main, "发现"));
        // In the feed the post carries the channel's name prefixed with @, and its summary.
        assertTrue("post not in the channel feed",
                Screen.waitFor(() -> Screen.text(main.findViewById(R.id.video_play_view), "@明明的厨房") != null));
        assertTrue(Screen.text(main.findViewById(R.id.video_play_view), "慢火炖两小时") != null);
    }

    /**
     * The channel's page (its primary account's page, as the feed's head opens it) lists the channel video; a tap plays
     * it full screen.
     */
    @Test
    public void playChannelVideoFullScreen() {
        Member.loggedIn();
        MediaBean post = Channel.publish("红烧肉", "慢火炖两小时");
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // goMediaHome takes the post's mid, not its id, and a BaseFragment host taken from
        // MainActivity's first fragment.
        MediaUtils.goMediaHome((BaseFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0),
                post.mid, false);
        Activity page = Screen.openNext();
        assertTrue("video not on the channel's page", Screen.waitFor(() -> page.findViewById(R.id.media_cover) != null));
        Screen.tap(page.findViewById(R.id.media_cover));
        Intent play = Screen.waitNext();
        // The full-screen player is identified by the fragment class in extra.fragcls before the
        // intent is opened.
        assertEquals(MediaVideoFragment.class, play.getSerializableExtra("extra.fragcls"));
        Activity full = Screen.open(play);
        assertTrue("not playing the video",
                Screen.waitFor(() -> Screen.text(full.findViewById(R.id.video_play_view), "慢火炖两小时") != null));
    }

    /** A channel owner's personal post, once someone collects it, is in their collection's 频道 tab; a tap opens its details. */
    @Test
    public void ownersPersonalPostOpensDetailsFromCollection() {
        Place.located();
        Member.loggedIn();
        // The first member binds to the channel and publishes a personal post; a second member
        // then collects it and is the one who opens the collection.
        Member.check(RetrofitClient.get().getService(ScanQrcodeService.class).bindingAdmin(Channel.CODE));
        MediaBean post = Post.publish("厨房里的新铁锅");
        Member.loggedIn();
        Member.check(RetrofitClient.get().getService(MediaService.class).addMediaCollect(post.id));
        Activity collect = Screen.open(Screen.launched(MyCollectFragment::launch));
        Screen.click(collect, R.id.channel_list);
        // A one-slot array keeps the found row for the tap after waitFor.
        View[] row = new View[1];
        assertTrue("not in the 频道 tab", Screen.waitFor(() -> (row[0] = Screen.withText(collect, "厨房里的新铁锅")) != null));
        Screen.tap(row[0]);
        assertEquals(MediaPreviewDetailsFragment.class, Screen.waitNext().getSerializableExtra("extra.fragcls"));
    }

    /** The release button: the tab bar's HaloButton, showing "+" (the home page has others), or null. */
    private static View releaseButton(View root) {
        // Only a HaloButton with a descendant showing "+" counts, so other HaloButtons are passed
        // over; the search is depth first and returns the first match.
        if (root instanceof HaloButton && Screen.withText(root, "+") != null) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = releaseButton(((ViewGroup) root).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
