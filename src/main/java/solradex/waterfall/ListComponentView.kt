/*
 * Declares the two things a list component view must support: turning off scrolling and setting
 * the spacing between items.
 */
package solradex.waterfall

interface ListComponentView {
    fun disableScroll()

    fun setItemBetweenSpacing(itemBetweenSpace: Int)
}
