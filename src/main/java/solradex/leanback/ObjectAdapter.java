/*
 * Keeps a list of DataObservers and a PresenterSelector. Subclasses supply size and get, and call
 * the protected notify methods after changing their items. Each notify method walks the observers
 * from last to first, so an observer that unregisters itself inside its callback does not make the
 * loop skip the others.
 */
package solradex.leanback;

import java.util.ArrayList;

/**
 * A list of items with the PresenterSelector that shows them; observers hear of each change.
 */
public abstract class ObjectAdapter {

    public static abstract class DataObserver {
        public void onChanged() {
        }

        /**
         * Each finer notice falls back to onChanged unless overridden, so an observer that
         * overrides only onChanged still hears every change. The payload version passes through
         * the plain range version first.
         */
        public void onItemRangeChanged(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            onItemRangeChanged(positionStart, itemCount);
        }

        public void onItemRangeInserted(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemRangeRemoved(int positionStart, int itemCount) {
            onChanged();
        }

        public void onItemMoved(int fromPosition, int toPosition) {
            onChanged();
        }
    }

    private final ArrayList<DataObserver> mObservers = new ArrayList<>();
    private PresenterSelector mPresenterSelector;

    public ObjectAdapter() {
    }

    public ObjectAdapter(PresenterSelector presenterSelector) {
        mPresenterSelector = presenterSelector;
    }

    public ObjectAdapter(Presenter presenter) {
        this(new SinglePresenterSelector(presenter));
    }

    public final void setPresenterSelector(PresenterSelector presenterSelector) {
        // Observers are told only when a selector was already set and is replaced by a different
        // one; the first set, and setting the same selector again, stay silent.
        boolean changed = mPresenterSelector != null && mPresenterSelector != presenterSelector;
        mPresenterSelector = presenterSelector;
        if (changed) {
            notifyChanged();
        }
    }

    public final PresenterSelector getPresenterSelector() {
        return mPresenterSelector;
    }

    public final Presenter getPresenter(Object item) {
        if (mPresenterSelector == null) {
            // Fails at once when neither a constructor nor setPresenterSelector supplied a
            // selector.
            throw new IllegalStateException("Presenter selector must not be null");
        }
        return mPresenterSelector.getPresenter(item);
    }

    public final void registerObserver(DataObserver observer) {
        // An observer added twice is called twice per notice and needs two unregister calls, since
        // remove drops only the first match.
        mObservers.add(observer);
    }

    public final void unregisterObserver(DataObserver observer) {
        mObservers.remove(observer);
    }

    public final void unregisterAllObservers() {
        mObservers.clear();
    }

    public final void notifyChanged() {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onChanged();
        }
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount) {
        // Sends a null payload, which the default observer chain treats as a plain range change.
        notifyItemRangeChanged(positionStart, itemCount, null);
    }

    public final void notifyItemRangeChanged(int positionStart, int itemCount, Object payload) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeChanged(positionStart, itemCount, payload);
        }
    }

    protected final void notifyItemRangeInserted(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeInserted(positionStart, itemCount);
        }
    }

    protected final void notifyItemRangeRemoved(int positionStart, int itemCount) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemRangeRemoved(positionStart, itemCount);
        }
    }

    protected final void notifyItemMoved(int fromPosition, int toPosition) {
        for (int i = mObservers.size() - 1; i >= 0; i--) {
            mObservers.get(i).onItemMoved(fromPosition, toPosition);
        }
    }

    public abstract int size();

    public abstract Object get(int position);
}
