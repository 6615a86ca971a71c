/*
 * Each test uploads one play record through EduApi and opens PlayHistoryActivity on a fixed TV
 * screen size with native graphics. The first test deletes the course by keys, checking on the way
 * that BACK in delete mode keeps the screen open. The second test clears all records and checks
 * both the screen's empty text and that EduApi returns no history.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.StartHarness;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi") // the start's TV screen and drawing: UP from a course reaches 删除
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayHistoryActivityTest {

    @Test
    public void historyListsAndDeletes() throws Exception {
        // blockingFirst makes the upload finish before the screen loads its list.
        EduApi.uploadHistory("31", "2001", "300101", 60).blockingFirst();
        Activity history = StartHarness.open(PlayHistoryActivity.class.getName(), "");
        String listed = Screens.text(history);
        assertTrue(listed, listed.contains("三年级数学同步课"));
        StartHarness.press(history, "DPAD_UP");
        // UP from the course reaches the delete control, and OK enters delete mode.
        StartHarness.press(history, "DPAD_CENTER");
        // BACK here leaves delete mode rather than the screen, which the next line checks.
        StartHarness.press(history, "BACK");
        assertFalse(history.isFinishing());
        // OK enters delete mode again, DOWN returns to the course, and OK deletes it.
        StartHarness.press(history, "DPAD_CENTER");
        StartHarness.press(history, "DPAD_DOWN");
        StartHarness.press(history, "DPAD_CENTER");
        String deleted = Screens.text(history);
        assertFalse(deleted, deleted.contains("三年级数学同步课"));
        assertTrue(deleted, deleted.contains("暂无内容"));
    }

    @Test
    public void clearAllEmptiesTheHistory() throws Exception {
        EduApi.uploadHistory("31", "2001", "300101", 60).blockingFirst();
        Activity history = StartHarness.open(PlayHistoryActivity.class.getName(), "");
        // UP then RIGHT reaches the clear-all control, which OK presses.
        StartHarness.press(history, "DPAD_UP");
        StartHarness.press(history, "DPAD_RIGHT");
        StartHarness.press(history, "DPAD_CENTER");
        String cleared = Screens.text(history);
        assertTrue(cleared, cleared.contains("暂无内容") && !cleared.contains("三年级数学同步课"));
        // Reading back through EduApi checks the stored history, not only the screen.
        assertTrue(EduApi.getPlayHistory().blockingFirst().getData().isEmpty());
    }
}
