/*
 * Builds on TVRecyclerView with a linear layout manager whose focus-search hooks and child
 * scrolling defer to objects held by the list. When those objects are absent or return null, it
 * falls back to LinearLayoutManager behaviour. Focus entering from outside is steered to a
 * preferred child through addFocusables and onSearchFirstFocus. requestChildFocus and
 * clearChildFocus then track the selected child, push state changes to StateListPresenter
 * presenters and notify an OnRecyclerViewFocusChangeListener. The layout manager also serves as
 * the ShakeEndCallback that TVRecyclerView asks before shaking at the end of the list.
 */
package solradex.baseui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import solradex.baseui.misc.ChildOnScreenScroller;
import solradex.baseui.view.ITVView;
import solradex.leanback.ItemBridgeAdapter;
import solradex.leanback.ObjectAdapter;
import solradex.leanback.Presenter;

/**
 * A one-row (or one-column) list for the remote: its layout manager asks a FocusEventListener
 * before each focus move, scrolls a focused child on screen through a ChildOnScreenScroller, and
 * reports clicks and focus entering or leaving the list.
 */
public class SingleLineRecyclerView extends TVRecyclerView {

    /** Hooks into the focus search of the list. */
    public static class FocusEventListener {
        /**
         * Returning a view sends focus there instead of running the normal search; null, the
         * default, lets the layout manager search as usual.
         */
        public View onInterceptFocusSearch(View focused, int direction) {
            return null;
        }

        /**
         * Called only after the layout manager finds no view in the direction. A non-null return
         * becomes the focus target; null keeps LinearLayoutManager's own fallback.
         */
        public View onFocusSearchFailed(View focused, int direction, RecyclerView.Recycler recycler, RecyclerView.State state) {
            return null;
        }
    }

    /**
     * Reads the owning list's listener, flag and scroller on every call, so later setter changes
     * take effect without recreating the manager.
     */
    public static class SingleLineLayoutManager extends LinearLayoutManager implements ShakeEndCallback {
        private final SingleLineRecyclerView mRecyclerView;

        public SingleLineLayoutManager(SingleLineRecyclerView recyclerView, int orientation) {
            super(recyclerView.getContext(), orientation, false);
            mRecyclerView = recyclerView;
        }

        @Override
        public View onInterceptFocusSearch(View focused, int direction) {
            // The disable flag guards only this hook; onFocusSearchFailed below still reaches the
            // listener while interception is disabled.
            if (mRecyclerView.mFocusEventListener != null && !mRecyclerView.mFocusInterceptDisabled) {
                View result = mRecyclerView.mFocusEventListener.onInterceptFocusSearch(focused, direction);
                if (result != null) {
                    return result;
                }
            }
            return super.onInterceptFocusSearch(focused, direction);
        }

        @Override
        public View onFocusSearchFailed(View focused, int focusDirection, RecyclerView.Recycler recycler, RecyclerView.State state) {
            if (mRecyclerView.mFocusEventListener != null) {
                View result = mRecyclerView.mFocusEventListener.onFocusSearchFailed(focused, focusDirection, recycler, state);
                if (result != null) {
                    return result;
                }
            }
            return super.onFocusSearchFailed(focused, focusDirection, recycler, state);
        }

        @Override
        public boolean requestChildRectangleOnScreen(RecyclerView parent, View child, Rect rect, boolean immediate, boolean focusedChildVisible) {
            // With a scroller set, it alone decides whether and how to scroll, and
            // LinearLayoutManager's default scrolling is skipped entirely.
            ChildOnScreenScroller scroller = mRecyclerView.getChildOnScreenScroller();
            if (scroller != null) {
                return scroller.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
            }
            return super.requestChildRectangleOnScreen(parent, child, rect, immediate, focusedChildVisible);
        }

        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
        }

        @Override
        public ITVView.TVOrientation getFOrientation() {
            // Maps the int orientation to the enum TVRecyclerView uses to decide which key counts
            // as moving forward: down for a column, right for a row.
            return getOrientation() == VERTICAL ? ITVView.TVOrientation.VERTICAL : ITVView.TVOrientation.HORIZONTAL;
        }

        @Override
        public boolean isReachListEnd(RecyclerView rootView, View child, View focusSearched, int position, int action) {
            // The position passed is TVRecyclerView's last focused adapter position. With 5 items,
            // position 4 counts as the end. With no items, the limit is -1, so any position,
            // including -1, counts as the end.
            return position >= getItemCount() - 1;
        }
    }

    protected SingleLineLayoutManager singleLineLayoutManager;
    /** RecyclerView.HORIZONTAL or VERTICAL, as the list was created or inflated. */
    protected int orientation;
    private FocusEventListener mFocusEventListener;
    /**
     * Set by disableFocusIntercept and read by the layout manager on every intercepted search.
     */
    private boolean mFocusInterceptDisabled;
    private ChildOnScreenScroller mChildOnScreenScroller;
    private OnItemClickListener mOnItemClickListener;
    private OnRecyclerViewFocusChangeListener mOnRecyclerViewFocusChangeListener;
    /**
     * -1 means no preferred entry child, and onSearchFirstFocus then falls back to the last
     * focused position.
     */
    private int mSelectChildPosition = -1;
    /** The child that holds, or last held, the focus. */
    protected View mSelectedChild;

    /**
     * Lists built in code read no XML attributes, so the given orientation is the one used.
     */
    public SingleLineRecyclerView(Context context, int orientation) {
        super(context);
        init(orientation);
    }

    public SingleLineRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * init must run before initializeFromAttributes, because that method changes the layout
     * manager init creates.
     */
    public SingleLineRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(HORIZONTAL);
        initializeFromAttributes(attrs);
    }

    private void init(int orientation) {
        this.orientation = orientation;
        // Because this overridable hook runs during construction, a subclass override executes
        // before that subclass's own field initializers.
        singleLineLayoutManager = onCreateLayoutManager(orientation);
        setLayoutManager(singleLineLayoutManager);
        // The list itself takes no focus; focus lands on a child chosen by addFocusables and
        // onSearchFirstFocus.
        setFocusable(false);
    }

    /** Reads the view's XML attributes; android:orientation="vertical" makes a column. */
    public void initializeFromAttributes(AttributeSet attrs) {
        // The attribute is read as an int from the Android namespace. Only the vertical value
        // turns the list into a column; any other value, or none, keeps the horizontal default.
        if (attrs != null && attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android",
                "orientation", HORIZONTAL) == VERTICAL) {
            orientation = VERTICAL;
            // Both the field and the manager change, because TVRecyclerView's end-of-list check
            // reads the manager's orientation.
            singleLineLayoutManager.setOrientation(VERTICAL);
        }
    }

    protected SingleLineLayoutManager onCreateLayoutManager(int orientation) {
        return new SingleLineLayoutManager(this, orientation);
    }

    public SingleLineLayoutManager getSingleLineLayoutManager() {
        return singleLineLayoutManager;
    }

    public FocusEventListener getFocusEventListener() {
        return mFocusEventListener;
    }

    public void setFocusEventListener(FocusEventListener listener) {
        mFocusEventListener = listener;
    }

    /** While disabled, focus moves are not offered to the FocusEventListener. */
    public void disableFocusIntercept(boolean disable) {
        mFocusInterceptDisabled = disable;
    }

    public void setChildOnScreenScroller(ChildOnScreenScroller scroller) {
        mChildOnScreenScroller = scroller;
    }

    public ChildOnScreenScroller getChildOnScreenScroller() {
        return mChildOnScreenScroller;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
        // Click listeners are attached at bind time, so rebinding every holder is what applies a
        // new listener. After null is set, listeners already attached stay but do nothing, since
        // they read the field when clicked.
        notifyObjectAdapterChanged();
    }

    public void setOnRecyclerViewFocusChangeListener(OnRecyclerViewFocusChangeListener listener) {
        mOnRecyclerViewFocusChangeListener = listener;
    }

    /** The child that takes focus when focus enters the list. */
    public void setSelectChildPosition(int position) {
        mSelectChildPosition = position;
        // Also overwrites the inherited last-focused position until a child actually takes focus,
        // which resets it in TVRecyclerView.requestChildFocus.
        mFocusChildPosition = position;
    }

    public void notifyObjectAdapterChanged() {
        if (getAdapter() != null) {
            getAdapter().notifyDataSetChanged();
        }
    }

    /** Binds the list to the adapter, or rebinds its children when it is already bound to it. */
    public void notifyObjectAdapterChanged(ObjectAdapter adapter) {
        // Compared by identity. The same instance only rebinds, while a different one, including
        // null, replaces the bridge adapter.
        if (adapter != getObjectAdapter()) {
            setObjectAdapter(adapter);
        } else {
            notifyObjectAdapterChanged();
        }
    }

    /**
     * Tells the child's presenter, when it draws its items by state, of the child's new state:
     * 0, android.R.attr.state_focused or android.R.attr.state_selected.
     */
    public void callItemStateChangeIfNeed(View child, int state) {
        // A holder is looked up only for a direct child of this list, so null or a child already
        // removed from the list gets no callback.
        RecyclerView.ViewHolder holder = child == null || child.getParent() != this ? null : getChildViewHolder(child);
        if (holder instanceof ItemBridgeAdapter.ViewHolder) {
            ItemBridgeAdapter.ViewHolder vh = (ItemBridgeAdapter.ViewHolder) holder;
            // Only presenters implementing StateListPresenter hear state changes; other presenters
            // are left alone.
            if (vh.getPresenter() instanceof StateListPresenter) {
                ((StateListPresenter) vh.getPresenter()).onStateChanged(state, vh.getViewHolder(), vh.getItem());
            }
        }
    }

    /** The presenter of the child at the adapter position, or null when it is not laid out. */
    public Presenter findChildPresenter(int position) {
        RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(position);
        // Null when the position is not laid out now, or when the holder does not come from
        // ItemBridgeAdapter.
        return holder instanceof ItemBridgeAdapter.ViewHolder ? ((ItemBridgeAdapter.ViewHolder) holder).getPresenter() : null;
    }

    @Override
    protected void onBridgeAdapterBindViewHolder(final ItemBridgeAdapter.ViewHolder viewHolder) {
        super.onBridgeAdapterBindViewHolder(viewHolder);
        if (mOnItemClickListener != null) {
            // Runs after TVRecyclerView's onBind, so it replaces any listener set there through
            // setOnClickListener. The position is read at click time and may be
            // RecyclerView.NO_POSITION (-1) while the holder awaits layout.
            viewHolder.itemView.setOnClickListener(v -> {
                OnItemClickListener listener = mOnItemClickListener;
                if (listener != null) {
                    listener.onItemClick(v, viewHolder.getAdapterPosition(), this);
                }
            });
        }
    }

    /** Where focus goes when it moves past the last child; by default it stays. */
    public View onFocusSearchFailedAtEnd(View focused, int direction) {
        return focused;
    }

    /** The child that takes focus when focus enters the list from outside. */
    public View onSearchFirstFocus(View focused, int direction) {
        // Example: with no preferred position and last focus at 3, it picks 3; before any focus
        // (-1), it picks 0. The child must be laid out, or the result is null.
        int position = mSelectChildPosition >= 0 ? mSelectChildPosition : Math.max(mFocusChildPosition, 0);
        return singleLineLayoutManager.findViewByPosition(position);
    }

    @Override
    public void addFocusables(java.util.ArrayList<View> views, int direction, int focusableMode) {
        // Only while focus is outside the list: offering just the preferred child makes a key
        // press entering the list land on it rather than on the nearest child.
        if (!hasFocus() && getChildCount() > 0) {
            View first = onSearchFirstFocus(null, direction);
            // If that child is missing or not focusable, every focusable child is offered as
            // usual.
            if (first != null && first.isFocusable()) {
                views.add(first);
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        // Must be read before super, which makes the list hold focus.
        boolean entering = !hasFocus();
        // Super updates mFocusChildPosition, so the position reported below is the new child's.
        super.requestChildFocus(child, focused);
        if (mSelectedChild != child) {
            // The old child drops to state 0, not state_selected, because focus stays inside the
            // list.
            callItemStateChangeIfNeed(mSelectedChild, 0);
        }
        mSelectedChild = child;
        callItemStateChangeIfNeed(child, android.R.attr.state_focused);
        if (mOnRecyclerViewFocusChangeListener != null) {
            if (entering) {
                // Entry is reported through onRecyclerViewFocusChanged only while a listener is
                // set, whereas clearChildFocus calls it unconditionally.
                onRecyclerViewFocusChanged(true, focused);
            }
            mOnRecyclerViewFocusChangeListener.onRequestChildFocus(this, child, mFocusChildPosition, focused);
        }
    }

    @Override
    public void clearChildFocus(View child) {
        super.clearChildFocus(child);
        // Deferred to the next message so that hasFocus reflects where focus settled. If focus is
        // back inside the list by then, no exit is reported.
        post(() -> {
            if (!hasFocus()) {
                // While focus is outside the list, the last focused child shows state_selected
                // rather than the normal state.
                callItemStateChangeIfNeed(mSelectedChild, android.R.attr.state_selected);
                onRecyclerViewFocusChanged(false, null);
            }
        });
    }

    /** Focus entered (gainFocus) or left the list. */
    public void onRecyclerViewFocusChanged(boolean gainFocus, View focused) {
        // The listener's three-argument default forwards to its two-argument form, so either
        // override receives this call.
        if (mOnRecyclerViewFocusChangeListener != null) {
            mOnRecyclerViewFocusChangeListener.onRecyclerViewFocusChanged(this, gainFocus, focused);
        }
    }
}
