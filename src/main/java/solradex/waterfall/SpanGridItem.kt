/*
 * An item model that is also a SpanGridLayout.Item, with all four span fields starting at zero.
 */
package solradex.waterfall

open class SpanGridItem : ItemModel, SpanGridLayout.Item  {
    constructor() : super()
    constructor(typeId: String?) : super(typeId)

    override var layoutSpanX: Int = 0
    override var layoutSpanY: Int = 0

    override var spanVertical: Int = 0
    override var spanHorizontal: Int = 0
}
