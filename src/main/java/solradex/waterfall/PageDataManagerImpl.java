/*
 * Keeps two views of one page in step: mSections, a list of section wrappers that each hold their
 * own rows, and mAdapter, the flat row list the RecyclerView shows. Inserts and removals edit
 * mSections first, then run reindex to renumber title positions and component indexes, then apply
 * the same rows to mAdapter at the position startOf derives from the row counts of the sections
 * before. Lookups by model scan mAdapter for the row, ask the page's RecyclerView for that row's
 * view, and for items go one level down into the component view.
 */
package solradex.waterfall;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import solradex.leanback.ItemBridgeAdapter;

/**
 * Keeps the sections of a page and their rows in the page adapter: each section gives a title row
 * when it has a title, then one row per component.
 */
class PageDataManagerImpl implements Waterfall.IPageInterface, Waterfall.IPageDataManager {
    static final String TAG = "PageDataManager";

    final Waterfall.Builder mBuilder;
    final WaterfallObjectAdapter mAdapter;
    /**
     * Section order here is row order in mAdapter: each section's rows sit right after the
     * previous section's rows, which startOf relies on to turn a section index into an adapter
     * position.
     */
    final List<MySectionData> mSections = new ArrayList<>();

    PageDataManagerImpl(Waterfall.Builder builder) {
        mBuilder = builder;
        mAdapter = new WaterfallObjectAdapter(builder.mWaterfallPresenterSelector);
    }

    WaterfallObjectAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * When hasTitle() is true, row 0 is the title row, which wraps the custom head item if there
     * is one and otherwise the section itself, and carries no component data. One row per
     * component follows, in the section model's order.
     */
    static final class MySectionData {
        final SectionModel mRaw;
        final List<WrappedItem> rows = new ArrayList<>();
        /**
         * Adapter position of the title row, or -1 when there is no title; only reindex sets it,
         * so it is stale until the next reindex.
         */
        int titlePosition = -1;

        MySectionData(SectionModel raw) {
            mRaw = raw;
            if (hasTitle()) {
                rows.add(new WrappedItem(raw.getHeadTitleItem() != null ? raw.getHeadTitleItem() : raw, this, null));
            }
            List components = raw.getComponents();
            for (int i = 0; i < components.size(); i++) {
                rows.add(new WrappedItem(components.get(i), this, new MyComponentData(components.get(i), this, i)));
            }
        }

        /**
         * A head item gives the section a title row even when the section model itself reports no
         * title.
         */
        boolean hasTitle() {
            return mRaw.hasTitle() || mRaw.getHeadTitleItem() != null;
        }

        /**
         * Example: a title plus 3 components gives 4 rows and a count of 3.
         */
        int getComponentCount() {
            return hasTitle() ? rows.size() - 1 : rows.size();
        }
    }

    /**
     * Ties a component row back to its section; indexOfSection counts component rows from 0 and
     * skips the title row.
     */
    static final class MyComponentData {
        final Object mRaw;
        final MySectionData attachSection;
        int indexOfSection;

        MyComponentData(Object raw, MySectionData section, int indexOfSection) {
            mRaw = raw;
            attachSection = section;
            this.indexOfSection = indexOfSection;
        }

        int getIndexOfSection() {
            return indexOfSection;
        }
    }

    /**
     * Example: sections with 4, 2 and 3 rows give startOf(2) = 6. A sectionIndex equal to the
     * section count gives the position just past the last row, which is what appends use.
     */
    private int startOf(int sectionIndex) {
        int position = 0;
        for (int i = 0; i < sectionIndex; i++) {
            position += mSections.get(i).rows.size();
        }
        return position;
    }

    /**
     * Must run after every change to mSections. Example: two titled sections of 4 and 2 rows get
     * titlePosition 0 and 4, and their components are numbered 0 to 2 and 0.
     */
    private void reindex() {
        int position = 0;
        for (MySectionData section : mSections) {
            section.titlePosition = section.hasTitle() ? position : -1;
            int index = 0;
            for (WrappedItem row : section.rows) {
                if (row.isComponent()) {
                    row.mAttachedComponent.indexOfSection = index++;
                }
            }
            position += section.rows.size();
        }
    }

    private void insertSections(int index, List sections) {
        // Taken before the list changes, so it is the row the new sections go in front of.
        int start = startOf(index);
        List<WrappedItem> rows = new ArrayList<>();
        for (Object o : sections) {
            if (o instanceof SectionModel) {
                MySectionData section = new MySectionData((SectionModel) o);
                // Entries that are not a SectionModel do not advance index, so the kept sections
                // stay next to each other.
                mSections.add(index++, section);
                rows.addAll(section.rows);
            } else {
                Log.e(TAG, "not a SectionModel, skipped: " + o);
            }
        }
        reindex();
        // All new rows reach the adapter in one addAll, after reindex has numbered them.
        mAdapter.addAll(start, rows);
        mAdapter.restoreLoadingAtEnd();
    }

    @Override
    public Waterfall.Builder getBuilder() {
        return mBuilder;
    }

    @Override
    public Waterfall.IPageRecyclerView getPageRecyclerView() {
        return mBuilder.mRecyclerView;
    }

    @Override
    public float getDisplayScaleX() {
        return mBuilder.displayScaledX;
    }

    @Override
    public float getDisplayScaleY() {
        return mBuilder.displayScaledY;
    }

    @Override
    public void setPageData(PageModel pageModel) {
        // A null page leaves the page empty.
        setData(pageModel == null ? Collections.emptyList() : pageModel.getSections());
    }

    @Override
    public void setData(List sections) {
        // Clearing first makes setData replace the page rather than append to it.
        clearPage();
        addData(sections);
    }

    @Override
    public void addData(List sections) {
        insertSections(mSections.size(), sections);
    }

    @Override
    public void insertData(SectionModel section, int position) {
        // position counts sections, not adapter rows.
        insertSections(position, Collections.singletonList(section));
    }

    @Override
    public void remove(SectionModel section) {
        for (int i = 0; i < mSections.size(); i++) {
            // Matched by identity, so an equal but distinct SectionModel is left in place; only
            // the first match is removed.
            if (mSections.get(i).mRaw == section) {
                removeAt(i);
                return;
            }
        }
    }

    @Override
    public void removeAt(int position) {
        removeAt(position, 1);
    }

    @Override
    public void removeAt(int position, int count) {
        // Computed before removal; a position past the section count makes startOf throw
        // IndexOutOfBoundsException.
        int start = startOf(position);
        int rowCount = 0;
        // Removing at the same index works because later sections shift down; count is clamped at
        // the end, so removeAt(3, 5) with 4 sections removes only section 3.
        for (int i = 0; i < count && position < mSections.size(); i++) {
            rowCount += mSections.remove(position).rows.size();
        }
        reindex();
        mAdapter.removeItems(start, rowCount);
    }

    @Override
    public SectionModel getSection(int position) {
        return mSections.get(position).mRaw;
    }

    @Override
    public int getSectionCount() {
        return mSections.size();
    }

    @Override
    public void clearPage() {
        mSections.clear();
        mAdapter.clear();
    }

    @Override
    public void removeLoadingAtEndIfNeed() {
        mAdapter.removeLoadingAtEndIfNeed();
    }

    @Override
    public boolean notifyComponentChanged(SectionModel section, Object oldComponent, Object newComponent) {
        for (MySectionData sectionData : mSections) {
            // A null section searches every section; otherwise only that one. The first component
            // row whose model is oldComponent, by identity, is replaced, and false means no match.
            if (section != null && sectionData.mRaw != section) {
                continue;
            }
            for (int i = 0; i < sectionData.rows.size(); i++) {
                WrappedItem row = sectionData.rows.get(i);
                if (row.isComponent() && row.mRawData == oldComponent) {
                    // Read before the row is swapped, while the old row is still in the adapter.
                    int position = mAdapter.indexOf(row);
                    sectionData.mRaw.replace(oldComponent, newComponent);
                    WrappedItem newRow = new WrappedItem(newComponent, sectionData,
                            new MyComponentData(newComponent, sectionData, row.mAttachedComponent.indexOfSection));
                    sectionData.rows.set(i, newRow);
                    mAdapter.replace(position, newRow);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The adapter position of the row that shows model, or of the component row holding the
     * item model; -1 when it is not on the page.
     */
    int findRowPosition(Object model) {
        // Linear scan in adapter order; the first match wins, and every adapter element is cast to
        // WrappedItem.
        for (int i = 0; i < mAdapter.size(); i++) {
            WrappedItem row = (WrappedItem) mAdapter.get(i);
            // A SectionModel matches its own title row; an item matches the first component row
            // whose items contain it, compared with equals.
            if (row.mRawData == model || (row.isSectionTitle() && row.mAttachedSection.mRaw == model)
                    || (row.mRawData instanceof ComponentModel && ((ComponentModel) row.mRawData).getItems().contains(model))) {
                return i;
            }
        }
        return -1;
    }

    private View rowView(Object model) {
        int position = findRowPosition(model);
        // null when the model has no row, or whatever getViewByPosition gives for a row with no
        // view.
        return position < 0 ? null : getPageRecyclerView().getViewByPosition(position);
    }

    @Override
    public ObjectModel findModelByName(String name) {
        // The first section in page order that finds the name wins.
        for (MySectionData section : mSections) {
            ObjectModel model = section.mRaw.findModelByName(name);
            if (model != null) {
                return model;
            }
        }
        return null;
    }

    @Override
    public View findViewByName(String name) {
        ObjectModel model = findModelByName(name);
        return model == null ? null : findViewByModel(model);
    }

    @Override
    public View findComponentViewByName(String name) {
        ObjectModel model = findModelByName(name);
        return model instanceof ComponentModel ? rowView(model) : null;
    }

    @Override
    public View findViewByModel(Object model) {
        // An item shown inside a component row resolves to the item's own view; an item that is
        // itself a row, and any other model, resolves to its row view.
        if (model instanceof ItemModel) {
            int position = findRowPosition(model);
            if (position < 0 || ((WrappedItem) mAdapter.get(position)).mRawData != model) {
                return findItemViewByModel(model);
            }
        }
        return rowView(model);
    }

    /**
     * Looks the item up among the children of the component view that shows it.
     */
    @Override
    public View findItemViewByModel(Object itemModel) {
        // Three lookups are tried in order, and each works only for its kind of component view.
        View componentView = rowView(itemModel);
        if (componentView instanceof ObjectAdapterViewParent) {
            ObjectAdapterViewParent parent = (ObjectAdapterViewParent) componentView;
            int position = parent.findItemModelPosition(itemModel);
            return position < 0 ? null : parent.getChildByPosition(position);
        }
        // Only attached children are checked, matched by bound item identity, so an item scrolled
        // out of the list gives null.
        if (componentView instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) componentView;
            for (int i = 0; i < list.getChildCount(); i++) {
                RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
                if (holder instanceof ItemBridgeAdapter.ViewHolder && ((ItemBridgeAdapter.ViewHolder) holder).getItem() == itemModel) {
                    return holder.itemView;
                }
            }
        }
        // The model's bound view is returned only when it lies inside the component view, found by
        // walking up its parents.
        if (componentView instanceof ViewGroup && itemModel instanceof BaseModel) {
            View bound = ((BaseModel) itemModel).getBoundView();
            for (View v = bound; v != null && v.getParent() instanceof View; v = (View) v.getParent()) {
                if (v.getParent() == componentView) {
                    return bound;
                }
            }
        }
        return null;
    }

    @Override
    public List<Object> findComponentsByType(Object type) {
        // Results of all sections are gathered into one list, in page order.
        List<Object> out = new ArrayList<>();
        for (MySectionData section : mSections) {
            section.mRaw.findComponentsByType(type, out);
        }
        return out;
    }

    @Override
    public void notifyComponentDataChanged(ComponentModel component) {
        notifyElementChanged(component);
    }

    @Override
    public void notifyElementChanged(Object element) {
        // Only one row is notified: an item model refreshes its whole component row, and an
        // element with no row changes nothing.
        int position = findRowPosition(element);
        if (position >= 0) {
            mAdapter.notifyArrayItemRangeChanged(position, 1);
        }
    }

    @Override
    public void notifyPageChanged() {
        // Refreshes every row of the adapter, without touching mSections.
        mAdapter.notifyChanged();
    }
}
