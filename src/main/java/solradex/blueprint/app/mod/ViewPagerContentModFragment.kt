/*
 * Hosts a ViewPager2Impl as the fragment's success content and forwards the pager calls of
 * IViewPagerContentMod.View to it. Calls made before onCreateSuccessView builds the pager mostly
 * do nothing through null-safe calls, returning false, -1, 0 or null. Only setRecyclerViewAdapter
 * keeps its adapter and applies it once the pager is made. setFragments wraps a list in a
 * FragmentModStatePagerAdapter, while page status and the loading and error layouts go to the
 * inherited setPageStatus and layout resource properties.
 */
package solradex.blueprint.app.mod

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import solradex.blueprint.app.ContentStatusView
import solradex.blueprint.widget.ViewPager2Impl

/**
 * The pager of a browser's content in a mod fragment: pages, page changes and the pager's status.
 */
open class ViewPagerContentModFragment : BaseModFragment(), IViewPagerContentMod.View {

    private var tvViewPager: ViewPager2Impl? = null
    private var pendingAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>? = null
    private var contentCallback: IViewPagerContentMod.ViewPagerContentCallback? = null

    override fun onCreateSuccessView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val pager = ViewPager2Impl(requireActivity())
        tvViewPager = pager
        val view = pager.inflate()
        pendingAdapter?.let { pager.setRecyclerViewAdapter(it) }
        // Cleared so a held adapter is applied only once, even if the view is created again.
        pendingAdapter = null
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a callback set before this point is told; one set later misses this call.
        tvViewPager?.onViewCreated(view, savedInstanceState)
        contentCallback?.onViewCreated(view, savedInstanceState)
    }

    override fun getTvViewPager(): IViewPagerContentMod.ITvViewPager? = tvViewPager

    override fun getFragment(): Fragment = this

    override fun setFragments(fragments: List<Fragment>) {
        setAdapter(object : FragmentModStatePagerAdapter(requireActivity()) {
            // The captured list is not copied here, so its size sets the page count and later
            // changes to it change what the adapter reports.
            override fun createFragment(position: Int) = fragments[position]

            override fun getItemCount() = fragments.size
        })
    }

    override fun setAdapter(fragmentAdapter: FragmentModStatePagerAdapter) {
        // Before the pager exists the adapter is dropped, unlike with setRecyclerViewAdapter.
        tvViewPager?.setAdapter(fragmentAdapter)
    }

    /**
     * An adapter given before the pager exists is set once it is made.
     */
    override fun setRecyclerViewAdapter(adapter: RecyclerView.Adapter<RecyclerView.ViewHolder>) {
        val pager = tvViewPager
        // While the pager is not yet made, a later call replaces an adapter that is already held.
        if (pager?.viewPager == null) pendingAdapter = adapter else pager.setRecyclerViewAdapter(adapter)
    }

    override fun setCurrentItem(position: Int, smoothScroll: Boolean): Boolean {
        val pager = tvViewPager ?: return false
        pager.setCurrentItem(position, smoothScroll)
        return true
    }

    /**
     * -1 when there is no pager yet.
     */
    override fun getCurrentItem(): Int = tvViewPager?.viewPager?.currentItem ?: -1

    override fun setOnPageChangeCallback(onPageChangeCallback: IViewPagerContentMod.OnPageChangeCallback) {
        tvViewPager?.setOnPageChangeCallback(onPageChangeCallback)
    }

    override fun setOnPageChildViewAttachStateChangedListener(onPageChildViewAttachStateChangedListener: IViewPagerContentMod.OnPageChildViewAttachStateChangedListener?) {
        tvViewPager?.setOnPageChildViewAttachStateChangedListener(onPageChildViewAttachStateChangedListener)
    }

    override fun getPageCount(): Int = tvViewPager?.getPageCount() ?: 0

    /**
     * Matches the "f" plus item id tag that FragmentStateAdapter gives its fragments; with default
     * ids, page 2 is "f2". The lookup uses the activity's fragment manager, not this fragment's
     * child one.
     */
    override fun getCurrentFragment(position: Int): Fragment? =
        requireActivity().supportFragmentManager.findFragmentByTag("f$position")

    override fun reloadPage(position: Int) {
        tvViewPager?.reloadPage(position)
    }

    override fun getChildViewHolder(child: View): RecyclerView.ViewHolder? = tvViewPager?.getChildViewHolder(child)

    override fun findViewHolderForAdapterPosition(position: Int): RecyclerView.ViewHolder? =
        tvViewPager?.findViewHolderForAdapterPosition(position)

    override fun findChildViewWithPosition(position: Int): View? = tvViewPager?.findChildViewWithPosition(position)

    override fun setScrollOrientation(vertical: Boolean) {
        tvViewPager?.setScrollOrientation(vertical)
    }

    override fun setViewPagerContentCallback(viewPagerContentCallback: IViewPagerContentMod.ViewPagerContentCallback?) {
        contentCallback = viewPagerContentCallback
    }

    override fun changePageStatus(status: ContentStatusView.Status) {
        setPageStatus(status)
    }

    override fun configLoadingLayoutResource(resource: Int) {
        loadingLayoutResource = resource
    }

    override fun configErrorLayoutResource(resource: Int) {
        errorLayoutResource = resource
    }

    override fun stopPageTransformer() {
        // A null transformer clears any one set before; nothing happens before the pager exists.
        tvViewPager?.viewPager?.setPageTransformer(null)
    }
}
