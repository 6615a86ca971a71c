/*
 * Opens the filter screen for filter 1 and checks its text dump: the tag tabs and course items it
 * lists, the course reached by keys, and the shorter list after a tag is chosen.
 */
package com.lorvirel.edu.lexue.frontend.view.screen;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class ScreenFilterActivityTest {

    @Test
    public void theFilterShowsItsTagTabsAndTheEntrysCourses() throws Exception {
        String screen = Screens.text(StartHarness.open(ScreenFilterActivity.class.getName(), "filterId=1"));
        assertTrue(screen, screen.contains("\"筛选\"") && screen.contains("\"初中\"") && screen.contains("\"同步\""));
        // FlowLayout followed by a newline, together with the item host view's class name, shows
        // that both the tag layout and the course items are in the view tree.
        assertTrue(screen, screen.contains("FlowLayout\n") && screen.contains("MyStandDontCenterItemHostView"));
    }

    /** The last tab's page shows its own courses; RIGHT reaches them and OK opens one. */
    @Test
    public void aTabsCourseOpensByKeys() throws Exception {
        Activity activity = StartHarness.open(ScreenFilterActivity.class.getName(), "filterId=1");
        // Three DOWNs move down the tabs to the last one, RIGHT enters its courses and CENTER
        // opens the focused course.
        for (String key : new String[]{"DPAD_DOWN", "DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_CENTER"}) {
            StartHarness.press(activity, key);
        }
        String screen = Screens.text(StartHarness.follow(activity));
        assertTrue(screen, screen.contains("#text_title \"自然拼读\""));
    }

    /** Choosing the fast filter's first tag lists its four courses in place of the entry's eight. */
    @Test
    public void choosingATagListsItsCourses() throws Exception {
        Activity activity = StartHarness.open(ScreenFilterActivity.class.getName(), "filterId=1");
        StartHarness.press(activity, "DPAD_RIGHT");
        StartHarness.press(activity, "DPAD_CENTER");
        String screen = Screens.text(activity);
        // split gives one piece more than the number of item views, as long as the text does not
        // end with that name; four items leave five pieces.
        assertEquals(screen, 4, screen.split("MyStandDontCenterItemHostView").length - 1);
        // This name followed by a newline matches only a plain StandItemHostView line, so no plain
        // stand item remains.
        assertTrue(screen, !screen.contains("StandItemHostView\n"));
    }
}
