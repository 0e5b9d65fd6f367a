/*
 * Checks two push paths: pass-through broadcasts become event-bus events, and tapped notification
 * URIs sent to LauncherActivity reach their screens. setUp logs a member in and collects four
 * event types into one list in the order they are posted, so tests read events by index. push
 * sends the broadcast and idles; tap starts LauncherActivity with an xgscheme URI and opens
 * whatever it starts next through open. Screens opened through open and the bus subscriptions live
 * until closeScreens, which ends them after each test.
 */
package com.evrinix.ccser.xgpush;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.event.EventBus;
import com.evrinix.ccser.activitys.MainActivity;
import com.evrinix.ccser.event.WarnPromptEvent;
import com.evrinix.ccser.event.WarningAuditEvent;
import com.evrinix.ccser.message.PraiseMsgFragment;
import com.evrinix.ccser.message.SystemMsgFragment;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.event.ChatEvent;
import com.evrinix.ccser.user.letter.event.ChatReadEvent;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.disposables.CompositeDisposable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** XG push: pass-through messages become app events (GuardianReceiver); a tapped notification opens its screen (LauncherActivity). */
@RunWith(RobolectricTestRunner.class)
public class PushJobsTest {
    /**
     * Events in the order they were posted; each push call adds at most one, so
     * pushMessagesBecomeEvents can read them by index 0, 1 and 2.
     */
    private final List<Object> events = new ArrayList<>();
    /**
     * Holds the bus subscriptions so closeScreens can dispose all of them at once after the test.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Before
    public void setUp() {
        Member.loggedIn();
        // Only these four event classes are collected, so an empty list proves that no event of
        // these types was posted, not that nothing at all was.
        for (Class<?> c : new Class<?>[]{WarnPromptEvent.class, ChatEvent.class, ChatReadEvent.class, WarningAuditEvent.class}) {
            subscriptions.add(EventBus.getDefault().toObservable(c).subscribe(events::add));
        }
    }

    /**
     * Controllers of screens opened through open; closeScreens walks them to destroy each screen.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Opens the screen as Screen.open does, and keeps it to close it after the test (its timers end with it). */
    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) {
        try {
            // The activity class comes from the intent's explicit component, so the intent must
            // name one.
            ActivityController<? extends Activity> c = Robolectric.buildActivity(
                    (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup();
            // Kept before idling so the screen is still torn down if a later step fails.
            opened.add(c);
            Screen.idle();
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @After
    public void closeScreens() {
        // Disposed first so events posted while screens are destroyed are no longer collected.
        subscriptions.dispose();
        for (ActivityController<? extends Activity> c : opened) {
            c.pause().stop().destroy();
        }
    }

    /** What the XG service broadcasts for a pass-through message (the manifest's receiver gets it). */
    private void push(String body) {
        // setPackage limits the broadcast to this app's receivers; the content extra carries the
        // JSON body the receiver parses.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("title", "守护者").putExtra("content", body));
        // Idling lets the receiver run and post its event before the caller asserts.
        Screen.idle();
    }

    @Test
    public void pushMessagesBecomeEvents() {
        push("{\"type\":\"100502\",\"content\":\"附近有新预警\",\"id\":31}");
        WarnPromptEvent prompt = (WarnPromptEvent) events.get(0);
        assertEquals("100502", prompt.mType);
        assertEquals("附近有新预警", prompt.mContent);
        assertEquals(31, prompt.mId);

        // Type 100801 nests the chat record as an escaped JSON string inside content; the event's
        // chatRoomList is read from that inner text.
        push("{\"type\":\"100801\",\"content\":\"{\\\"id\\\":5,\\\"mid\\\":77,\\\"content\\\":\\\"你好\\\"}\"}");
        ChatEvent chat = (ChatEvent) events.get(1);
        assertEquals(5, chat.chatRoomList.id);
        assertEquals("你好", chat.chatRoomList.content);

        push("{\"type\":\"privateLetterRead\",\"id\":5}");
        assertEquals(5, ((ChatReadEvent) events.get(2)).readId);
        // Exactly three events: one per message, none extra.
        assertEquals(3, events.size());
    }

    @Test
    public void brokenOrUnknownMessagesPostNothing() {
        // Not JSON, an unknown type and an empty body must each be dropped without posting
        // anything.
        push("not json");
        push("{\"type\":\"noSuchType\",\"id\":1}");
        push("");
        assertTrue(events.isEmpty());
    }

    /** The screen a tap on a notification with this intent URI reaches. */
    private Activity tap(String query) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LauncherActivity.class);
        // With a null query the intent carries no data, which tappedWarningOpensTheWarningTab uses
        // for a plain launch.
        if (query != null) {
            intent.setData(Uri.parse("xgscheme://com.evrinix.ccser/notify_detail?" + query));
        }
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
        // The launcher must finish at once, handing off to the screen it starts, which is built
        // from Screen.waitNext.
        assertTrue(launcher.isFinishing());
        return open(Screen.waitNext());
    }

    /**
     * Returns the class of the first visible fragment, or the activity's own class when none is
     * visible; the screen must be a FragmentActivity.
     */
    private static Class<?> shown(Activity screen) {
        for (Fragment f : ((FragmentActivity) screen).getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getClass();
            }
        }
        return screen.getClass();
    }

    @Test
    public void tappedNotificationsOpenTheirScreens() {
        // A second member, whose id is the chat partner for the 100801 row.
        Member other = Member.loggedIn();
        Member.loggedIn();
        Object[][] table = {
                {"type=systemInfo", SystemMsgFragment.class},
                {"type=praiseInfo", PraiseMsgFragment.class},
                {"type=100801&mid=" + other.id, ChatRoomFragment.class},
        };
        // Mismatches and exceptions are collected per row, so one failing row does not hide the
        // others; comparing with an empty list prints all of them.
        List<String> wrong = new ArrayList<>();
        for (Object[] row : table) {
            try {
                Class<?> c = shown(tap((String) row[0]));
                if (c != row[1]) {
                    wrong.add(row[0] + " -> " + c.getName());
                }
            } catch (Throwable e) {
                wrong.add(row[0] + " -> " + e);
            }
        }
        assertEquals(new ArrayList<String>(), wrong);
    }

    @Test
    public void tappedWarningOpensTheWarningTab() {
        Activity main = tap("type=warning&id=12");
        assertTrue(main instanceof MainActivity);
        // A warning tap lands on MainActivity with tab extra 1 and also posts a WarningAuditEvent
        // carrying the id, here 12.
        assertEquals(1, main.getIntent().getIntExtra("tab", -1));
        assertEquals(12, ((WarningAuditEvent) events.get(0)).mWarnId);

        Activity plain = tap(null);
        assertTrue(plain instanceof MainActivity);
    }

    /** A RemoteLogin notification logs this device out only once a later login elsewhere has replaced its session. */
    @Test
    public void remoteLoginLogsOutOnlyWhenReplaced() {
        Member me = Member.loggedIn();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // The session is still the current one, so the first RemoteLogin tap must leave the member
        // logged in.
        tap("type=RemoteLogin");
        assertTrue(com.evrinix.ccser.login.SessionHelper.isLoggedIn(app));

        // A new password login for the same member, after which the earlier session counts as
        // replaced and the next RemoteLogin tap logs out.
        Member.check(RetrofitClient.get().getService(com.evrinix.ccser.apiservice.UserService.class)
                .pwdLogin(me.phone, me.password, 0, 0, null, null, null, null));
        tap("type=RemoteLogin");
        assertTrue(Screen.waitFor(() -> !com.evrinix.ccser.login.SessionHelper.isLoggedIn(app)));
        assertTrue(Screen.toast().endsWith("在其它设备登录"));
    }
}
