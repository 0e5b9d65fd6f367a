/*
 * Uses IndicatorLayout as the host of a woven onClick that passes through SingleClickAspect. Two
 * tab views are added and only the second is clicked. The first click changes the tab from 0 to 1,
 * and an immediate second click is dropped. After idling the main looper for
 * SingleClickAspect.DEFAULT_INTERVAL milliseconds, a third click gets through and is reported as a
 * reselection of index 1.
 */
package com.evrinix.baselib.singclick;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evrinix.component.tab.IndicatorLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Clicks on a tab of IndicatorLayout, whose woven onClick hands its body to SingleClickAspect. */
@RunWith(RobolectricTestRunner.class)
public class SingleClickAspectTest {

    @Test
    public void dropsAQuickSecondClickAndPassesALaterOne() {
        IndicatorLayout tabs = new IndicatorLayout(RuntimeEnvironment.getApplication());
        TextView home = new TextView(RuntimeEnvironment.getApplication());
        TextView mine = new TextView(RuntimeEnvironment.getApplication());
        mine.setId(View.generateViewId());
        tabs.addView(home);
        tabs.addView(mine);
        List<String> calls = new ArrayList<>();
        tabs.setCallBack(new IndicatorLayout.CallBack() {
            @Override
            public void onTabChanged(int oldIndex, int newIndex) {
                calls.add(oldIndex + "->" + newIndex);
            }

            @Override
            public void onTabReSelected(int index) {
                calls.add("again " + index);
            }
        });

        mine.performClick();
        mine.performClick();
        // The second click inside the interval adds nothing, neither a change nor a reselection.
        assertEquals(Arrays.asList("0->1"), calls);

        // idleFor moves Robolectric's main-looper clock forward by exactly the interval, so the
        // third click arrives that many milliseconds after the first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SingleClickAspect.DEFAULT_INTERVAL));
        mine.performClick();
        // Tab 1 is already selected, so this click counts as a reselection rather than a change.
        assertEquals(Arrays.asList("0->1", "again 1"), calls);
    }
}
