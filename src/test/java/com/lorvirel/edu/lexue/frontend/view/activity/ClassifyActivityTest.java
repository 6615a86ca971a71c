package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class ClassifyActivityTest {

    /** The second sub-class's courses sit in a row beside the list; RIGHT, RIGHT reaches its second course (DOWN leaves it there; LEFT, LEFT comes back to the same sub-class) and OK opens it. */
    @Test
    public void aSubClassesLastCourseOpensByKeys() throws Exception {
        Activity activity = StartHarness.open(ClassifyActivity.class.getName(), "keyId=3,classId=1700,name=x");
        for (String key : new String[]{"DPAD_DOWN", "DPAD_RIGHT", "DPAD_RIGHT", "DPAD_DOWN", "DPAD_LEFT", "DPAD_LEFT", "DPAD_RIGHT", "DPAD_RIGHT"}) {
            StartHarness.press(activity, key);
        }
        String screen = Screens.text(activity);
        assertTrue(screen, screen.contains("CustomFontTextView \"小学语文\""));
        StartHarness.press(activity, "DPAD_CENTER");
        screen = Screens.text(StartHarness.follow(activity));
        assertTrue(screen, screen.contains("#text_title \"小学作文课\""));
    }
}
