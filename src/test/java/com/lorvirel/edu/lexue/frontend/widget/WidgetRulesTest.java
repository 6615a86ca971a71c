/*
 * Runs the status layout manager, the TV tab row and the plate badge on plain Robolectric
 * activities, without the app's harness.
 */
package com.lorvirel.edu.lexue.frontend.widget;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.OnStatusChildClickListener;
import com.lorvirel.edu.lexue.frontend.widget.statusLayout.StatusLayoutManager;
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

/**
 * The loading/error/empty swap every screen shows while it loads, the tab row's selection and the
 * plates' corner badge.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WidgetRulesTest {

    @Test
    public void statusLayoutSwapsContentAndRetriesFromTheErrorLayout() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The parent holds a spare view at index 0 so the content sits at index 1; the checks then
        // show that each status layout takes the content's own slot rather than being appended.
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(new View(activity));
        View content = new TextView(activity);
        parent.addView(content);
        List<String> clicks = new ArrayList<>();
        // The builder gets the content view and a layout for each state; the error click id names
        // the retry button whose clicks the listener hears.
        StatusLayoutManager manager = new StatusLayoutManager.Builder(content)
                .setErrorClickViewID(R.id.bt_status_error_click)
                .setLoadingLayout(R.layout.layout_status_layout_manager_loading)
                .setErrorLayout(R.layout.layout_status_layout_manager_error)
                .setEmptyLayout(R.layout.layout_status_layout_manager_empty)
                .setOnStatusChildClickListener(new OnStatusChildClickListener() {
                    @Override
                    public void onEmptyChildClick(View view) {
                        clicks.add("empty");
                    }

                    // Records each click so the test can check both which callbacks fired and in
                    // what order.
                    @Override
                    public void onErrorChildClick(View view) {
                        clicks.add("error");
                    }

                    @Override
                    public void onCustomerChildClick(View view) {
                    }
                })
                .build();

        manager.showLoadingLayout();
        // Still two children: the loading layout replaced the content rather than being added next
        // to it.
        assertEquals(2, parent.getChildCount());
        manager.showErrorLayout();
        View retry = parent.getChildAt(1).findViewById(R.id.bt_status_error_click);
        assertNotNull(retry);
        // Clicking the error layout's retry button reaches onErrorChildClick; the empty layout's
        // button below reaches onEmptyChildClick, although no empty click id is set on the
        // builder.
        retry.performClick();
        manager.showEmptyLayout();
        parent.getChildAt(1).findViewById(R.id.bt_status_empty_click).performClick();
        assertEquals(List.of("error", "empty"), clicks);
        manager.showSuccessLayout();
        // showSuccessLayout puts the same content object back at index 1, with the child count
        // unchanged.
        assertSame(content, parent.getChildAt(1));
        assertEquals(2, parent.getChildCount());
    }

    @Test
    public void focusSelectsATabAndTellsTheListeners() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TvTabLayout tabs = new TvTabLayout(activity);
        activity.setContentView(tabs);
        List<String> events = new ArrayList<>();
        tabs.addOnTabSelectedListener(new TvTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TvTabLayout.Tab tab) {
                events.add("selected " + tab.getText());
            }

            @Override
            public void onTabUnselected(TvTabLayout.Tab tab) {
                events.add("unselected " + tab.getText());
            }

            @Override
            public void onTabReselected(TvTabLayout.Tab tab) {
                events.add("reselected " + tab.getText());
            }
        });
        for (String title : new String[]{"a", "b", "c"}) {
            tabs.addTab(tabs.newTab().setText(title));
        }
        // Adding the first tab selects it, which gives the first event, selected a.
        assertEquals(0, tabs.getSelectedTabPosition());

        ((android.view.ViewGroup) tabs.getChildAt(0)).getChildAt(2).requestFocus();
        // Focusing the third tab's view already selects it, giving unselected a and selected c;
        // selectTab(2) then only reports reselected c.
        tabs.selectTab(2);

        assertEquals(2, tabs.getSelectedTabPosition());
        assertEquals(List.of("selected a", "unselected a", "selected c", "reselected c"), events);
    }

    @Test
    public void aPlateBadgeShowsWhenSwitchedOnAlwaysOrOnlyWhileItsPlateIsSelected() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PlateSuperscriptView badge = new PlateSuperscriptView(activity, null);
        // setShow(1) switches the badge on; with style 0 it stays visible even when its plate is
        // not selected.
        badge.setShow(1);
        badge.setShowStyle(0);
        badge.change(false);
        assertEquals(View.VISIBLE, badge.getVisibility());

        badge.setShowStyle(1);
        // Style 1 hides the badge at once while its plate is unselected, until change(true) is
        // called.
        assertEquals(View.INVISIBLE, badge.getVisibility());
        badge.change(true);
        assertEquals(View.VISIBLE, badge.getVisibility());

        badge.setShow(0);
        // After setShow(0), the badge stays invisible even for a selected plate.
        badge.change(true);
        assertEquals(View.INVISIBLE, badge.getVisibility());
    }
}
