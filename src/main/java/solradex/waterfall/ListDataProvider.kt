/*
 * Declares a source of list data that answers through a ListDataFeedback; init defaults to true
 * and tag to null.
 */
package solradex.waterfall

interface ListDataProvider {
    fun getDataList(init: Boolean = true, tag: Any? = null, feedbackList: ListDataFeedback)
}
