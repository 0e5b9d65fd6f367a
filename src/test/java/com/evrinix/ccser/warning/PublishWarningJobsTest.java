/*
 * Covers publishing a lost-child warning through the screens. The @Before method logs a member in,
 * creates a child with a photo and sets the current place, and openForm goes from the archive list
 * to the warning form for the first listed child. publishWarning fills the form, opens the confirm
 * screen, grants the SMS permissions, reports the app's SMS as sent, accepts the dialog and reads
 * the member's warnings back from the server. The other tests check the refusal on empty loss
 * details and the customer-service message written when the form opens.
 */
package com.evrinix.ccser.warning;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.telephony.SmsManager;

import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.ccser.BaseListBean;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.user.archives.ArchivesListFragment;
import com.evrinix.ccser.warning.bean.WarningBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

import android.widget.ListView;
import android.widget.TextView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Publishing a lost-child warning: choose the child, fill in the loss, send the alert SMS, publish. */
@RunWith(RobolectricTestRunner.class)
public class PublishWarningJobsTest {
    private Member me;
    private int cid;

    @Before
    public void childWithPhoto() {
        me = Member.loggedIn();
        cid = Child.withPhoto("小明", 1, "2018-05-01");
        Place.here();
    }

    /** The archive list -> the warning form -> the alert SMS -> the server holds the warning. */
    @Test
    public void publishWarning() throws Exception {
        Activity form = openForm();
        Screen.type(form, R.id.et_lossmsg, "在公园门口走失，穿红色外套");
        Screen.type(form, R.id.et_tezheng, "右脸有痣");
        Screen.type(form, R.id.et_jijin, "王芳");
        Screen.click(form, R.id.check_yes);
        Screen.click(form, R.id.halobutton_ok);
        // Screen.next gives null when no screen was started, so a refused form fails here with its
        // toast in the message.
        android.content.Intent toOk = Screen.next();
        assertNotNull("form refused: " + Screen.toast(), toOk);
        Activity ok = Screen.open(toOk);

        android.app.Application app = RuntimeEnvironment.getApplication();
        // Granted just before the tap that sends the SMS from the confirm screen.
        shadowOf(app).grantPermissions(Manifest.permission.SEND_SMS, Manifest.permission.READ_PHONE_STATE);
        Screen.click(ok, R.id.halobutton_ok);
        // the phone reports the alert SMS as sent
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        // A long text goes through the multipart call, so whichever record the shadow holds
        // supplies the first sent intent.
        PendingIntent sent = sms.getLastSentTextMessageParams() != null ? sms.getLastSentTextMessageParams().getSentIntent()
                : sms.getLastSentMultipartTextMessageParams().getSentIntents().get(0);
        // Sending that PendingIntent with RESULT_OK plays the radio's report of a sent message,
        // which the screen answers with its confirm dialog.
        sent.send(app, Activity.RESULT_OK, null);
        assertTrue("no confirm dialog", Screen.waitFor(() -> Screen.dialog() != null));
        Screen.tapOnDialog(app.getString(R.string.ok));
        assertTrue("not published: " + Screen.toast(), Screen.waitFor(ok::isFinishing));
        assertEquals("发布成功", Screen.toast());

        // First page of up to 20 of my warnings; a single publish must leave exactly one.
        BaseListBean mine = Member.check(RetrofitClient.get().getService(WarningService.class).getWarningByMid(0, 20));
        assertEquals(1, mine.warning.size());
        WarningBean w = mine.warning.get(0);
        assertEquals("小明", w.name);
    }

    /** Without the loss details the form says what is missing and goes no further. */
    @Test
    public void publishWarningNeedsLossDetails() {
        Activity form = openForm();
        // Cleared explicitly, because the form must refuse to go on even with the other fields
        // filled.
        Screen.type(form, R.id.et_lossmsg, "");
        Screen.type(form, R.id.et_tezheng, "右脸有痣");
        Screen.click(form, R.id.check_yes);
        Screen.click(form, R.id.halobutton_ok);
        assertEquals("请输入走失时的具体信息", Screen.toast());
        // Null means no next screen was started.
        assertNull(Screen.next());
    }

    /** Opening the form writes the back office's operate letter to customer service in my name. */
    @Test
    public void formWritesToCustomerService() {
        openForm();
        // Polled because the message may reach the server after the form shows; only the message's
        // opening text is matched.
        assertTrue(Screen.waitFor(() -> Member.check(RetrofitClient.get().getService(com.evrinix.ccser.apiservice.UserService.class)
                .getClientRoomList(0, 20, (int) me.id)).dataList.stream().anyMatch(l -> l.content.startsWith("您好，我正在发布走失预警"))));
    }

    private Activity openForm() {
        Activity list = Screen.open(Screen.launched(ArchivesListFragment::launch));
        ListView lv = list.findViewById(android.R.id.list);
        // The archive list loads asynchronously, so the click waits until the adapter holds at
        // least one row.
        assertTrue("archives not listed", Screen.waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Activity form = Screen.openNext();
        // the form fills in the member's contact phone from the session in the background (it would overwrite typing)
        assertTrue("contact not filled", Screen.waitFor(() -> ((TextView) form.findViewById(R.id.et_phone)).length() > 0));
        return form;
    }
}
