/*
 * Defines a presenter contract whose default lifecycle methods log through Log.v and forward the
 * view-created and start events to a stored LifeCycleCallbackAdapter. Implementers supply that
 * storage through the setter and getter, and until one is set, forwarding is skipped. Callers
 * register lambdas on the adapter with viewCreated and start. Each registration replaces the
 * earlier lambda for that event.
 */
package solradex.blueprint.app

import android.os.Bundle
import android.util.Log
import android.view.View

import solradex.blueprint.app.mod.IDataModPresenter

interface IFragmentPresenterPresenter : IBasePresenter, IDataModPresenter {

    fun setLifeCycleCallback(callback: LifeCycleCallbackAdapter)
    fun getLifeCycleCallback(): LifeCycleCallbackAdapter?

    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Log.v("lifeCycle", "${this::class.java.simpleName} onViewCreated ")
        getLifeCycleCallback()?.onViewCreated(savedInstanceState)
    }

    fun onStart() {
        Log.v("lifeCycle", "${this::class.java.simpleName} onStart ")
        getLifeCycleCallback()?.onStart()
    }

    fun onResume() {
    }

    fun onPause() {
    }

    fun onStop() {
    }

    fun onDestroy() {
    }

    interface LifeCycleCallback {
        fun onViewCreated(savedInstanceState: Bundle?)
        fun onStart()
        fun onResume()
        fun onPause()
        fun onStop()
        fun onDestroy()
    }

    class LifeCycleCallbackAdapter : LifeCycleCallback {

        private var _onStart: ((Any) -> Unit)? = null
        private var _onViewCreated: ((Bundle) -> Unit)? = null

        override fun onViewCreated(savedInstanceState: Bundle?) {
            Log.v("lifeCycle", "${this::class.java.simpleName} onViewCreated ")
            // A null state is replaced by a new empty Bundle, so a registered lambda always
            // receives a non-null value, even on first creation.
            _onViewCreated?.invoke(savedInstanceState ?: Bundle())
        }

        fun viewCreated(callback: (Bundle) -> Unit) {
            _onViewCreated = callback
        }

        override fun onStart() {
            // The start lambda takes Any, so an empty string is passed because the lambda needs an
            // argument.
            _onStart?.invoke("")
        }

        override fun onResume() {

        }

        override fun onPause() {

        }

        override fun onStop() {

        }

        override fun onDestroy() {

        }

        fun start(callback: (Any) -> Unit) {
            _onStart = callback
        }
    }
}
