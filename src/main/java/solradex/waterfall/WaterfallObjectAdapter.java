package solradex.waterfall;

import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.PresenterSelector;

/**
 * The rows of a page, optionally followed by one loading row. Once addLoadingAtEnd has placed it,
 * the loading row comes back after each data change until loading is turned off.
 */
public class WaterfallObjectAdapter extends ArrayObjectAdapter {
    private final WrappedItem mLoadingItem = new WrappedItem(new LoadingItem(), null, null);
    private boolean loadingEnable = false;
    private boolean keepLoading = false;
    /**
     * The loading row is added only once the page holds at least this many rows.
     */
    public int pendingTotalCount = 0;

    public WaterfallObjectAdapter(PresenterSelector presenterSelector) {
        super(presenterSelector);
    }

    /**
     * Turning loading off also removes the loading row.
     */
    public void setLoadingEnable(boolean enable) {
        loadingEnable = enable;
        if (!enable) {
            keepLoading = false;
            removeLoadingAtEndIfNeed();
        }
    }

    public boolean isLoadingEnable() {
        return loadingEnable;
    }

    public void addLoadingAtEnd() {
        keepLoading = loadingEnable;
        if (loadingEnable && !hasLoading() && size() >= pendingTotalCount) {
            add(mLoadingItem);
        }
    }

    void restoreLoadingAtEnd() {
        if (keepLoading) {
            addLoadingAtEnd();
        }
    }

    public void removeLoadingAtEndIfNeed() {
        if (hasLoading()) {
            removeItems(size() - 1, 1);
        }
    }

    public boolean isLoadingItem(Object item) {
        return item == mLoadingItem;
    }

    public int getAdapterCountWithoutLoading() {
        return hasLoading() ? size() - 1 : size();
    }

    private boolean hasLoading() {
        return size() > 0 && get(size() - 1) == mLoadingItem;
    }
}
