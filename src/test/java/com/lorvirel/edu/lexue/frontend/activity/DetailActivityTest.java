/*
 * Drives the detail screen of course 2001 by D-pad. It checks the course name and a numeric praise
 * count, then plays the second episode and checks the play index the player settings hold. It then
 * moves to the third episode and expects a price list with four entries. A second test scans all
 * the screen text for an episode name that keeps its inner spaces.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.Screens;
import com.lorvirel.edu.tvplayer.EduPlayerActivity;
import com.lorvirel.edu.tvplayer.PlayerSettings;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** The course detail and its paywall: free episodes play, a later one of an unbought course shows its class's prices. */
@RunWith(StartHarness.Runner.class)
public class DetailActivityTest {

    @Test
    public void secondEpisodePlaysByKeysAndTheThirdOfAnUnboughtCourseOpensItsPrices() throws Exception {
        DetailActivity detail = (DetailActivity) StartHarness.open(DetailActivity.class.getName(), "pid=2001");
        assertEquals("三年级数学同步课", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());
        // matches() needs the whole text to be digits, at least one, so an empty count fails.
        assertTrue("the praise count is the course's", ((TextView) detail.findViewById(R.id.tv_add)).getText().toString().matches("\\d+"));

        // DOWN to the episodes, RIGHT from the first to the second, then CENTER to pick it.
        StartHarness.press(detail, "DPAD_DOWN");
        StartHarness.press(detail, "DPAD_RIGHT");
        StartHarness.press(detail, "DPAD_CENTER");
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals("the second, free episode plays", EduPlayerActivity.class.getName(), play.getComponent().getClassName());
        // The index counts from zero, so 1 is the second episode.
        assertEquals(1, PlayerSettings.getInstance(detail).getPlayIndex());

        // One more DOWN then CENTER picks the third episode, which on an unbought course leads to
        // the prices instead of the player.
        StartHarness.press(detail, "DPAD_DOWN");
        StartHarness.press(detail, "DPAD_CENTER");
        // The cast fails the test if the paywall opened anything other than the price list.
        PriceListActivity prices = (PriceListActivity) StartHarness.follow(detail);
        assertEquals("the prices of the course's class", 4, ((ViewGroup) prices.findViewById(R.id.lv_price_list)).getChildCount());
    }

    /** The episodes keep their names as the server sends them, spaces included. */
    @Test
    public void episodeNamesKeepTheirSpaces() throws Exception {
        String screen = Screens.text(StartHarness.open(DetailActivity.class.getName(), "pid=2001"));
        // Passing the screen text as the message prints everything shown when the name is missing.
        assertTrue(screen, screen.contains("第1集 第1课 两位数乘法"));
    }
}
