package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvirel.edu.lexue.frontend.service.ParentsControlService;
import com.lorvirel.edu.lexue.frontend.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartHarness;

/** Parent control: the settings screen saves on Back and restarts the counting service. */
@RunWith(StartHarness.Runner.class)
public class ParentControlTest {

    @Test
    public void backSavesTheSettingsAndRestartsTheService() throws Exception {
        ParentControlSettingActivity setting = (ParentControlSettingActivity) StartHarness.open(ParentControlSettingActivity.class.getName(), "");
        setting.onBackPressed();
        assertEquals(60, Preferences.getInt(setting, "parents_control_duration", -1));
        Intent service;
        do {
            service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (service != null && !ParentsControlService.class.getName().equals(service.getComponent().getClassName()));
        assertNotNull("the counting service restarts", service);
    }
}
