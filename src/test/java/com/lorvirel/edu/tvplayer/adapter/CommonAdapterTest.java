/*
 * Checks that copying a paged play-list adapter keeps the page it was on and the items of that
 * page.
 */
package com.lorvirel.edu.tvplayer.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Application;

import com.lorvirel.edu.tvplayer.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CommonAdapterTest {

    @Test
    public void aCopyOpensOnThePageOfItsOwnPageSize() {
        // Nine separate beans, so assertSame can tell exactly which one a page starts with.
        List<MediaBean> lessons = new ArrayList<>();
        for (int i = 0; i < 9; i++) {
            lessons.add(new MediaBean());
        }
        PlayListAdapter adapter = new PlayListAdapter(RuntimeEnvironment.getApplication());
        adapter.setData(lessons);
        adapter.setPageSize(3);
        adapter.setCurrentPage(3);

        CommonAdapter<MediaBean> copy = adapter.copyAdapter();
        assertEquals(3, copy.getCurrentPage());
        // Page 3 at three items per page starts at index (3 - 1) * 3 = 6, so item 0 of the copy
        // must be lessons.get(6). This also shows that pages count from 1.
        assertSame(lessons.get(6), copy.getItem(0));
    }
}
