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
}
