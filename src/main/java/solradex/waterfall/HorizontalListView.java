/*
 * A single-line RecyclerView that serves as a waterfall list component. It hands one click
 * listener to each child as the child attaches. It steers focus entering the list toward a
 * remembered position, spaces items with a replaceable item decoration, and gives BaseModel items
 * a reference to their bound view. Calling disableScroll swaps in a child-on-screen scroller that
 * moves nothing.
 */
package solradex.waterfall;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

import solradex.baseui.misc.ChildOnScreenScroller;
import solradex.baseui.widget.SingleLineRecyclerView;
import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.ItemBridgeAdapter;
import solradex.leanback.ObjectAdapter;

public class HorizontalListView extends SingleLineRecyclerView implements InternalComponentView, RectangleOnScreenView, Waterfall.ComponentView, ListComponentView {

    /**
     * Holds the listener passed to setOnClickListener instead of handing it to the list itself. It
     * is applied to each child in onChildAttachedToWindow, so children already attached when it is
     * set do not get it until they attach again.
     */
    View.OnClickListener onClickListener;

    /**
     * Kept so setItemBetweenSpacing can remove the previous decoration first. Without that, each
     * call would add another offset on top of the earlier ones.
     */
    RecyclerView.ItemDecoration itemDecoration;

    static boolean DEBUG = Waterfall.DEBUG;
    /**
     * A value of -1 means no preferred item. It is set by setSelectChildPosition and read by
     * addFocusables.
     */
    public int preferSelectionPosition = -1;

    public HorizontalListView(Context context) {
        super(context, 0);
    }

    public HorizontalListView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public HorizontalListView(Context context, AttributeSet attributeSet, int style) {
        super(context, attributeSet, style);
    }



    /**
     * The index is an adapter position and is checked against the adapter size. It returns false
     * when the item at that position has no attached view.
     */
    @Override
    public boolean requestChildFocus(int indexInParent) {
        // The bound is the adapter's item count, not the number of attached children. A position
        // in range can still have no view, because findViewByPosition only finds laid-out items.
        int childCount = getAdapter() != null ? getAdapter().getItemCount() : 0;
        if (childCount > indexInParent && indexInParent > -1) {
            View childAtIndex = getChildByPosition(indexInParent);
            if (childAtIndex != null) {
                return childAtIndex.requestFocus();
            }
        }
        return false;
    }

    @Override
    public View getChildByPosition(int index) {
        return singleLineLayoutManager.findViewByPosition(index);
    }

    private boolean disableScroll = false;

    public boolean isDisableScroll() {
        return disableScroll;
    }

    public void setChildOnScreenScroller(@Nullable ChildOnScreenScroller scroller) {
        super.setChildOnScreenScroller(scroller);
    }

    @Override
    public void disableScroll() {
        disableScroll = true;
        // The replacement scroller logs a warning and returns true without moving anything.
        // Requests to bring a child on screen therefore leave the list where it is.
        this.setChildOnScreenScroller(new ChildOnScreenScroller() {
            @Override
            public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean clipToPadding) {
                Log.w("SingleLineRecyclerView", "disableScroll true: this:" + HorizontalListView.this);
                return true;
            }
        });
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // Once disableScroll has been called, this reports true for every direction, whatever the
        // content.
        return disableScroll || super.canScrollHorizontally(direction);
    }

    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        if (onClickListener != null) {
            child.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setSelectChildPosition(int indexInParent) {
        super.setSelectChildPosition(indexInParent);
        // Remembered so that, when focus later enters the list from outside, addFocusables offers
        // this item first.
        preferSelectionPosition = indexInParent;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        int childCount = getChildCount();
        // This branch runs only while the list does not hold focus, that is, when focus is
        // arriving. Example: with preferSelectionPosition 3 and item 3 laid out, only item 3's
        // focusables are added, so focus lands there. If item 3 is not laid out, the default
        // search over all children runs instead.
        if (!hasFocus() && childCount > 0) {
            if (preferSelectionPosition > -1) {
                View v = singleLineLayoutManager.findViewByPosition(preferSelectionPosition);
                if (v != null) {
                    if (DEBUG)
                        Log.d("HorizontalListView", "preferSelectionPosition ：" + preferSelectionPosition + " v :" + v);
                    v.addFocusables(views, direction, focusableMode);
                    return;
                }
            }

        }
        super.addFocusables(views, direction, focusableMode);
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    @Override
    public void setItemBetweenSpacing(int itemBetweenSpace) {
        if (itemDecoration != null) {
            removeItemDecoration(itemDecoration);
        }
        // Each call builds a new decoration that captures the given space. In horizontal
        // orientation it is added to the right of every item, otherwise below every item,
        // including the last one.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (HorizontalListView.this.orientation == RecyclerView.HORIZONTAL) {
                    outRect.right = itemBetweenSpace;
                } else {
                    outRect.bottom = itemBetweenSpace;
                }
            }
        };
        addItemDecoration(itemDecoration);
    }

    @Override
    public void setObjectAdapter(ObjectAdapter objectAdapter) {
        super.setObjectAdapter(objectAdapter);
    }

    @Override
    protected void onBridgeAdapterBindViewHolder(ItemBridgeAdapter.ViewHolder viewHolder) {
        super.onBridgeAdapterBindViewHolder(viewHolder);
        Object item = viewHolder.getItem();
        // Lets the model reach the view currently showing it.
        if (item instanceof BaseModel) {
            ((BaseModel) item).setBoundView(viewHolder.itemView);
        }
    }

    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
    }

    /**
     * For FOCUS_LEFT it picks the last fully visible item, and for FOCUS_RIGHT the first. Any
     * other direction, a position with no laid-out view, or a view that is not focusable yields
     * null.
     */
    public View onSearchFirstFocus(View focused, int direction) {
        View view = null;
        if (getChildCount() > 0 && singleLineLayoutManager != null) {
            if (direction == View.FOCUS_LEFT) {
                int i = singleLineLayoutManager.findLastCompletelyVisibleItemPosition();
                view = singleLineLayoutManager.findViewByPosition(i);
            } else if (direction == View.FOCUS_RIGHT) {
                int i = singleLineLayoutManager.findFirstCompletelyVisibleItemPosition();
                view = singleLineLayoutManager.findViewByPosition(i);
            }
        }
        if (view != null && view.isFocusable()) {
            return view;
        }
        return null;
    }

    @Override
    public void recycleViews() {
    }

    /**
     * Positions are forwarded unchanged to the object adapter. Nothing happens when no adapter is
     * set.
     */
    @Override
    public void notifyItemsChanged(int changeStart, int changeCount) {
        if (getObjectAdapter() != null) {
            getObjectAdapter().notifyItemRangeChanged(changeStart, changeCount);
        }
    }

    @Override
    public int findItemModelPosition(Object targetItem) {
        // The position comes from the array adapter's indexOf. Any other adapter type gives 0.
        if (getObjectAdapter() instanceof ArrayObjectAdapter) {
            return ((ArrayObjectAdapter) getObjectAdapter()).indexOf(targetItem);
        }
        return 0;
    }

    @Override
    public boolean requestRectangleOnScreen(@NotNull RecyclerView parent, @NotNull Rect rectangle, boolean immediate, boolean clipToPadding) {
        return false;
    }

    @Nullable
    @Override
    public View findFocusTargetRectangleView(@NotNull RecyclerView parent, @NotNull Rect rect, boolean immediate, boolean clipToPadding) {
        return this;
    }
}
