package com.evrinix.ccser.user;

import android.app.Activity;
import android.view.View;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.network.TResponse;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.cardbag.CardBagFragment;
import com.evrinix.ccser.user.cardbag.bean.CardVoucherBean;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The card bag: a received coupon in the list, its details, deleting it. */
@RunWith(RobolectricTestRunner.class)
public class CardBagJobsTest {

    @Before
    public void setUp() {
        Member.loggedOut();
    }

    /** The nearest view from v up that handles clicks (a list row's own view). */
    private static View clickable(View v) {
        while (v != null && !v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        return v;
    }

    @Test
    public void listDetailAndDeleteACoupon() {
        Member.loggedIn();
        UserService us = RetrofitClient.get().getService(UserService.class);
        // received in a shop page (MediaShopFragment): the merchant's voucher 7
        Member.check(us.addReceiveMore(7));
        MemberCardBean card = Member.check(us.getMemberCard(2, 1, 10)).getDataList().get(0);
        assertEquals(7, card.cardVoucherId);

        // opened as LauncherActivity opens the card bag: its counts first
        CardVoucherBean counts = Member.check(us.getCardVoucher(0, 0, 10));
        Activity bag = Screen.open(Screen.launched(a -> CardBagFragment.launch(a, counts, 0)));
        assertTrue(Screen.waitFor(() -> bag.findViewById(R.id.coupon_name) != null));
        Screen.click(clickable(bag.findViewById(R.id.coupon_name)));
        Activity details = Screen.openNext();
        assertEquals(card.id, ((MemberCardBean) details.getIntent().getParcelableExtra("carddetailsbean")).id);

        Screen.click(details, R.id.right_title_bar);
        assertTrue(Screen.waitFor(() -> Screen.anyWindow(R.id.base_popup_content_root) != null));
        Screen.click(Screen.anyWindow(R.id.base_popup_content_root));
        Screen.tapOnDialog(details.getString(R.string.ok));
        assertTrue(Screen.waitFor(details::isFinishing));
        assertEquals("删除成功", Screen.toast());
        TResponse<MemberCardBean> gone = us.getCardDetails(card.id).blockingFirst();
        assertFalse(gone.isSuccess());
    }
}
