/*
 * Opens SearchActivity with a searchKey extra and reads the printed screen. A word search must
 * list the matching courses and not an unrelated one. A one-character search, moved by keys to the
 * lesson tab, must list lessons and not the course. A word with no match must show the empty
 * layout and no product list.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class SearchActivityTest {

    @Test
    public void searchFindsByWord() throws Exception {
        String screen = Screens.text(StartHarness.open(SearchActivity.class.getName(), "searchKey=数学"));
        System.out.println(screen);
        assertTrue(screen, screen.contains("三年级数学同步课") && screen.contains("初一数学精讲"));
        assertFalse(screen, screen.contains("古诗词启蒙"));
    }

    @Test
    public void lessonTabListsLessons() throws Exception {
        Activity search = StartHarness.open(SearchActivity.class.getName(), "searchKey=数");
        // Four RIGHTs, two UPs and one more RIGHT move focus from the results to the lesson tab,
        // so the counts follow the screen's layout.
        for (int i = 0; i < 4; i++) StartHarness.press(search, "DPAD_RIGHT");
        StartHarness.press(search, "DPAD_UP");
        StartHarness.press(search, "DPAD_UP");
        StartHarness.press(search, "DPAD_RIGHT");
        String screen = Screens.text(search);
        assertTrue(screen, screen.contains("第1课 两位数乘法") && screen.contains("数字歌"));
        // The course title's absence shows that the lesson tab replaced the course results rather
        // than adding to them.
        assertFalse(screen, screen.contains("三年级数学同步课"));
    }

    @Test
    public void searchThatFindsNothingShowsTheEmptyState() throws Exception {
        String screen = Screens.text(StartHarness.open(SearchActivity.class.getName(), "searchKey=无此课程"));
        assertTrue(screen, screen.contains("#search_empty_rl") && screen.contains("没有找到该内容"));
        // Ids are printed with a leading #, so the product list must not appear anywhere in the
        // printed tree.
        assertFalse(screen, screen.contains("#search_product_recycler"));
    }
}
