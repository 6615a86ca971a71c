/*
 * Hosts a dynamic header layout and relays the fragment's lifecycle to it as IDynamicLayout
 * events. The header is found by id and kept in a field in onViewCreated, where it gets the
 * activity and a create event. Resume, pause and stop look the header up again through the
 * fragment's view, while destroy and detach go through the field. Teardown runs in that order:
 * onDestroy sends the destroy event and clears the activity, then onDetach clears it again,
 * unregisters its event bus and drops the reference.
 */
package com.lorvirel.edu.lexue.frontend.view.second

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.dynamic.DynamicLayout
import com.lorvirel.edu.lexue.frontend.dynamic.IDynamicLayout
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.HomePageActivity
import solradex.blueprint.app.mod.BaseModFragment

class SecondPageTopFragment : BaseModFragment() {

    private var header: DynamicLayout? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        view?.findViewById<DynamicLayout>(R.id.second_header_dynamic)?.setActivity(context as Activity)
    }

    override fun onDetach() {
        super.onDetach()
        header?.setActivity(null)
        header?.unRegisterEventBus()
        header = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_second_page_top, null)
        // The root itself cannot take focus, so focus lands on views inside it instead.
        view?.isFocusable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        header = view.findViewById<DynamicLayout>(R.id.second_header_dynamic)
        header?.setActivity(activity)
        header?.onLifecycle(IDynamicLayout.Events.EVENT_ON_CREATE)
    }

    /**
     * Starts HomePageActivity with clear-top and clear-task flags, then finishes the current
     * activity; nothing runs when the fragment has no activity.
     */
    private fun toHome() {
        activity?.let {
            val intent = Intent()
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.setClass(it, HomePageActivity::class.java)
            startActivity(intent)
            it.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        view?.findViewById<DynamicLayout>(R.id.second_header_dynamic)?.onLifecycle(IDynamicLayout.Events.EVENT_ON_CREATE)
    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<DynamicLayout>(R.id.second_header_dynamic)?.onLifecycle(IDynamicLayout.Events.EVENT_ON_RESUME)
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<DynamicLayout>(R.id.second_header_dynamic)?.onLifecycle(IDynamicLayout.Events.EVENT_ON_PAUSE)
    }

    override fun onStop() {
        super.onStop()
        view?.findViewById<DynamicLayout>(R.id.second_header_dynamic)?.onLifecycle(IDynamicLayout.Events.EVENT_ON_STOP)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs before onDetach, so the field is still set when the destroy event is sent.
        header?.onLifecycle(IDynamicLayout.Events.EVENT_ON_DESTROY)
        header?.setActivity(null)
    }
}
