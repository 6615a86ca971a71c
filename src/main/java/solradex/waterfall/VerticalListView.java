/*
 * A vertical single-line recycler list that plugs into the waterfall's component and focus
 * interfaces. It forces vertical orientation, remembers a preferred selection position, and uses
 * it when focus enters the list. When focus arrives from a direction, it picks the first or last
 * completely visible item. disableScroll installs a child-on-screen scroller that reports every
 * request as handled. A click listener set on the list is stored and applied to each child as it
 * attaches, and bound BaseModel items get their item view recorded.
 */
package solradex.waterfall;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import solradex.baseui.misc.ChildOnScreenScroller;
import solradex.baseui.widget.SingleLineRecyclerView;
import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.ItemBridgeAdapter;
import solradex.leanback.ObjectAdapter;

public class VerticalListView extends SingleLineRecyclerView implements InternalComponentView, RectangleOnScreenView,
        Waterfall.ComponentView, ListComponentView {
    
    /**
     * -1 means no preference. setSelectChildPosition writes it, and addFocusables reads it to
     * steer incoming focus to that item.
     */
    public int preferSelectionPosition = -1;
    static boolean DEBUG = Waterfall.DEBUG;
    public VerticalListView(Context context) {
        super(context, RecyclerView.VERTICAL);
    }
    
    public VerticalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public VerticalListView(Context context, AttributeSet attrs,
                            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    @Override
    public void initializeFromAttributes(AttributeSet attributeSet) {
        super.initializeFromAttributes(attributeSet);
        // Assigned after the superclass call, so the list ends up vertical whatever that
        // initialization set.
        orientation = RecyclerView.VERTICAL;
    }

    @Override
    public boolean requestChildFocus(int position) {
        // Positions from 0 to the layout manager's item count - 1 are looked up; any other value
        // returns false without a lookup.
        if (singleLineLayoutManager.getItemCount() > position && position > -1) {
            // Only a view that is currently laid out can be found; a position whose view is off
            // screen gives null, and the method returns false instead of scrolling to it.
            View itemView = getChildByPosition(position);
            return itemView != null && itemView.requestFocus();
        } else {
            return false;
        }
    }

    private boolean disableScroll = false;

    @Override
    public boolean requestRectangleOnScreen(@NotNull RecyclerView parent, @NotNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        return false;
    }

    public boolean isDisableScroll() {
        return disableScroll;
    }

    @Override
    public void disableScroll() {
        disableScroll = true;
        // Once set, the flag stays true, since nothing in this class clears it. The replacement
        // scroller only logs each child-rectangle request and returns true.
        this.setChildOnScreenScroller(new ChildOnScreenScroller() {
            @Override
            public boolean requestChildRectangleOnScreen(@NonNull RecyclerView parent, @NonNull View child, @NonNull Rect rect, boolean immediate, boolean focusedChildVisible) {
                Log.w("SingleLineRecyclerView", "disableScroll true: this:" + VerticalListView.this);
               return true;
            }
        });
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        // While scrolling is disabled, this reports horizontal scrollability for every direction;
        // otherwise it defers to the superclass.
        return disableScroll || super.canScrollHorizontally(direction);
    }

    @Override
    public void onChildAttachedToWindow(@NonNull View child) {
        super.onChildAttachedToWindow(child);
        // The listener is applied per child on attach, so children already attached when the
        // listener is set keep their old listener until they re-attach.
        if (onClickListener != null) {
            child.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setSelectChildPosition(int childPosition) {
        super.setSelectChildPosition(childPosition);
        // Kept here as well so a later focus entry from outside can be routed back to this child.
        preferSelectionPosition = childPosition;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction, int focusableMode) {
        // This applies only when focus is entering from outside and the preferred view is laid
        // out. For example, with items 0 to 5 on screen and preference 3, only item 3's focusables
        // are offered. Otherwise normal gathering runs.
        if (!hasFocus() && getChildCount() > 0 && preferSelectionPosition > -1) {
            View v = singleLineLayoutManager.findViewByPosition(preferSelectionPosition);
            if (v != null) {
                if (DEBUG) Log.d("HorizontalListView", "preferSelectionPosition ：" + preferSelectionPosition + " v :" + v);
                v.addFocusables(views, direction, focusableMode);
                return;
            }
        }
        super.addFocusables(views, direction, focusableMode);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public void recycleViews() {
    }

    
    /**
     * Stored instead of passed to super, so the list view itself does not get the listener;
     * onChildAttachedToWindow hands it to each child.
     */
    View.OnClickListener onClickListener;
    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    RecyclerView.ItemDecoration itemDecoration;
    
    @Override
    public void setItemBetweenSpacing(int itemBetweenSpace) {
        // Removing the previous decoration makes repeated calls replace the gap rather than add to
        // it: calling with 10 and then 20 gives a 20 px gap, not 30.
        RecyclerView.ItemDecoration oldDecoration = itemDecoration;
        if (oldDecoration != null) {
            removeItemDecoration(oldDecoration);
        }
        itemDecoration = new  RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect,
                                       @NonNull View view,
                                       @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Orientation is read each time offsets are computed. Every item, including the
                // last, gets the space after it, on the bottom here since the list is vertical.
                if (orientation == RecyclerView.HORIZONTAL) {
                    outRect.right = itemBetweenSpace;
                } else {
                    outRect.bottom = itemBetweenSpace;
                }
            }
        };
        addItemDecoration(itemDecoration);
    }
    
    @Override
    public void setObjectAdapter(ObjectAdapter adapter) {
        super.setObjectAdapter(adapter);
    }
    
    @Override
    protected void onBridgeAdapterBindViewHolder(ItemBridgeAdapter.ViewHolder viewHolder) {
        super.onBridgeAdapterBindViewHolder(viewHolder);
        Object item = viewHolder.getItem();
        // Lets the model reach the view it is currently bound to.
        if (item instanceof BaseModel) {
            ((BaseModel) item).setBoundView(viewHolder.itemView);
        }
    }

    @Override
    public void onChildDetachedFromWindow(@NonNull View child) {
        super.onChildDetachedFromWindow(child);
    }

    @Nullable
    @Override
    public View findFocusTargetRectangleView(@NotNull RecyclerView parent, @NotNull Rect rect, boolean immediate, boolean focusedChildVisible) {
        // Never null: falls back to the list itself when no child holds focus.
        return getFocusedChild() != null ? getFocusedChild() : this;
    }
    
    @Override
    public View onSearchFirstFocus(View focused, int direction) {
        int childCount = getChildCount();
        View pickChild = null;
        // Entering downward or rightward picks the first completely visible item, and upward or
        // leftward picks the last. Other directions pick nothing.
        if (childCount > 0 && singleLineLayoutManager != null) {
            switch (direction) {
                case View.FOCUS_DOWN:
                case View.FOCUS_RIGHT:
                    pickChild = singleLineLayoutManager.findViewByPosition(singleLineLayoutManager.findFirstCompletelyVisibleItemPosition());
                    break;
                case View.FOCUS_UP:
                case View.FOCUS_LEFT:
                    pickChild = singleLineLayoutManager.findViewByPosition(singleLineLayoutManager
                            .findLastCompletelyVisibleItemPosition());
                    break;
                default:
                    break;
            }
        }
        // Returns null when no candidate was found or the candidate cannot take focus.
        return pickChild != null && pickChild.isFocusable() ? pickChild : null;
    }

    @Override
    public void notifyItemsChanged(int positionStart, int itemCount) {
        // Does nothing when no adapter is set.
        if (getObjectAdapter() != null) {
            getObjectAdapter().notifyItemRangeChanged(positionStart, itemCount);
        }
    }
    
    @Override
    public int findItemModelPosition(Object object) {
        // Only an ArrayObjectAdapter is searched; any other adapter type gives 0.
        if (getObjectAdapter() instanceof ArrayObjectAdapter) {
            return ((ArrayObjectAdapter) getObjectAdapter()).indexOf(object);
        }
        return 0;
    }
    
    @Override
    @Nullable
    public View getChildByPosition(int position) {
        return singleLineLayoutManager.findViewByPosition(position);
    }
}
