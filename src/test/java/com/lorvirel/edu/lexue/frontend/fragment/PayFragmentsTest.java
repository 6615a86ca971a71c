/*
 * Opens the pay method activity with an intent from PayMethodActivity.newIntent and lets the
 * harness settle. With method "WXPAY", the tests check the QR image and an order number containing
 * "SO", and that the screen stays open when nobody pays. They also use reflection on the
 * presenter's private handler to check that the queued status poll is removed when the activity is
 * destroyed. With "SHELLPAY", the tests check the shell count and the jump to recharge.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.PayMethodActivity;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;
import com.lorvirel.edu.lexue.frontend.presenter.QRCodePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay method screen's fragments: a QR code that nobody pays, and shells too few for the order. */
@RunWith(StartHarness.Runner.class)
public class PayFragmentsTest {

    /**
     * Passes the method string both inside the model and as newIntent's own argument, and settles
     * before returning the screen.
     */
    private Activity pay(String method) throws Exception {
        Intent intent = PayMethodActivity.newIntent(RuntimeEnvironment.getApplication(),
                PayInfoModel.get("2001", "Z1", "product", method, 9.9f, null), method);
        Activity screen = Robolectric.buildActivity(PayMethodActivity.class, intent).setup().get();
        StartHarness.settle();
        return screen;
    }

    @Test
    public void qrCodeShowsTheSavedOrderAndStaysUnpaid() throws Exception {
        Activity screen = pay("WXPAY");
        assertNotNull(((ImageView) screen.findViewById(R.id.qrcode_images)).getDrawable());
        assertTrue(((TextView) screen.findViewById(R.id.tv_shell_order_num)).getText().toString().contains("SO"));
        // waitFor(6) lets time pass with the order still unpaid, and the screen must not finish on
        // its own.
        StartHarness.waitFor(6);
        assertFalse(screen.isFinishing());
    }

    @Test
    public void closingTheQrCodeEndsItsPolling() throws Exception {
        Intent intent = PayMethodActivity.newIntent(RuntimeEnvironment.getApplication(),
                PayInfoModel.get("2001", "Z1", "product", "WXPAY", 9.9f, null), "WXPAY");
        ActivityController<PayMethodActivity> screen = Robolectric.buildActivity(PayMethodActivity.class, intent).setup();
        StartHarness.settle();
        // The QR fragment is looked up in fragment_container; the cast fails if another fragment
        // is shown there.
        QRCodeFragment qr = (QRCodeFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        Field field = QRCodePresenter.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        // mHandler is private, so it is read by reflection; renaming the field breaks this test.
        Handler polls = (Handler) field.get(qr.mPresenter);
        assertTrue(polls.hasMessages(212)); // the next status poll of the unpaid order
        // Pausing, stopping and destroying the activity must leave no 212 message queued on the
        // handler.
        screen.pause().stop().destroy();
        assertFalse(polls.hasMessages(212));
    }

    @Test
    public void tooFewShellsLeadToRecharge() throws Exception {
        Activity screen = pay("SHELLPAY");
        // The order's price of 9.9 shows as 990 shells, that is 9.9 × 100.
        assertEquals("需支付贝壳：990", ((TextView) screen.findViewById(R.id.tv_pay_shell_count)).getText().toString());
        screen.findViewById(R.id.btn_confirm).performClick();
        // Confirm with too few shells must start the recharge activity rather than pay.
        assertEquals(ShellRechargeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }
}
