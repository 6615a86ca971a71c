/*
 * Checks `MainActivity`'s demo video menu by the text it shows, found with `findText` over the
 * decor view. The first test opens the activity through `StartHarness`, presses right on the
 * remote and checks that focus and page content moved to the next tab. The second builds the
 * activity with Robolectric and attaches a listener to the menu fragment. It clicks the first
 * episode row and checks the selected model and the row status views. It then presses back twice:
 * the first press only hides the menu, and the second finishes the activity.
 */
package huan.tv.menuview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import huan.tv.menuview.model.VideoMenuItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import solradex.waterfall.ItemModel;
import start.StartHarness;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Searches depth first, checking the view itself before its children in index order. It
     * returns the first `TextView` whose text equals the string and null if there is none;
     * `contentEquals` compares any `CharSequence`, styled or not. Visibility is not checked, so
     * null means the text is not in the view tree at all.
     */
    private static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Moving along the tab list with the remote switches the pager to that tab's page. */
    @Test
    public void dpadAlongTheTabsSwitchesThePage() throws Exception {
        Activity activity = StartHarness.open(MainActivity.class.getName(), "");
        View root = activity.getWindow().getDecorView();
        assertTrue(findText(root, "第一集") != null);
        StartHarness.press(activity, "DPAD_RIGHT");
        // Focus is expected on the tab's container, the parent of its label, rather than on the
        // label itself.
        assertSame(findText(root, "清晰度").getParent(), root.findFocus());
        // The new tab's content is present and the first episode's label is gone from the tree, so
        // the old page has been removed, not merely hidden.
        assertTrue(findText(root, "蓝光") != null);
        assertNull(findText(root, "第一集"));
    }

    /** The demo menu shows its tabs and episodes; a clicked episode becomes the one selected, back hides the menu. */
    @Test
    public void clickedEpisodeIsSelectedAndBackHidesTheMenu() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets pending startup work finish so the menu and its items exist before they are looked
        // up.
        StartHarness.settle();
        VideoMenuModFragment menu = (VideoMenuModFragment) activity.getSupportFragmentManager().findFragmentById(R.id.video_menu);
        List<ItemModel> clicked = new ArrayList<>();
        menu.setItemClickListener((v, model, component, section) -> clicked.add(model));
        View root = activity.getWindow().getDecorView();
        assertTrue(findText(root, "清晰度") != null);

        ((View) findText(root, "第一集").getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(1, clicked.size());
        VideoMenuItem first = (VideoMenuItem) clicked.get(0);
        assertEquals("第一集", first.getExtraData());
        assertTrue(first.isSelect());
        // The status view sits beside the label inside its parent: it is visible for the selected
        // row and gone for the unselected second episode.
        View firstStatus = ((View) findText(root, "第一集").getParent()).findViewById(R.id.item_status_view);
        assertEquals(View.VISIBLE, firstStatus.getVisibility());
        assertEquals(View.GONE, ((View) findText(root, "第二集").getParent()).findViewById(R.id.item_status_view).getVisibility());

        // The first back press only hides the menu fragment and leaves the activity running; the
        // second, with the menu already hidden, finishes the activity.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertTrue(menu.isHidden());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
