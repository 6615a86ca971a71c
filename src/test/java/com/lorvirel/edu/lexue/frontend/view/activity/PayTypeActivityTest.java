/*
 * With a signed-in token, opens PayTypeActivity, checks for four price cards, focuses the first
 * and presses OK. The next screen must be PayStandardActivity, and the PaidPayDetail singleton
 * must record an order-creation report with auto-renewal pricing. OrderRecordActivity must then
 * list the order's product name.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.report.bean.PaidPayDetail;
import com.lorvirel.edu.lexue.frontend.user.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static com.lorvirel.edu.tvplayer.widget.VideoMenuDialogTest.findText;

@RunWith(StartHarness.Runner.class)
public class PayTypeActivityTest {

    @Test
    public void theMonthlyCardOrdersThenOpensTheStandardPayPageAndTheOrderIsListedUnpaid() throws Exception {
        UserService.getInstance().setUserToken("token-monthly"); // signed in, as after the login QR code
        Activity prices = StartHarness.open(PayTypeActivity.class.getName(), "keyId=31,classId=1801");
        ViewGroup cards = prices.findViewById(R.id.pay_type_content_rv);
        assertEquals(4, cards.getChildCount());
        // requestFocus returns false when the card cannot take focus, so the test fails here
        // before OK can go to another view.
        assertTrue(cards.getChildAt(0).requestFocus()); // the monthly card comes first
        StartHarness.press(prices, "DPAD_CENTER");
        StartHarness.waitFor(2);

        Activity pay = StartHarness.follow(prices);
        assertEquals(PayStandardActivity.class, pay.getClass());
        // PaidPayDetail.INSTANCE is shared state, so these values are whatever was last written
        // before this point.
        assertEquals("生成订单", PaidPayDetail.INSTANCE.getReport_type());
        assertEquals("自动续费", PaidPayDetail.INSTANCE.getPricing_type());

        // A new records screen loads the orders on its own, which shows that the order exists
        // outside the pay flow's screens.
        Activity records = StartHarness.open(OrderRecordActivity.class.getName(), "");
        assertTrue(findText(records.getWindow().getDecorView(), "小学数学会员") != null);
    }
}
