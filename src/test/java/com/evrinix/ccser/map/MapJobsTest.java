package com.evrinix.ccser.map;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.model.LatLng;
import com.evrinix.baselib.network.RetrofitClient;
import com.evrinix.baselib.utils.BaseConstant;
import com.evrinix.ccser.R;
import com.evrinix.ccser.apiservice.ArchivesService;
import com.evrinix.ccser.apiservice.CommonService;
import com.evrinix.ccser.apiservice.WarningService;
import com.evrinix.ccser.testing.Child;
import com.evrinix.ccser.testing.Member;
import com.evrinix.ccser.testing.Place;
import com.evrinix.ccser.testing.Screen;
import com.evrinix.ccser.warning.AddWarningFragment;
import com.evrinix.component.utils.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a place on the map for a form (here the place a child was lost). */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @Test
    public void pickLocation() {
        Member.loggedIn();
        // as GuardianApplication sets it from the server setting (the server may have started after the Application)
        AppConstants.REVERSE_GEOCODING = RetrofitClient.BASE_URL + "reverse_geocoding/v3/";
        Place.here();
        int cid = Child.withPhoto("小明", 1, "2018-05-01");
        Activity form = Screen.open(Screen.launched(a -> AddWarningFragment.launch(a,
                Member.check(RetrofitClient.get().getService(ArchivesService.class).getSetUpInArchives(cid)), false)));
        TextView address = form.findViewById(R.id.tv_address);
        assertTrue("no place from the device fix", Screen.waitFor(() -> address.getText().toString().startsWith("北京市")));

        Screen.click(form, R.id.layout_address);
        ShadowActivity.IntentForResult asked = shadowOf(form).getNextStartedActivityForResult();
        assertNotNull("map not opened", asked);
        Activity map = Screen.open(asked.intent);
        MapView mapView = map.findViewById(R.id.map_view);
        // a long press on Tianhe, Guangzhou
        mapView.getMap().performLongClick(new LatLng(23.125, 113.36));
        assertTrue("nothing found there", Screen.waitFor(() -> Screen.withText(mapView, "广东省广州市天河区") != null));
        Screen.click(mapView.findViewById(R.id.halobtn_ok));
        assertTrue(map.isFinishing());

        Screen.returnResult(form, asked.intent, map);
        assertEquals("广东省广州市天河区", address.getText().toString());
    }

    /** Another member's warning, approved on review (child, photo, details), is a card on my warning map nearby. */
    @Test
    public void approvedWarningOnTheMap() {
        Member.loggedIn();
        int cid = Child.withPhoto("小红", 2, "2018-05-01");
        Member.check(RetrofitClient.get().getService(com.evrinix.ccser.apiservice.WarningService.class).addWarning(cid, "小红",
                2, 6, "扎两个小辫", "在商场走失", "2024-05-01 10:00", 116.40, 39.91, "北京市东城区", "北京市", "北京市",
                "东城区", "王芳", "13900000000", "0", 1));
        Member.loggedIn();
        Place.located();
        Activity main = Screen.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.evrinix.ccser.activitys.MainActivity.class).putExtra("tab", 1));
        assertTrue("no card", Screen.waitFor(() -> Screen.text(main.findViewById(R.id.lost_pager), "小红") != null));
        com.evrinix.baselib.event.EventBus.getDefault().post(new com.evrinix.ccser.event.TaskEvent("WarningCollectPage"));
        assertEquals(com.evrinix.ccser.warning.WarnDetailsFragment.class, Screen.waitNext().getSerializableExtra("extra.fragcls"));
    }

    /** My warning's map: its clue entry opens the clue list, whose title (with the count) and clue show on screen. */
    @Test
    public void cluesOfMyWarning() {
        Member me = Member.loggedIn();
        int cid = Child.withPhoto("小明", 1, "2018-05-01");
        WarningService warnings = RetrofitClient.get().getService(WarningService.class);
        int wid = Member.check(warnings.addWarning(cid, "小明", 1, 6, "右脸有痣", "在公园门口走失", "2024-05-01 10:00",
                116.40, 39.91, "北京市东城区", "北京市", "北京市", "东城区", "王芳", "13900000000", "0", 1)).id;
        Member.loggedIn();
        BaseConstant.SUBMIT_TOKEN = String.valueOf(Member.check(RetrofitClient.get().getService(CommonService.class).getToken(0)));
        Member.check(warnings.addWarningClue(0, wid, "下午在地铁站见过他", "0", null));
        me.login();
        Place.located();
        Activity main = Screen.open(new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.evrinix.ccser.activitys.MainActivity.class).putExtra("tab", 1));
        assertTrue("no clue entry", Screen.waitFor(() -> main.findViewById(R.id.view_clues) != null));
        // the strip above the map rolls through 守护, 响应 and 线索 every 3 s (a ViewFlipper, whose clock Robolectric's
        // window does not run); a person waits for 线索 to come round: the test rolls the strip to it
        android.widget.ViewFlipper strip = main.findViewById(R.id.sl_activity);
        strip.setDisplayedChild(strip.indexOfChild((android.view.View) main.findViewById(R.id.view_clues).getParent()));
        Screen.click(main.findViewById(R.id.view_clues));
        Activity clues = Screen.openNext();
        ListView list = clues.findViewById(android.R.id.list);
        assertTrue("clue not on screen", Screen.waitFor(() -> list.getChildCount() > 0 && Screen.text(list, "下午在地铁站见过他") != null));
        assertTrue("title not on screen", Screen.withText(clues, "线索列表  (1)").getHeight() > 0);
    }
}
