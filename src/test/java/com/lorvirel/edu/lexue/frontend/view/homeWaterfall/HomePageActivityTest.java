/*
 * Drives the home activity through the test harness with D-pad presses and checks what the screen
 * shows and where focus and clicks lead. It covers the tab labels and rows, the intent a course
 * click starts, the root view's background after a tab move, the slide list and the big picture it
 * feeds, and the player control's waterfall content. Expected picture colours come from one
 * hue-from-hash rule per key, so a test can tell which image landed. One test calls the background
 * manager directly to check that a longer key list replaces the stored array.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;

import com.lorvirel.edu.lexue.frontend.manager.HomeBgManager;
import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import start.StartHarness;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solradex.leanback.ItemBridgeAdapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(StartHarness.Runner.class)
public class HomePageActivityTest {

    @Test
    public void homeLoadsTabsAndRowsAndRoutesAClick() throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        String screen = Screens.text(home);
        assertTrue(screen, screen.contains("\"推荐\"") && screen.contains("\"初中\"") && screen.contains("\"热门课程\""));
        // Dialogs open at start are closed first so the following key presses reach the home's
        // views.
        Screens.closeHomeDialogs(home);
        StartHarness.press(home, "DPAD_DOWN");
        StartHarness.press(home, "DPAD_CENTER");
        // The click on the focused course is seen only as the next intent the application was
        // asked to start; its action and pid extra are checked.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.lorvirel.edu.lexue.frontend.action.DETAILS", next.getAction());
        assertNotNull(next.getStringExtra("pid"));
    }

    /** The server's config shows tab backgrounds (bgImgShow 1): moving to 小学 paints its image. */
    @Test
    public void aTabShowsItsBackground() throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        Screens.closeHomeDialogs(home);
        StartHarness.press(home, "DPAD_RIGHT");
        Drawable bg = home.findViewById(R.id.home_root_view).getBackground();
        assertTrue(String.valueOf(bg), bg instanceof BitmapDrawable);
        // Expects pixel (1,1) to carry a colour worked out from the key: the hue is the low byte
        // of the key's hashCode over 255, saturation is 0.45 and brightness 0.6, packed into ARGB
        // by getRGB.
        int expected = java.awt.Color.getHSBColor(("bg-xiaoxue".hashCode() & 0xff) / 255f, 0.45f, 0.6f).getRGB();
        assertEquals(expected, ((BitmapDrawable) bg).getBitmap().getPixel(1, 1));
    }

    /** The home loaded again with one tab more than before: each tab keeps its background, the new one too. */
    @Test
    public void aLongerTabListKeepsEveryBackground() {
        HomeBgManager manager = HomeBgManager.getInstance();
        manager.loadBgImage(Arrays.asList("bg-tuijian", "bg-xiaoxue"));
        List<String> more = new ArrayList<>();
        // Builds one key more than the array now holds: with the two keys loaded above, i runs 0
        // to 2 and gives bg-0, bg-1 and bg-2.
        for (int i = 0; i <= manager.bgImgs.getValue().length; i++) more.add("bg-" + i);
        manager.loadBgImage(more);
        // The stored array must match the new list entry for entry, so no old key survives and
        // none is dropped.
        assertEquals(more, Arrays.asList(manager.bgImgs.getValue()));
    }

    /** DOWN through the slide list (a slide a row) focuses each slide, and the big picture shows its course's. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi") // the start's TV screen, where DOWN from a course reaches the big picture
    public void theSlideShowsPictureFollowsTheFocusedSlide() throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        Screens.closeHomeDialogs(home);
        // DOWN, DOWN, RIGHT moves focus onto the slide list's first slide.
        for (String key : new String[]{"DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT"}) StartHarness.press(home, key);
        RecyclerView list = home.findViewById(R.id.slide_list);
        ViewGroup picture = home.findViewById(R.id.vertical_scroll);
        String[] courses = {"2003", "2005", "2007"};
        for (int i = 0; i < courses.length; i++) {
            // The first slide is already focused; each later one is reached by one more DOWN.
            if (i > 0) StartHarness.press(home, "DPAD_DOWN");
            assertEquals(i, list.getChildAdapterPosition(list.getFocusedChild()));
            ImageView poster = picture.getChildAt(0).findViewById(R.id.poster);
            // Uses the same hue-from-hash rule as the background test, keyed by course id, for
            // example course-2003-h for the first slide.
            int expected = java.awt.Color.getHSBColor((("course-" + courses[i] + "-h").hashCode() & 0xff) / 255f, 0.45f, 0.6f).getRGB();
            assertEquals(expected, ((BitmapDrawable) poster.getDrawable()).getBitmap().getPixel(1, 1));
        }
    }

    /** The home's player control is given the waterfall content that the home built. */
    @Test
    public void thePlayerControlHasTheWaterfallContent() throws Exception {
        HomePageActivity home = (HomePageActivity) StartHarness.open(HomePageActivity.class.getName(), "");
        assertNotNull(home.getWaterfallPlayerControl().getWaterfallContent());
    }

    /** The picture of the slide left selected (focus back on the big picture) arrives undimmed, as that slide shows it. */
    @Test
    @Config(qualifiers = "w960dp-h540dp-land-xhdpi")
    public void aPictureArrivingOnTheSelectedSlideIsNotDimmed() throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        Screens.closeHomeDialogs(home);
        // The final LEFT takes focus off the slide list, leaving slide 0 selected but unfocused.
        for (String key : new String[]{"DPAD_DOWN", "DPAD_DOWN", "DPAD_RIGHT", "DPAD_LEFT"}) StartHarness.press(home, key);
        RecyclerView list = home.findViewById(R.id.slide_list);
        ItemBridgeAdapter.ViewHolder slide = (ItemBridgeAdapter.ViewHolder) list.findViewHolderForAdapterPosition(0);
        // Rebinding slide 0 makes its picture arrive again while the slide is in that selected
        // state; settle lets the load finish before the check.
        slide.getPresenter().onBindViewHolder(slide.getViewHolder(), slide.getItem());
        StartHarness.settle();
        assertNull(((ImageView) slide.itemView.findViewById(R.id.image)).getDrawable().getColorFilter());
    }
}
