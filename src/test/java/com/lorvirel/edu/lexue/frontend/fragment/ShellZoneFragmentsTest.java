/*
 * Opens the shell zone activity through the harness and checks its two pages. In the ranking list,
 * the row at child 1 must show rank "01" with a shell count of "0". The rules WebView's last
 * loaded URL must end with "h5/shell-rules".
 */
package com.lorvirel.edu.lexue.frontend.fragment;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.activity.ShellZoneActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The shell zone's two pages: the ranking from the server and the rules page the image resource names. */
@RunWith(StartHarness.Runner.class)
public class ShellZoneFragmentsTest {

    @Test
    public void rankingShowsTheAskerAndRulesLoadTheirPage() throws Exception {
        Activity zone = StartHarness.open(ShellZoneActivity.class.getName(), "");
        ListView ranking = zone.findViewById(R.id.lv_ranking_list);
        // The row at child index 1 shows rank "01", so ranks are shown as two digits.
        assertEquals("01", ((TextView) ranking.getChildAt(1).findViewById(R.id.tv_item_shell_ranking_num)).getText().toString());
        assertEquals("0", ((TextView) ranking.getChildAt(1).findViewById(R.id.tv_item_shell_ranking_shellcount)).getText().toString());
        WebView rules = zone.findViewById(R.id.wv_shell_rules);
        // Only the end of the URL is compared, so what comes before "h5/shell-rules" may vary; the
        // URL itself is the failure message.
        assertTrue(shadowOf(rules).getLastLoadedUrl(), shadowOf(rules).getLastLoadedUrl().endsWith("h5/shell-rules"));
    }
}
