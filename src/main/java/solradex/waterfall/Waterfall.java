/*
 * Configures and creates a waterfall page. Builder collects the page view, the presenter selector,
 * the click listener, an optional view pool, item decorations and the design screen size. build()
 * wires them in a fixed order: display scale from the view's context, then selector attach (which
 * reads that scale and the listener), then a new PageDataManagerImpl handed to the view's
 * onCreate, then pool, focus flag and decorations, then interface attach and adapter. The nested
 * interfaces are the contracts between the page view, its data manager, component views and focus
 * handling. The debug flag is static and shared by every page.
 */
package solradex.waterfall;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry of the waterfall framework: a page (sections of components of items) shown on an
 * {@link IPageRecyclerView}. {@link Builder#build()} binds the page view to its data manager and
 * returns the {@link IPageInterface} that callers fill and query.
 */
public final class Waterfall {
    /**
     * Static, so there is one value for the whole process; assigning it directly leaves
     * Constant.DEBUG unchanged, while setDebug sets both.
     */
    public static boolean DEBUG = false;

    public static void setDebug(boolean debug) {
        DEBUG = debug;
        Constant.DEBUG = debug;
    }

    /**
     * The built-in flow and grid presenters pass the item's owner as the component and that
     * owner's owner as the section; either may be null.
     */
    public interface OnItemClickListener {
        void onItemClick(View itemView, ItemModel itemModel, ComponentModel componentModel, SectionModel sectionModel);
    }

    /**
     * A view that presents one component of a page.
     */
    public interface ComponentView {
        View getChildByPosition(int position);

        boolean requestChildFocus(int position);

        int findItemModelPosition(Object itemModel);

        void recycleViews();

        void notifyItemsChanged(int positionStart, int itemCount);

        View onSearchFirstFocus(View focused, int direction);
    }

    /**
     * Lets a page view take over the scroll that brings a focused child on screen.
     */
    public interface FocusEventListener {
        boolean requestChildRectangleOnScreen(View child, Rect rect, boolean immediate, boolean focusedChildVisible);

        /**
         * @return {dx, dy}
         */
        int[] getChildRectangleOnScreenScrollAmount(View child, Rect rect, boolean immediate, boolean focusedChildVisible, boolean down);
    }

    /**
     * A focus dispatcher that also handles focus inside the page's flow layouts.
     */
    public abstract static class FocusStrategy extends AbsFocusDispatcher implements FlowLayout.FocusListener {
    }

    /**
     * Changes the data of a page that is already shown.
     */
    public interface IPageDataManager {
        void addData(List data);

        /**
         * Replaces oldComponent with newComponent in section, in the model and on screen.
         *
         * @return false when oldComponent is not shown in that section
         */
        boolean notifyComponentChanged(SectionModel section, Object oldComponent, Object newComponent);
    }

    public interface IPageInterface {
        Builder getBuilder();

        IPageRecyclerView getPageRecyclerView();

        float getDisplayScaleX();

        float getDisplayScaleY();

        void setPageData(PageModel pageModel);

        /**
         * Replaces the shown sections with the given ones.
         */
        void setData(List sections);

        void addData(List sections);

        void insertData(SectionModel section, int position);

        void remove(SectionModel section);

        void removeAt(int position);

        void removeAt(int position, int count);

        SectionModel getSection(int position);

        int getSectionCount();

        void clearPage();

        void removeLoadingAtEndIfNeed();

        ObjectModel findModelByName(String name);

        View findViewByName(String name);

        View findComponentViewByName(String name);

        View findViewByModel(Object model);

        View findItemViewByModel(Object itemModel);

        List<Object> findComponentsByType(Object type);

        void notifyComponentDataChanged(ComponentModel component);

        void notifyElementChanged(Object element);

        void notifyPageChanged();
    }

    /**
     * The RecyclerView that shows a page; {@link WaterfallPageView} is the implementation.
     */
    public interface IPageRecyclerView {
        Context getContext();

        int getChildCount();

        boolean hasFocus();

        RecyclerView getRecyclerView();

        RecyclerView.LayoutManager getLayoutManager();

        void onCreate(Builder builder, IPageDataManager dataManager);

        void onSetAdapter(WaterfallObjectAdapter adapter);

        void attachToInterface(IPageInterface iPageInterface);

        IPageInterface getPageInterface();

        IPageDataManager getPageDao();

        void setFocusDispatcher(AbsFocusDispatcher focusDispatcher);

        AbsFocusDispatcher getFocusDispatcher();

        void setFocusEventListener(FocusEventListener listener);

        void setLoadingEnable(boolean enable);

        void addLoadingAtEnd();

        void removeLoadingAtEndIfNeed();

        ComponentModel findAttachedComponent(View view);

        SectionModel findAttachedSection(View view);

        void findChildrenComponentView(List<View> list);

        View getViewByPosition(int position);

        int getScrolledY();

        void postTask(Runnable task);

        void removeTask(Runnable task);

        void clearTasks();

        void recycleViews();

        void scrollBackToTop();

        void scrollBackToTopWithOffset(int offset);

        void smoothScrollBackToTop();

        void scrollToPositionWithOffset(int position, int offset);

        boolean scrollToNextPage();

        boolean scrollToPreviousPage();

        void addOnScrollListener(RecyclerView.OnScrollListener listener);

        void addItemDecoration(RecyclerView.ItemDecoration decor);

        void addItemDecoration(RecyclerView.ItemDecoration decor, int index);

        void setRecycledViewPool(RecyclerView.RecycledViewPool pool);

        void addOnLayoutChangeListener(View.OnLayoutChangeListener listener);

        void setOnScrollChangeListener(View.OnScrollChangeListener listener);
    }

    /**
     * Fields are package-private; the presenter selector's attach reads onItemClickListener and
     * the display scale straight from them.
     */
    public static final class Builder {
        IPageRecyclerView mRecyclerView;
        WaterfallPresenterSelector mWaterfallPresenterSelector;
        OnItemClickListener onItemClickListener;
        RecyclerView.RecycledViewPool recycledViewPool;
        InternalDataPager mDataPager;
        final List<RecyclerView.ItemDecoration> itemDecorations = new ArrayList<>();
        /**
         * Design size the scale divides by, defaulting to the same 1920x1080 as WaterfallUtils; on
         * a 1280x720 screen both scales come out at about 0.667.
         */
        float devWidth = 1920f;
        float devHeight = 1080f;
        /**
         * Screen size over the design size, set by build.
         */
        float displayScaledX = 1f;
        /**
         * Stays 1 until build runs, so reading it before then gives no scaling.
         */
        float displayScaledY = 1f;
        /**
         * Offset the page keeps above a focused row, in pixels.
         */
        int scrollAlignOffset = 0;
        /**
         * Copied by build onto the page view's focus dispatcher, and only if the view has one once
         * onCreate has run.
         */
        boolean disableHorizontalFocusSearch = false;

        public Builder setRecyclerView(IPageRecyclerView recyclerView) {
            mRecyclerView = recyclerView;
            return this;
        }

        public Builder setWaterfallPresenterSelector(WaterfallPresenterSelector selector) {
            mWaterfallPresenterSelector = selector;
            return this;
        }

        public Builder setOnItemClickListener(OnItemClickListener listener) {
            onItemClickListener = listener;
            return this;
        }

        public Builder setRecycledViewPool(RecyclerView.RecycledViewPool pool) {
            recycledViewPool = pool;
            return this;
        }

        /**
         * Only read by build, so it must be called before it; with a 3840x2160 screen and the
         * default size the scale is 2 on both axes, and a zero size divides to infinity.
         */
        public Builder setDevScreenSize(float width, float height) {
            devWidth = width;
            devHeight = height;
            return this;
        }

        /**
         * Changes the process-wide flag at once, not just for the page being built.
         */
        public Builder setDebug(boolean debug) {
            Waterfall.setDebug(debug);
            return this;
        }

        /**
         * Decorations are added in build in the order given, after onCreate.
         */
        public Builder addItemDecoration(RecyclerView.ItemDecoration decoration) {
            itemDecorations.add(decoration);
            return this;
        }

        public Builder disableHorizontalFocusSearch(boolean disable) {
            disableHorizontalFocusSearch = disable;
            return this;
        }

        /**
         * Needs the page view and the presenter selector. The page starts empty.
         */
        public IPageInterface build() {
            // The page view must be set before build, as it is used at once.
            Context context = mRecyclerView.getContext();
            // Element 0 is screen width over devWidth, element 1 is screen height over devHeight.
            float[] scale = WaterfallUtils.computeDisplayScaleValue(context, devWidth, devHeight);
            displayScaledX = scale[0];
            displayScaledY = scale[1];
            // Runs after the scale is stored because attach copies it into the built-in presenters
            // on a selector's first attach; a selector that was never set fails here.
            mWaterfallPresenterSelector.attach(this);
            // One object serves as both the data manager the view receives and the page interface
            // build returns.
            PageDataManagerImpl page = new PageDataManagerImpl(this);
            mRecyclerView.onCreate(this, page);
            if (recycledViewPool != null) {
                mRecyclerView.setRecycledViewPool(recycledViewPool);
            }
            // Read only after onCreate, so a dispatcher set up there receives the flag; with none,
            // the flag is dropped.
            AbsFocusDispatcher dispatcher = mRecyclerView.getFocusDispatcher();
            if (dispatcher != null) {
                dispatcher.disableHorizontalFocusSearch = disableHorizontalFocusSearch;
            }
            for (RecyclerView.ItemDecoration decoration : itemDecorations) {
                mRecyclerView.addItemDecoration(decoration);
            }
            // The adapter is handed over last, after pool, decorations and interface are in place.
            mRecyclerView.attachToInterface(page);
            mRecyclerView.onSetAdapter(page.getAdapter());
            return page;
        }
    }
}
