/*
 * Pages the collected-letters list through the local server. startServer points the base URL at
 * the local server before each test, and again after the test points it at a dead port. load runs
 * a trigger, then pumps the main looper until the list's state returns to idle or ten seconds
 * pass. The test checks count, first and last items, mPageKey and isHasMore after an empty load, a
 * first page, a load-more and a failed load-more. The list field is set once the host activity is
 * built and is read by load and item.
 */
package com.evrinix.component.ptr.pulltorefresh;

import android.os.Looper;
import android.view.View;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.media.CollectTextFragment;
import com.evrinix.ccser.media.bean.CollectLetterBean;
import com.evrinix.ccser.testing.Member;
import com.evrinix.component.base.TitleBarFragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;

import localserver.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The collected-letters list (a PullToRefreshListFragment) pages through the local server: an empty first page,
 * then a full page with the key of the next, then the last page appended.
 */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshPagingTest {
    /**
     * Assigned in the test before the first load call; load and item read it.
     */
    private CollectTextFragment list;

    @Before
    public void startServer() {
        // another test may have pointed the setting elsewhere after the server started
        System.setProperty(RetrofitClient.SERVER_URL_PROPERTY, LocalServer.start());
        // Re-reads the property; without it the client keeps the previous base URL.
        RetrofitClient.initBaseUrl();
    }

    /**
     * Polls every 10 ms, idling the main looper so posted callbacks run, for at most 10000 ms; the
     * final assert fails if the list is still busy.
     */
    private void load(Runnable start) throws InterruptedException {
        start.run();
        for (long end = System.currentTimeMillis() + 10000; list.getState() != PullToRefreshBaseListFragment.STATE_IDLE
                && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(PullToRefreshBaseListFragment.STATE_IDLE, list.getState());
    }

    private String item(int position) {
        return ((CollectLetterBean) list.getListAdapter().getItem(position)).content;
    }

    @Test
    public void pagesUntilTheLastPageAfterAnEmptyOne() throws Exception {
        Member.loggedIn();
        TitleBarFragmentActivity host = Robolectric.buildActivity(TitleBarFragmentActivity.class,
                TitleBarFragmentActivity.createIntent(RuntimeEnvironment.getApplication(), "收藏", null,
                        CollectTextFragment.class)).setup().get();
        // The host's first fragment is the list it was created with.
        list = (CollectTextFragment) host.getSupportFragmentManager().getFragments().get(0);
        // the list refreshes itself 200 ms after it is shown
        load(() -> shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)));
        assertEquals(0, list.getListAdapter().getCount());
        assertEquals(View.VISIBLE, list.getEmptyView().getVisibility());
        assertFalse(list.isHasMore);

        // Twelve letters with a page size of 10 give a first page of 10, newest first (letter 11
        // at 0) and page key 2, then a second page adding the remaining 2 (letter 0 at 11).
        for (int i = 0; i < 12; i++) {
            Member.check(RetrofitClient.get().getService(UserService.class).addLetter(0, "letter " + i, 0));
        }
        load(() -> list.triggerRefresh(false));
        assertEquals(10, list.getListAdapter().getCount());
        assertEquals("letter 11", item(0));
        assertEquals("2", list.mPageKey);
        assertTrue(list.isHasMore);

        load(() -> list.onLoadMore(list.getLoadMoreContainer()));
        assertEquals(12, list.getListAdapter().getCount());
        assertEquals("letter 0", item(11));
        assertFalse(list.isHasMore);

        // a refresh shows the first page again; the next page then fails (nothing answers on port 1): the shown one stays
        load(() -> list.triggerRefresh(false));
        // Nothing listens on port 1, so the load-more request fails.
        System.setProperty(RetrofitClient.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        RetrofitClient.initBaseUrl();
        try {
            load(() -> list.onLoadMore(list.getLoadMoreContainer()));
        } finally {
            // Restores the local server even when the failing load leaves the list busy and load's
            // assert throws.
            startServer();
        }
        // After the failed load-more the first page of 10 stays as it was.
        assertEquals(10, list.getListAdapter().getCount());
        assertEquals("letter 11", item(0));
    }
}
