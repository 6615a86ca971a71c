package com.ju.component.rights.gamesdk.service;

import static com.ju.component.rights.gamesdk.JuTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.ju.component.rights.gamesdk.JuTestRig;
import com.ju.component.rights.gamesdk.entity.CheckInfo;
import com.ju.component.rights.gamesdk.entity.SdkSceneResponse;
import com.ju.component.rights.gamesdk.payment.RightsApi;
import com.ju.component.rights.gamesdk.util.SdkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The game reports its player's logins and logouts; the time left today follows from them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayTimeTest {

    private final long now = System.currentTimeMillis() / 1000;

    private void report(int behaviour, long secondsAgo) {
        CheckInfo info = new CheckInfo();
        info.bt = behaviour;
        info.ot = now - secondsAgo;
        RightsApi.getInstance().reportGameAction(info);
    }

    @Test
    public void ninetyMinutesPlayedTodayLeaveNoTime() throws Exception {
        Application app = (Application) JuTestRig.setUp();
        SdkUtils.commonInfo = new SdkSceneResponse.CommonInfo();
        SdkUtils.commonInfo.isGamePreventSwitch = 1;
        int hour = java.util.Calendar.getInstance().get(java.util.Calendar.HOUR_OF_DAY);
        SdkUtils.commonInfo.limitStartTime = (hour + 3) % 24; // the curfew is hours away
        SdkUtils.commonInfo.limitEndTime = (hour + 4) % 24;
        report(1, 3600);
        report(0, 1800); // a half-hour session
        assertEquals(3600, RightsApi.getInstance().getLeftTime().getRest());
        report(1, 3600);
        report(0, 0); // and an hour more
        Robolectric.buildService(AntiAddService.class).create().startCommand(0, 1);
        waitFor("reminder", () -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("今日剩余游戏时长0分钟", shadowOf(app).getNextStartedActivity().getStringExtra("reminder"));
    }
}
