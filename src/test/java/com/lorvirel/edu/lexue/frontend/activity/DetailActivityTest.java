package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** The course detail and its paywall: free episodes play, a later one of an unbought course goes to its prices. */
@RunWith(StartHarness.Runner.class)
public class DetailActivityTest {

    @Test
    public void firstEpisodesPlayAndTheThirdOfAnUnboughtCourseOpensItsPrices() throws Exception {
        DetailActivity detail = (DetailActivity) StartHarness.open(DetailActivity.class.getName(), "pid=2001");
        assertEquals("三年级数学同步课", ((TextView) detail.findViewById(R.id.tv_name)).getText().toString());

        detail.mPresenter.playerMedia(1);
        StartHarness.settle();
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertNotNull("a free episode plays", play);

        detail.mPresenter.playerMedia(2);
        StartHarness.settle();
        Intent buy = shadowOf(detail).getNextStartedActivity();
        assertEquals(PriceListActivity.class.getName(), buy.getComponent().getClassName());
    }
}
