/*
 * A fragment that wraps a presenter's content in a ContentStatusView, which switches between
 * loading, error and success layouts. onCreateView builds the status view inside the base layout
 * and routes its layout ids and init hooks back to overridable methods here, so subclasses choose
 * layouts without subclassing the status view. Each fragment life-cycle callback is forwarded to
 * the presenter after the fragment's own handling. onViewCreated records the root view and hands
 * it to the presenter. setErrorState and setPageStatus do nothing until onCreateView has run.
 */
package solradex.blueprint.app.mod

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import solradex.app.blueprint.R
import solradex.baseui.widget.TVFrameLayout
import solradex.blueprint.Config
import solradex.blueprint.app.ContentStatusView
import solradex.blueprint.app.DataStateView
import solradex.blueprint.app.IBasePresenter
import solradex.blueprint.app.IBaseView
import solradex.blueprint.app.IDataStateView
import solradex.blueprint.app.IFragmentPresenterPresenter

/**
 * this fragment is base fragment, include basic view such as loading
 * and error view, if you want use this fragment , you must add presenter
 *
 * 框架内用于处理展示数据的[IFragmentPresenterPresenter] 的显示容器，并通过布局方式对加载、数据获取状态一些不同状态（Loading、Error、实际数据）
 * 进行区分显示
 */
open class BaseModFragment : Fragment(), IBaseView {

    /**
     * Only presenters of the fragment-presenter type are stored here, and the presenter property's
     * getter reads this field.
     */
    private var fragmentPresenter: IFragmentPresenterPresenter? = null

    /**
     * Stays null until onViewCreated, so wrappedView returns null before then, whatever value was
     * assigned to it.
     */
    private var fragmentView: View? = null
    private var contentStatusView: ContentStatusView? = null
    /**
     * Looked up from the error layout in onErrorLayoutInit. It stays null if that hook never runs
     * or the layout has no errorStateView.
     */
    private var errorView: DataStateView? = null

    /**
     * 设置加载View的LayoutResource id
     */
    var loadingLayoutResource: Int = R.layout.simple_loading_content

    /**
     * 设置错误View的LayoutResource id
     */
    var errorLayoutResource: Int = R.layout.data_state_for_include

    override var presenter: IBasePresenter?
        get() = fragmentPresenter
        set(value) {
            // A presenter of any other type is ignored and the previous one stays. An accepted
            // presenter gets this fragment as its baseView.
            if (value is IFragmentPresenterPresenter) {
                fragmentPresenter = value
                fragmentPresenter?.baseView = this
            }
        }

    // the stored value is kept, but the fragment's own view is what gets returned
    override var wrappedView: View? = null
        set(wrappedView) {
            field = wrappedView
        }
        get() = fragmentView

    /**
     * Each life-cycle override below calls super first, so the presenter always sees the event
     * after the fragment has handled it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (fragmentPresenter != null) {
            fragmentPresenter!!.onDestroy()
        }
    }

    override fun onStart() {
        super.onStart()
        if (fragmentPresenter != null) {
            fragmentPresenter!!.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (fragmentPresenter != null) {
            fragmentPresenter!!.onStop()
        }
    }

    override fun onPause() {
        super.onPause()
        if (fragmentPresenter != null) {
            fragmentPresenter!!.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (fragmentPresenter != null) {
            fragmentPresenter!!.onResume()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        // Inflates without attaching, because the fragment framework attaches the returned view to
        // the container itself.
        val view = inflater.inflate(R.layout.fragment_base_mod, container, false)
        view?.setFocusable(false)
        val rootLayout = view.findViewById<TVFrameLayout>(R.id.fl_root)
        // context!! throws if the fragment is not attached to a context at this point.
        contentStatusView = object : ContentStatusView(context!!) {
            override fun getLoadingView(): Int {
                return this@BaseModFragment.getLoadingLayout()
            }

            override fun getErrorView(): Int {
                return this@BaseModFragment.getErrorLayout()
            }

            override fun onLoadingViewInit(loadingView: View) {
                super.onLoadingViewInit(loadingView)
                this@BaseModFragment.onLoadingLayoutInit(loadingView)
            }

            override fun onErrorViewInit(errorView: View) {
                super.onErrorViewInit(errorView)
                this@BaseModFragment.onErrorLayoutInit(errorView)
            }

            override fun onSuccessViewInit(successView: View) {
                super.onSuccessViewInit(successView)
                this@BaseModFragment.onSuccessLayoutInit(successView)
            }

            override fun getSuccessView(): Int {
                return this@BaseModFragment.getSuccessLayout()
            }
        }

        if (contentStatusView != null) {
            contentStatusView!!.isFocusable = false
            // The subclass builds its success content with the status view as parent. A null
            // result skips setSuccessContentView.
            val itemView = onCreateSuccessView(inflater, contentStatusView!!, savedInstanceState)
            if (itemView != null) {
                contentStatusView!!.setSuccessContentView(itemView)
            }
        }

        // The status view fills the root layout, so the loading, error and success states all take
        // the whole area.
        rootLayout.addView(contentStatusView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))

        return view
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Config.DEBUG) {
            Log.v("lifeCycle", " BaseModFragment onViewCreated fragmentPresenter is $fragmentPresenter")
        }
        // The view is stored before the presenter is called, so wrappedView already returns it
        // during the presenter's onViewCreated.
        fragmentView = view
        if (fragmentPresenter != null) {
            fragmentPresenter!!.onViewCreated(view, savedInstanceState)
        }
    }

    /**
     * The status is switched to Error first. The state and text are applied only when errorView
     * was found; otherwise only the status changes.
     */
    fun setErrorState(state: IDataStateView.State, text: String?) {
        setPageStatus(ContentStatusView.Status.Error)
        if (errorView != null) {
            errorView!!.setState(state, text)
            errorView!!.setVisibility(true)
        }
    }

    fun setPageStatus(pageStatus: ContentStatusView.Status) {
        if (contentStatusView != null) {
            contentStatusView!!.setPageStatus(pageStatus)
        }
    }

    fun getPageStatus(): ContentStatusView.Status {
        // Before onCreateView, the status is reported as Error.
        return if (contentStatusView != null) contentStatusView!!.pageStatus else ContentStatusView.Status.Error
    }

    /**
     * Only switches the status to Loading; no data is requested here.
     */
    protected fun onReload() {
        setPageStatus(ContentStatusView.Status.Loading)
    }


    protected open fun getLoadingLayout(): Int {
        return loadingLayoutResource
    }

    protected open fun getErrorLayout(): Int {
        return errorLayoutResource
    }

    /**
     * An override that does not call super leaves errorView null, so setErrorState then shows no
     * state text.
     */
    protected open fun onErrorLayoutInit(error: View) {
        errorView = error.findViewById(R.id.errorStateView)
    }

    /**
     * -1 is returned unless a subclass supplies its own success layout id.
     */
    protected open fun getSuccessLayout(): Int {
        return -1
    }

    open fun onCreateSuccessView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return null
    }

    protected open fun onLoadingLayoutInit(loadingView: View) {}

    protected open fun onSuccessLayoutInit(successView: View) {}

}
