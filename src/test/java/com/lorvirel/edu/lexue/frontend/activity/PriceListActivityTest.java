package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import start.StartHarness;

/** A zone's price list: each price of the data file, and a picked price goes to pay for the zone's first class. */
@RunWith(StartHarness.Runner.class)
public class PriceListActivityTest {

    @Test
    public void pickedPriceOpensThePaymentOfThatClass() throws Exception {
        PriceListActivity prices = (PriceListActivity) StartHarness.open(PriceListActivity.class.getName(), "keyId=Z1,mediaProperty=zone");
        androidx.recyclerview.widget.RecyclerView list = prices.findViewById(R.id.lv_price_list);
        assertEquals(4, list.getAdapter().getItemCount());

        list.getChildAt(2).performClick(); // after the monthly card and the month
        Intent pay = shadowOf(prices).getNextStartedActivity();
        assertEquals(PayMethodOttActivity.class.getName(), pay.getComponent().getClassName());
        PayInfoModel info = (PayInfoModel) pay.getSerializableExtra("payInfoModel");
        assertEquals("31", info.buyId);
        assertEquals("season", info.payType);
        assertEquals(68f, info.price, 0f);
    }

    @Test
    public void agreementOpensByKeys() throws Exception {
        PriceListActivity prices = (PriceListActivity) StartHarness.open(PriceListActivity.class.getName(), "keyId=Z1,mediaProperty=zone");
        StartHarness.press(prices, "DPAD_RIGHT");
        StartHarness.press(prices, "DPAD_DOWN");
        StartHarness.press(prices, "DPAD_CENTER");
        Intent agreement = shadowOf(prices).getNextStartedActivity();
        MonthlyAgreementActivity page = Robolectric.buildActivity(MonthlyAgreementActivity.class, agreement).setup().get();
        assertEquals(R.id.btn_isagree, page.getWindow().getDecorView().findFocus().getId());
    }
}
