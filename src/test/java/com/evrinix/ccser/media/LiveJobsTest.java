/*
 * Checks the live room screen under Robolectric: opening a member's room, chatting over its
 * WebSocket service, and reaching a room through LauncherActivity.openURL with and without a
 * reachable server. Robolectric does not start or bind services by itself. So each room test
 * builds JWebSocketClientService, registers its binder for bindService, and runs its start and
 * destroy by hand. The two helpers read the chat RecyclerView by binding one row and searching its
 * TextViews.
 */
package com.evrinix.ccser.media;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.live.LiveFragment;
import com.evrinix.live.apiservice.LiveService;
import com.evrinix.live.livebean.LiveBean;
import com.evrinix.live.websocket.JWebSocketClientService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live room: watching a member's room and chatting in it over the room's WebSocket. */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {

    /** A message typed in the room (not an empty one) goes out on the WebSocket and comes back as the room's chat, with the head count. */
    @Test
    public void chatInLiveRoom() {
        // The anchor logs in first so the room is theirs; the second login makes a different
        // member the viewer.
        Member anchor = Member.loggedIn();
        Member.loggedIn();
        // The room is looked up by the anchor's id, narrowed to int for the service call.
        LiveBean room = Member.check(RetrofitClient.get().getService(LiveService.class).getFindByMemberId((int) anchor.id));
        // the system's part: the chat service the room starts and binds to
        Application app = RuntimeEnvironment.getApplication();
        // Created but not started: the room starts it, and that start command is run by hand
        // below.
        ServiceController<JWebSocketClientService> service = Robolectric.buildService(JWebSocketClientService.class).create();
        // Any bindService to this component now receives the service's real binder, so the room
        // talks to this instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JWebSocketClientService.class),
                service.get().onBind(null));
        Activity live = Screen.open(Screen.launched(a -> LiveFragment.launch(a, room)));
        assertEquals(anchor.nickName, ((TextView) live.findViewById(R.id.anchor_name)).getText().toString());
        // Replays the start Intent the room sent through the service's onStartCommand; the open
        // socket is waited for next.
        service.withIntent(shadowOf(app).getNextStartedService()).startCommand(0, 1);
        assertTrue("room not joined", Screen.waitFor(() -> service.get().client != null && service.get().client.isOpen()));

        TextView speak = live.findViewById(R.id.speak_content);
        // Sending is triggered by an Enter key-up on the input; the empty text is refused first.
        speak.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("内容不可为空", Screen.toast());
        speak.setText("主播好");
        speak.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView chat = live.findViewById(R.id.speak_recycler);
        // The chat row is checked through a freshly bound holder. Its text must end with a colon
        // and the message; the sender part before the colon is not checked.
        assertTrue("message not in the chat", Screen.waitFor(() -> chat.getAdapter().getItemCount() == 1
                && shows(bound(chat, 0), ":主播好")));
        // The head count shown must be 1 after the message.
        assertEquals("1", ((TextView) live.findViewById(R.id.people_num)).getText().toString());
        service.destroy();
    }

    /** 直播 in the app's router (crotg://app.example/find_live) opens the room the back office holds. */
    @Test
    public void liveRoomFromTheRouter() {
        Member.loggedIn();
        Application app = RuntimeEnvironment.getApplication();
        ServiceController<JWebSocketClientService> service = Robolectric.buildService(JWebSocketClientService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, JWebSocketClientService.class),
                service.get().onBind(null));
        // A bare FragmentActivity supplies the context and the source Intent that openURL needs.
        androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        com.evrinix.ccser.activitys.LauncherActivity.openURL(android.net.Uri.parse("crotg://app.example/find_live"),
                new android.os.Bundle(), host.getIntent(), host);
        // The room is the next activity started after the router call.
        Activity live = Screen.openNext();
        // The anchor name comes from the room the server holds, not from a member created here.
        assertEquals("守护宝贝直播间", ((TextView) live.findViewById(R.id.anchor_name)).getText().toString());
        // the video fills the room, its top bar and its bottom bar lie over it
        for (int id : new int[]{R.id.video_player, R.id.anchor_name, R.id.ib_close_live, R.id.send_speak, R.id.iv_live_share}) {
            assertTrue(live.getResources().getResourceName(id), Screen.inWindow(live.findViewById(id)));
        }
        service.destroy();
    }

    /** With the server out of reach, 直播 in the router opens nothing, and the failed request does not crash the app. */
    @Test
    public void liveRoomFromTheRouterWithoutNetwork() {
        Member.loggedIn();
        // Any exception that reaches the default handler lands in crash[0]; the earlier handler is
        // kept so it can be put back.
        Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((t, e) -> crash[0] = e);
        System.setProperty(RetrofitClient.SERVER_URL_PROPERTY, "http://127.0.0.1:1/"); // nothing answers on port 1
        // initBaseUrl runs after the property is set, so the client picks up the unreachable
        // address.
        RetrofitClient.initBaseUrl();
        try {
            androidx.fragment.app.FragmentActivity host = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
            com.evrinix.ccser.activitys.LauncherActivity.openURL(android.net.Uri.parse("crotg://app.example/find_live"),
                    new android.os.Bundle(), host.getIntent(), host);
            // Runs the queued work so the failed request and its callbacks finish before the
            // checks.
            Screen.idle();
        } finally {
            // Both resets run in finally, so a failure inside the try still restores the handler
            // and calls Member.server() for later tests.
            Thread.setDefaultUncaughtExceptionHandler(handler);
            Member.server();
        }
        assertNull("crashed: " + crash[0], crash[0]);
        // No activity may have been started.
        assertNull(Screen.next());
    }

    /**
     * Builds and binds a new holder for position i, so the row can be read whether or not the
     * RecyclerView has laid it out. The cast to a raw holder type needs the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    private static View bound(RecyclerView list, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder h = adapter.createViewHolder(list, adapter.getItemViewType(i));
        adapter.bindViewHolder(h, i);
        return h.itemView;
    }

    /**
     * Depth-first search of v and its descendants for a TextView whose text ends with end. A view
     * that is not a group ends the loop at once, and false means nothing matched.
     */
    private static boolean shows(View v, String end) {
        if (v instanceof TextView && ((TextView) v).getText().toString().endsWith(end)) {
            return true;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            if (shows(((ViewGroup) v).getChildAt(i), end)) {
                return true;
            }
        }
        return false;
    }
}
