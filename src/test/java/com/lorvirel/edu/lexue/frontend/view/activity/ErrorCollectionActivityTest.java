/*
 * Opens ErrorCollectionActivity on a fixed TV screen size with native graphics and expects three
 * records, one of them the question checked here. Four key presses delete that record. The screen
 * is then opened again to check that two records remain and the question is still gone, so the
 * deletion outlives the first screen.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import start.StartHarness;

import static com.lorvirel.edu.tvplayer.widget.VideoMenuDialogTest.findText;

@RunWith(StartHarness.Runner.class)
@Config(qualifiers = "w960dp-h540dp-land-xhdpi") // the start's TV screen and drawing: UP from a record reaches 删除
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ErrorCollectionActivityTest {

    @Test
    public void aWrongAnswerDeletedInDeleteModeStaysGone() throws Exception {
        Activity book = StartHarness.open(ErrorCollectionActivity.class.getName(), "");
        View root = book.getWindow().getDecorView();
        // getChildCount counts the views the RecyclerView has laid out, so it equals the record
        // count only while all records fit on the screen.
        assertEquals(3, ((ViewGroup) book.findViewById(R.id.error_collection_tv_recycler_view)).getChildCount());
        assertNotNull(findText(root, "23×4等于多少？"));
        // UP from a record reaches the delete control and OK enters delete mode; DOWN returns to a
        // record and OK deletes it.
        for (String key : new String[]{"DPAD_UP", "DPAD_CENTER", "DPAD_DOWN", "DPAD_CENTER"}) StartHarness.press(book, key);
        assertNull(findText(root, "23×4等于多少？"));

        // A fresh activity loads the list again, so a delete kept only in the first screen's
        // memory would show three records here.
        Activity again = StartHarness.open(ErrorCollectionActivity.class.getName(), "");
        assertEquals(2, ((ViewGroup) again.findViewById(R.id.error_collection_tv_recycler_view)).getChildCount());
        assertNull(findText(again.getWindow().getDecorView(), "23×4等于多少？"));
    }
}
