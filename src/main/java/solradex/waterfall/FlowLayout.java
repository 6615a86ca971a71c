/*
 * Lays out adapter item views left to right in rows, wrapping to a new row when the next view
 * would pass the width plus a small tolerance, and routes focus moves through a pluggable
 * listener. Each item's size comes from its BaseModel, scaled by scaleHoriz and scaleVertical,
 * when putHolderViewInLayout adds its view. onMeasure sums the wrapped row heights; onLayout
 * repeats the same wrapping to place the children and records which views sit in each row in a
 * Rows map. The focus methods and the FocusListener read that map, so it reflects only the last
 * completed layout, and setAdapter must run first to create it.
 */
package solradex.waterfall;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.Presenter;

@SuppressWarnings("rawtypes")
public class FlowLayout extends ObjectAdapterViewParent implements InternalComponentView {

    private static final String TAG = "FlowLayout";
    public static final String TAG_FOCUS = "WaterfallFocus";
    Rows mRows;
    int columnSpace = 0;
    int rowSpace = 0;
    boolean closedFocusActive = false;
    /**
     * Scaled copies of rowSpace and columnSpace, refreshed in onMeasure once a width is known;
     * onLayout uses these, not the raw values set by the span setters.
     */
    int rowSpacePX = 0;
    int columnSpacePX = 0;
    /**
     * Overflow tolerance in pixels: a row still takes a child that passes the available width by
     * up to this much before it wraps.
     */
    int errorSpace = 10;
    static boolean DEBUG = Waterfall.DEBUG;
    /**
     * Multiplies model sizes and spacing; the default 1.5 turns a 100-pixel model width into a
     * 150-pixel child.
     */
    private float scaleHoriz = 1.5f;
    private float scaleVertical = 1.5f;

    FocusListener focusListener;

    public void setErrorSpace(int errorSpace) {
        this.errorSpace = errorSpace;
    }

    /**
     * Carries the index of the row a child was placed in, written again by onLayout on each pass.
     */
    static final class LayoutParams extends ViewGroup.LayoutParams {

        int row;

        public int getRow() {
            return row;
        }

        public void setRow(int row) {
            this.row = row;
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

    }

    public FlowLayout(Context context) {
        super(context);
        setClipChildren(false);
        // Focus moves go to the default dispatcher until setFocusListener replaces it; passing
        // null makes both focusSearch overloads fall back to the plain ViewGroup search.
        setFocusListener(new DefaultFocusDispatcher.FlowLayoutFocusDispatcher());
    }

    public void setFocusListener(FocusListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void setAdapter(ArrayObjectAdapter adapter) {
        super.setAdapter(adapter);
        // A fresh Rows per adapter; onLayout, onSearchFirstFocus and findFocusTargetRectangleView
        // all dereference mRows, so this must run before the view is laid out or searched.
        this.mRows = new Rows();
    }

    @Override
    public int childIndexOf(View view) {
        // Scans every child without stopping, so the last matching index wins; -1 when the view is
        // not a direct child.
        int i = -1;
        for (int j = 0; j < getChildCount(); j++) {
            if (view.equals(getChildAt(j))) {
                i = j;
            }
        }
        return i;
    }

    @Override
    public void addFocusables(ArrayList<View> views, int direction) {
        super.addFocusables(views, direction);

    }

    public void setSpanColumnSpace(int spanColumSpacingPixel) {
        this.columnSpace = spanColumSpacingPixel;
    }

    public void setSpanRowSpace(int spanRowSpacingPixel) {
        this.rowSpace = spanRowSpacingPixel;
    }

    @Override
    @Nullable
    public View focusSearch(@NotNull View focused, int direction) {

        if (DEBUG) {
            Log.v(TAG_FOCUS, "FlowLayout : focusSearch direction is " + direction);
        }
        // The listener gets the first say; only a null answer lets the regular ViewGroup search
        // run, which can move focus out of this layout.
        View view = onInterceptFocusSearch(focused, direction);
        if (view == null) {
            if (DEBUG) {
                Log.v(TAG_FOCUS, "FlowLayout  : focusSearch from super  ========= ");
            }
            return super.focusSearch(focused, direction);
        } else {
            return view;
        }
    }

    @Nullable
    @Override
    public View focusSearch(int direction) {

        if (focusListener != null) {
            View nextFocused = focusListener.onFlowLayoutInterceptFocusSearch(this, direction, mRows);
            if (DEBUG) {
                Log.v(TAG_FOCUS, "FlowLayout : focusSearch without focused from focusListener :" + nextFocused);
            }
            if (nextFocused != null) {
                return nextFocused;
            }
        }
        return super.focusSearch(direction);
    }

    @Override
    public boolean requestFocus(int direction, @Nullable Rect previouslyFocusedRect) {
        if (DEBUG) {
            Log.d(TAG_FOCUS, "FlowLayout : requestFocus direction  :" + direction);
        }

        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void requestLayout() {
        if (DEBUG) {
            Log.d("FlowLayout", "FlowLayoutRequestLayout");
        }
        super.requestLayout();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        // Redraws after focus moves among the children.
        invalidate();
    }

    @Override
    @SuppressWarnings("all")
    protected void onMeasure(int widthSpec, int heightSpec) {
        // super.onMeasure runs only while no width has been measured; after the first positive
        // width, every later pass keeps that width and only recomputes the height.
        if (getMeasuredWidth() <= 0) {
            super.onMeasure(widthSpec, heightSpec);
        }
        if (getMeasuredWidth() > 0) {
            columnSpacePX = (int) (columnSpace * scaleHoriz);
            rowSpacePX = (int) (rowSpace * scaleVertical);
            if (DEBUG) {
                Log.v("FlowLayout", "onMeasure getMeasuredWidth() is " + getMeasuredWidth() + " height is " + getMeasuredHeight());
            }
        }

        int child_count = getChildCount();
        int lastIndex = child_count - 1;
        int children_layouted_width = 0;
        int childMaxHeight = -1;
        int measuredHeight = 0;
        int max_width = getMeasuredWidth();
        // Same wrapping rule as onLayout, with the layout-param sizes used as exact child specs.
        // Example with width 1000, errorSpace 10, columnSpacePX 15, rowSpacePX 30 and children
        // 400x200, 400x300, 400x250: the first two fit (415 + 400 = 815, within 1010); the third
        // would reach 1230, so the row closes and adds 300 + 30; the last row adds 250, for a
        // height of 580.
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidth = lp.width;
            int childHeight = lp.height;
            if (childMaxHeight < 0) {
                childMaxHeight = childHeight;
            }
            // The accumulated width includes a trailing column gap after each child, so the gap
            // counts against the limit too; the first child never wraps.
            if (index > 0 && children_layouted_width + childWidth > (max_width + errorSpace)) {
                measuredHeight += (childMaxHeight + rowSpacePX);
                children_layouted_width = 0;
                childMaxHeight = 0;
            }
            if (childHeight > childMaxHeight) {
                childMaxHeight = childHeight;
            }
            // Only the last row is added without a trailing row gap.
            if (index == lastIndex) {
                measuredHeight += childMaxHeight;
            }

            if (DEBUG) {
                Log.v("FlowLayout", "childHeight is " + childHeight + " childMaxHeight is " + childMaxHeight + " measuredHeightis " + measuredHeight);
            }

            children_layouted_width += (childWidth + columnSpacePX);
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        // With no children the height stays 0, which makes onLayout skip positioning.
        setMeasuredDimension(getMeasuredWidth(), measuredHeight);
    }

    protected View onInterceptFocusSearch(View view, int direction) {
        if (focusListener != null) {
            View nextFocused = focusListener.onFlowLayoutInterceptFocusSearch(this, view, direction, mRows);
            if (nextFocused != null) {
                return nextFocused;
            }
        }
        return null;
    }

    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        if (DEBUG) {
            Log.d("FlowLayout", "onLayout called : change:" + change);

        }
        // A zero size returns before mRows is cleared, so the previous row map stays in place.
        if (getMeasuredHeight() <= 0 || getMeasuredWidth() <= 0) {
            return;
        }
        if (DEBUG) {
            Log.v("FlowLayout", "onLayout getMeasuredWidth:" + getMeasuredWidth() + " getMeasuredHeight is " + getMeasuredHeight());
        }
        if (mRows != null) {
            mRows.clear();
        }
        int layoutedRight = 0;
        int measuredTop = 0;
        int measuredLeft = 0;
        int childMaxHeight = 0;
        // The gap placed between neighbours in a row is the scaled column space.
        int verticalSpace = columnSpacePX;
        int totalWidth = r - l;
        int rowNo = 0;
        List<View> views = new ArrayList<>();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            int childWidth = lp.width;
            int childHeight = lp.height;
            if (DEBUG) {
                Log.v("FlowLayout", "onLayout child width is " + childWidth + " height is " + childHeight + " totalWidth is " + totalWidth + " layoutedRight is " + layoutedRight);
            }
            // Wraps on the same test as onMeasure but against r - l, so the placement matches the
            // measured height only when the assigned width equals the measured width. The finished
            // row's list is stored before a new list starts.
            if (!views.isEmpty() && layoutedRight + childWidth > (totalWidth + errorSpace)) {
                mRows.put(rowNo, views);
                rowNo++;
                measuredLeft = 0;
                measuredTop += childMaxHeight + rowSpacePX;
                views = new ArrayList<>();
                childMaxHeight = 0;
                layoutedRight = 0;
                if (DEBUG) {
                    Log.v("FlowLayout", "onLayout line breaking");
                }
            }
            if (childHeight > childMaxHeight) {
                childMaxHeight = childHeight;
            }

            child.layout(measuredLeft, measuredTop, measuredLeft + childWidth, measuredTop + childHeight);
            // Children added through putHolderViewInLayout carry FlowLayout.LayoutParams; other
            // children are placed but keep no row number.
            if (lp instanceof LayoutParams) {
                LayoutParams layoutParams = (LayoutParams) lp;
                layoutParams.setRow(rowNo);
            }
            views.add(child);
            // The last child closes the final row; no wrap would ever store that row in mRows.
            if (index == getChildCount() - 1) {
                mRows.put(rowNo, views);
            }
            measuredLeft += childWidth + verticalSpace;
            layoutedRight += verticalSpace + childWidth;
        }
        if (DEBUG) {
            Log.v("FlowLayout", "layout complete rows:" + mRows);
        }

    }

    @Nullable
    @Override
    public View onSearchFirstFocus(@NotNull View orignator, int direction) {

        // Picks the entry view when focus arrives from outside: UP or LEFT target the last row,
        // DOWN or RIGHT target row 0, and any other direction yields null. LEFT takes that row's
        // last view and the others take its first, so entering upward lands on the first item of
        // the last row.
        int rowCount = mRows.rowCount();
        View view = null;
        int nextRow = -1;
        if (rowCount > 0) {
            nextRow = -1;
            int sr = 0;
            if (direction == View.FOCUS_UP || direction == View.FOCUS_LEFT) {
                nextRow = rowCount - 1;
                sr = -1;//inversed
            } else if (direction == View.FOCUS_DOWN || direction == View.FOCUS_RIGHT) {
                nextRow = 0;
                sr = 1;
            }
            if (nextRow > -1) {
                List<View> views = mRows.get(nextRow);
                //moving left enters the row at its last item
                if (sr == -1 && direction == View.FOCUS_LEFT) {
                    view = views.get(views.size() - 1);
                } else {
                    view = views.get(0);
                }
            }
        }
        if (DEBUG) {
            Log.d("FocusDispatcher", "FlowLayout : onSearchFirstFocus return ：" + view + " rowCount : " + rowCount + " targetRow : " + nextRow);
        }
        if (view == null) {
            return null;
        } else {
            // A candidate that is not focusable yields null; no other view is tried.
            return view.isFocusable() ? view : null;
        }

    }

    public void setScaleValue(float scaleHoriz, float scaleVertical) {
        this.scaleHoriz = scaleHoriz;
        this.scaleVertical = scaleVertical;
    }

    @Override
    protected void putHolderViewInLayout(Presenter.ViewHolder holder, Object item) {
        BaseModel baseModel = ((BaseModel) item);
        // The size is fixed here from the model and the current scale, so setScaleValue affects
        // only views added afterwards. The item must be a BaseModel or the cast fails.
        FlowLayout.LayoutParams layoutParams = new FlowLayout.LayoutParams((int) (baseModel.getWidth() * scaleHoriz), (int) (baseModel.getHeight() * scaleVertical));
        this.addView(holder.view, layoutParams);
    }

    void getChildren(List<View> views) {
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
    }

    @Nullable
    @Override
    public View findFocusTargetRectangleView(@NotNull RecyclerView rv, @NotNull Rect frameRect, boolean up, boolean left) {

        // With one row or none, the layout itself is returned as the target rather than one of its
        // children.
        if (mRows.rowCount() > 1) {
            return super.findFocusTargetRectangleView(rv, frameRect, up, left);
        } else {
            return this;
        }
    }

    /**
     * Either callback may return null to let the default search go on; the Rows passed in are
     * those of the last layout.
     */
    public interface FocusListener {
        View onFlowLayoutInterceptFocusSearch(FlowLayout father, int direction, Rows rows);

        View onFlowLayoutInterceptFocusSearch(FlowLayout father, View currentFocused, int direction, Rows rows);
    }

    /**
     * Maps each row number assigned by onLayout to that row's views in left-to-right order;
     * ArrayMap from API 19 on, HashMap before.
     */
    public static final class Rows {

        Map<Integer, List<View>> viewMap;

        Rows() {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                viewMap = new ArrayMap<>();
            } else {
                viewMap = new HashMap<>();
            }
        }

        void put(int rowNo, List<View> rowViews) {
            viewMap.put(rowNo, rowViews);
        }

        public List<View> get(int rowNo) {
            return viewMap.get(rowNo);
        }

        public View getViewOfRow(int rowNo, int idx) {
            List<View> rowViews = get(rowNo);
            // rowNo must be a stored row, because its list is read without a null check; an idx
            // out of range gives null.
            if (rowViews.size() > idx && idx >= 0) {
                return rowViews.get(idx);
            }
            return null;
        }

        public int findIndexOfRow(int row, View view) {
            List<View> rowViews = get(row);
            if (rowViews != null) {
                for (int i = 0; i < rowViews.size(); i++) {
                    if (rowViews.get(i).equals(view)) {
                        return i;
                    }
                }
            }
            return -1;
        }

        public int findRowNumberByView(View viewToBeFound) {
            // Checks rows in the map's key order and returns the first row that holds the view, or
            // -1.
            for (Integer key : viewMap.keySet()) {
                if (findIndexOfRow(key, viewToBeFound) > -1) {
                    return key;
                }
            }
            return -1;
        }

        public int getChildCountOfRow(int rowNo) {
            // Requires an existing row.
            return get(rowNo).size();
        }

        void clear() {
            viewMap.clear();
        }

        public int rowCount() {
            return viewMap.size();
        }

        @Override
        public String toString() {
            return "Rows{" +
                    "viewMap=" + viewMap +
                    "} " + "rowCount is " + rowCount();
        }
    }
}
