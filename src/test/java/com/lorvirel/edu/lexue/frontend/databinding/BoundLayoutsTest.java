/*
 * Reads every field of R.layout by reflection and builds the tag "layout/<name>_0" for it. Each
 * layout the generated mapper resolves from that tag is inflated with DataBindingUtil and must
 * yield a generated "BindingImpl" class; exactly 66 must bind. A second test hands the mapper a
 * view whose tag belongs to another layout and checks the refusal. It also checks the null for a
 * layout it does not map and the 0 for an unknown tag.
 */
package com.lorvirel.edu.lexue.frontend.databinding;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvirel.edu.lexue.frontend.DataBinderMapperImpl;
import com.lorvirel.edu.lexue.frontend.R;
import com.lorvirel.edu.lexue.frontend.app.EduApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Every layout the mapper knows inflates into its binding: its views carry the ids, classes and
 * layout/binding tags that the generated binding looks up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EduApp.class)
public class BoundLayoutsTest {

    @Test
    public void everyMappedLayoutInflatesIntoItsBinding() throws IllegalAccessException {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The activity is wrapped in a Material Components theme so that theme attributes used by
        // the layouts resolve during inflation.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(activity, R.style.Theme_MaterialComponents_NoActionBar));
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        int bound = 0;
        for (Field field : R.layout.class.getFields()) {
            int layoutId = field.getInt(null);
            // For the field activity_about the tag is "layout/activity_about_0". A layout counts
            // only when the mapper maps that tag back to the same id, so unmapped layouts are
            // skipped.
            String tag = "layout/" + field.getName() + "_0";
            if (mapper.getLayoutId(tag) != layoutId) {
                continue;
            }
            ViewDataBinding binding;
            try {
                // Inflates against a throwaway FrameLayout without attaching, so the root gets
                // layout params. Any runtime failure is rethrown as an assertion that names the
                // layout.
                binding = DataBindingUtil.inflate(inflater, layoutId, new FrameLayout(activity), false);
            } catch (RuntimeException e) {
                throw new AssertionError(field.getName() + " does not bind", e);
            }
            assertNotNull(field.getName(), binding);
            assertTrue(field.getName(), binding.getClass().getSimpleName().endsWith("BindingImpl"));
            bound++;
        }
        // The count pins how many layouts are data-bound, so adding or removing one means changing
        // 66.
        assertEquals(66, bound);
    }

    @Test
    public void aKnownLayoutWithAnotherTagIsRefusedAndAnUnknownOneIsLeftAlone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View view = new View(activity);
        view.setTag("layout/activity_about_0");
        try {
            // activity_search is a mapped layout, but the view's tag names activity_about, so the
            // mapper throws with a message naming the expected layout.
            mapper.getDataBinder(null, view, R.layout.activity_search);
            fail("a wrong tag binds");
        } catch (IllegalArgumentException expected) {
            assertTrue(expected.getMessage().contains("activity_search"));
        }
        // The same view with a layout the mapper does not know gives null instead of an exception.
        assertNull(mapper.getDataBinder(null, view, R.layout.layout_status_layout_manager_empty));
        assertEquals(0, mapper.getLayoutId("layout/unknown_0"));
    }
}
