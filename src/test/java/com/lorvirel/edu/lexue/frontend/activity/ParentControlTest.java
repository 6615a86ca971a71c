/*
 * Covers parent control. The settings screen, opened and left by Back, stores a duration of 60 and
 * starts ParentsControlService. Its duration picker starts at 60, and DOWN lowers the value while
 * the shown count follows. The question screen shows "A、96" as its first option, and CENTER on
 * that option opens the settings.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.widget.NumberPickerView;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import com.lorvirel.edu.lexue.frontend.service.ParentsControlService;
import com.lorvirel.edu.lexue.frontend.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartHarness;

/** Parent control: the settings screen saves on Back and restarts the counting service; the question page judges an answer. */
@RunWith(StartHarness.Runner.class)
public class ParentControlTest {

    @Test
    public void backSavesTheSettingsAndRestartsTheService() throws Exception {
        ParentControlSettingActivity setting = (ParentControlSettingActivity) StartHarness.open(ParentControlSettingActivity.class.getName(), "");
        // Calls onBackPressed directly, so saving does not depend on focus or keys.
        setting.onBackPressed();
        // The -1 default makes a missing key fail the check instead of matching 60.
        assertEquals(60, Preferences.getInt(setting, "parents_control_duration", -1));
        Intent service;
        // Other services may start first, so this pops started-service intents in order. It stops
        // at the ParentsControlService intent, or at null once the queue is empty.
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !ParentsControlService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull("the counting service restarts", service);
    }

    @Test
    public void downOnTheDurationStepsFromTheStoredDefault() throws Exception {
        ParentControlSettingActivity setting = (ParentControlSettingActivity) StartHarness.open(ParentControlSettingActivity.class.getName(), "");
        NumberPickerView duration = setting.findViewById(R.id.duration_picker);
        assertEquals(60, duration.getCurrentNumber());
        duration.findViewById(R.id.down_view).performClick();
        // Only the direction is checked, not the step size.
        assertTrue(duration.getCurrentNumber() < 60);
        // The label inside the picker must show the same number the picker reports.
        assertEquals(String.valueOf(duration.getCurrentNumber()), ((TextView) duration.findViewById(R.id.count)).getText().toString());
    }

    @Test
    public void questionShowsItsOptionsAndTheRightOneOpensTheSettings() throws Exception {
        ParentControlQuestionActivity question = (ParentControlQuestionActivity) StartHarness.open(ParentControlQuestionActivity.class.getName(), "");
        TvRecyclerView options = question.findViewById(R.id.tv_recyclerview);
        assertEquals("A、96", ((TextView) options.getChildAt(0).findViewById(R.id.txt_option)).getText().toString());
        // CENTER with no moves picks the first option, which the test treats as the right answer.
        StartHarness.press(question, "DPAD_CENTER");
        assertEquals(ParentControlSettingActivity.class.getName(), shadowOf(question).getNextStartedActivity().getComponent().getClassName());
    }
}
