/*
 * Lays out adapter item views top to bottom in columns, starting a new column to the right when
 * the next view would pass the height plus errorSpace; it is FlowLayout turned on its side,
 * without a focus listener. Sizes come from each BaseModel, scaled when putHolderViewInLayout adds
 * the view, and the spacing is scaled in onMeasure. measureHorizontal derives the total width from
 * the column wrapping, and layoutHorizontal repeats that wrapping to position the children and
 * fill a Columns map keyed by column number. onSearchFirstFocus reads that map, so setAdapter must
 * create it before layout or focus entry.
 */
package solradex.waterfall;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.util.ArrayMap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import solradex.leanback.ArrayObjectAdapter;
import solradex.leanback.Presenter;

@SuppressWarnings("rawtypes")
public class FlowLayoutVertical extends ObjectAdapterViewParent implements InternalComponentView {

    private static final String TAG = "FlowLayoutVertical";
    public static final String TAG_FOCUS = "WaterfallFocus";
    /**
     * Column number to views from top to bottom, rebuilt on each layout of non-zero size.
     */
    Columns mColumns;
    int columnSpace = 0;
    int rowSpace = 0;
    int rowSpacePX = 0;
    int columnSpacePX = 0;
    /**
     * A column still takes a child that passes the height by up to this many pixels before it
     * wraps.
     */
    int errorSpace = 10;
    static boolean DEBUG = Waterfall.DEBUG;
    private float scaleHoriz = 1.5f;
    private float scaleVertical = 1.5f;


    public void setErrorSpace(int errorSpace) {
        this.errorSpace = errorSpace;
    }

    /**
     * row holds the column index set by layoutHorizontal.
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

    public FlowLayoutVertical(Context context) {
        super(context);
        setClipChildren(false);
    }

    @Override
    public void setAdapter(ArrayObjectAdapter adapter) {
        super.setAdapter(adapter);
        // Each adapter gets an empty Columns; layoutHorizontal and onSearchFirstFocus dereference
        // it without a null check on the put and read paths.
        this.mColumns = new Columns();
    }

    @Override
    public int childIndexOf(View view) {
        // The last matching child index wins; -1 if the view is not a direct child.
        int i = -1;
        for (int j = 0; j < getChildCount(); j++) {
            if (view.equals(getChildAt(j))) {
                i = j;
            }
        }
        return i;
    }

    @Override
    protected void putHolderViewInLayout(Presenter.ViewHolder viewHolder, Object o) {
        BaseModel baseModel = ((BaseModel) o);

        // The size is fixed from the model and the current scale when the view is added, and this
        // LayoutParams type is what the casts in measure and layout require.
        FlowLayoutVertical.LayoutParams layoutParams = new FlowLayoutVertical.LayoutParams((int) (baseModel.getWidth() * scaleHoriz), (int) (baseModel.getHeight() * scaleVertical));
        this.addView(viewHolder.view, layoutParams);

    }

    @Override
    public View focusSearch(View view, int direction) {

        if (DEBUG) {
            Log.v(TAG_FOCUS, "FlowLayoutVertical : focusSearch direction is " + direction);
        }
        // onInterceptFocusSearch here returns null, so each search ends in ViewGroup.focusSearch.
        View nextFocused = onInterceptFocusSearch(view, direction);
        if (nextFocused == null) {
            if (DEBUG) {
                Log.v(TAG_FOCUS, "FlowLayoutVertical  : focusSearch from super  ========= ");
            }
            return super.focusSearch(view, direction);
        } else {
            return nextFocused;
        }
    }

    private View onInterceptFocusSearch(View view, int direction) {
        return null;
    }

    @Override
    public View focusSearch(int direction) {
        if (DEBUG) {
            Log.v(TAG_FOCUS, "FlowLayoutVertical : focusSearch without focused from focusListener :");
        }
        return super.focusSearch(direction);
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
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        if (DEBUG) {
            Log.d(TAG_FOCUS, "FlowLayout : requestFocus direction  :" + direction);
        }

        return super.requestFocus(direction, previouslyFocusedRect);
    }

    @Override
    public void requestLayout() {
        if (DEBUG) {
            Log.d("FlowLayoutVertical", "FlowLayoutRequestLayout");
        }
        super.requestLayout();
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);

        invalidate();
    }


    @Override
    @SuppressWarnings("all")
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The height comes from super.onMeasure only while no width has been measured; once
        // measureHorizontal sets a positive width, later passes reuse the old height.
        if (getMeasuredWidth() <= 0) {
            super.onMeasure(widthSpec, heightSpec);
        }
        if (getMeasuredWidth() > 0) {
            columnSpacePX = (int) (columnSpace * scaleHoriz);
            rowSpacePX = (int) (rowSpace * scaleVertical);
            if (DEBUG) {
                Log.v(TAG, "onMeasure getMeasuredWidth() is " + getMeasuredWidth() + " height is " + getMeasuredHeight());
            }
        }
        measureHorizontal();
    }

    private void measureHorizontal() {
        // The column limit is the height measured so far, not the final bottom - top of layout.
        int measuredHeight = getMeasuredHeight();
        int child_count = getChildCount();
        int lastIndex = child_count - 1;
        int children_layouted_width = 0;
        int childMaxWidth = -1;
        int measuredWidth = 0;
        // Example with height 600, errorSpace 10, rowSpacePX 30, columnSpacePX 15 and children
        // 300x250, 400x250, 350x250: the first two stack (280 + 250 = 530, within 610); the third
        // would reach 810, so the column closes and adds 400 + 15; the last column adds 350, for a
        // width of 765.
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            // The cast fails for any child not added through putHolderViewInLayout.
            FlowLayoutVertical.LayoutParams lp = (FlowLayoutVertical.LayoutParams) child.getLayoutParams();
            int childWidth = lp.width;
            int childHeight = lp.height;
            if (childMaxWidth < 0) {
                //init childwidth
                childMaxWidth = childWidth;
            }
            // The accumulated height includes a trailing row gap after each child; the first child
            // never wraps.
            if (index > 0 && children_layouted_width + childHeight > measuredHeight + errorSpace) {
                measuredWidth += (childMaxWidth + columnSpacePX);
                children_layouted_width = 0;
                childMaxWidth = 0;
            }
            if (childWidth > childMaxWidth) {
                childMaxWidth = childWidth;
            }
            // The last column is added without a trailing column gap; with no children the width
            // stays 0 and layout is skipped.
            if (index == lastIndex) {
                measuredWidth += childMaxWidth;
            }

            if (DEBUG) {
                Log.v(TAG, "childHeight is " + childHeight + " childMaxWidth is " + childMaxWidth + " measuredWidth " + measuredWidth);
            }

            children_layouted_width += rowSpacePX + childHeight;
            child.measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(measuredWidth, getMeasuredHeight());
    }


    @Override
    protected void onLayout(boolean change, int l, int t, int r, int b) {
        if (DEBUG) {
            Log.d(TAG, "onLayout called : change:" + change);

        }
        layoutHorizontal(change, l, t, r, b);
    }

    private void layoutHorizontal(boolean change, int l, int t, int r, int b) {
        // A zero size returns before mColumns is cleared, leaving the previous map.
        if (getMeasuredHeight() <= 0 || getMeasuredWidth() <= 0) {
            return;
        }
        if (DEBUG) {
            Log.v(TAG, "onLayout getMeasuredWidth:" + getMeasuredWidth() + " getMeasuredHeight is " + getMeasuredHeight() + " childCount is :" + getChildCount());
            Log.d(TAG, "layoutHorizontal rowSpacePX is " + rowSpacePX);
        }
        if (mColumns != null) {
            mColumns.clear();
        }
        int layoutedBottom = 0;
        int measuredTop = 0;
        int measuredLeft = 0;
        int childMaxWidth = 0;
        int verticalSpace = rowSpacePX;
        // Wraps against the assigned height, which matches measureHorizontal's limit only when the
        // layout height equals the measured height.
        int totalHeight = b - t;
        int columnNo = 0;
        List<View> views = new ArrayList<>();
        for (int index = 0; index < getChildCount(); index++) {
            View child = getChildAt(index);
            FlowLayoutVertical.LayoutParams lp = (FlowLayoutVertical.LayoutParams) child.getLayoutParams();
            int childWidth = lp.width;
            int childHeight = lp.height;
            if (!views.isEmpty() && layoutedBottom + childHeight > (totalHeight + errorSpace)) {
                mColumns.put(columnNo, views);
                columnNo++;
                measuredTop = 0;
                // The next column starts to the right of the widest view in the closed column plus
                // the column gap.
                measuredLeft += columnSpacePX + childMaxWidth;
                views = new ArrayList<>();
                childMaxWidth = 0;
                layoutedBottom = 0;
                if (DEBUG) {
                    Log.v(TAG, "onLayout line breaking");
                }
            }
            if (childWidth > childMaxWidth) {
                childMaxWidth = childWidth;
            }
            child.layout(measuredLeft, measuredTop, measuredLeft + childWidth, measuredTop + childHeight);
            lp.setRow(columnNo);
            views.add(child);
            // Stores the final column, which no wrap would otherwise store.
            if (index == getChildCount() - 1) {
                mColumns.put(columnNo, views);
            }

            measuredTop += childHeight + verticalSpace;
            layoutedBottom += verticalSpace + childHeight;
        }
        if (DEBUG) {
            Log.v(TAG, "layout complete mColumns:" + mColumns);
        }
    }

    @Override
    public View onSearchFirstFocus(View orignator, int direction) {

        // Same entry rule as FlowLayout, applied to columns: UP or LEFT pick the last column and
        // DOWN or RIGHT column 0; LEFT takes the last view of that column and the others its
        // first. The chosen view is returned even if it is not focusable, and any other direction
        // gives null.
        int rowCount = mColumns.rowCount();
        View view = null;
        int nextRow = -1;
        if (rowCount > 0) {
            nextRow = -1;
            int sr = 0;
            if (direction == FOCUS_UP || direction == View.FOCUS_LEFT) {
                nextRow = rowCount - 1;
                sr = -1;//inversed
            } else if (direction == View.FOCUS_DOWN || direction == View.FOCUS_RIGHT) {
                nextRow = 0;
                sr = 1;
            }
            if (nextRow > -1) {
                List<View> views = mColumns.get(nextRow);
                //moving left enters the column at its last item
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
        return view;
    }


    public void setScaleValue(float scaleHoriz, float scaleVertical) {
        this.scaleHoriz = scaleHoriz;
        this.scaleVertical = scaleVertical;
    }

    void getChildren(List<View> views) {
        for (int i = 0; i < getChildCount(); i++) {
            views.add(getChildAt(i));
        }
    }

    /**
     * Same structure as FlowLayout.Rows but keyed by column number; the row-named methods take
     * column indices.
     */
    public static final class Columns {

        Map<Integer, List<View>> viewMap;

        Columns() {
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
            // The column must be stored, since its list is read unchecked; an idx out of range
            // gives null.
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
            // Returns the first column in the map's key order that holds the view, or -1.
            for (Integer key : viewMap.keySet()) {
                if (findIndexOfRow(key, viewToBeFound) > -1) {
                    return key;
                }
            }
            return -1;
        }

        public int getChildCountOfRow(int rowNo) {
            // Requires an existing column.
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
            return "Columns{" +
                    "viewMap=" + viewMap +
                    "} " + "rowCount is " + rowCount();
        }
    }
}
