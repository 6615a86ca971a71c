package com.ralsadex.player.onlineeduplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.LiveJobsTest;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.util.AudioUtils;
import com.ralsadex.edu.live.util.Global;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

/** The player against the stand-in: its authorization server refuses, its heartbeat answers that no phone microphone is linked; the end of a trial. */
@RunWith(StartHarness.Runner.class)
@Config(application = Application.class)
public class PlayerActivityTest {

    private PlayerActivity player;

    @Before
    public void setUp() throws Exception {
        LiveJobsTest.fresh(ApplicationProvider.getApplicationContext());
        Aapplication.getAppInstance(); // the device registers
        StartHarness.settle();
        player = (PlayerActivity) StartHarness.open(PlayerActivity.class.getName(), "media_type=videoondemand,course_id=103,lesson_id=10301,user_id="
                + Global.getUserId() + ",user_token=" + Global.getToken() + ",device_type=TV,device_mac=AA:BB,channel_code=LX-");
    }

    private String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.player_dialog_tips)).getText().toString();
    }

    @Test
    public void refusedAuthorizationClosesThePlayer() throws Exception {
        assertEquals(player.getString(R.string.no_authorization), tip());
        ShadowDialog.getLatestDialog().findViewById(R.id.player_dialog_ok_button).performClick();
        assertTrue(player.isFinishing());
    }

    /** A volume lowered for a linked microphone comes back once the (signed) heartbeat hears of none; the heartbeat repeats. */
    @Test
    public void heartbeatRestoresTheVolumeAndRepeats() throws Exception {
        AudioManager audio = (AudioManager) ApplicationProvider.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AudioUtils.getInstance(ApplicationProvider.getApplicationContext()).volumeDecrement();
        java.lang.reflect.Field thread = PlayerActivity.class.getDeclaredField("mCommunicateThread");
        thread.setAccessible(true);
        Handler handler = (Handler) thread.get(player).getClass().getField("mComThreadHandler").get(thread.get(player));
        handler.sendEmptyMessage(5);
        StartHarness.settle();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue(handler.hasMessages(5));
    }

    /** Two beats in a row that hear of a linked microphone keep the level from before the first; the next beat brings it back. */
    @Test
    public void repeatedMuteBeatsStillRestoreTheVolume() throws Exception {
        AudioManager audio = (AudioManager) ApplicationProvider.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0);
        AudioUtils.getInstance(ApplicationProvider.getApplicationContext()).volumeDecrement();
        AudioUtils.getInstance(ApplicationProvider.getApplicationContext()).volumeDecrement();
        java.lang.reflect.Field thread = PlayerActivity.class.getDeclaredField("mCommunicateThread");
        thread.setAccessible(true);
        Handler handler = (Handler) thread.get(player).getClass().getField("mComThreadHandler").get(thread.get(player));
        handler.sendEmptyMessage(5);
        StartHarness.settle();
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
    }

    /** (Nothing plays here, the authorization being refused, so only the tip shows.) */
    @Test
    public void trialEndTellsTheUser() throws Exception {
        player.mUIHandler.sendEmptyMessage(9);
        StartHarness.settle();
        assertEquals(player.getString(R.string.test_watch_over), tip());
    }
}
