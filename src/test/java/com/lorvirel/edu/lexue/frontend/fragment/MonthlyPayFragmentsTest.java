/*
 * Starts the monthly pay activity with a pay info model and a product name in its intent, then
 * lets the harness settle. It clicks the bind tab's button, settles again, and expects the pay
 * code panel to be visible with a drawable in its image.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.MonthlyPayActivity;
import com.lorvirel.edu.lexue.frontend.models.PayInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Auto-renewal by bank card with no card bound: the bind tab turns its button into the bind page's QR code. */
@RunWith(StartHarness.Runner.class)
public class MonthlyPayFragmentsTest {

    @Test
    public void unboundCardOffersTheBindQrCode() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MonthlyPayActivity.class);
        // The arguments go to PayInfoModel.get as they stand. The last one, "1", differs from the
        // pay method tests, which pass null.
        intent.putExtra("payInfoModel", PayInfoModel.get("2001", "Z1", "product", "", 9.9f, "1"));
        intent.putExtra("buyName", "course");
        Activity screen = Robolectric.buildActivity(MonthlyPayActivity.class, intent).setup().get();
        // The first settle lets start-up work finish before the button is clicked. The second lets
        // the click's work fill the code panel before it is checked.
        StartHarness.settle();
        screen.findViewById(R.id.btn_pay_2_bind).performClick();
        StartHarness.settle();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.ll_pay_code_show).getVisibility());
        assertNotNull(((ImageView) screen.findViewById(R.id.pay_code_img)).getDrawable());
    }
}
