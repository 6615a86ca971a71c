/*
 * Runs `GameExample` inside a plain `Activity` against `StandInServer`, whose answers the test
 * sets per request path. Because the SDK works asynchronously, each step is awaited with `waitFor`
 * on an observable effect. With the default permission answer, the game hears a refusal, no
 * activity starts and a report request goes out. With `resultCode` 0 the pay flow runs. Each
 * activity is built by hand from the intent its predecessor started, and the status poll is then
 * switched to paid. The success dialog, the result intent and the game's `onPayResult` are then
 * checked.
 */
package com.welrevan.sdk;

import android.app.Activity;
import android.content.Intent;
import android.widget.Button;
import android.widget.ImageView;

import com.ju.component.rights.gamesdk.R;
import com.ju.component.rights.gamesdk.activity.PayQrActivity;
import com.ju.component.rights.gamesdk.activity.SDKActivity;
import com.ju.component.rights.gamesdk.paymodel.PaySuccessDialog;
import com.ju.lib.server.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

import static com.ju.component.rights.gamesdk.JuTestRig.requested;
import static com.ju.component.rights.gamesdk.JuTestRig.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The SDK runs inside a game: a plain Application hosts it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameExampleTest {
    /**
     * A fresh listener for each test instance; `tearDown` removes it from the shared SDK.
     */
    private final GameExample example = new GameExample();
    private Activity game;

    @Before
    public void setUp() throws Exception {
        com.ju.component.rights.gamesdk.JuTestRig.setUp();
        // The host activity is created after the rig setup and passed to `GameExample.start` as
        // the game.
        game = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() {
        // `HGameSdk` is a singleton, so the listener is unregistered and the SDK exited after
        // every test, leaving no listener or state for the next one.
        HGameSdk.getInstance().unregister(example);
        HGameSdk.getInstance().exit();
    }

    @Test
    public void theStandInPayServerRefusesAndNoScreenOpens() throws Exception {
        example.start(game);
        // The refusal reaches `GameExample` as `onTokenInfoReady(false)`, which records it and
        // skips `toPayPage`.
        waitFor("permission answer", () -> example.events.contains("permission false"));
        // On a refusal, no pay page may have been started on the game activity.
        assertNull(shadowOf(game).getNextStartedActivity());
        // Waits for a report request whose JSON body carries this event code.
        waitFor("refusal reported", () -> StandInServer.requests.stream()
                .anyMatch(r -> r.startsWith("/datareport/report") && r.contains("\"eventcode\":\"090001\"")));
    }

    @Test
    public void aPaidAnswerOpensThePayQrWhichPollsUntilPaid() throws Exception {
        // This permission answer makes `onTokenInfoReady` report success, so `GameExample` goes on
        // to call `toPayPage`.
        StandInServer.answers.put("/mobilepay/sdk/checkPermission", "{\"resultCode\":0}");
        example.start(game);
        waitFor("pay page asked for", () -> shadowOf(game).peekNextStartedActivity() != null);
        // Robolectric records started activities but does not launch them. The SDK activity is
        // therefore built from the game's intent, and the QR activity from the intent the SDK
        // activity started for a result.
        Intent sdkIntent = shadowOf(game).getNextStartedActivity();
        SDKActivity sdk = Robolectric.buildActivity(SDKActivity.class, sdkIntent).setup().get();
        Intent qrIntent = shadowOf(sdk).getNextStartedActivityForResult().intent;
        PayQrActivity payQr = Robolectric.buildActivity(PayQrActivity.class, qrIntent).setup().get();
        ImageView qr = payQr.findViewById(R.id.image_qr);
        // The QR image appears asynchronously, so the test waits for a drawable rather than
        // checking at once.
        waitFor("QR shown", () -> qr.getDrawable() != null);
        waitFor("order polled", () -> requested("/query/sdk/queryPayStatus"));
        StartHarness.print(payQr, System.out);

        // Changes the poll answer to `orderStatus` 2, which the following wait expects to bring up
        // `PaySuccessDialog`.
        StandInServer.answers.put("/query/sdk/queryPayStatus", "{\"resultCode\":0,\"orderStatus\":2}");
        waitFor("paid dialog", () -> ShadowDialog.getLatestDialog() instanceof PaySuccessDialog);
        ((Button) ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok)).performClick();
        waitFor("pay screen closed", payQr::isFinishing);
        // Hands `PayQrActivity`'s result code and intent back to `SDKActivity` explicitly, since
        // Robolectric does not route results itself; this is what leads to `onPayResult(1)` in the
        // game.
        shadowOf(sdk).receiveResult(qrIntent, shadowOf(payQr).getResultCode(), shadowOf(payQr).getResultIntent());
        waitFor("game told", () -> example.events.contains("pay 1"));
        assertEquals("SUCCESS", shadowOf(payQr).getResultIntent().getStringExtra("payResult"));
        assertTrue(sdk.isFinishing());
    }
}
