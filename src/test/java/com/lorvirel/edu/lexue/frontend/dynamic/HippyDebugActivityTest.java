package com.lorvirel.edu.lexue.frontend.dynamic;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** The Hippy debug page: its extras reach the page as JSON, a title with quotes in it too. */
@RunWith(StartHarness.Runner.class)
public class HippyDebugActivityTest {

    @Test
    public void quotedTitleKeepsThePageOpen() throws Exception {
        Activity page = StartHarness.open(HippyDebugActivity.class.getName(), "page=home,title=say \"hi\"");
        assertFalse(page.isFinishing());
    }
}
