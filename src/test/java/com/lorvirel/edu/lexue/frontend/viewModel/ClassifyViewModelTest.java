package com.lorvirel.edu.lexue.frontend.viewModel;

import com.lorvirel.edu.lexue.frontend.view.Screens;
import com.lorvirel.edu.lexue.frontend.view.activity.ClassifyActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class ClassifyViewModelTest {

    /** The view model's sub classes reach the screen, and the focused first one's courses follow. */
    @Test
    public void theSubClassesAndTheFirstOnesCoursesReachTheScreen() throws Exception {
        String screen = Screens.text(StartHarness.open(ClassifyActivity.class.getName(), "classId=1700,keyId=3"));
        assertTrue(screen, screen.contains("小学语文") && screen.contains("三年级数学同步课"));
    }
}
