/*
 * On the personal page, one RIGHT focuses the sign-in entry, and CENTER changes its label from 签到
 * to 领取成功. Five more RIGHTs reach the last entry, whose CENTER starts the bank card binding
 * screen.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** The personal page: OK on the sign-in entry signs in; the last entry is reached by keys and opens the bank card. */
@RunWith(StartHarness.Runner.class)
public class PersonalActivityTest {

    @Test
    public void signInThenLastEntryByKeys() throws Exception {
        PersonalActivity personal = (PersonalActivity) StartHarness.open(PersonalActivity.class.getName(), "");
        StartHarness.press(personal, "DPAD_RIGHT");
        // The label is looked up under the focused view, so it belongs to the entry RIGHT landed
        // on. The same view is read again after CENTER.
        TextView state = personal.getWindow().getDecorView().findFocus().findViewById(R.id.personal_item_sign_text_2);
        assertEquals("签到", state.getText().toString());
        StartHarness.press(personal, "DPAD_CENTER");
        assertEquals("领取成功", state.getText().toString());

        // Five more moves from the sign-in entry, six in all from the start, reach the last entry.
        for (int i = 0; i < 5; i++) StartHarness.press(personal, "DPAD_RIGHT");
        StartHarness.press(personal, "DPAD_CENTER");
        assertEquals(BankCardSettingBindActivity.class.getName(), shadowOf(personal).getNextStartedActivity().getComponent().getClassName());
    }
}
