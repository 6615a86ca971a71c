/*
 * Lays out twenty focusable 100-pixel rows in a 1000-pixel-tall TvRecyclerView with the
 * fast-scroll linear manager. It checks where the rows sit, and how moving focus down from the
 * last visible row scrolls the next row in.
 */
package com.owen.tvrecyclerview.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.owen.tvrecyclerview.TwoWayLayoutManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class FastScrollLinearLayoutMangerTest {

    /** A column of 100 px rows lies one under another; down from the last row on screen brings the next row in. */
    @Test
    public void placesRowsInAColumnAndKeepsFocusAtTheEnd() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TvRecyclerView list = new TvRecyclerView(activity);
        FastScrollLinearLayoutManger manager = new FastScrollLinearLayoutManger(activity, TwoWayLayoutManager.Orientation.VERTICAL);
        list.setLayoutManager(manager);
        list.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View row = new View(parent.getContext());
                row.setFocusable(true);
                // Fixed 100 px rows keep the positions simple: before any scroll, row n's top is n
                // * 100.
                row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new RecyclerView.ViewHolder(row) { };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                // Twenty rows are more than the ten that fit, so there is something to scroll to.
                return 20;
            }
        });
        FrameLayout root = new FrameLayout(activity);
        // 1000 px of height holds exactly ten 100 px rows, positions 0 to 9.
        root.addView(list, new FrameLayout.LayoutParams(400, 1000));
        activity.setContentView(root);
        // Runs the pending layout on the main looper before anything is read.
        ShadowLooper.idleMainLooper();

        assertEquals(100, list.getChildAt(1).getTop());
        assertEquals(200, list.getChildAt(2).getTop());
        // 1000 / 100 = 10 rows, so the last visible position is 9.
        assertEquals(9, manager.getLastVisiblePosition());

        View last = manager.findViewByPosition(9);
        last.requestFocus();
        // Searching down from row 9 makes the manager bring row 10 on screen; the looper is idled
        // again for that layout.
        last.focusSearch(View.FOCUS_DOWN);
        ShadowLooper.idleMainLooper();
        assertEquals(10, manager.getLastVisiblePosition());
        // When a focus search fails, the manager hands back the focused view itself, so focus
        // stays on it.
        assertSame(last, manager.onFocusSearchFailed(last, View.FOCUS_DOWN, null, null));
    }
}
