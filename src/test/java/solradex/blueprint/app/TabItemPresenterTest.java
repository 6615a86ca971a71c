package solradex.blueprint.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import solradex.blueprint.app.mod.CommonTabListModPresenter;
import solradex.blueprint.app.mod.IDataModPresenter;
import solradex.blueprint.app.mod.TabModFragment;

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

    /** A tab list whose provider fails with no list tells its feedback and its listener that the load failed. */
    @Test
    public void failedLoadWithNoListReachesFeedbackAndListener() {
        List<Object> heard = new ArrayList<>();
        CommonTabListModPresenter presenter = new CommonTabListModPresenter(new TabModFragment(),
                (init, tag, feedback) -> feedback.invoke(null, new IDataModPresenter.Error(), tag));
        presenter.setLoadDataListener((succeed, data) -> heard.add(succeed));
        presenter.loadDataAsync(true, null, (data, error, tag) -> heard.add(error != null));
        assertEquals(Arrays.asList(true, false), heard);
    }
}
