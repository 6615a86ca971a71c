/*
 * Starts DangBeiActivity with an OrderModel extra, follows it through the harness, and reads the
 * second child of the content root's first child as the QR image. It checks that the image has a
 * drawable whose content description carries the order number. BACK must then finish the screen
 * with a result intent whose back extra is 0.
 */
package com.lorvirel.edu.lexue.frontend.payment.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.models.OrderModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.StartHarness;

/** DangBei pay: the SDK's screen gets the order's QR from the pay server (PayApi) and shows it; BACK answers unpaid. */
@RunWith(StartHarness.Runner.class)
public class DangBeiActivityTest {

    @Test
    public void showsTheOrdersQrAndBackAnswersUnpaid() throws Exception {
        OrderModel order = new OrderModel();
        order.orderNum = "SO100001";
        order.buyName = "数学";
        order.price = 0.01f;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DangBeiActivity.class).putExtra("OrderModel", order);
        Activity pay = StartHarness.follow(Robolectric.buildActivity(DangBeiActivity.class, intent).setup().get());
        // The QR is reached by position, so reordering the layout's first two children breaks this
        // cast or the assertions that follow.
        ImageView qr = (ImageView) ((ViewGroup) ((ViewGroup) pay.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        assertNotNull(qr.getDrawable());
        assertTrue(String.valueOf(qr.getContentDescription()).contains("orderNum=SO100001"));
        StartHarness.press(pay, "BACK");
        assertTrue(pay.isFinishing());
        // The default of -1 tells a missing back extra apart from the expected 0.
        assertEquals(0, shadowOf(pay).getResultIntent().getIntExtra("back", -1));
    }
}
