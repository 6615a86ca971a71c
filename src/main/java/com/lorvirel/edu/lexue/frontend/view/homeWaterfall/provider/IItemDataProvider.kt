/*
 * Contract for fetching one item's data, delivered through a nullable callback.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.provider

interface IItemDataProvider<T> {
    fun fetchData(itemDataFeedback: IItemDataFeedback<T>)

    interface IItemDataFeedback<D> {
        fun dataFeedback(data: D?)
    }
}
