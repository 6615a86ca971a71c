/*
 * Opens the zone detail screen through the start harness for zone "Z1" and drives it with keys
 * only. It checks three things: the offline hint is gone, the first focus sits on the order button
 * layout, and a centre press starts the price list activity.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** A zone on sale: the order button takes the focus, OK opens the zone's prices; no offline hint. */
@RunWith(StartHarness.Runner.class)
public class ZoneDetailActivityTest {

    @Test
    public void zoneIsOrderedByKeys() throws Exception {
        // The extras string "pid=Z1" goes to the harness as it stands. The cast only holds if the
        // harness returns an instance of the class it was asked to open.
        ZoneDetailActivity zone = (ZoneDetailActivity) StartHarness.open(ZoneDetailActivity.class.getName(), "pid=Z1");
        assertEquals(View.GONE, zone.findViewById(R.id.tv_offline_hint).getVisibility());
        assertEquals(R.id.order_btn_layout, zone.getWindow().getDecorView().findFocus().getId());
        StartHarness.press(zone, "DPAD_CENTER");
        // getNextStartedActivity hands back the first intent the shadow recorded, so any earlier
        // start would be returned here and fail the class name check.
        assertEquals(PriceListActivity.class.getName(), shadowOf(zone).getNextStartedActivity().getComponent().getClassName());
    }
}
