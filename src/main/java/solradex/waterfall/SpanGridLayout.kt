/*
 * Lays out child views on a grid of equal cells whose side comes from the measured width, the
 * column count and the column spacing. Each child carries a LayoutParams with its start cell and
 * its span in cells, and putHolderViewInLayout reads these from an Item. onMeasure empties the
 * previous Grid and, when there are children, builds a new one. That new Grid measures every child
 * exactly to its box and sets the view's height to the lowest box bottom. onLayout then places the
 * children at those boxes, and the focused child is drawn last so it appears on top.
 */
package solradex.waterfall

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import solradex.leanback.Presenter

/**
 * 一种基于单元格的布局容器
 */
open class SpanGridLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ObjectAdapterViewParent(context, attrs, defStyleAttr), InternalComponentView {

    companion object {
        const val TAG = "SpanGridLayout"
        const val UNDEFINE = -1
        /**
         * These are the values for Grid.layoutType. A Grid starts as LAYOUT_TYPE_FIX_WIDTH, and
         * rebuildGrid does not change it.
         */
        const val LAYOUT_TYPE_FIX_WIDTH = 0
        const val LAYOUT_TYPE_FIX_WIDTH_FIX_RATE = 1
    }

    /**
     * 列间距
     */
    var spaceBetweenColumns: Int = 0
        set(value) {
            // The value is also copied into the current grid, but only an actual change calls
            // requestLayout. The next measure rebuilds the grid from this field anyway.
            val isRequestLayout = value != field
            field = value
            grid?.spaceBetweenColumns = field
            if (isRequestLayout) requestLayout()
        }

    /**
     * 行间距
     */
    var spaceBetweenRows: Int = 0
        set(value) {
            val isRequestLayout = value != field
            field = value
            grid?.spaceBetweenRows = field
            if (isRequestLayout) requestLayout()
        }

    /**
     * 列数
     */
    var spanCount: Int = 24
        set(value) {
            // The spanCount is not pushed into the grid, because a Grid's spanCount is fixed when
            // it is built. The new count takes effect at the next onMeasure.
            val decided = value != field
            field = value
            if (decided) requestLayout()
        }

    /**
     * This stays null until the first measure that has children, a positive width and a positive
     * spanCount. Each later such measure replaces it with a new Grid.
     */
    private var grid: Grid? = null

    /**
     * layoutSpanX and layoutSpanY are the start column and start row, counted in cells.
     * spanHorizontal and spanVertical are the number of cells covered. The wrap-content sizes are
     * not used, since children get exact specs from the grid.
     */
    class LayoutParams(var layoutSpanX: Int, var layoutSpanY: Int, var spanHorizontal: Int, var spanVertical: Int) :
        ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

    interface Item {
        var layoutSpanX: Int
        var layoutSpanY: Int
        var spanHorizontal: Int
        var spanVertical: Int
    }

    /**
     * Any item that does not implement Item is rejected with IllegalArgumentException.
     */
    override fun putHolderViewInLayout(holder: Presenter.ViewHolder, item: Any) {
        if (item !is Item) {
            throw IllegalArgumentException("item must be a instance of SpanGridLayout.Item")
        } else {
            addView(
                holder.view,
                item.layoutSpanX, item.layoutSpanY, item.spanHorizontal, item.spanVertical
            )
        }
    }

    /**
     * This uses the boxes from the last measure. If no grid has been built yet, the children are
     * not positioned.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        grid?.layoutBoxes(changed, left, top, right, bottom)
    }

    /**
     * The normal pass skips the focused child because of the drawChild override. It is then drawn
     * once more after all the others, so it shows above any overlapping boxes.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        if (focusedChild != null) {
            super.drawChild(canvas, focusedChild, drawingTime)
        }
    }

    /**
     * 强制让focusedChild最后绘制
     */
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        return if (child === focusedChild) {
            true
        } else super.drawChild(canvas, child, drawingTime)

    }

    /**
     * Generic adds must carry SpanGridLayout.LayoutParams, because Grid casts every child's
     * layoutParams to that type when it builds boxes.
     */
    override fun addView(child: View?, params: ViewGroup.LayoutParams?) {
        if (params !is LayoutParams)
            throw IllegalArgumentException("params 必须是GridLayout.LayoutParams的实例 ")
        super.addView(child, params)
    }

    fun addView(child: View?, layoutSpanX: Int, layoutSpanY: Int, spanHorizontal: Int, spanVertical: Int) {
        super.addView(
            child,
            LayoutParams(layoutSpanX, layoutSpanY, spanHorizontal, spanVertical)
        )
    }

    /**
     * If spanCount, the measured width or childCount is not positive, nothing is done and the old,
     * already cleared grid is left in place. The spacing is copied before fixUnitBoxSize, because
     * the cell size subtracts the column gaps.
     */
    private fun rebuildGrid() {
        if (Waterfall.DEBUG)
            Log.d(TAG, "rebuildGrid grid spanCount :$spanCount, measuredWidth:$measuredWidth")
        if (spanCount <= 0 || measuredWidth <= 0 || childCount <= 0)
            return
        grid = Grid(spanCount, measuredWidth).also {
            val spaceBetweenColumns = spaceBetweenColumns
            val spaceBetweenRows = spaceBetweenRows
            it.spaceBetweenColumns = spaceBetweenColumns
            it.spaceBetweenRows = spaceBetweenRows
        }.also {
            it.fixUnitBoxSize()
            if (Waterfall.DEBUG)
                Log.d(TAG, "fixBoxSizeAndPosition childCount :$childCount")
            val mh = it.measureGrid(this)
            // This replaces the height from super.onMeasure with the lowest box bottom, so the
            // parent's height spec is ignored.
            if (it.layoutType == LAYOUT_TYPE_FIX_WIDTH || it.layoutType == LAYOUT_TYPE_FIX_WIDTH_FIX_RATE) {
                setMeasuredDimension(measuredWidth, mh)
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The grid is cleared first. If rebuildGrid then returns early, onLayout finds no boxes
        // and places nothing.
        grid?.clear()
        if (childCount > 0)
            rebuildGrid()
    }

    override fun findFocusTargetRectangleView(
        parent: RecyclerView,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): View? {
        if (focusedChild != null)
            return focusedChild
        return this
    }

    /**
     * Each box is scored by x + y + width + height. LEFT takes the highest score and RIGHT/DOWN
     * the lowest; the first box always wins because score starts below zero, and ties keep the
     * earlier box. For example, a box at (0,0) of 118x118 scores 236 and one at (126,0) scores
     * 362, so LEFT picks the second box and RIGHT the first. Other directions, and a missing or
     * empty grid, fall back to super.
     */
    override fun onSearchFirstFocus(focused: View?, direction: Int): View? {
        var targetView: View? = null
        var score = -1
        when (direction) {
            FOCUS_LEFT -> {
                grid?.let {
                    for (box in it.boxes) {
                        val boxScore = box.layoutX + box.layoutY + box.width + box.height
                        if (boxScore > score || score < 0) {
                            score = boxScore
                            targetView = box.view
                        }
                    }
                }
            }
            FOCUS_RIGHT, FOCUS_DOWN -> {
                grid?.let {
                    for (box in it.boxes) {
                        val boxScore = box.layoutX + box.layoutY + box.width + box.height
                        if (boxScore < score || score < 0) {
                            score = boxScore
                            targetView = box.view
                        }
                    }
                }
            }
        }
        if (targetView != null)
            return targetView
        return super.onSearchFirstFocus(focused, direction)
    }

    class Grid(val spanCount: Int, val totalWidth: Int) {
        var layoutType = LAYOUT_TYPE_FIX_WIDTH
        var unitBoxSize: Float = 0f

        private val spacePXBetweenColumns: Int
            get() = spaceBetweenColumns

        private val spacePXBetweenRows: Int
            get() = spaceBetweenRows

        /**
         * 列间距
         */
        var spaceBetweenColumns: Int = 0

        /**
         * 行间距
         */
        var spaceBetweenRows: Int = 0

        /**
         * The cell side equals the width minus all the column gaps, divided by the column count.
         * With a width of 1000, 24 columns and a gap of 8, that is (1000 - 23*8)/24 = 34. Other
         * layout types leave unitBoxSize unchanged.
         */
        fun fixUnitBoxSize() {
            when (layoutType) {
                LAYOUT_TYPE_FIX_WIDTH, LAYOUT_TYPE_FIX_WIDTH_FIX_RATE -> {
                    unitBoxSize = (totalWidth - (spanCount - 1F) * spacePXBetweenColumns) / spanCount
                }
            }
            if (Waterfall.DEBUG)
                Log.d(
                    TAG,
                    "fixUnitBoxSize grid layoutType :$layoutType"
                            + ", unitBoxSize:" + unitBoxSize
                )
        }

        /**
         * A span of n covers n cells plus the n-1 gaps between them. With a cell of 34 and a gap
         * of 8, a span of 3 gives 118.
         */
        private fun computeBoxWidthBySpan(span: Int): Float {
            return unitBoxSize * span + (span - 1) * spacePXBetweenColumns
        }

        private fun computeBoxHeightBySpan(span: Int): Float {
            return unitBoxSize * span + (span - 1) * spacePXBetweenRows
        }

        /**
         * The start offset is the span times (cell + gap). For example, layoutSpanX 2 gives 84,
         * which is the point just after two cells and their two gaps.
         */
        private fun computeBoxLayoutXBySpan(span: Int): Float {
            return (unitBoxSize + spacePXBetweenColumns) * span
        }

        private fun computeBoxLayoutYBySpan(span: Int): Float {
            return (unitBoxSize + spacePXBetweenRows) * span
        }

        /**
         * These are in the same order as the children at measure time, and they are emptied before
         * each rebuild.
         */
        var boxes: MutableList<Box> = ArrayList()

        private fun bindBox(child: View, index: Int): Box {
            val box = Box(child.layoutParams as LayoutParams, child)
            boxes.add(index, box)
            return box
        }

        /**
         * @return total height
         */
        fun measureGrid(viewGroup: ViewGroup): Int {
            // Null children are skipped. The returned height is the largest box bottom, so empty
            // rows above it still count toward the height.
            val childCount = viewGroup.childCount
            var measuredHeight = 0
            for (i in 0..childCount) {
                val child: View? = viewGroup.getChildAt(i)
                if (child != null) {
                    val box = bindBox(child, i)
                    fixBoxSizeAndPosition(box)
                    val boxY = box.layoutY + box.height
                    if (boxY > measuredHeight) {
                        measuredHeight = boxY
                    }
                }
            }
            return measuredHeight
        }

        /**
         * Sizes and positions are truncated to whole pixels by toInt. check throws
         * IllegalStateException for a box that is not positive; for example, a span of 0 with a
         * gap of 8 gives a width of -8.
         */
        private fun fixBoxSizeAndPosition(box: Box) {
            if (layoutType == LAYOUT_TYPE_FIX_WIDTH) {
                box.width = computeBoxWidthBySpan(box.lp.spanHorizontal).toInt()
                box.height = computeBoxHeightBySpan(box.lp.spanVertical).toInt()
                box.layoutX = computeBoxLayoutXBySpan(box.lp.layoutSpanX).toInt()
                box.layoutY = computeBoxLayoutYBySpan(box.lp.layoutSpanY).toInt()
            }
            if (box.width != box.view.width || box.height != box.view.height) {
            }
            if (Waterfall.DEBUG)
                Log.d(TAG, "fixBoxSizeAndPosition box:$box")
            check(box.width > 0 && box.height > 0) { "fixBoxSizeAndPosition width和height必须大于0" }
            box.view.measure(
                MeasureSpec.makeMeasureSpec(box.width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(box.height, MeasureSpec.EXACTLY)
            )
        }

        fun clear() {
            boxes.clear()
        }

        /**
         * The arguments are only logged. Each box is placed at its own grid coordinates, relative
         * to this view.
         */
        fun layoutBoxes(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            if (Waterfall.DEBUG)
                Log.d(
                    TAG, "layoutBoxes left:$left,top:$top,"
                            + "right:$right,bottom:$bottom,changed:$changed"
                )
            for (box in boxes) {
                box.view.layout(
                    box.layoutX,
                    box.layoutY,
                    box.layoutX + box.width,
                    box.layoutY + box.height
                )
            }
        }
    }

    /**
     * A Box pairs a child with the pixel rectangle that fixBoxSizeAndPosition computes for it.
     */
    class Box(val lp: LayoutParams, val view: View) {
        var layoutX: Int = 0
        var layoutY: Int = 0
        var width: Int = 0
        var height: Int = 0
        override fun toString(): String {
            return "Box(layoutX=$layoutX, layoutY=$layoutY, width=$width, height=$height)"
        }
    }
}
