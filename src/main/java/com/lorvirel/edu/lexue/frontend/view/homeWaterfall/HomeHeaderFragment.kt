/*
 * Hosts the home screen's top header. It forwards fragment lifecycle events to the DynamicLayout
 * in the inflated view and gives the base class its tab list. The layout is stored in
 * onViewCreated and kept until onDetach, where it leaves the event bus. Resume, pause and stop
 * look it up again from the current view instead.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall

import android.content.Context
import android.os.Bundle
import android.view.View

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.dynamic.DynamicLayout
import com.lorvirel.edu.lexue.frontend.dynamic.IDynamicLayout
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.TimeAndNetWorkUtil

import solradex.blueprint.app.TabRecyclerView
import solradex.blueprint.app.mod.TabModFragment

/**
 * HomeHeaderFragment
 * @Description: 顶部状态栏
 */
class HomeHeaderFragment : TabModFragment() {

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    var timeAndNetWorkUtil: TimeAndNetWorkUtil? = null

    private var headerLayout: DynamicLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onDetach() {
        super.onDetach()
        // onDestroy runs before onDetach, so by now the layout has already had EVENT_ON_DESTROY
        // and its activity cleared.
        headerLayout?.unRegisterEventBus()
        headerLayout = null
    }

    override fun getRootLayoutResource() = R.layout.home_header_layout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        timeAndNetWorkUtil = TimeAndNetWorkUtil()
        headerLayout = view.findViewById<DynamicLayout>(R.id.dynamic_home_header)
        headerLayout?.onLifecycle(IDynamicLayout.Events.EVENT_ON_CREATE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // If the view is gone, view is null and no event is sent.
        view?.findViewById<DynamicLayout>(R.id.dynamic_home_header)?.onLifecycle(IDynamicLayout.Events.EVENT_ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<DynamicLayout>(R.id.dynamic_home_header)?.onLifecycle(IDynamicLayout.Events.EVENT_ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<DynamicLayout>(R.id.dynamic_home_header)?.onLifecycle(IDynamicLayout.Events.EVENT_ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        headerLayout?.onLifecycle(IDynamicLayout.Events.EVENT_ON_DESTROY)
        headerLayout?.setActivity(null)
    }

    override fun onFindTabRecyclerView(rootView: View): TabRecyclerView {
        return rootView.findViewById<TabRecyclerView>(R.id.header_tab_recycler_view)!!.apply {
            // The !! throws if the fragment has no context when this runs.
            setShakeEndEnable(CompatUtil.isDisplayShakeAnimation(this@HomeHeaderFragment.context!!))
        }
    }
}
