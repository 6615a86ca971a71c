/*
 * Adds one course to the collection through EduApi, opens MyCollectionActivity, and checks that
 * the course is listed. UP, RIGHT and OK then clear everything. After that the screen must show
 * the empty text, and EduApi's collection must be empty.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.architecture.repository.EduApi;
import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class MyCollectionActivityTest {

    @Test
    public void clearAllEmptiesTheCollection() throws Exception {
        // blockingFirst waits for the add to finish, so the screen's first load already sees the
        // course.
        EduApi.addCollection("1801", "2001").blockingFirst();
        Activity collection = StartHarness.open(MyCollectionActivity.class.getName(), "");
        String listed = Screens.text(collection);
        assertTrue(listed, listed.contains("三年级数学同步课"));
        StartHarness.press(collection, "DPAD_UP");
        StartHarness.press(collection, "DPAD_RIGHT");
        StartHarness.press(collection, "DPAD_CENTER");
        String cleared = Screens.text(collection);
        assertTrue(cleared, cleared.contains("暂无内容") && !cleared.contains("三年级数学同步课"));
        // Reading back through EduApi checks the stored collection, not only what the screen
        // draws.
        assertTrue(EduApi.getCollection().blockingFirst().getData().isEmpty());
    }
}
