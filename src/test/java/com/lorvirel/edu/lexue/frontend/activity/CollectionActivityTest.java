/*
 * Collects zone Z1 from its detail page, then opens the favourites screen and expects exactly one
 * entry in its list.
 */
package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** Favourites: a zone collected on its page is listed among the favourites. */
@RunWith(StartHarness.Runner.class)
public class CollectionActivityTest {

    @Test
    public void collectedZoneIsListed() throws Exception {
        ZoneDetailActivity zone = (ZoneDetailActivity) StartHarness.open(ZoneDetailActivity.class.getName(), "pid=Z1");
        zone.findViewById(R.id.collect_btn).performClick();
        // Settles between the click and opening favourites, so the collect has finished before the
        // list is read.
        StartHarness.settle();

        CollectionActivity favourites = (CollectionActivity) StartHarness.open(CollectionActivity.class.getName(), "");
        RecyclerView list = favourites.findViewById(R.id.tv_recyclerview);
        // Exactly one item means the favourites must start empty in this test.
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
