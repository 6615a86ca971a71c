/*
 * Hosts a PersonalFragment inside a waterfall list item. onCreateViewHolder finds the
 * item_personal_root container in the base layout and stores it in a Holder facet keyed by the
 * companion's class. onBindViewHolder reads that facet back, replaces the container's contents
 * with a new fragment through the activity's fragment manager, and keeps the fragment in the
 * container's tag.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.view.fragment.PersonalFragment
import solradex.item.host.FrameLayoutHostView
import solradex.item.host.ItemHostView
import solradex.item.presenter.HostViewItemPresenter
import solradex.leanback.Presenter

class PersonalPageItemPresenter(
        val layout: Int,
        private val fragmentActivity: FragmentActivity
)
    : HostViewItemPresenter(layout) {
    companion object {
        const val PERSONAL_PAGE_ITEM = "personal_page"
    }

    override fun onCreateHostView(parent: ViewGroup?): ItemHostView {
        val hostView =  super.onCreateHostView(parent)

        return hostView
    }


    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val holder = super.onCreateViewHolder(parent)
        val hostView = holder.view
        val item_personal_root = holder.view.findViewById(R.id.item_personal_root) as FrameLayoutHostView


        // The facet key must match the one used in onBindViewHolder, which casts the stored facet
        // back to Holder.
        holder.setFacet(Companion.javaClass,Holder(
                hostView,
                item_personal_root
        ))
        return holder
    }


    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        val holder = viewHolder?.getFacet(Companion.javaClass) as Holder
        val supportFragmentManager = fragmentActivity.supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Each bind makes a new fragment instance, so binding again replaces the earlier fragment
        // instead of reusing it.
        val newInstance = PersonalFragment.newInstance()
        beginTransaction.replace(R.id.item_personal_root,newInstance)
        // commit only schedules the transaction, so the fragment's views are not yet attached when
        // the next lines run.
        beginTransaction.commit()
        holder.item_personal_root.isFocusable =false
        holder.item_personal_root.tag = newInstance

    }
    /**
     * Nothing is removed here, so the fragment added on bind stays in the container after unbind.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder?) {

    }



    class Item(type: String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(type) {
    }

    class Holder(
            val root: View,
            val item_personal_root: FrameLayoutHostView) : Presenter.ViewHolder(root)
}
