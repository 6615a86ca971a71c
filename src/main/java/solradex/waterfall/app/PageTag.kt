package solradex.waterfall.app

/**
 * Provides the data item associated with a page.
 */
interface PageTag {
    /**
     * The return type is non-null, so every page must supply an item.
     */
    fun obtainDataItem(): Any
}
