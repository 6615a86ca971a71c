/*
 * Opens topic TOPIC_MATH and expects four courses, with the known course first. CENTER on the
 * first course must then start DetailActivity with pid "2001".
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** The older topic page: the topic's courses, one opened by keys. */
@RunWith(StartHarness.Runner.class)
public class TopicActivityTest {

    @Test
    public void topicListsItsCoursesAndOpensOneByKeys() throws Exception {
        TopicActivity topic = (TopicActivity) StartHarness.open(TopicActivity.class.getName(), "topicId=TOPIC_MATH");
        TvRecyclerView list = topic.findViewById(R.id.tv_recyclerview);
        // The first child's name is checked too, so the order must match as well as the count.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("三年级数学同步课", ((TextView) list.getChildAt(0).findViewById(R.id.item_name)).getText().toString());

        StartHarness.press(topic, "DPAD_CENTER");
        Intent detail = shadowOf(topic).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        // getStringExtra returns null when pid was put as a non-string, so this also checks the
        // extra's type.
        assertEquals("2001", detail.getStringExtra("pid"));
    }
}
