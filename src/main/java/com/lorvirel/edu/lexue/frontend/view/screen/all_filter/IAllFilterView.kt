/*
 * Contract for a filter panel that can clear its choices and report them.
 */
package com.lorvirel.edu.lexue.frontend.view.screen.all_filter

interface IAllFilterView {
    fun resetFilter()

    fun getAllSelectTags(): MutableList<String>
}
