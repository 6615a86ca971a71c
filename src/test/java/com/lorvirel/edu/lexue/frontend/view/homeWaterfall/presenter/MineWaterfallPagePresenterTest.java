package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter;

import android.app.Activity;

import com.lorvirel.edu.lexue.frontend.view.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;

import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;

import start.StartHarness;

import static org.junit.Assert.assertTrue;

@RunWith(StartHarness.Runner.class)
public class MineWaterfallPagePresenterTest {

    @Test
    public void theMineTabShowsTheGuestState() throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        Screens.closeHomeDialogs(home);
        StartHarness.press(home, "DPAD_LEFT");
        String screen = Screens.text(home);
        assertTrue(screen, screen.contains("\"登录\"") && screen.contains("\"播放历史\"") && screen.contains("\"开通VIP\""));
    }
}
