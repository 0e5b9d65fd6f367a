/*
 * Drives the private-letter screens under Robolectric and checks both what the screen shows
 * (toasts, visible text, views) and what the server keeps, which it reads back through
 * UserService. Each test sets up its members with Member, opens a fragment screen through
 * Screen.launched and Screen.open, acts on it, and then polls with Screen.waitFor, because replies
 * arrive asynchronously. setUp logs out before every test, so each test's own Member calls decide
 * who is logged in. The agent member is kept in a static field and logged in again by agent(), so
 * the tests that need it share one registration within a run.
 */
package com.evrinix.ccser.message;

import android.app.Activity;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.UserService;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.letter.ChatRoomFragment;
import com.evrinix.ccser.user.letter.ClientChatRoomFragment;
import com.evrinix.ccser.user.letter.ClientListFragment;
import com.evrinix.ccser.user.letter.PrivateLetterFragment;
import com.evrinix.ccser.user.letter.bean.ChatRoomListBean;
import com.evrinix.component.views.SearchBar;
import com.evrinix.component.views.SwitchButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Private letters: a one-to-one conversation (send, withdraw) and the customer-service chat. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp") // room for the conversation below the chat header
public class LetterJobsTest {

    @Before
    public void setUp() {
        // Starting logged out means no session carries over from an earlier test; every test below
        // logs in its own members before acting.
        Member.loggedOut();
    }

    /** The conversation with him as the server keeps it (ChatRoomFragment's own request). */
    private static List<ChatRoomListBean> conversationWith(Member him) {
        // Reads the conversation straight from the server, so the assertions check what was stored
        // rather than what the screen drew; the member id is cast to int for getLetterInfo.
        return Member.check(RetrofitClient.get().getService(UserService.class).getLetterInfo((int) him.id)).chatRoomList;
    }

    @Test
    public void sendAndWithdrawLetter() {
        // him is only registered while me is logged in, so the letter goes from me to him and the
        // stored letter's mid must equal me.id.
        Member him = Member.registered();
        Member me = Member.loggedIn();
        Activity chat = Screen.open(Screen.launched(a -> ChatRoomFragment.launch(a, (int) him.id)));
        // Sending with an empty field first exercises the empty-content guard; the later size-1
        // check on the server shows that this attempt stored nothing.
        Screen.click(chat, R.id.send_letter);
        assertEquals("内容不可为空", Screen.toast());
        Screen.type(chat, R.id.letter_content, "明天一起去公园吗");
        Screen.click(chat, R.id.send_letter);
        // Waiting for the text on screen lets the send's round trip finish before the server is
        // queried.
        assertTrue(Screen.waitFor(() -> Screen.withText(chat, "明天一起去公园吗") != null));
        List<ChatRoomListBean> sent = conversationWith(him);
        assertEquals(1, sent.size());
        assertEquals("明天一起去公园吗", sent.get(0).content);
        assertEquals(me.id, sent.get(0).mid);

        // A long press on my own message row brings up the withdraw option in a separate window,
        // which is why it is looked up with anyWindow and not in the activity.
        chat.findViewById(R.id.me_msg_layout).performLongClick();
        assertTrue(Screen.waitFor(() -> Screen.anyWindow(R.id.letter_withdraw) != null));
        Screen.click(Screen.anyWindow(R.id.letter_withdraw));
        // Withdrawal is checked on both sides: the server's conversation becomes empty and the row
        // leaves the screen.
        assertTrue(Screen.waitFor(() -> conversationWith(him).isEmpty()));
        assertTrue(Screen.waitFor(() -> Screen.withText(chat, "明天一起去公园吗") == null));
    }

    /**
     * The room's letters come before its window is shown (as with the app in the background); once shown, the letter
     * waiting for me, read, shows its burn countdown.
     */
    @Test
    public void readLetterCountsDown() throws Exception {
        // me is registered and him is logged in, so addLetter sends from him to me; me.login()
        // then switches sides so that the room has a letter waiting for me.
        Member me = Member.registered();
        Member him = Member.loggedIn();
        Member.check(RetrofitClient.get().getService(UserService.class).addLetter("周末来喝茶", 0, (int) me.id, him.nickName, null, null, 0));
        me.login();
        Intent open = Screen.launched(a -> ChatRoomFragment.launch(a, (int) him.id));
        // The activity is built by hand from the launched intent's component and taken only as far
        // as resume, without visible(), so the adapter fills before the window is shown.
        org.robolectric.android.controller.ActivityController<? extends Activity> room = Robolectric.buildActivity(
                Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class), open).create().start().postCreate(null).resume();
        Activity chat = room.get();
        androidx.recyclerview.widget.RecyclerView letters = chat.findViewById(R.id.chatroom_recycler);
        assertTrue(Screen.waitFor(() -> letters.getAdapter() != null && letters.getAdapter().getItemCount() > 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS); // its timer ticks meanwhile
        // visible() attaches the window only now, after the letters have loaded and the looper has
        // run for two seconds, which is the order this test is about.
        room.visible();
        assertTrue(Screen.waitFor(() -> Screen.withText(chat, "TA发来一条消息，点击查看") != null));
        chat.findViewById(R.id.he_msg_layout).performClick(); // the row's placeholder layout draws it 0 px high
        assertTrue(Screen.waitFor(() -> Screen.withText(chat, "周末来喝茶") != null));
        android.widget.TextView burn = chat.findViewById(R.id.letter_burn_he);
        // Only the suffix is checked, e.g. a count followed by "后即焚; the number itself depends on
        // how far the timer has run.
        assertTrue("no countdown: " + burn.getText(), Screen.waitFor(() -> burn.isShown() && burn.getText().toString().endsWith("\"后即焚")));
    }

    /** A voice letter: the recording is uploaded first, and the letter holds the address the server serves it at. */
    @Test
    public void voiceLetter() throws java.io.IOException {
        // Recording and storage permissions are granted before the screen opens, so the
        // hold-to-talk button can record without a permission prompt.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.RECORD_AUDIO, android.Manifest.permission.READ_EXTERNAL_STORAGE,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Member him = Member.registered();
        Member.loggedIn();
        Activity chat = Screen.open(Screen.launched(a -> ChatRoomFragment.launch(a, (int) him.id)));
        android.widget.CompoundButton voiceMode = chat.findViewById(R.id.letter_audio);
        // Checking and then unchecking the switch fires its change listener twice; the test only
        // relies on the hold-to-talk button being shown afterwards.
        voiceMode.setChecked(true);
        voiceMode.setChecked(false);
        android.view.View hold = chat.findViewById(R.id.button_audio);
        assertTrue(Screen.waitFor(hold::isShown));
        // ACTION_DOWN and ACTION_UP are sent at the same point (5,5) inside the button, so the
        // press is one hold without moving.
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 5, 5, 0));
        // The hold lasts at least 1300 ms of wall-clock time, measured by polling against end
        // rather than by Robolectric's clock.
        long end = System.currentTimeMillis() + 1300;
        // The result of waitFor is ignored because here it only serves as a delay.
        Screen.waitFor(() -> System.currentTimeMillis() > end);
        hold.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue("not sent: " + Screen.toast(), Screen.waitFor(() -> conversationWith(him).size() == 1));
        ChatRoomListBean voice = conversationWith(him).get(0);
        // The test expects type 3 for the voice letter; its content is a path that is appended to
        // BASE_IMG_URL, and reading one byte from that address shows the uploaded recording is
        // being served.
        assertEquals(3, voice.type);
        try (java.io.InputStream in = new java.net.URL(RetrofitClient.BASE_IMG_URL + voice.content).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void customerServiceChat() {
        Member me = Member.loggedIn();
        // The customer-service room is launched with the member's own id, not a partner's.
        Activity chat = Screen.open(Screen.launched(a -> ClientChatRoomFragment.launch(a, (int) me.id)));
        Screen.click(chat, R.id.send_letter);
        assertEquals("内容不可为空", Screen.toast());
        Screen.type(chat, R.id.letter_content, "怎么修改绑定的手机号");
        Screen.click(chat, R.id.send_letter);
        assertTrue(Screen.waitFor(() -> Screen.withText(chat, "怎么修改绑定的手机号") != null));
        // The stored letter is read back with getClientRoomList(0, 20, me.id), and its receiver
        // must be 10000, the same receiver agentAnswersAMember addresses its question to.
        List<ChatRoomListBean> kept = Member.check(RetrofitClient.get().getService(UserService.class)
                .getClientRoomList(0, 20, (int) me.id)).dataList;
        assertEquals(1, kept.size());
        assertEquals(10000, kept.get(0).receviemid);

        // A second room instance shows the letter again, so it is loaded from the server and not
        // merely kept by the first screen.
        Activity again = Screen.open(Screen.launched(a -> ClientChatRoomFragment.launch(a, (int) me.id)));
        assertTrue(Screen.waitFor(() -> Screen.withText(again, "怎么修改绑定的手机号") != null));
    }

    /** 互动私信 → the chat list's search: another member found by nick name, whose row opens a conversation with him. */
    @Test
    public void findChatPartner() {
        Member him = Member.registered();
        Member.loggedIn();
        Activity letters = Screen.open(Screen.launched(PrivateLetterFragment::launch));
        Screen.click(letters, R.id.search_layout);
        Activity search = Screen.openNext();
        // The search bar's inner EditText is filled and an IME search action is fired on it, as
        // the keyboard's search key would.
        EditText field = ((SearchBar) search.findViewById(R.id.search_view_bar)).getEditText();
        field.setText(him.nickName);
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        ListView found = search.findViewById(android.R.id.list);
        assertTrue("not found", Screen.waitFor(() -> Screen.row(found, him.nickName) != null));
        // The click goes to the row's name view, and the next intent is only awaited, not opened,
        // so its extras can be checked.
        Screen.click(Screen.row(found, him.nickName).findViewById(R.id.tv_name));
        Intent room = Screen.waitNext();
        // The intent must name ChatRoomFragment under extra.fragcls and carry his id as hisMid;
        // the default of 0 makes a missing extra fail the check.
        assertEquals(ChatRoomFragment.class, room.getSerializableExtra("extra.fragcls"));
        assertEquals(him.id, room.getIntExtra("hisMid", 0));
    }

    /** The agent answers in a member's customer-service room; the member's own room then shows the answer. */
    @Test
    public void agentAnswersAMember() {
        Member writer = Member.loggedIn();
        // The member's question, addressed to 10000, is written while the writer is still logged
        // in, before agent() switches the session.
        Member.check(RetrofitClient.get().getService(UserService.class).addLetter("发票怎么开", 0, 10000, writer.nickName, null, null, 0));
        agent();
        // The agent opens the writer's room with the extra true argument and must first see the
        // question there.
        Activity room = Screen.open(Screen.launched(a -> ClientChatRoomFragment.launch(a, (int) writer.id, true)));
        assertTrue(Screen.waitFor(() -> Screen.withText(room, "发票怎么开") != null));
        Screen.type(room, R.id.letter_content, "在订单页申请开票");
        Screen.click(room, R.id.send_letter);
        assertTrue(Screen.waitFor(() -> Screen.withText(room, "在订单页申请开票") != null));
        // Logging back in as the writer and opening the writer's own room shows the agent's
        // answer, so the reply reached the member's side.
        writer.login();
        Activity mine = Screen.open(Screen.launched(a -> ClientChatRoomFragment.launch(a, (int) writer.id)));
        assertTrue(Screen.waitFor(() -> Screen.withText(mine, "在订单页申请开票") != null));
    }

    /** The back office's customer-service agent (the stand-in's agent number), registered once in a run. */
    private static Member sAgent;

    /**
     * Registers the agent only on the first call and logs it in on every call, so any test that
     * calls agent() acts as the agent from then on; the static field keeps the registration for
     * the rest of the run.
     */
    private static Member agent() {
        if (sAgent == null) {
            sAgent = Member.registered("13800000000");
        }
        return sAgent.login();
    }

    /** The customer-service agent's list opens offline and asks to go online; agreeing puts the agent online (the switch). */
    @Test
    public void agentGoesOnline() {
        agent();
        // The list is launched with false and must come up with the switch unchecked and a dialog
        // already shown.
        Activity agent = Screen.open(Screen.launched(a -> ClientListFragment.launch(a, false)));
        SwitchButton online = agent.findViewById(R.id.right_title_bar);
        assertTrue(!online.isChecked() && Screen.dialog() != null);
        Screen.click(Screen.dialog().findViewById(R.id.btn_online));
        assertTrue("not online", Screen.waitFor(online::isChecked));
        // The activity must still be running after the agent goes online.
        assertTrue(!agent.isFinishing());
    }

    /** The back office's agent sees the customer-service icon in 私信; it opens the members who wrote to customer service. */
    @Test
    public void agentSeesCustomerServiceLetters() {
        Member writer = Member.loggedIn();
        // The writer's letter exists before agent() logs the agent in, so the customer-service
        // list has a row to show.
        Member.check(RetrofitClient.get().getService(UserService.class).addLetter("发票怎么开", 0, 10000, writer.nickName, null, null, 1));
        agent();
        Activity letters = Screen.open(Screen.launched(com.evrinix.ccser.user.letter.PrivateLetterFragment::launch));
        // The icon in right_title_bar is polled for until it exists, and only then clicked.
        assertTrue("no customer-service icon", Screen.waitFor(() -> letters.findViewById(R.id.right_title_bar) != null));
        Screen.click(letters, R.id.right_title_bar);
        Activity clients = Screen.openNext();
        androidx.recyclerview.widget.RecyclerView list = clients.findViewById(R.id.smart_refresh_recycler);
        // The adapter's data rows are cast to ChatListBean and matched on nickName, so the check
        // does not depend on how the rows are drawn.
        assertTrue(Screen.waitFor(() -> ((com.evrinix.component.recycler.adpter.BaseRecyclerAdapter<?, ?>) list.getAdapter())
                .getDataList().stream().anyMatch(row -> writer.nickName.equals(((com.evrinix.ccser.user.letter.bean.ChatListBean) row).nickName))));
    }
}
