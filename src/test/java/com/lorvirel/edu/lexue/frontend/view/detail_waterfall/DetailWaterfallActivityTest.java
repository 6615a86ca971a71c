/*
 * Opens DetailWaterfallActivity with the course ids as extras and drives it with keys, reading
 * started intents from the application's shadow and the printed screen. The tests cover the
 * episode list and which episodes open the player or sign-in, and the header buttons reached by
 * RIGHT. They also cover a full-screen trial whose UP leads to sign-in, the resume text after the
 * detail is left and reopened, and that the screen finishes when pid is missing.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall;

import android.app.Activity;
import android.content.Intent;

import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.view.Screens;
import com.lorvirel.edu.tvplayer.EduPlayerActivity;
import com.lorvirel.edu.lexue.frontend.view.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(StartHarness.Runner.class)
public class DetailWaterfallActivityTest {

    @Test
    public void detailShowsEpisodesAndRefusesAnUnpaidOne() throws Exception {
        Activity detail = StartHarness.open(DetailWaterfallActivity.class.getName(), "keyId=31,classId=1801,pid=2001");
        String screen = Screens.text(detail);
        // Episodes print as their number followed by the lesson title; the first and the third
        // must both be present.
        assertTrue(screen, screen.contains("第1集: 第1课 两位数乘法") && screen.contains("第3集: 第3课 面积单位"));
        StartHarness.press(detail, "DPAD_DOWN");
        // DOWN moves from the header to the first episode, which is free, so OK starts
        // EduPlayerActivity.
        StartHarness.press(detail, "DPAD_CENTER");
        Intent free = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EduPlayerActivity.class.getName(), free.getComponent().getClassName());
        StartHarness.press(detail, "DPAD_RIGHT");
        StartHarness.press(detail, "DPAD_RIGHT");
        // Two RIGHTs reach the third episode, which is paid. With no user signed in, OK starts
        // LoginActivity instead of the player.
        StartHarness.press(detail, "DPAD_CENTER");
        Intent paid = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), paid.getComponent().getClassName());
    }

    @Test
    public void headerButtonsAreReachedByRight() throws Exception {
        Activity detail = StartHarness.open(DetailWaterfallActivity.class.getName(), "keyId=31,classId=1801,pid=2001");
        // Three RIGHTs put focus on the praise button, which OK presses; the count 321 is read
        // after the press.
        for (int i = 0; i < 3; i++) StartHarness.press(detail, "DPAD_RIGHT");
        StartHarness.press(detail, "DPAD_CENTER");
        assertTrue(Screens.text(detail).contains("btn_praise [focused]"));
        assertTrue(Screens.text(detail).contains("\"321\""));
        StartHarness.press(detail, "DPAD_LEFT");
        StartHarness.press(detail, "DPAD_LEFT");
        // Two LEFTs go back to the buy button, and a guest's buy opens LoginActivity.
        StartHarness.press(detail, "DPAD_CENTER");
        Intent buy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), buy.getComponent().getClassName());
    }

    /** UP in a paid course's trial, full screen, closes the player with its result: the detail goes to buying, a guest to sign in. */
    @Test
    public void upInTheFullScreenTrialLeadsToBuying() throws Exception {
        StartHarness.settle(); // the server's config has come; this TV has no small window, its lessons play full screen
        // With small-window play off, OK on an episode opens the player full screen, which follow
        // returns.
        ContextWrapper.setSupportSmallWindowPlay(false);
        // This is a different course, keyId 51 and pid 2008, whose first episode plays as a paid
        // course's trial.
        Activity detail = StartHarness.open(DetailWaterfallActivity.class.getName(), "keyId=51,classId=1804,pid=2008");
        StartHarness.press(detail, "DPAD_DOWN");
        StartHarness.press(detail, "DPAD_CENTER");
        Activity player = StartHarness.follow(detail);
        assertEquals(EduPlayerActivity.class, player.getClass());
        StartHarness.press(player, "DPAD_UP");
        // UP closes the player with its result, and with no user signed in the detail goes on to
        // LoginActivity.
        assertEquals(LoginActivity.class, StartHarness.follow(player).getClass());
    }

    /** BACK leaves the detail (its pause uploads the second played): opened again, it offers to go on from there. */
    @Test
    public void aDetailLeftAfterPlayingOffersToGoOn() throws Exception {
        Activity detail = StartHarness.open(DetailWaterfallActivity.class.getName(), "keyId=31,classId=1801,pid=2001");
        // The wait lets playback reach a position before BACK.
        StartHarness.waitFor(4);
        StartHarness.press(detail, "BACK");
        // follow moves the harness to the screen that BACK hands on to, so the detail is left
        // before it opens again.
        StartHarness.follow(detail);
        String screen = Screens.text(StartHarness.open(DetailWaterfallActivity.class.getName(), "keyId=31,classId=1801,pid=2001"));
        // The expected text ends at 00:00:0, so any played second from 0 to 9 passes.
        assertTrue(screen, screen.contains("上次播放至第1集 00:00:0"));
    }

    @Test
    public void detailWithoutItsIdsCloses() throws Exception {
        // Only keyId and classId are given; without pid the detail is already finishing when open
        // returns.
        assertTrue(StartHarness.open(DetailWaterfallActivity.class.getName(), "keyId=31,classId=1801").isFinishing());
    }
}
