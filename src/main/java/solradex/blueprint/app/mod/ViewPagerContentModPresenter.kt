/*
 * Forwards the pager operations to the view it was given: page changes, a fragment list or
 * fragment adapter, or an ObjectAdapter wrapped in an ItemBridgeAdapter. A tab focus change moves
 * the pager to the new page, then calls onPageChanged with the old and new positions, and last
 * passes the data to the callback. Plain page changes animate only when
 * changeFragmentPositionAnimated, false at first, is set.
 */
package solradex.blueprint.app.mod

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import solradex.leanback.ItemBridgeAdapter
import solradex.leanback.ObjectAdapter

/**
 * Content of a browser as pages in a pager: a tab that takes focus shows its page.
 */
open class ViewPagerContentModPresenter(
    protected val activity: FragmentActivity,
    view: IViewPagerContentMod.View
) : BaseFragmentModPresenter(), IViewPagerContentMod.Presenter {

    private val pagerView = view

    /**
     * Open so a subclass can hand back another view; the methods below reach the pager through
     * this getter, not through pagerView.
     */
    open val view: IViewPagerContentMod.View
        get() = pagerView

    override var changeFragmentPositionAnimated = false

    fun setChangeFragmentAnimated(animated: Boolean) {
        changeFragmentPositionAnimated = animated
    }

    /**
     * Animates whatever the flag says.
     */
    override fun changeFragmentPositionAnimated(position: Int) {
        view.setCurrentItem(position, true)
    }

    override fun changeFragmentPosition(fragmentPosition: Int) {
        view.setCurrentItem(fragmentPosition, changeFragmentPositionAnimated)
    }

    override fun setFragmentList(fragments: List<Fragment>) {
        view.setFragments(fragments)
    }

    override fun setFragmentAdapter(fragmentAdapter: FragmentModStatePagerAdapter) {
        view.setAdapter(fragmentAdapter)
    }

    /**
     * Pages are the adapter's items, made by their presenters.
     */
    @Suppress("UNCHECKED_CAST")
    override fun setObjectAdapter(adapter: ObjectAdapter) {
        // Each item gets its page from the presenter that the adapter's presenterSelector picks
        // for it.
        view.setRecyclerViewAdapter(ItemBridgeAdapter(adapter, adapter.presenterSelector) as RecyclerView.Adapter<RecyclerView.ViewHolder>)
    }

    override fun getCurrentItemPosition(): Int = view.getCurrentItem()

    /**
     * Asks the view for the fragment at the current page index; the result may be null.
     */
    override fun getCurrentItem(): Fragment? = view.getCurrentFragment(view.getCurrentItem())

    override fun setScrollOrientation(vertical: Boolean) {
        view.setScrollOrientation(vertical)
    }

    override fun reloadPage(position: Int) {
        view.reloadPage(position)
    }

    override fun onTabFocusChange(newPosition: Int, prePosition: Int, data: Any?, callback: (Any?) -> Unit) {
        // The page switches before onPageChanged runs, so the hook already sees the new page, and
        // the callback gets the data unchanged at the end.
        changeFragmentPosition(newPosition)
        onPageChanged(prePosition, newPosition)
        callback.invoke(data)
    }

    /**
     * Empty hook for subclasses.
     */
    open fun onPageChanged(prePosition: Int, position: Int) {}
}
