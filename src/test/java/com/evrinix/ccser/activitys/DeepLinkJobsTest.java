/*
 * Checks where LauncherActivity.openURL sends each address. Every test logs a member in, sets the
 * location, and builds a bare FragmentActivity as the caller. It then calls openURL with an
 * address and a bundle and inspects the screen that opens next: its visible fragment, its intent
 * extras, or that no screen opened. Mismatches in the table test are collected, not asserted one
 * by one, so a single run reports every path that went wrong.
 */
package com.evrinix.ccser.activitys;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.media.MediaDraftFragment;
import com.evrinix.ccser.media.MyCollectFragment;
import com.evrinix.ccser.share.fragment.InvitationFragment;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.cardbag.bean.MemberCardBean;
import com.evrinix.ccser.user.cardbag.CardBagFragment;
import com.evrinix.ccser.user.cardbag.CardVoucherDetails;
import com.evrinix.ccser.user.letter.PrivateLetterFragment;
import com.evrinix.ccser.user.myview.usergrowth.UserGradeFragment;
import com.evrinix.ccser.warning.LossFragment;
import com.evrinix.ccser.warning.MyWarnListFragment;
import com.evrinix.ccser.webkit.agentweb.AgentWebFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The in-app router LauncherActivity.openURL (used by app links, the web pages' JavaScript bridge, the server's
 * "me" services and the second floor): each crotg:// path, web addresses and other paths reach their screen.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkJobsTest {
    /**
     * Its intent is passed as the current intent, and it serves as the context for each openURL
     * call.
     */
    private FragmentActivity host;

    @Before
    public void setUp() {
        Member.loggedIn();
        Place.here();
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /** Opens the address as the JavaScript bridge does (page id in "extra.page_id") and returns the screen it reaches. */
    private Activity open(String address, int pageId) {
        // The page id travels in the bundle; cardDetailsOpenTheMembersCoupon uses it to pass the
        // coupon's id.
        Bundle bundle = new Bundle();
        bundle.putInt("extra.page_id", pageId);
        LauncherActivity.openURL(Uri.parse(address), bundle, host.getIntent(), host);
        return Screen.openNext();
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null. A screen that is
     * not a FragmentActivity throws ClassCastException; the table test records this as a wrong
     * row.
     */
    private static Fragment shown(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f;
            }
        }
        return null;
    }

    @Test
    public void eachPathReachesItsScreen() {
        // Each row holds the address and the exact fragment class expected. The https row checks
        // that a web address reaches the web fragment.
        Object[][] table = {
                {"crotg://app.example/find_warn", MyWarnListFragment.class},
                {"crotg://app.example/find_msg", PrivateLetterFragment.class},
                {"crotg://app.example/find_loss", LossFragment.class},
                {"crotg://app.example/find_collect", MyCollectFragment.class},
                {"crotg://app.example/find_draft", MediaDraftFragment.class},
                {"crotg://app.example/find_grade", UserGradeFragment.class},
                {"crotg://app.example/find_invite", InvitationFragment.class},
                {"https://example.org/help.html", AgentWebFragment.class},
        };
        List<String> wrong = new ArrayList<>();
        for (Object[] row : table) {
            try {
                Activity screen = open((String) row[0], 0);
                Fragment f = shown(screen);
                // The classes are compared exactly, so a subclass counts as wrong. With no visible
                // fragment, the entry names the activity that opened instead.
                if (f == null || f.getClass() != row[1]) {
                    wrong.add(row[0] + " -> " + (f == null ? screen.getClass().getName() : f.getClass().getName()));
                }
            } catch (Throwable e) {
                // Catching Throwable lets the remaining rows run after one path throws.
                wrong.add(row[0] + " -> " + e);
            }
        }
        // Comparing with an empty list makes a failure print every "address -> what opened" entry.
        assertEquals(new ArrayList<String>(), wrong);
    }

    @Test
    public void cardPagesOpenTheirTab() {
        // tab[i] is the "currentitem" expected for path[i], so "/find_ticket" expects 2. The
        // default -1 fails any screen that lacks the extra.
        int[] tab = {0, 1, 2};
        String[] path = {"/find_cardbag", "/find_card", "/find_ticket"};
        for (int i = 0; i < path.length; i++) {
            Activity screen = open("crotg://app.example" + path[i], 0);
            assertTrue(path[i], shown(screen) instanceof CardBagFragment);
            assertEquals(path[i], tab[i], screen.getIntent().getIntExtra("currentitem", -1));
        }
    }

    /** A coupon the member has received (memberCardBag/addReceiveMore) opens by its id. */
    @Test
    public void cardDetailsOpenTheMembersCoupon() {
        UserService us = RetrofitClient.get().getService(UserService.class);
        // The coupon is received first, so the member's card list fetched next has an entry to
        // open.
        Member.check(us.addReceiveMore(7));
        MemberCardBean card = Member.check(us.getMemberCard(0, 1, 10)).getDataList().get(0);
        Activity screen = open("crotg://app.example/find_card_details", card.id);
        assertTrue(shown(screen) instanceof CardVoucherDetails);
        // The coupon the screen got is checked by id against the one passed in as the page id.
        assertEquals(card.id, ((MemberCardBean) screen.getIntent().getParcelableExtra("carddetailsbean")).id);
    }

    /**
     * Paths that need the server's data open nothing without it. The server stand-in holds no volunteer page address
     * (profile "volunteers_url") and no cinema ticket, as no request of the app creates either.
     */
    @Test
    public void pathsWithoutTheirServerDataOpenNothing() {
        for (String path : new String[]{"/find_volunteers", "/page_movie"}) {
            Bundle bundle = new Bundle();
            bundle.putInt("extra.page_id", 424242);
            LauncherActivity.openURL(Uri.parse("crotg://app.example" + path), bundle, host.getIntent(), host);
            Screen.idle();
            Screen.idle();
            // Null means openURL started no screen for this path.
            assertNull(path, Screen.next());
        }
    }

    /** A link opened from outside (the manifest's Activity for it), the app not running: the main screen opens its screen. */
    @Test
    public void outsideLinkReachesItsScreen() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("crotg://app.example/find_msg")).setPackage(host.getPackageName());
        // The link's Activity is resolved from the manifest for ACTION_VIEW in this package and
        // named explicitly, so it opens as the system would route the link.
        view.setClassName(host, host.getPackageManager().resolveActivity(view, 0).activityInfo.name);
        Screen.open(view);
        // The main screen opens first, and the screen after it holds the link's fragment.
        assertTrue(Screen.openNext() instanceof MainActivity);
        assertTrue(shown(Screen.openNext()) instanceof PrivateLetterFragment);
    }

    @Test
    public void otherPathsGoToTheMainScreen() {
        LauncherActivity.openURL(Uri.parse("crotg://app.example/no_such_page"), new Bundle(), host.getIntent(), host);
        // Only the intent's target is checked; the main screen itself is not opened.
        Intent next = Screen.waitNext();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
