/*
 * Robolectric tests that build a waterfall page with Waterfall.Builder on a live activity, give it
 * sections of text items and then check the views it lays out: key focus moves, click reports, a
 * shared holder pool, endless loading requests, section title colour and size, flow row height,
 * and list rebinding. Each test attaches the page view to the activity's window before setData,
 * then runs ShadowLooper.idleMainLooper so that pending main-thread work such as layout has
 * finished before any view is looked up. Every item has type "text", and each selector maps that
 * type to TextItemPresenter.
 */
package solradex.waterfall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import solradex.leanback.Presenter;

@RunWith(RobolectricTestRunner.class)
public class WaterfallPageTest {

    /**
     * Each item becomes a TextView showing its ItemModel's name, which gives findViewByName and
     * focus search real targets.
     */
    static class TextItemPresenter extends Presenter {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent) {
            TextView view = new TextView(parent.getContext());
            // Without this, requestFocus fails and focusSearch finds no item, so move() would
            // throw on a null view.
            view.setFocusable(true);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, Object item) {
            ((TextView) viewHolder.view).setText(((ItemModel) item).getName());
        }

        /**
         * There is nothing to release, because binding only sets the text.
         */
        @Override
        public void onUnbindViewHolder(ViewHolder viewHolder) {
        }
    }

    /**
     * Builds a FlowComponent of 200 by 100 "text" items, one per name, named "row_" plus the first
     * name: row("d", "e") gives row_d with two items. At least one name is required, or names[0]
     * throws.
     */
    private static FlowComponent row(String... names) {
        FlowComponent component = new FlowComponent();
        component.setName("row_" + names[0]);
        for (String name : names) {
            ItemModel item = new ItemModel("text");
            item.setName(name);
            item.setWidth(200).setHeight(100);
            component.add(item);
        }
        return component;
    }

    /** What ViewRootImpl does with a DPAD key: the focused view's focusSearch, then requestFocus. */
    private static View move(View root, int direction) {
        // focusSearch returns null when nothing lies that way; the next line then throws and fails
        // the test.
        View next = root.findFocus().focusSearch(direction);
        next.requestFocus(direction);
        // Lets the work posted by the focus change run before the focused view is read back.
        ShadowLooper.idleMainLooper();
        return root.findFocus();
    }

    /** A page binds its sections as rows, a down move goes to the next section, OK reports the item. */
    @Test
    public void pageBindsSectionsAndMovesFocusWithKeys() {
        // setup() takes the activity through create, start and resume, so its window lays out what
        // it holds.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaterfallPageView pageView = new WaterfallPageView(activity);
        FrameLayout root = new FrameLayout(activity);
        // A fixed 1920 by 1080 size gives every item room to lay out on screen.
        root.addView(pageView, new FrameLayout.LayoutParams(1920, 1080));
        activity.setContentView(root);

        WaterfallPresenterSelector selector = new WaterfallPresenterSelector().registerItemPresenter("text", new TextItemPresenter());
        // Holds the item, the component and the section of the last click, in that order. It is an
        // array because the lambda can only capture effectively final locals.
        final Object[] clicked = new Object[3];
        Waterfall.IPageInterface page = new Waterfall.Builder().setRecyclerView(pageView)
                .setWaterfallPresenterSelector(selector)
                .setOnItemClickListener((v, item, component, section) -> {
                    clicked[0] = item;
                    clicked[1] = component;
                    clicked[2] = section;
                }).build();

        // Only the first section has a title; the second is built without one.
        SectionModel first = new SectionModel("first", row("a", "b", "c"));
        SectionModel second = new SectionModel(row("d", "e"));
        page.setData(Arrays.asList(first, second));
        ShadowLooper.idleMainLooper();

        assertEquals(2, page.getSectionCount());
        // Two sections yield three adapter rows, one more than the section count.
        assertEquals(3, pageView.getAdapter().getItemCount());
        View a = page.findViewByName("a");
        // This must succeed, because move() starts from root.findFocus().
        assertTrue(a.requestFocus());

        // Right from a reaches b, its neighbour in the same row.
        assertSame(page.findViewByName("b"), move(root, View.FOCUS_RIGHT));
        // Down leaves the first row. Only the section is checked, because which of d or e is
        // reached depends on geometry.
        View focused = move(root, View.FOCUS_DOWN);
        assertSame(second, pageView.findAttachedSection(pageView.findContainingItemView(focused)));

        // The click on the focused item view must reach the listener given to the builder.
        focused.performClick();
        assertSame(second.getComponent(0), clicked[1]);
        assertSame(second, clicked[2]);
        // Either d or e is accepted, whichever took the focus.
        assertTrue(((ItemModel) clicked[0]).getName().matches("[de]"));
    }
    /** Pages that share one holder pool, as the pager's pages do, each draw their own rows. */
    @Test
    public void pagesSharingAHolderPoolDrawTheirOwnRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        WaterfallPageView firstView = new WaterfallPageView(activity);
        WaterfallPageView secondView = new WaterfallPageView(activity);
        root.addView(firstView, new LinearLayout.LayoutParams(1920, 540));
        root.addView(secondView, new LinearLayout.LayoutParams(1920, 540));
        activity.setContentView(root);
        WaterfallPresenterSelector selector = new WaterfallPresenterSelector().registerItemPresenter("text", new TextItemPresenter());
        // Both builders get this one pool, so holders that one page gives back can be reused by
        // the other.
        RecyclerView.RecycledViewPool pool = new RecyclerView.RecycledViewPool();
        Waterfall.IPageInterface first = new Waterfall.Builder().setRecyclerView(firstView)
                .setWaterfallPresenterSelector(selector).setRecycledViewPool(pool).build();
        Waterfall.IPageInterface second = new Waterfall.Builder().setRecyclerView(secondView)
                .setWaterfallPresenterSelector(selector).setRecycledViewPool(pool).build();

        first.setData(Arrays.asList(new SectionModel("titled", row("a"))));
        ShadowLooper.idleMainLooper();
        // The first page is cleared before the second binds, so the second can draw on what the
        // first left in the pool. The check is that d still comes out as a TextView from the text
        // presenter.
        first.clearPage();
        second.setData(Arrays.asList(new SectionModel(row("d"))));
        ShadowLooper.idleMainLooper();
        assertTrue(second.findViewByName("d") instanceof TextView);
    }

    /** An endless page asks for its next page when its loading row is laid out; only a page that came counts. */
    @Test
    public void endlessPageAsksForMoreWhenItsLoadingRowIsLaidOut() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EndLessWaterfallPageView pageView = new EndLessWaterfallPageView(activity);
        activity.setContentView(pageView, new ViewGroup.LayoutParams(1920, 1080));
        Waterfall.IPageInterface page = new Waterfall.Builder().setRecyclerView(pageView)
                .setWaterfallPresenterSelector(new WaterfallPresenterSelector().registerItemPresenter("text", new TextItemPresenter()))
                .build();
        // Keeps each request count and its answer callback, so the test can answer each request
        // later.
        List<Integer> asked = new ArrayList<>();
        List<Function1<? super Boolean, Unit>> answers = new ArrayList<>();
        pageView.setLoadMoreCallback((view, requestTimes, size, answer) -> {
            asked.add(requestTimes);
            answers.add(answer);
            return Unit.INSTANCE;
        });
        page.setData(Arrays.asList(new SectionModel(row("a", "b"))));
        // The loading row is added after the data; once it is laid out, the page asks once, with
        // count 1.
        pageView.addLoadingAtEnd();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1), asked);

        // Answering true and then adding data brings a new loading row, and its layout asks again
        // with count 2.
        answers.get(0).invoke(true);
        pageView.addMoreData(Arrays.asList(new SectionModel(row("c"))));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1, 2), asked);

        // After a false answer, an explicit request repeats count 2 rather than 3.
        answers.get(1).invoke(false);
        pageView.requestLoadMore();
        assertEquals(Arrays.asList(1, 2, 2), asked);
    }

    /** A section title in a colour the parser does not take (a short "#FFF") is drawn in white, as one with no colour. */
    @Test
    public void sectionTitleInAnUnknownColourIsDrawnWhite() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaterfallPageView pageView = new WaterfallPageView(activity);
        activity.setContentView(pageView, new ViewGroup.LayoutParams(1920, 1080));
        Waterfall.IPageInterface page = new Waterfall.Builder().setRecyclerView(pageView)
                .setWaterfallPresenterSelector(new WaterfallPresenterSelector().registerItemPresenter("text", new TextItemPresenter()))
                .build();
        SectionModel section = new SectionModel("courses", row("a"));
        // This is a three-digit hex colour, where the usual form has six or eight digits.
        section.setTitleColor("#FFF");
        page.setData(Arrays.asList(section));
        ShadowLooper.idleMainLooper();

        TextView title = (TextView) page.findViewByModel(section);
        assertEquals("courses", title.getText().toString());
        assertEquals(Color.WHITE, title.getCurrentTextColor());
        assertTrue(page.findViewByName("a") instanceof TextView);
    }

    /** A page designed at half the default height draws its section title twice as large as the default design would. */
    @Test
    public void sectionTitleIsScaledAgainstThePagesDesignSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaterfallPageView pageView = new WaterfallPageView(activity);
        activity.setContentView(pageView, new ViewGroup.LayoutParams(1920, 1080));
        // This sets the design size to 960 by 540, half of the 1920 by 1080 view.
        Waterfall.IPageInterface page = new Waterfall.Builder().setRecyclerView(pageView).setDevScreenSize(960, 540)
                .setWaterfallPresenterSelector(new WaterfallPresenterSelector().registerItemPresenter("text", new TextItemPresenter()))
                .build();
        SectionModel section = new SectionModel("courses", row("a"));
        page.setData(Arrays.asList(section));
        ShadowLooper.idleMainLooper();

        TextView title = (TextView) page.findViewByModel(section);
        // The default title size of 36 is scaled by the screen height over the design height: on a
        // 1080-pixel-tall display that is 36 * 1080 / 540 = 72. The 0.01 allows for float
        // rounding.
        assertEquals(36f * activity.getResources().getDisplayMetrics().heightPixels / 540f, title.getTextSize(), 0.01f);
    }

    /** A flow row is as tall as its tallest item, also when that item is the last one. */
    @Test
    public void flowRowIsAsTallAsItsTallerLastItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WaterfallPageView pageView = new WaterfallPageView(activity);
        activity.setContentView(pageView, new ViewGroup.LayoutParams(1920, 1080));
        Waterfall.IPageInterface page = new Waterfall.Builder().setRecyclerView(pageView)
                .setWaterfallPresenterSelector(new WaterfallPresenterSelector().registerItemPresenter("text", new TextItemPresenter()))
                .build();
        // Item a is 200 by 100, and b, added after it as the last item, is twice as tall.
        FlowComponent component = row("a");
        ItemModel tall = new ItemModel("text");
        tall.setName("b");
        tall.setWidth(200).setHeight(200);
        component.add(tall);
        page.setData(Arrays.asList(new SectionModel(component)));
        ShadowLooper.idleMainLooper();

        View b = page.findViewByName("b");
        int bottom = b.getBottom();
        View parent = (View) b.getParent();
        // Adds the tops of the views between b and the FlowLayout, which gives b's bottom in
        // FlowLayout coordinates. A FlowLayout ancestor is required, or the cast fails once
        // getParent leaves the view tree.
        while (!(parent instanceof FlowLayout)) {
            bottom += parent.getTop();
            parent = (View) parent.getParent();
        }
        assertTrue(b.getHeight() > page.findViewByName("a").getHeight());
        // If the row were sized without its last item, it would be shorter than b's bottom and
        // clip b.
        assertTrue(parent.getHeight() >= bottom);
    }

    /** A list view recycled from a scroll-disabled model drops that model's scroller when bound to a scrolling one. */
    @Test
    public void listReboundToAScrollingModelDropsTheDisabledScroller() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The presenter is used on its own, with no page, and with an empty selector because no
        // items are bound.
        ListComponentPresenter presenter = new ListComponentPresenter(new WaterfallPresenterSelector());
        Presenter.ViewHolder holder = presenter.onCreateViewHolder(new FrameLayout(activity));
        HorizontalListComponent fixed = new HorizontalListComponent();
        fixed.disableScroll();
        // The disabled model is bound first so that the view takes on its scroller; the rebind on
        // the same holder then mirrors recycling.
        presenter.onBindViewHolder(holder, fixed);
        presenter.onBindViewHolder(holder, new HorizontalListComponent());
        assertNull(((HorizontalListView) holder.view).getChildOnScreenScroller());
        // The manual update path must drop the scroller in the same way.
        presenter.updateViewHolderManual(holder, fixed);
        presenter.updateViewHolderManual(holder, new HorizontalListComponent());
        assertNull(((HorizontalListView) holder.view).getChildOnScreenScroller());
    }
}
