package com.ralsadex.player.onlineeduplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.ralsadex.edu.live.Aapplication;
import com.ralsadex.edu.live.LiveTestServer;
import com.ralsadex.edu.live.R;
import com.ralsadex.edu.live.util.SignUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.Map;

import start.StartHarness;

/** The player: authorization, heartbeat and the end of a trial. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PlayerActivityTest {

    private ActivityController<PlayerActivity> controller;

    @Before
    public void setUp() throws Exception {
        LiveTestServer.start(ApplicationProvider.getApplicationContext());
        Aapplication.getAppInstance();
        StartHarness.settle();
        LiveTestServer.calls.clear();
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PlayerActivity.class)
                .putExtra("media_type", "videoondemand").putExtra("course_id", "100").putExtra("lesson_id", "1001")
                .putExtra("user_id", "u1").putExtra("user_token", "t1").putExtra("device_type", "TV").putExtra("device_mac", "AA:BB").putExtra("channel_code", "LX-");
        controller = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        StartHarness.settle();
    }

    private String tip() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.player_dialog_tips)).getText().toString();
    }

    @Test
    public void refusedAuthorizationClosesThePlayer() throws Exception {
        controller.get().onWindowFocusChanged(true);
        StartHarness.settle();
        assertTrue(LiveTestServer.calls.toString(), LiveTestServer.calls.get(0).startsWith("/security/checkUserAuthorization"));
        assertEquals(controller.get().getString(R.string.no_authorization), tip());
        ShadowDialog.getLatestDialog().findViewById(R.id.player_dialog_ok_button).performClick();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void heartbeatIsSignedAndRepeats() throws Exception {
        java.lang.reflect.Field thread = PlayerActivity.class.getDeclaredField("mCommunicateThread");
        thread.setAccessible(true);
        Handler handler = (Handler) thread.get(controller.get()).getClass().getField("mComThreadHandler").get(thread.get(controller.get()));
        handler.sendEmptyMessage(5);
        StartHarness.settle();
        Map<String, String> signed = new HashMap<>();
        signed.put("course_id", "100");
        signed.put("user_id", "u1");
        signed.put("device_type", "TV");
        signed.put("channel_code", "LX-");
        String call = LiveTestServer.calls.get(0);
        assertTrue(call, call.contains("setPlayerHeatbeat") && call.contains("sign=" + SignUtil.sign(signed, SignUtil.getSignSecret())));
        assertTrue(handler.hasMessages(5));
    }

    @Test
    public void trialEndPausesAndTellsTheUser() throws Exception {
        controller.get().mUIHandler.sendEmptyMessage(9);
        StartHarness.settle();
        assertEquals(controller.get().getString(R.string.test_watch_over), tip());
        assertTrue(!controller.get().mNeVideoView.isPlaying());
    }
}
