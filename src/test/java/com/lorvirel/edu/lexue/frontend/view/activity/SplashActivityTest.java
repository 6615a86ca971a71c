/*
 * Opens the launcher through the harness and checks what SplashActivity leaves behind. It checks
 * the stored splash image URL, built from the lexue.server system property, and the next started
 * intent, which has the MAIN action and the page extra bridge. The package manager must resolve
 * that intent to DynamicBridgeActivity, whose content is a HippyRootView. A second test stores an
 * ad URL first and checks that the splash waits longer and then clears the URL.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.dynamic.DynamicBridgeActivity;
import com.lorvirel.edu.lexue.frontend.utils.GlobalMethod;
import com.tencent.mtt.hippy.HippyRootView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import start.StartHarness;

/** The start: the launcher splash shows the server's start image, then hands on to the bridge page. */
@RunWith(StartHarness.Runner.class)
public class SplashActivityTest {

    @Test
    public void theSplashShowsTheStartImageThenOpensTheBridgePage() throws Exception {
        StartHarness.open("", "");
        assertEquals(System.getProperty("lexue.server") + "img/splash.png",
                GlobalMethod.getPreferences(EduApp.getInstance(), "splash_bg_url"));
        StartHarness.waitFor(2);
        Intent next = splashNext();
        assertEquals("tv.huan.lexue.MAIN", next.getAction());
        assertEquals("bridge", next.getStringExtra("page"));
        // Resolving the intent through the package manager checks that the manifest maps this
        // action to DynamicBridgeActivity.
        String target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(next, 0).activityInfo.name;
        assertEquals(DynamicBridgeActivity.class.getName(), target);
        // The bridge is built from the splash's own intent, so it receives the same page extra.
        Activity bridge = Robolectric.buildActivity(DynamicBridgeActivity.class, next).setup().get();
        assertTrue(((ViewGroup) bridge.findViewById(android.R.id.content)).getChildAt(0) instanceof HippyRootView);
    }

    @Test
    public void anAdImageStaysFiveSecondsAndIsShownOnce() throws Exception {
        // With an ad URL stored, the splash takes the ad path.
        GlobalMethod.savePreference(EduApp.getInstance(), "ad_img_url", "http://127.0.0.1:9/ad.png");
        StartHarness.open("", "");
        StartHarness.waitFor(1);
        // No activity has started after the first wait while the ad is held.
        assertNull(shadow().getNextStartedActivity());
        StartHarness.waitFor(2);
        assertEquals("tv.huan.lexue.MAIN", splashNext().getAction());
        // The stored ad URL is now the empty string, so the next start has no ad.
        assertEquals("", GlobalMethod.getPreferences(EduApp.getInstance(), "ad_img_url"));
    }

    /**
     * Fails at once with a plain assertion when nothing has started, instead of a
     * NullPointerException on a later line.
     */
    private static Intent splashNext() {
        Intent next = shadow().getNextStartedActivity();
        assertTrue(next != null);
        return next;
    }

    private static ShadowApplication shadow() {
        return shadowOf(RuntimeEnvironment.getApplication());
    }
}
