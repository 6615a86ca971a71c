/*
 * Opens the shell prefecture activity through the harness, checks the button with id 2 in its
 * navigation radio group and settles. The rules WebView must then have loaded the shell rules URL
 * constant.
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.RadioGroup;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellPrefectureActivity;
import com.lorvirel.edu.lexue.frontend.utils.Param;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The oldest shell mall: its third tab hosts the rules page. */
@RunWith(StartHarness.Runner.class)
public class ShellMallFragmentsTest {

    @Test
    public void rulesTabLoadsTheRulesPage() throws Exception {
        Activity mall = StartHarness.open(ShellPrefectureActivity.class.getName(), "");
        ((RadioGroup) mall.findViewById(R.id.shell_rg_nav)).check(2);
        // Settling lets the checked tab bring up its page before the WebView is looked up.
        StartHarness.settle();
        WebView rules = mall.findViewById(R.id.webv_rules);
        // The shadow's getLastLoadedUrl reports the URL last passed to loadUrl, compared here for
        // exact equality with Param.Url.URL_SHELL_RULES.
        assertEquals(Param.Url.URL_SHELL_RULES, shadowOf(rules).getLastLoadedUrl());
    }
}
