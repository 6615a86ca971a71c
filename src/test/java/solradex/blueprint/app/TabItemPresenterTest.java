package solradex.blueprint.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabItemPresenterTest {

    /** An opaque text colour given to the builder (black, a negative ARGB int) colours the tab's title. */
    @Test
    public void opaqueTextColourIsApplied() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TabItemPresenter.Builder builder = new TabItemPresenter.Builder();
        builder.setTextColor(Color.BLACK);
        TabItemPresenter.MyHolder holder = (TabItemPresenter.MyHolder) builder.build().onCreateViewHolder(new FrameLayout(activity));
        assertEquals(Color.BLACK, holder.getTitle().getCurrentTextColor());
    }
}
