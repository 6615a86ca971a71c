package com.ju.component.rights.gamesdk.service;

import static com.ju.component.rights.gamesdk.JuTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;

import com.ju.component.rights.gamesdk.JuTestRig;
import com.ju.component.rights.gamesdk.entity.CheckInfo;
import com.ju.component.rights.gamesdk.payment.RightsApi;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.lib.server.StandInServer;
import com.welrevan.sdk.HGameSdk;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A game started in limit mode, its player signed in on the TV: it reports the player's logins and logouts; the time left today follows from them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PlayTimeTest {

    /** An hour after today's midnight, so that the sessions below lie in today whatever the hour the test runs. */
    private final long now = LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond() + 3600;

    private void report(int behaviour, long secondsAgo) throws Exception {
        CheckInfo info = new CheckInfo();
        info.bt = behaviour;
        info.ot = now - secondsAgo;
        long sent = reports();
        HGameSdk.getInstance().reportGameAction(info, null);
        waitFor("reported", () -> reports() > sent);
    }

    private static long reports() {
        return StandInServer.requests.stream().filter(r -> r.startsWith("/vip/1.0/profile/game/behavior/loginout")).count();
    }

    @Test
    public void ninetyMinutesPlayedTodayLeaveNoTime() throws Exception {
        Application app = (Application) JuTestRig.setUp();
        StandInServer.answers.put("/pay/pay_permission_check", "<response><resultCode>0</resultCode></response>"); // a game with pay rights
        HGameSdk.getInstance().init(app, "c", "a", "k", "p", 200);
        app.sendBroadcast(new Intent("com.zalmevik.hitv.hicloud.account.NEW_CUSTOMER").putExtra("Token", "t")); // the account app signs the player in
        waitFor("the game's limits and rights", () -> SdkUtils.commonInfo != null && SdkUtils.enabled);
        SystemClock.setCurrentTimeMillis(LocalDateTime.of(1970, 1, 2, 12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli()); // the TV's clock at noon, outside the server's curfew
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
