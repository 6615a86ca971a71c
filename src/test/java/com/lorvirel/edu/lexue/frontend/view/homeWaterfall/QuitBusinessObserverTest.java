/*
 * Checks that BACK on the home, once the start dialogs are closed, opens the exit dialog and
 * leaves the activity running.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall;

import android.app.Activity;
import android.app.Dialog;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

@RunWith(StartHarness.Runner.class)
public class QuitBusinessObserverTest {

    @Test
    public void backAtTheTopOfHomeAsksBeforeQuitting() throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        Screens.closeHomeDialogs(home);
        StartHarness.press(home, "BACK");
        assertNotNull(shown(R.id.dialog_exit_btn));
        assertFalse(home.isFinishing());
    }

    /**
     * Finds the dialog, among all shown so far, that is still showing and holds the given view.
     * Returns null when none does, so the caller's assertNotNull fails.
     */
    private static Dialog shown(int viewId) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(viewId) != null) return dialog;
        }
        return null;
    }
}
