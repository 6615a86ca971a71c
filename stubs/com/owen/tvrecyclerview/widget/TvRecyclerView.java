// Stand-in for the TvRecyclerView library's TvRecyclerView (com.owen:tv-recyclerview), which no registry serves: only the members the project calls.
package com.owen.tvrecyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.FocusFinder;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TvRecyclerView extends RecyclerView {

    /** Told when a child loses (pre-selected) or takes (selected) the focus, and when it is clicked. */
    public interface OnItemListener {
        default void onItemPreSelected(TvRecyclerView parent, View itemView, int position) {
        }

        default void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        }

        default void onReviseFocusFollow(TvRecyclerView parent, View itemView, int position) {
        }

        default void onItemClick(TvRecyclerView parent, View itemView, int position) {
        }
    }

    /** Asked when a key would take focus out of the list; true keeps it in place. */
    public interface OnBorderListener {
        boolean onBorder(View view, int direction);
    }

    /** Asked for more items when the focus comes near the end; true while they load. */
    public interface OnLoadMoreListener {
        boolean onLoadMore();
    }

    /** Asked for a D-pad key that finds no next item in the list; true consumes the key. */
    public interface OnInBorderKeyEventListener {
        boolean onInBorderKeyEvent(int direction, int keyCode, KeyEvent event);
    }

    private OnInBorderKeyEventListener mOnInBorderKeyEventListener;
    private boolean mLoadingMore;
    private int mActivatedPosition = NO_POSITION;
    private OnItemListener mOnItemListener;
    private OnBorderListener mOnBorderListener;
    private OnLoadMoreListener mOnLoadMoreListener;
    private int mLoadMoreBeforehandCount;
    private int mSelectedPosition = -1;
    private View mSelectedView;

    public TvRecyclerView(Context context) {
        super(context);
    }

    public TvRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TvRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** A key that would take focus out of the list: focus stays when this returns true. */
    protected boolean onBorder(int direction, View currentFocused) {
        return mOnBorderListener != null && mOnBorderListener.onBorder(currentFocused, direction);
    }

    public void setOnItemListener(OnItemListener listener) {
        mOnItemListener = listener;
    }

    public void removeOnItemListener() {
        mOnItemListener = null;
    }

    public void setOnBorderListener(OnBorderListener listener) {
        mOnBorderListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    /** How many items before the end the focus asks for more. */
    public void setLoadMoreBeforehandCount(int count) {
        mLoadMoreBeforehandCount = count;
    }

    /** Space between items: below each one and to its right. */
    public void setSpacingWithMargins(final int verticalSpacing, final int horizontalSpacing) {
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
                outRect.set(0, 0, horizontalSpacing, verticalSpacing);
            }
        });
    }

    /** Scrolls to the item and gives it the focus. */
    public void setSelection(final int position) {
        mSelectedPosition = position;
        scrollToPosition(position);
        post(() -> {
            View child = getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(position);
            if (child != null) {
                child.requestFocus();
            }
        });
    }

    /** Scrolls to the item without moving the focus. */
    public void scrollToPositionNative(int position) {
        super.scrollToPosition(position);
    }

    /** The position of the item that holds, or last held, the focus. */
    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    public int getFirstVisiblePosition() {
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(0));
    }

    @Override
    public void onChildAttachedToWindow(View child) {
        super.onChildAttachedToWindow(child);
        if (mActivatedPosition != NO_POSITION) {
            child.setActivated(getChildAdapterPosition(child) == mActivatedPosition);
        }
        if (mOnItemListener != null && !child.hasOnClickListeners()) {
            child.setOnClickListener(v -> mOnItemListener.onItemClick(this, v, getChildAdapterPosition(v)));
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        int position = getChildAdapterPosition(child);
        if (mOnItemListener != null && child != mSelectedView) {
            if (mSelectedView != null) {
                mOnItemListener.onItemPreSelected(this, mSelectedView, mSelectedPosition);
            }
            mOnItemListener.onItemSelected(this, child, position);
        }
        mSelectedView = child;
        mSelectedPosition = position;
        if (mOnLoadMoreListener != null && !mLoadingMore && getAdapter() != null
                && position >= getAdapter().getItemCount() - 1 - mLoadMoreBeforehandCount) {
            mOnLoadMoreListener.onLoadMore();
        }
    }

    /** Focus coming into the list goes back to the item that last held it, when that item is on screen. */
    @Override
    protected boolean onRequestFocusInDescendants(int direction, Rect previouslyFocusedRect) {
        View selected = mSelectedPosition < 0 || getLayoutManager() == null ? null : getLayoutManager().findViewByPosition(mSelectedPosition);
        return selected != null && selected.requestFocus(direction, previouslyFocusedRect)
                || super.onRequestFocusInDescendants(direction, previouslyFocusedRect);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        View next = super.focusSearch(focused, direction);
        boolean inside = next != null && next != this && findContainingItemView(next) != null;
        if (!inside && onBorder(direction, focused)) {
            View moved = focused.getRootView().findFocus(); // where the listener put the focus, if it moved it
            return moved != null ? moved : focused;
        }
        return next;
    }

    public int getLastVisiblePosition() {
        return getChildCount() == 0 ? NO_POSITION : getChildAdapterPosition(getChildAt(getChildCount() - 1));
    }

    /** Scrolls the item to the start of the list. */
    public void scrollToPositionWithOffsetStart(int position) {
        if (getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            ((androidx.recyclerview.widget.LinearLayoutManager) getLayoutManager()).scrollToPositionWithOffset(position, 0);
        }
    }

    public void setOnInBorderKeyEventListener(OnInBorderKeyEventListener listener) {
        mOnInBorderKeyEventListener = listener;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int code = event.getKeyCode();
        int direction = code == KeyEvent.KEYCODE_DPAD_LEFT ? FOCUS_LEFT : code == KeyEvent.KEYCODE_DPAD_RIGHT ? FOCUS_RIGHT
                : code == KeyEvent.KEYCODE_DPAD_UP ? FOCUS_UP : code == KeyEvent.KEYCODE_DPAD_DOWN ? FOCUS_DOWN : 0;
        View focused = findFocus();
        if (mOnInBorderKeyEventListener != null && direction != 0 && focused != null && event.getAction() == KeyEvent.ACTION_DOWN
                && FocusFinder.getInstance().findNextFocus(this, focused, direction) == null
                && mOnInBorderKeyEventListener.onInBorderKeyEvent(direction, code, event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /** While true, coming near the end asks for no more items. */
    public void setLoadingMore(boolean loadingMore) {
        mLoadingMore = loadingMore;
    }

    /** Marks the item at position as the activated one (the others not). */
    public void setItemActivated(int position) {
        mActivatedPosition = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setActivated(getChildAdapterPosition(getChildAt(i)) == position);
        }
    }

    /** Gives the focus to the selected item, or to the first one. */
    public void requestDefaultFocus() {
        setSelection(Math.max(mSelectedPosition, 0));
    }

    public void setOrientation(com.owen.tvrecyclerview.TwoWayLayoutManager.Orientation orientation) {
        if (getLayoutManager() instanceof androidx.recyclerview.widget.LinearLayoutManager) {
            ((androidx.recyclerview.widget.LinearLayoutManager) getLayoutManager()).setOrientation(
                    orientation == com.owen.tvrecyclerview.TwoWayLayoutManager.Orientation.VERTICAL ? VERTICAL : HORIZONTAL);
        }
    }
}
