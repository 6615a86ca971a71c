/*
 * Walks the settings menu through open(). It expects five entries, and the first three start the
 * about, help web and update screens. It then builds the help page from its intent to check the
 * loaded URL, and checks that a link to another site leaves that URL unchanged. Finally it builds
 * the contact page from the fifth entry and checks its picture is the server's. The fourth entry
 * is never opened.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import start.StartHarness;

/** The settings menu: about, help page, update, feedback, contact, each opening its screen; the help page loads, the contact page shows the server's picture. */
@RunWith(StartHarness.Runner.class)
public class SettingsActivityTest {

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        SettingsActivity settings = (SettingsActivity) StartHarness.open(SettingsActivity.class.getName(), "");
        RecyclerView menu = settings.findViewById(R.id.tv_recyclerview);
        assertEquals(5, menu.getAdapter().getItemCount());

        assertEquals(ApplicationInfoActivity.class.getName(), open(settings, menu, 0).getComponent().getClassName());
        Intent help = open(settings, menu, 1);
        assertEquals(CommonWebActivity.class.getName(), help.getComponent().getClassName());
        assertEquals(ManualUpdateActivity.class.getName(), open(settings, menu, 2).getComponent().getClassName());

        CommonWebActivity web = Robolectric.buildActivity(CommonWebActivity.class, help).setup().get();
        StartHarness.settle();
        WebView page = (WebView) ((ViewGroup) web.findViewById(R.id.webview_layout)).getChildAt(0);
        // The URL doubles as the failure message.
        assertTrue(shadowOf(page).getLastLoadedUrl(), shadowOf(page).getLastLoadedUrl().contains("h5/help?huanId="));
        String loaded = shadowOf(page).getLastLoadedUrl();
        // Calls the page's WebViewClient directly with a foreign URL; the last loaded URL must
        // stay as it was.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://elsewhere.example/"); // another site's link gets no bridge
        assertEquals(loaded, shadowOf(page).getLastLoadedUrl());

        ContactUsActivity contact = Robolectric.buildActivity(ContactUsActivity.class, open(settings, menu, 4)).setup().get();
        StartHarness.settle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) contact.findViewById(R.id.image)).getDrawable()).getBitmap();
        // The expected pixel is an HSB colour built from the hash of "res_contactus". Its hue is
        // the hash's low byte divided by 255, with saturation 0.45 and brightness 0.6. The pixel
        // at (1, 1) must equal it, so a placeholder picture fails.
        assertEquals(java.awt.Color.getHSBColor(("res_contactus".hashCode() & 0xff) / 255f, 0.45f, 0.6f).getRGB(), shown.getPixel(1, 1)); // the server's picture, not the placeholder
    }

    /**
     * Clicks the entry at the position and returns the next started intent, or null when nothing
     * started.
     */
    private static Intent open(SettingsActivity settings, RecyclerView menu, int position) throws Exception {
        // findViewHolderForAdapterPosition gives null for a row not laid out, so the row is
        // scrolled into view and settled first.
        menu.scrollToPosition(position);
        StartHarness.settle();
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartHarness.settle();
        return shadowOf(settings).getNextStartedActivity();
    }
}
