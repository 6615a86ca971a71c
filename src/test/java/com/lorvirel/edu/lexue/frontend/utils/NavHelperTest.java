/*
 * Opens the app through the harness, passes three URIs to NavHelper.router, and reads each started
 * intent from the application's shadow. A path naming ACTION_DETAILS gives an intent with that
 * action and the query's pid as a string extra. An empty path opens HomePageActivity, and an
 * ACTIVITY link with a webUrl opens LoginActivity once the user token is empty.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorvirel.edu.lexue.frontend.user.UserService;
import com.lorvirel.edu.lexue.frontend.view.activity.LoginActivity;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import start.StartHarness;

/** Routes: a link's path is the action and its query the extras; no action goes home; a pay page needs a signed-in user. */
@RunWith(StartHarness.Runner.class)
public class NavHelperTest {

    @Test
    public void routesByPathHomeWithoutOneAndToSignInBeforeAPayPage() throws Exception {
        Activity app = StartHarness.open("", "");
        // router returns true for the details link, and the query value pid=2001 reappears as the
        // string extra pid.
        assertTrue(NavHelper.router(app, Uri.parse("lexue://router.example:8080/" + NavHelper.ACTION_DETAILS + "?pid=2001&keyId=31")));
        Intent detail = next();
        assertEquals(NavHelper.ACTION_DETAILS, detail.getAction());
        assertEquals("2001", detail.getStringExtra("pid"));

        NavHelper.router(app, Uri.parse("lexue://router.example:8080/"));
        assertEquals(HomePageActivity.class.getName(), next().getComponent().getClassName());

        // An empty token is what sends the pay link to sign-in instead of the page.
        UserService.getInstance().setUserToken("");
        NavHelper.router(app, Uri.parse("lexue://huan.tv/ACTIVITY?webUrl=http://h5.example/vip/bridge.html"));
        assertEquals(LoginActivity.class.getName(), next().getComponent().getClassName());
    }

    /**
     * Each call removes and returns the oldest started intent not yet read, so the checks must
     * follow the order of the router calls.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
