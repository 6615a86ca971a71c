package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** The orders screen: nothing is ever paid here, so no order is open and the empty hint shows. */
@RunWith(StartHarness.Runner.class)
public class OrderActivityTest {

    @Test
    public void noPaidOrderShowsTheEmptyHint() throws Exception {
        OrderActivity orders = (OrderActivity) StartHarness.open(OrderActivity.class.getName(), "");
        assertEquals(View.VISIBLE, orders.findViewById(R.id.empty_tv).getVisibility());
        assertEquals(View.GONE, orders.findViewById(R.id.gridview).getVisibility());
    }
}
