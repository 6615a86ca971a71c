package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;
import android.widget.ImageView;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(StartHarness.Runner.class)
public class AnyChannelSinglePayActivityTest {

    @Test
    public void payScreenShowsItsQrAndStaysUnpaid() throws Exception {
        Activity pay = StartHarness.open(AnyChannelSinglePayActivity.class.getName(), "pid=2001,classId=1801,keyId=31");
        assertNotNull(((ImageView) pay.findViewById(R.id.pay_code)).getDrawable());
        StartHarness.waitFor(6);
        assertFalse(pay.isFinishing());
    }
}
