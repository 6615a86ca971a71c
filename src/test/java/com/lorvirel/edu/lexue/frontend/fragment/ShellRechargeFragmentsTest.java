/*
 * Opens the shell recharge activity through the harness. The online tab's list must hold four
 * tiers, the first reading "充1000乐贝". A down key then moves to the card tab, where keypad children
 * 0, 10 and 11 are clicked. The card field must then read "10" and the hint must show the card
 * error string.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellRechargeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertEquals;

/** The shell recharge screen's two tabs: the server's recharge tiers, and a card number typed on the keypad. */
@RunWith(StartHarness.Runner.class)
public class ShellRechargeFragmentsTest {

    @Test
    public void onlineTabListsTiersAndCardTabRedeemsTypedNumber() throws Exception {
        Activity screen = StartHarness.open(ShellRechargeActivity.class.getName(), "");
        RecyclerView tiers = screen.findViewById(R.id.recyclerview);
        // Exactly four tiers must reach the adapter, and the first row's count text is read from
        // the laid-out child 0.
        assertEquals(4, tiers.getAdapter().getItemCount());
        assertEquals("充1000乐贝",
                ((TextView) tiers.getChildAt(0).findViewById(R.id.chong_lebei_count_tv)).getText().toString());

        StartHarness.press(screen, "DPAD_DOWN");
        ViewGroup keypad = screen.findViewById(R.id.keyboard_gridlayout);
        // The keypad is addressed by child index, so reordering the keys in the layout changes
        // what these clicks type.
        keypad.getChildAt(0).performClick();
        keypad.getChildAt(10).performClick();
        keypad.getChildAt(11).performClick();
        StartHarness.settle();
        // Writes the screen through the harness to standard output; the assertions below do not
        // depend on it.
        StartHarness.print(screen, System.out);
        // "10" left in the field means the clicks typed two digits; with that field, the hint must
        // show the card error string.
        assertEquals("10", ((TextView) screen.findViewById(R.id.card_edit)).getText().toString());
        assertEquals(screen.getString(R.string.lebei_recharge_card_hint_error),
                ((TextView) screen.findViewById(R.id.msg_hint)).getText().toString());
    }
}
