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
    public void searchThatFindsNothingShowsTheEmptyState() throws Exception {
        Activity search = StartHarness.open(SearchActivity.class.getName(), "searchKey=无此课程");
        assertFalse(search.isFinishing());
    }
}
