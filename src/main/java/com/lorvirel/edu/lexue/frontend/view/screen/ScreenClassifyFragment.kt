/*
 * Tab-based fragment that gives TabModFragment its root layout and the TabRecyclerView inside it.
 */
package com.lorvirel.edu.lexue.frontend.view.screen

import android.os.Bundle
import android.view.View

import com.lorvirel.edu.lexue.frontend.R

import solradex.blueprint.app.TabRecyclerView
import solradex.blueprint.app.mod.TabModFragment

class ScreenClassifyFragment : TabModFragment() {

    override fun onFindTabRecyclerView(rootView: View): TabRecyclerView {

        // The !! throws if the layout lacks tab_recycler_view, so that id must stay in
        // screen_classify_layout.
        return rootView.findViewById<TabRecyclerView>(R.id.tab_recycler_view)!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    override fun getRootLayoutResource(): Int {
        return R.layout.screen_classify_layout
    }


}
