/*
 * Follows the pop-up message that opening the home shows. Its positive button is pressed, and the
 * activity reached through the router must be the topic screen carrying the topic code from the
 * message's link.
 */
package com.lorvirel.edu.lexue.frontend.view.message;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.view.activity.TopicWaterfallActivity;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import start.StartHarness;

@RunWith(StartHarness.Runner.class)
public class PopMessageTest {

    @Test
    public void theHomesPopUpMessageLeadsThroughTheRouterToItsTopic() throws Exception {
        Activity home = StartHarness.open(HomePageActivity.class.getName(), "");
        // The pop-up message is expected to be the last dialog shown, since no dialogs are closed
        // here first.
        Dialog message = ShadowDialog.getLatestDialog();
        TextView go = message.findViewById(R.id.positiveButton);
        assertEquals("去看看", go.getText().toString());
        go.performClick();
        // settle runs pending work so the router has been started before follow reads where the
        // home went.
        StartHarness.settle();
        // the router (UrlRouterActivity) reads the link's action and hands its parameters on
        Activity topic = StartHarness.follow(home);
        assertEquals(TopicWaterfallActivity.class, topic.getClass());
        assertEquals("TOPIC_MATH", topic.getIntent().getStringExtra("topicCode"));
    }
}
