package com.lorvirel.edu.lexue.frontend.view;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import start.StartHarness;

/** The view tree of a screen as the start prints it (class, id, visible text), for the screen tests to read. */
public final class Screens {

    private Screens() {
    }

    public static String text(Activity activity) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StartHarness.print(activity, new PrintStream(out, true, StandardCharsets.UTF_8));
        return out.toString(StandardCharsets.UTF_8);
    }

    /**
     * Closes the home's start dialogs by keys, as a user does: the pop-up message, the privacy agreement (同意), the
     * study-period page; none shows once an earlier test of this JVM has accepted the agreement (the app keeps it).
     */
    public static void closeHomeDialogs(Activity home) throws Exception {
        if (StartHarness.windows(home).size() == 1) return;
        for (String key : new String[]{"BACK", "DPAD_DOWN", "DPAD_DOWN", "DPAD_CENTER", "BACK"}) StartHarness.press(home, key);
    }
}
