/*
 * Robolectric tests of the anti-addiction service and of the reminder screen it opens. setUp gives
 * the SDK fresh shared settings: the game's prevention switch on, curfew tips text and an upload
 * interval of 60. curfewIn places a one-hour curfew window relative to the current hour. A single
 * start command then either opens ReminderActivity with the curfew tips at once, or asks the
 * server for the time left and opens it only when none remains. The last test drives the reminder
 * screen itself: its text, its shown report and closing on confirm.
 */
package com.ju.component.rights.gamesdk.service;

import android.app.Application;
import android.content.Intent;
import android.text.format.Time;
import android.widget.TextView;

import com.ju.component.rights.gamesdk.JuTestRig;
import com.ju.component.rights.gamesdk.R;
import com.ju.component.rights.gamesdk.activity.ReminderActivity;
import com.ju.component.rights.gamesdk.entity.SdkSceneResponse;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.lib.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static com.ju.component.rights.gamesdk.JuTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK runs inside a game: a plain Application hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AntiAddServiceTest {
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = (Application) JuTestRig.setUp();
        // Replaces any settings left by an earlier test, so each test then sets only the curfew
        // hours.
        SdkUtils.commonInfo = new SdkSceneResponse.CommonInfo();
        SdkUtils.commonInfo.isGamePreventSwitch = 1;
        SdkUtils.commonInfo.limitTips = "curfew";
        SdkUtils.commonInfo.uploadLogInterval = 60;
    }

    /** A curfew window starting from now by the given hours, one hour long, on the service's clock. */
    private void curfewIn(int hours) {
        Time now = new Time();
        now.setToNow();
        int hour = now.hour;
        // Modulo 24 wraps past midnight. At 23:00, curfewIn(3) gives start 2 and end 3, and
        // curfewIn(0) gives 23 to 0.
        SdkUtils.commonInfo.limitStartTime = (hour + hours) % 24;
        SdkUtils.commonInfo.limitEndTime = (hour + hours + 1) % 24;
    }

    private Intent reminder() throws InterruptedException {
        // Keeps the main looper moving until some activity was started. peek leaves the intent
        // queued, so the next line can take it.
        waitFor("reminder", () -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void duringTheCurfewTheReminderShowsTheCurfewTips() throws Exception {
        curfewIn(0);
        // create() runs onCreate, then startCommand passes no flags and start id 1.
        Robolectric.buildService(AntiAddService.class).create().startCommand(0, 1);
        Intent intent = reminder();
        assertEquals(ReminderActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("curfew", intent.getStringExtra("reminder"));
    }

    @Test
    public void outsideTheCurfewPlayGoesOnUntilNoTimeIsLeft() throws Exception {
        curfewIn(3);
        Robolectric.buildService(AntiAddService.class).create().startCommand(0, 1);
        // Outside the curfew the service must ask for the time left. With no answer registered
        // yet, that ask must not lead to a reminder.
        waitFor("left time asked", () -> JuTestRig.requested("/api/v1.0/vipUserApi/userStatisticInfo"));
        // Gives a late reminder time to be started before the test asserts that none was.
        Thread.sleep(500);
        assertNull(shadowOf(app).peekNextStartedActivity());

        // A rest of 0 means no time is left, and its tips text must become the reminder's text.
        StandInServer.answers.put("/api/v1.0/vipUserApi/userStatisticInfo", "{\"data\":[{\"extInfo\":{\"rest\":0,\"tips\":\"no time left\"}}]}");
        // A new service instance makes the ask again and now gets this answer.
        Robolectric.buildService(AntiAddService.class).create().startCommand(0, 1);
        assertEquals("no time left", reminder().getStringExtra("reminder"));
    }

    @Test
    public void theReminderShowsItsTextReportsAndClosesOnConfirm() throws Exception {
        Intent intent = new Intent(app, ReminderActivity.class).putExtra("reminder", "rest now");
        ReminderActivity screen = Robolectric.buildActivity(ReminderActivity.class, intent).setup().get();
        assertEquals("rest now", ((TextView) screen.findViewById(R.id.text_reminder)).getText().toString());
        // Showing the screen must send a data report whose recorded request carries event code
        // 200002.
        waitFor("shown reported", () -> StandInServer.requests.stream()
                .anyMatch(r -> r.startsWith("/datareport/report") && r.contains("\"eventcode\":\"200002\"")));
        // Confirm must finish the screen.
        screen.findViewById(R.id.btn_confirm).performClick();
        assertTrue(screen.isFinishing());
    }
}
