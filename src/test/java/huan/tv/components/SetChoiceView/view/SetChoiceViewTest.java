/*
 * Puts a `SetChoiceView` in a 1920-pixel-wide frame of a real activity and feeds it twelve items
 * through the presenter's data callback. It then checks selection twice: first by clicking a list
 * child, then by `playToPosition`. Selection is read both from the view and from the strings held
 * in `SetConstant`. The strings are one-based titles and group labels, while the view reports
 * zero-based indexes.
 */
package huan.tv.components.SetChoiceView.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import huan.tv.components.SetChoiceView.bean.SetItemBean;
import huan.tv.components.SetChoiceView.model.SetChoiceMod;
import huan.tv.components.SetChoiceView.utils.SetConstant;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SetChoiceViewTest {

    /** Episodes 1 to 12 in the groups 1-10 and 11-12; a click selects an episode, playing one moves the group too. */
    @Test
    public void clickSelectsAnEpisodeAndPlayingMovesTheGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SetChoiceView choiceView = new SetChoiceView(activity);
        FrameLayout root = new FrameLayout(activity);
        // A fixed width with wrap-content height gives the list room to lay out its children
        // before the click below.
        root.addView(choiceView, new FrameLayout.LayoutParams(1920, ViewGroup.LayoutParams.WRAP_CONTENT));
        activity.setContentView(root);
        SetChoiceMod.SetChoicePresenterImpl presenter = new SetChoiceMod.SetChoicePresenterImpl(choiceView, (view, feedback) -> {
            List<Object> items = new ArrayList<>();
            for (int i = 1; i <= 12; i++) {
                // Items 1 to 10 carry group label "1-10" and items 11 and 12 carry "11-12"; the
                // second argument is the item number as text, which the asserts read back as the
                // title.
                items.add(new SetItemBean(i <= 10 ? "1-10" : "11-12", String.valueOf(i), "第" + i + "集"));
            }
            // The provider answers synchronously, with the item list and two nulls.
            feedback.invoke(items, null, null);
        });
        List<SetItemBean> clicked = new ArrayList<>();
        choiceView.setItemClickListener((view, item) -> clicked.add(item));
        presenter.loadData();
        // Runs queued main-looper work so the initial selection is applied; the first item, "1",
        // is expected to be selected.
        ShadowLooper.idleMainLooper();
        assertEquals("1", SetConstant.Companion.getItemSelectPositionStr());

        ((ViewGroup) choiceView.findViewById(huan.tv.components.R.id.set_list)).getChildAt(3).performClick();
        assertEquals("4", clicked.get(0).getTitle());
        assertEquals("4", SetConstant.Companion.getItemSelectPositionStr());
        assertEquals(3, choiceView.getSelectPosition());

        // Index 10 is item 11, which lies in the second group. The view's position becomes 10, its
        // group index becomes 1, and the group string becomes "11-12".
        choiceView.playToPosition(10, true);
        ShadowLooper.idleMainLooper();
        assertEquals("11-12", SetConstant.Companion.getGroupSelectPositionStr());
        assertEquals(10, choiceView.getSelectPosition());
        assertEquals(1, choiceView.getSelectGroupPosition());
    }
}
