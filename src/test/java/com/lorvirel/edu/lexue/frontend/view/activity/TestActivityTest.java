/*
 * Opens TestActivity's menu, moves down six items and presses OK to reach SingleBuyActivity. OK on
 * the buy page's first choice must give an intent with the user-login action. DOWN and OK on its
 * second choice must start PayTypeActivity.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(StartHarness.Runner.class)
public class TestActivityTest {

    /** The test menu's 单点购买 opens the single buy page, whose two choices take OK: this course asks to sign in, VIP shows the prices. */
    @Test
    public void singleBuyChoicesTakeOk() throws Exception {
        Activity menu = StartHarness.open(TestActivity.class.getName(), "");
        // Six DOWNs land on the single-buy item, so reordering the menu moves the target.
        for (int i = 0; i < 6; i++) StartHarness.press(menu, "DPAD_DOWN");
        StartHarness.press(menu, "DPAD_CENTER");
        Activity buy = StartHarness.follow(menu);
        assertTrue(buy instanceof SingleBuyActivity);
        StartHarness.press(buy, "DPAD_CENTER");
        // The first choice's intent is checked only by its action string, not by a component.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lorvirel.edu.lexue.frontend.action.USER_LOGIN", login.getAction());
        StartHarness.press(buy, "DPAD_DOWN");
        // DOWN moves focus to the second choice before OK.
        StartHarness.press(buy, "DPAD_CENTER");
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayTypeActivity.class.getName(), vip.getComponent().getClassName());
    }
}
