/*
 * Caches presenter view holders for reuse, one last-in-first-out stack per presenter. The map and
 * each stack are created lazily on first use.
 */
package solradex.waterfall;

import android.util.Log;

import java.util.HashMap;
import java.util.Stack;

import solradex.leanback.Presenter;

public class ItemHolderPool {

    public static final String TAG = "HolderPool";

    HashMap<Presenter, Stack<Presenter.ViewHolder>> cachedMap;

    public ItemHolderPool() {
        Log.d(TAG, "createPool :" + this);
    }

    public HashMap<Presenter, Stack<Presenter.ViewHolder>> getCachedMap() {
        if (cachedMap == null) {
            cachedMap = new HashMap<>();
        }
        return cachedMap;
    }

    /**
     * Looking up an unknown presenter registers an empty stack for it, so even popHolder adds map
     * entries.
     */
    public Stack<Presenter.ViewHolder> getCachedHolders(Presenter p) {
        if (getCachedMap().get(p) == null) {
            Stack<Presenter.ViewHolder> cachedHolders = new Stack<>();
            getCachedMap().put(p, cachedHolders);
            return cachedHolders;
        }
        return getCachedMap().get(p);
    }


    void pushHolder(Presenter.ViewHolder holder, Presenter itemPresenter) {
        if (Waterfall.DEBUG) Log.d(TAG, "FlowRecycle pushHolder holder is " + holder);
        getCachedHolders(itemPresenter).push(holder);
    }

    /**
     * Returns the most recently pushed holder for that presenter, or null when its stack is empty.
     */
    Presenter.ViewHolder popHolder(Presenter presenter) {
        if (getCachedHolders(presenter).size() > 0) {
            if (Waterfall.DEBUG) Log.d(TAG, "FlowRecycle popHolder from cache p is " + presenter);
            return getCachedHolders(presenter).pop();
        }
        return null;
    }
}
