/*
 * Opens PersonalParentControlActivity and drives it by keys. DOWN and OK turn the switch off,
 * which must show the off text, hide the interval and store false under parents_control_switch.
 * RIGHT, UP and OK then open the interval dialog, whose 60 button is clicked directly; the screen
 * and the stored parents_control_first_time must both show 60.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.Screens;
import com.lorvirel.edu.tvplayer.utils.EPPreferencesUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class PersonalParentControlActivityTest {

    @Test
    public void switchAndIntervalAreSetByKeys() throws Exception {
        Activity control = StartHarness.open(PersonalParentControlActivity.class.getName(), "");
        StartHarness.press(control, "DPAD_DOWN");
        StartHarness.press(control, "DPAD_CENTER");
        String off = Screens.text(control);
        assertTrue(off, off.contains("\"关闭\"") && !off.contains("45分钟"));
        // The default of true means only a stored false passes.
        assertFalse(EPPreferencesUtil.getBoolean("parents_control_switch", true));
        StartHarness.press(control, "DPAD_RIGHT");
        StartHarness.press(control, "DPAD_UP");
        StartHarness.press(control, "DPAD_CENTER");
        // The button is clicked directly on the latest dialog, so focus inside the dialog plays no
        // part.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_time_60).performClick();
        StartHarness.settle();
        assertTrue(Screens.text(control).contains("\"60分钟\""));
        // The default of 45 differs from 60, so only a stored 60 passes.
        assertEquals(60, EPPreferencesUtil.getInt("parents_control_first_time", 45));
    }
}
