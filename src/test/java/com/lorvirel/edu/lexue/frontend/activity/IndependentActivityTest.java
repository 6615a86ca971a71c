/*
 * Opens the page activity for class 3 with different pageNum extras and checks each by D-pad. Page
 * 6 lists the class's four courses, and page 1 opens a zone course in DetailsActivity. Page 5
 * types letters on its keyboard, and a search by one initial narrows to a single course that opens
 * DetailsActivity. The last test builds the activity by hand with an empty HUAN_ID, leaves it
 * during sign-in, and expects its fragment once it comes back.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.bean.PackageInfo;
import com.lorvirel.edu.lexue.frontend.util.ConstantUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import start.StartHarness;

/** The oldest home's pages by number: a class's courses, a zone's courses opened by keys, the search keyboard and its found course opened by keys. */
@RunWith(StartHarness.Runner.class)
public class IndependentActivityTest {

    @Test
    public void classPageListsItsCourses() throws Exception {
        // "int:6" sends pageNum as an int, like the putExtra("pageNum", 6) in the last test, while
        // classId stays a string.
        IndependentActivity page = (IndependentActivity) StartHarness.open(IndependentActivity.class.getName(), "pageNum=int:6,classId=3");
        GridView courses = page.findViewById(R.id.child_gridView);
        assertEquals(4, courses.getAdapter().getCount());
        // getChildAt(0) is the first laid-out cell, which is the first course only while the grid
        // sits at its top.
        assertEquals("三年级数学同步课", ((TextView) courses.getChildAt(0).findViewById(R.id.item_child_name)).getText().toString());
    }

    @Test
    public void zonePageOpensACourseByKeys() throws Exception {
        IndependentActivity page = (IndependentActivity) StartHarness.open(IndependentActivity.class.getName(), "pageNum=int:1,classId=3");
        // CENTER with no moves first picks whatever has focus when the page opens.
        StartHarness.press(page, "DPAD_CENTER");
        assertEquals(DetailsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchPageTypesOnItsKeyboard() throws Exception {
        IndependentActivity page = (IndependentActivity) StartHarness.open(IndependentActivity.class.getName(), "pageNum=int:5,classId=3");
        // CENTER types the focused key, DOWN moves one row, and CENTER types again. The expected
        // "AH" means the first key gives A and the key below it gives H.
        StartHarness.press(page, "DPAD_CENTER");
        StartHarness.press(page, "DPAD_DOWN");
        StartHarness.press(page, "DPAD_CENTER");
        assertEquals("AH", ((EditText) page.findViewById(R.id.search_edit)).getText().toString());
    }

    @Test
    public void searchFindsACourseByItsInitialsAndOpensIt() throws Exception {
        IndependentActivity page = (IndependentActivity) StartHarness.open(IndependentActivity.class.getName(), "pageNum=int:5,classId=3");
        // Three RIGHTs from A land on D (A, B, C, D), and CENTER then types it, as the "D" check
        // below shows.
        for (int i = 0; i < 3; i++) StartHarness.press(page, "DPAD_RIGHT");
        StartHarness.press(page, "DPAD_CENTER");
        GridView found = page.findViewById(R.id.search_gridview);
        assertEquals("D", ((EditText) page.findViewById(R.id.search_edit)).getText().toString());
        // The single initial D is already enough to narrow the results to one course.
        assertEquals(1, found.getAdapter().getCount());
        assertEquals("自然拼读", ((PackageInfo) found.getAdapter().getItem(0)).pname);
        for (int i = 0; i < 4; i++) StartHarness.press(page, "DPAD_RIGHT"); // past the keyboard's last column
        StartHarness.press(page, "DPAD_CENTER");
        assertEquals(DetailsActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aClassPageLeftWhileSigningInLoadsOnReturn() throws Exception {
        // An empty HUAN_ID forces the page to sign in first.
        ConstantUtil.HUAN_ID = ""; // not signed in yet: the page signs in by the MAC first
        // Built directly instead of through StartHarness.open, so that each lifecycle step can be
        // driven by hand.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IndependentActivity.class).putExtra("pageNum", 6).putExtra("classId", "3");
        ActivityController<IndependentActivity> page = Robolectric.buildActivity(IndependentActivity.class, intent).create().start().resume();
        // Pausing and stopping before settling leaves the sign-in reply to arrive while the page
        // is stopped.
        page.pause().stop(); // HOME before the sign-in came back
        StartHarness.settle();
        // After restart and resume, the page must load and add its fragment; the assertion fails
        // if the container is still empty.
        page.restart().resume();
        StartHarness.settle();
        assertNotNull(page.get().getSupportFragmentManager().findFragmentById(R.id.fragment_container));
    }
}
