/*
 * Card bag tests: each one logs a member in, receives voucher 7 through addReceiveMore, and takes
 * the first entry of getMemberCard(2, 1, 10) as that coupon. From there the tests go through the
 * list and details screens, the delete menu, the history screen, the code page and the store list.
 * Results are checked both on screen and by calling UserService directly, so server-side deletion
 * is verified as well.
 */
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
        // Walks up the parent chain until it reaches a view with a click listener; a null input
        // returns null.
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
        // Checking cardVoucherId 7 confirms that the first entry is the coupon just received.
        MemberCardBean card = Member.check(us.getMemberCard(2, 1, 10)).getDataList().get(0);
        assertEquals(7, card.cardVoucherId);

        // opened as LauncherActivity opens the card bag: its counts first
        CardVoucherBean counts = Member.check(us.getCardVoucher(0, 0, 10));
        Activity bag = Screen.open(Screen.launched(a -> CardBagFragment.launch(a, counts, 0)));
        // The count label is filled from the passed counts at once, while the coupon rows load
        // later, which is why the next line waits.
        assertEquals("1张", ((android.widget.TextView) bag.findViewById(R.id.voucher_num)).getText().toString());
        assertTrue(Screen.waitFor(() -> bag.findViewById(R.id.coupon_name) != null));
        // The coupon's name text is not clickable itself, so the click goes to its nearest
        // clickable ancestor, the row.
        Screen.click(clickable(bag.findViewById(R.id.coupon_name)));
        Activity details = Screen.openNext();
        // The details screen receives the coupon as the "carddetailsbean" parcelable extra, which
        // is matched by id.
        assertEquals(card.id, ((MemberCardBean) details.getIntent().getParcelableExtra("carddetailsbean")).id);

        // The title-bar button opens a popup in its own window; clicking the popup's root, then OK
        // in the confirmation dialog, deletes the coupon.
        Screen.click(details, R.id.right_title_bar);
        assertTrue(Screen.waitFor(() -> Screen.anyWindow(R.id.base_popup_content_root) != null));
        Screen.click(Screen.anyWindow(R.id.base_popup_content_root));
        Screen.tapOnDialog(details.getString(R.string.ok));
        assertTrue(Screen.waitFor(details::isFinishing));
        assertEquals("删除成功", Screen.toast());
        // Once deleted, the server no longer returns details for the coupon's id.
        TResponse<MemberCardBean> gone = us.getCardDetails(card.id).blockingFirst();
        assertFalse(gone.isSuccess());
    }

    /** A deleted coupon leaves the card bag; the bag's 历史卡券 lists it as deleted. */
    @Test
    public void deletedCouponInHistory() {
        Member.loggedIn();
        UserService us = RetrofitClient.get().getService(UserService.class);
        Member.check(us.addReceiveMore(7));
        MemberCardBean card = Member.check(us.getMemberCard(2, 1, 10)).getDataList().get(0);
        // The coupon is deleted through the API directly, and the list must then be empty before
        // the bag is opened.
        Member.check(us.deleteCardVoucher(card.id));
        assertTrue(Member.check(us.getMemberCard(2, 1, 10)).getDataList().isEmpty());
        CardVoucherBean counts = Member.check(us.getCardVoucher(0, 0, 10));
        Activity bag = Screen.open(Screen.launched(a -> CardBagFragment.launch(a, counts, 0)));
        Screen.click(bag, R.id.right_title_bar);
        Activity history = Screen.openNext();
        assertTrue(Screen.waitFor(() -> Screen.withText(history, "卡券已删除") != null));
    }

    /** A received coupon's code page shows its card number and the QR code of it; its stores have an address. */
    @Test
    public void couponCodeAndStores() {
        Member.loggedIn();
        UserService us = RetrofitClient.get().getService(UserService.class);
        Member.check(us.addReceiveMore(7));
        MemberCardBean card = Member.check(us.getMemberCard(2, 1, 10)).getDataList().get(0);
        Activity code = Screen.open(Screen.launched(a -> com.evrinix.ccser.user.cardbag.CardVoucherQRFragment.launch(a, card, "券码")));
        // The card number must be exactly 16 digits; the QR image is drawn asynchronously, so both
        // checks wait.
        assertTrue(Screen.waitFor(() -> ((android.widget.TextView) code.findViewById(R.id.card_voucherqr_id)).getText().toString().matches("\\d{16}")));
        assertTrue(Screen.waitFor(() -> ((android.widget.ImageView) code.findViewById(R.id.qrcode_img)).getDrawable() != null));

        // A location is set before the store list opens, because each address is shown after a
        // distance.
        com.evrinix.ccser.testing.Place.located();
        Activity stores = Screen.open(Screen.launched(a -> com.evrinix.ccser.user.cardbag.CardVoucherStoreFragment.launch(a, card.id)));
        // A one-element array lets the waiting lambda hand the found view back out.
        android.view.View[] rows = new android.view.View[1];
        assertTrue(Screen.waitFor(() -> (rows[0] = Screen.text(stores.getWindow().getDecorView(), "守护宝贝亲子馆东城店")) != null));
        android.view.View row = rows[0];
        // The address field next to the store name must read as a distance (digits and dots, then
        // m or km), the separator and the store's street address.
        assertTrue(((android.widget.TextView) ((android.view.View) row.getParent()).findViewById(R.id.store_address)).getText()
                .toString().matches("[0-9.]+k?m丨北京市东城区王府井大街1号"));
    }
}
