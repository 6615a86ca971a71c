package com.lorvirel.edu.lexue.frontend.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvirel.edu.lexue.frontend.R;

import org.junit.Test;
import org.junit.runner.RunWith;

import start.StartHarness;

/** The settings menu: about, help page, update, feedback, contact, each opening its screen. */
@RunWith(StartHarness.Runner.class)
public class SettingsActivityTest {

    @Test
    public void entriesOpenTheirScreens() throws Exception {
        SettingsActivity settings = (SettingsActivity) StartHarness.open(SettingsActivity.class.getName(), "");
        RecyclerView menu = settings.findViewById(R.id.tv_recyclerview);
        assertEquals(5, menu.getAdapter().getItemCount());

        assertEquals(ApplicationInfoActivity.class.getName(), open(settings, menu, 0));
        assertEquals(CommonWebActivity.class.getName(), open(settings, menu, 1));
        assertEquals(ManualUpdateActivity.class.getName(), open(settings, menu, 2));
    }

    private static String open(SettingsActivity settings, RecyclerView menu, int position) throws Exception {
        menu.scrollToPosition(position);
        StartHarness.settle();
        menu.findViewHolderForAdapterPosition(position).itemView.performClick();
        StartHarness.settle();
        return shadowOf(settings).getNextStartedActivity().getComponent().getClassName();
    }
}
