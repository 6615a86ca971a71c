/*
 * Opens AnyChannelSinglePayActivity for one course and takes the bitmap behind pay_code. It checks
 * the bitmap's width and that its middle row holds both pure black and pure white pixels. It then
 * checks that the printed screen shows the price label and, after a wait, that the screen is still
 * open.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class AnyChannelSinglePayActivityTest {

    @Test
    public void payScreenShowsItsQrAndPriceAndStaysUnpaid() throws Exception {
        Activity pay = StartHarness.open(AnyChannelSinglePayActivity.class.getName(), "pid=2001,classId=1801,keyId=31");
        Bitmap qr = ((BitmapDrawable) ((ImageView) pay.findViewById(R.id.pay_code)).getDrawable()).getBitmap();
        assertEquals(360, qr.getWidth()); // the code drawn at the size the screen asks
        boolean dark = false, light = false; // a code's dark and light modules across its middle
        for (int x = 0; x < qr.getWidth(); x++) {
            // Masking with 0xFFFFFF drops the alpha byte, so an opaque black pixel compares as 0
            // and an opaque white one as 0xFFFFFF.
            int rgb = qr.getPixel(x, qr.getHeight() / 2) & 0xFFFFFF;
            dark |= rgb == 0;
            light |= rgb == 0xFFFFFF;
        }
        assertTrue(dark && light);
        String screen = Screens.text(pay);
        // The quotes make this match the label's whole text rather than a part of a longer one.
        assertTrue(screen, screen.contains("\"扫码支付 19.9元\""));
        StartHarness.waitFor(6);
        // No payment arrives during the wait, so the screen must not be finishing.
        assertFalse(pay.isFinishing());
    }
}
