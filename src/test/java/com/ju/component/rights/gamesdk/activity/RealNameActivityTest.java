/*
 * Robolectric tests of the real-name screen and of the SDK's certification check, each starting
 * from JuTestRig.setUp. One test waits for the QR code. It then makes the profile lookup return
 * one verified person aged 15 and expects the limit result to replace the QR. Another presses back
 * before any verification and expects the exit local broadcast and the screen to finish. The third
 * checks which failure certification reports as the pay-permission gate is shut, then opened.
 */
package com.ju.component.rights.gamesdk.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ju.api.base.ICallback;
import com.ju.component.rights.gamesdk.GameSdk;
import com.ju.component.rights.gamesdk.JuTestRig;
import com.ju.component.rights.gamesdk.R;
import com.ju.component.rights.gamesdk.util.SdkUtils;
import com.ju.lib.server.StandInServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import static com.ju.component.rights.gamesdk.JuTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The SDK runs inside a game: a plain Application hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RealNameActivityTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        context = JuTestRig.setUp();
    }

    @Test
    public void showsTheQrThenTheMinorsResultOnceVerified() throws Exception {
        // setup() drives the activity to resumed, but the QR image arrives asynchronously, hence
        // the wait on its drawable.
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        ImageView qr = screen.findViewById(R.id.image_qr);
        waitFor("QR shown", () -> qr.getDrawable() != null);
        // With no verified person yet, the result layout must stay hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.suc_layout).getVisibility());

        // Until this answer is registered the screen stays on the QR. From here on, the lookup
        // returns one verified entry aged 15.
        StandInServer.answers.put("/vip/1.0/profile/real/info", "{\"realList\":[{\"certNo\":\"1101\",\"age\":15}]}");
        // Advances the main looper's clock by 10 seconds and runs the delayed tasks that fall due
        // within that span, so the screen can ask again without real waiting.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        waitFor("result shown", () -> screen.findViewById(R.id.suc_layout).getVisibility() == View.VISIBLE);
        // An age of 15 must select the limit text, and the QR layout must be gone.
        assertEquals(context.getString(R.string.text_limit), ((TextView) screen.findViewById(R.id.text_tips)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.qr_layout).getVisibility());
    }

    @Test
    public void backWhileUnverifiedAsksTheGameToExit() throws Exception {
        AtomicReference<String> exit = new AtomicReference<>();
        // Registered before the screen exists, so an exit broadcast sent while back is handled
        // cannot be missed. It keeps the action it received.
        LocalBroadcastManager.getInstance(context).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                exit.set(intent.getAction());
            }
        }, new IntentFilter("com.zalmevik.hitvgame.sdk.exitApp"));
        RealNameActivity screen = Robolectric.buildActivity(RealNameActivity.class).setup().get();
        // Only an ACTION_DOWN event is sent, so the screen has to react to the down event alone.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // LocalBroadcastManager delivers through the main looper, so the queue is run before the
        // action is checked.
        ShadowLooper.idleMainLooper();
        assertEquals("com.zalmevik.hitvgame.sdk.exitApp", exit.get());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void certificationNeedsPermissionThenLogin() throws Exception {
        // Holds the last error text, and "none" marks a success.
        AtomicReference<String> failure = new AtomicReference<>();
        ICallback callback = new ICallback() {
            @Override
            public void onSuccess(Object o) {
                failure.set("none");
            }

            @Override
            public void onFailure(int code, String error) {
                failure.set(error);
            }
        };
        GameSdk.getInstance().checkCertification(callback);
        // The result is read right after the call, so the callback must run before
        // checkCertification returns. With the gate shut, the first failure is the permission one.
        assertEquals("no permission", failure.get());
        // Opening the pay-permission gate lets the check get past it, and it then fails because no
        // player is signed in.
        SdkUtils.enabled = true;
        GameSdk.getInstance().checkCertification(callback);
        assertEquals("no login", failure.get());
    }
}
