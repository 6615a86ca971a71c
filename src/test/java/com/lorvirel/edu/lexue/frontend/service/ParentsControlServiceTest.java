/*
 * Sets up ParentsControlService and stores a duration and a frequency of 2 in preferences. It
 * zeroes the play-time and hint counters kept in static TimeReceiver fields, then feeds onMinute a
 * sequence of hours and checks which calls return true.
 */
package com.lorvirel.edu.lexue.frontend.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.lorvirel.edu.lexue.frontend.activity.ParentControlHintActivity;
import com.lorvirel.edu.lexue.frontend.receiver.TimeReceiver;
import com.lorvirel.edu.lexue.frontend.utils.Preferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import start.StartHarness;

/** The parent-control hint rules: after the duration or outside the hours, at most frequency times. */
@RunWith(StartHarness.Runner.class)
public class ParentsControlServiceTest {

    @Test
    public void hintComesAfterTheDurationOrOutsideTheHoursAtMostFrequencyTimes() {
        ParentsControlService service = Robolectric.setupService(ParentsControlService.class);
        Preferences.saveInt(service, "parents_control_duration", 2);
        Preferences.saveInt(service, "parents_control_frequency", 2);
        // These counters are static, so they carry over between tests in one JVM; they are reset
        // here first.
        TimeReceiver.mPlayVedioTime = 0;
        TimeReceiver.mFrequency = 0;

        // Hour 10 lies inside the hours. The first minute does not reach the duration of 2, the
        // second does and gives the first hint, and after that the played time is back at 0.
        assertFalse(service.onMinute(10));
        assertTrue("duration reached", service.onMinute(10));
        assertEquals(0, TimeReceiver.mPlayVedioTime);
        // Hour 3 lies outside the hours and gives the second hint. The next call at hour 3 returns
        // false because both of the frequency's 2 hints have been used.
        assertTrue("outside 9 to 24 o'clock", service.onMinute(3));
        assertFalse("no hints left", service.onMinute(3));
        // The hints start ParentControlHintActivity from the service itself.
        assertEquals(ParentControlHintActivity.class.getName(),
                shadowOf(service).getNextStartedActivity().getComponent().getClassName());
    }
}
