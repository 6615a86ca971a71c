/*
 * Keeps up to three full-size children in one FrameLayout and toggles their visibility from a
 * single status field. setPageStatus lazily inflates the layout whose positive id a subclass
 * returns, calls its init hook once, then shows the child matching the status.
 * setSuccessContentView swaps the content child and reapplies the stored status.
 */
package solradex.blueprint.app

import android.content.Context
import android.view.View
import android.widget.FrameLayout

/**
 * Holds a page's content beside its loading and error views and shows the one of its status.
 * The loading and error views are inflated from their layouts the first time they are shown.
 */
open class ContentStatusView(context: Context) : FrameLayout(context) {

    enum class Status { Loading, Error, Success }

    private var status = Status.Success
    private var loadingContent: View? = null
    private var errorContent: View? = null

    val pageStatus: Status
        get() = status

    var successView: View? = null
        private set

    /**
     * An id of 0 or below means no such view, and that status then only hides the others.
     */
    open fun getLoadingView(): Int = -1

    open fun getErrorView(): Int = -1

    open fun getSuccessView(): Int = -1

    open fun onLoadingViewInit(loadingView: View) {}

    open fun onErrorViewInit(errorView: View) {}

    open fun onSuccessViewInit(successView: View) {}

    fun setSuccessContentView(view: View) {
        successView?.let { removeView(it) }
        successView = view
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        onSuccessViewInit(view)
        setPageStatus(status)
    }

    fun setPageStatus(pageStatus: Status) {
        status = pageStatus
        // Inflating goes through setSuccessContentView, which calls back into setPageStatus, so
        // returning here avoids applying the status twice.
        if (pageStatus == Status.Success && successView == null && getSuccessView() > 0) {
            setSuccessContentView(View.inflate(context, getSuccessView(), null))
            return
        }
        if (pageStatus == Status.Loading && loadingContent == null && getLoadingView() > 0) {
            loadingContent = View.inflate(context, getLoadingView(), null).also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                onLoadingViewInit(it)
            }
        }
        if (pageStatus == Status.Error && errorContent == null && getErrorView() > 0) {
            errorContent = View.inflate(context, getErrorView(), null).also {
                addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
                onErrorViewInit(it)
            }
        }
        // Content is made INVISIBLE rather than GONE, so it keeps its measured size beneath the
        // loading and error views.
        successView?.visibility = if (pageStatus == Status.Success) View.VISIBLE else View.INVISIBLE
        loadingContent?.visibility = if (pageStatus == Status.Loading) View.VISIBLE else View.GONE
        errorContent?.visibility = if (pageStatus == Status.Error) View.VISIBLE else View.GONE
    }

    /**
     * A status view around a given content, with its loading and error layouts.
     */
    open class Impl(context: Context, private val loadingLayout: Int, private val errorLayout: Int, content: View) :
        ContentStatusView(context) {

        init {
            // The status starts as Success, so the content shows until setPageStatus is called.
            setSuccessContentView(content)
        }

        override fun getLoadingView() = loadingLayout

        override fun getErrorView() = errorLayout
    }
}
