/*
 * Opens CommonWebActivity on a localhost URL and finds its WebView as the first child of
 * webview_layout. It calls the web client's shouldOverrideUrlLoading directly, once with a URL on
 * the same host and once with a URL on another host. After each call it checks the last loaded
 * URL.
 */
package com.lorvirel.edu.lexue.frontend.view.activity;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowWebView;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(StartHarness.Runner.class)
public class CommonWebActivityTest {

    /** A link on the page loads when it stays on the page's host; one to another site doesn't get the bridge. */
    @Test
    public void onlyLinksOnThePagesHostLoad() throws Exception {
        Activity web = StartHarness.open(CommonWebActivity.class.getName(), "webUrl=http://localhost/");
        // The WebView is found by position inside webview_layout, so another view placed before it
        // breaks this cast.
        WebView view = (WebView) ((ViewGroup) web.findViewById(R.id.webview_layout)).getChildAt(0);
        ShadowWebView shadow = shadowOf(view);
        // The client is called directly, as the WebView would call it when a link is followed.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://localhost/pay");
        assertEquals("http://localhost/pay", shadow.getLastLoadedUrl());
        // The last loaded URL is still the earlier one, so the other host's link was not loaded
        // into this view.
        shadow.getWebViewClient().shouldOverrideUrlLoading(view, "http://elsewhere.example/");
        assertEquals("http://localhost/pay", shadow.getLastLoadedUrl());
    }
}
