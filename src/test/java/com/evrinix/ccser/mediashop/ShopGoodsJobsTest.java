package com.evrinix.ccser.mediashop;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.MediaService;
import com.evrinix.ccser.apiservice.ScanQrcodeService;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.media.utils.MediaUtils;
import com.evrinix.ccser.testing.Channel;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.cardbag.CardBagFragment;
import com.evrinix.ccser.user.cardbag.bean.CardVoucherBean;
import com.evrinix.component.base.BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A channel owner's shop window: its goods, the merchant voucher that goods carry, collecting it into the card bag. */
@RunWith(RobolectricTestRunner.class)
public class ShopGoodsJobsTest {

    /**
     * On the channel owner's page (followed), the menu 厨房好物 opens its goods; the window's other goods below carry a
     * 10元 voucher, limited to one a member: 领取 puts it in the card bag (使用 there opens the goods to buy), and the
     * goods opened again show it 已领完.
     */
    @Test
    public void collectAShopWindowVoucher() {
        Member.loggedIn();
        Member.check(RetrofitClient.get().getService(ScanQrcodeService.class).bindingAdmin(Channel.CODE));
        int owner = (int) Member.check(RetrofitClient.get().getService(MediaService.class).getChannelMember(0)).get(0).primaryMid;
        Member.loggedIn();
        Activity main = Screen.open(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        MediaUtils.goMediaHome((BaseFragment) ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(0), owner, false);
        Activity page = Screen.openNext();
        Screen.click(page, R.id.btn_follow);
        Screen.tapOnDialog("暂不分组");
        assertTrue("no shop window", Screen.waitFor(() -> Screen.text(page.getWindow().getDecorView(), "厨房好物") != null));
        Screen.tap(Screen.text(page.getWindow().getDecorView(), "厨房好物"));
        assertTrue(Screen.waitFor(() -> Screen.dialog() != null));
        Screen.click(Screen.dialog().findViewById(R.id.tv_know));
        Activity goods = Screen.openNext();
        assertTrue(Screen.withText(goods, "铸铁炖锅") != null);

        RecyclerView others = goods.findViewById(R.id.goods_recommend_recycler);
        assertTrue(Screen.waitFor(() -> Screen.row(others, "儿童防烫围裙") != null));
        Screen.tap(Screen.row(others, "儿童防烫围裙"));
        Activity coupon = Screen.openNext();
        assertEquals("￥10", ((TextView) coupon.findViewById(R.id.collar_coupon_price)).getText().toString());
        assertEquals("券后价：29.00元", ((TextView) coupon.findViewById(R.id.tip)).getText().toString());
        Screen.click(coupon, R.id.collar_coupon);
        TextView collect = coupon.findViewById(R.id.collar_coupon);
        assertTrue("not collected: " + Screen.toast(), Screen.waitFor(() -> "已领完".equals(collect.getText().toString())));
        assertEquals("领取成功", Screen.toast());

        CardVoucherBean counts = Member.check(RetrofitClient.get().getService(UserService.class).getCardVoucher(0, 0, 10));
        Activity bag = Screen.open(Screen.launched(a -> CardBagFragment.launch(a, counts, 0)));
        assertTrue("not in the card bag", Screen.waitFor(() -> Screen.text(bag.getWindow().getDecorView(), "明明的厨房10元券") != null));
        // 使用: the goods again, with the card; 使用 counts the click (mallCardVoucherStatistical/add) first
        Screen.click(bag, R.id.use_btn);
        Activity use = Screen.openNext();
        Screen.click(use, R.id.go_use);
        assertTrue(Screen.toast(), Screen.waitFor(() -> "尚未安装淘宝！".equals(Screen.toast())));

        Screen.tap(Screen.row(others, "儿童防烫围裙"));
        Activity again = Screen.openNext();
        TextView limit = again.findViewById(R.id.collar_coupon);
        assertEquals("已领完", limit.getText().toString());
        assertFalse(limit.isEnabled());
        // the card bag is the member's own
        Member.loggedIn();
        assertTrue(Member.check(RetrofitClient.get().getService(UserService.class).getMemberCard(2, 1, 10)).getDataList().isEmpty());
    }
}
