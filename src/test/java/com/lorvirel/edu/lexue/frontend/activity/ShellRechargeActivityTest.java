/*
 * Opens shell recharge and checks that the fragment container first holds the online fragment and,
 * after one DOWN, the card fragment.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertTrue;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeCardFragment;
import com.lorvirel.edu.lexue.frontend.fragment.ShellRechargeOnlineFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** Shell recharge: buying online first, the recharge card on the second entry. */
@RunWith(StartHarness.Runner.class)
public class ShellRechargeActivityTest {

    @Test
    public void entriesSwitchBetweenOnlineAndCardRecharge() throws Exception {
        ShellRechargeActivity recharge = (ShellRechargeActivity) StartHarness.open(ShellRechargeActivity.class.getName(), "");
        assertTrue(recharge.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShellRechargeOnlineFragment);

        // There is no CENTER: moving focus to the second entry alone must swap the fragment.
        StartHarness.press(recharge, "DPAD_DOWN");
        assertTrue(recharge.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ShellRechargeCardFragment);
    }
}
