package com.evrinix.ccser.view;

import android.app.Activity;

import com.evrinix.ccser.R;
import com.evrinix.ccser.bean.GetMediaByIdBean;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Post;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.view.share.MediaShareActivity;
import com.evrinix.ccser.view.tab4.CollectActivity;
import com.evrinix.ccser.view.share.YaoShareActivity;
import com.evrinix.ccser.view.tab2.loss.LossDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Version A's sharing (view.share) through the server stand-in and the share SDKs' stand-ins (QQ is not installed). */
@RunWith(RobolectricTestRunner.class)
public class OlderShareJobsTest {

    @Test
    public void shareAWarningToQq() {
        LoggedIn.member();
        String wid = OlderWarnJobsTest.warning("小芳");
        Activity detail = LoggedIn.open(LossDetailActivity.class, LossDetailActivity.INTENT_YUJINGID, wid,
                LossDetailActivity.INTENT_YUJINGNAME, "小芳");
        OlderWarnJobsTest.waitText(detail, "穿红色外套");
        Screen.click(detail, R.id.rl_share);
        Activity share = Screen.openNext();
        LoggedIn.touch(share, "QQ好友");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
    }

    @Test
    public void inviteAFriendToQqZone() {
        LoggedIn.member();
        Activity share = LoggedIn.open(YaoShareActivity.class);
        LoggedIn.touch(share, "QQ空间");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
    }

    @Test
    public void shareAPostThenCollectIt() {
        Member.loggedIn();
        Place.located();
        int id = Post.publish("周末带孩子去公园").id;
        LoggedIn.member();
        GetMediaByIdBean.DataBean post = OlderWarnJobsTest.api().getMediaById(String.valueOf(id)).toBlocking().first().getData();
        Activity share = Screen.open(Screen.launched(a -> MediaShareActivity.startActivity(a, post)));
        LoggedIn.touch(share, "QQ好友");
        assertTrue(Screen.waitFor(share::isFinishing));
        assertEquals("分享失败", Screen.toast());
        Activity again = Screen.open(Screen.launched(a -> MediaShareActivity.startActivity(a, post)));
        LoggedIn.touch(again, "收藏");
        assertTrue(Screen.waitFor(again::isFinishing));
        assertEquals("收藏成功", Screen.toast());
        OlderWarnJobsTest.waitText(LoggedIn.open(CollectActivity.class), "周末带孩子去公园");
    }
}
