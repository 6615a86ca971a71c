package solradex.waterfall;

/**
 * One row of a page in its adapter: a section title, a component, or the loading row. The
 * presenters receive mRawData, the model the row shows.
 */
class WrappedItem {
    final Object mRawData;
    final PageDataManagerImpl.MySectionData mAttachedSection;
    /**
     * Null for a section title and for the loading row.
     */
    final PageDataManagerImpl.MyComponentData mAttachedComponent;
    int adapterPosition = -1;

    WrappedItem(Object rawData, PageDataManagerImpl.MySectionData section, PageDataManagerImpl.MyComponentData component) {
        mRawData = rawData;
        mAttachedSection = section;
        mAttachedComponent = component;
    }

    boolean isSectionTitle() {
        return mAttachedSection != null && mAttachedComponent == null;
    }

    boolean isComponent() {
        return mAttachedComponent != null;
    }

    void updateAdapterPosition(int position) {
        adapterPosition = position;
    }

    @Override
    public String toString() {
        return "WrappedItem{" + mRawData + ", position=" + adapterPosition + '}';
    }
}
