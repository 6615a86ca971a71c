package com.lorvirel.edu.lexue.frontend.view.screen;

import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class ScreenFilterActivityTest {

    @Test
    public void theFilterShowsItsTagTabsAndTheEntrysCourses() throws Exception {
        String screen = Screens.text(StartHarness.open(ScreenFilterActivity.class.getName(), "filterId=1"));
        assertTrue(screen, screen.contains("\"筛选\"") && screen.contains("\"初中\"") && screen.contains("\"同步\""));
        assertTrue(screen, screen.contains("FlowLayout\n") && screen.contains("MyStandDontCenterItemHostView"));
    }
}
