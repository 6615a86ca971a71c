/*
 * Hosts the video menu: a tab list child fragment of menu types and a waterfall pager child
 * fragment for their content. initMainPresenter builds the tab and content presenters, joins them
 * in a WaterfallMainPresenter and attaches it to the host's BrowserManager. startLoad then hands
 * that presenter the activity and calls onCreate, so it acts only after initMainPresenter. Clicks
 * on content items go first to the registered ItemClickListener, then the clicked component is
 * re-marked so only that item is selected and the page is redrawn. Focus changes anywhere in the
 * menu notify the StateChangeListener.
 */
package huan.tv.menuview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import huan.tv.menuview.mod.VideoMenuMod
import huan.tv.menuview.model.VideoMenuItem
import huan.tv.menuview.presenter.MenuMediaItemPresenter
import huan.tv.menuview.presenter.MenuTabItemPresenter
import java.util.ArrayList
import solradex.baseui.FConfig
import solradex.baseui.misc.ItemDecorations
import solradex.blueprint.app.mod.CommonTabListModPresenter
import solradex.blueprint.app.mod.ICommonTabListMod
import solradex.blueprint.app.mod.IDataModPresenter
import solradex.blueprint.app.TabItem
import solradex.waterfall.ComponentModel
import solradex.waterfall.ItemModel
import solradex.waterfall.SectionModel
import solradex.waterfall.Waterfall
import solradex.waterfall.app.WaterfallContext
import solradex.waterfall.app.WaterfallMainPresenter
import solradex.waterfall.app.WaterfallPagePresenter
import solradex.waterfall.app.WaterfallViewPagerMod
import solradex.waterfall.app.WaterfallViewPagerModPresenter

class VideoMenuModFragment : Fragment(), VideoMenuMod.View {

    private var rootView: ViewGroup? = null

    private var tabListPresenter: ICommonTabListMod.Presenter? = null
    private var contentPresenter: WaterfallViewPagerModPresenter? = null

    private var baseMainPresenter: WaterfallMainPresenter? = null
    private var stateListener: StateChangeListener? = null
    /**
     * Set when a page view attaches; until then clicks skip the selection reset and redraw.
     */
    var pageViewHolder: WaterfallPagePresenter.Holder? = null
    private var menuItemClickListener: ItemClickListener? = null

    override fun setStateChangeListener(stateChangeListener: StateChangeListener) {
        stateListener = stateChangeListener
    }

    /**
     * Does nothing while baseMainPresenter is null, and the cast assumes the host is a
     * FragmentActivity.
     */
    override fun startLoad() {
        baseMainPresenter?.let {
            it.activity = context as FragmentActivity
            it.onCreate(null)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        rootView?.removeAllViews()
        rootView = null

        // Detaching from the browser manager and clearing presenter links keeps the destroyed
        // fragment and activity from being held by those objects.
        activity?.let {
            WaterfallContext.from(it)?.let { waterfallContext ->
                waterfallContext.browserManager?.mainPresenter = null
            }
        }
        baseMainPresenter?.let {
            it.activity = null
            it.waterfallContentPresenter.waterfallContext = null
            it.tabList = null
            it.content = null
        }

        baseMainPresenter = null
        pageViewHolder = null
        menuItemClickListener = null
        mainPresenter = null
        tabListPresenter = null
        contentPresenter = null
        itemClickListener = null
        menuItemClickListener = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.fragment_video_menu, container, false) as ViewGroup
        // Fires on every focus move inside the menu tree; old and new focus are not passed on.
        rootView!!.viewTreeObserver.addOnGlobalFocusChangeListener(object : ViewTreeObserver.OnGlobalFocusChangeListener {
            override fun onGlobalFocusChanged(oldFocus: View?, newFocus: View?) {
                stateListener?.onStateChanged()
            }
        })
        // This is a process-wide flag, so it affects every solradex view, not just this menu.
        FConfig.DEBUG = true
        return rootView
    }

    /**
     * The lookup by R.id.video_menu finds this fragment in the host layout; !! throws if it is not
     * there.
     */
    override fun hideFragment() {
        (context as FragmentActivity).supportFragmentManager
            .beginTransaction()
            .hide(fragmentManager!!.findFragmentById(R.id.video_menu)!!)
            .commit()
    }

    /**
     * Both children are looked up inside the video_menu fragment, so R.id.tab_list and
     * R.id.browser_content must be in its layout.
     */
    override fun initMainPresenter(provider: IDataModPresenter.ListDataProvider) {
        val defaultFragment = fragmentManager!!.findFragmentById(R.id.video_menu)
        val tabListFragment = defaultFragment!!.childFragmentManager.findFragmentById(R.id.tab_list)

        // create tab list presenter object
        val tabListModView = tabListFragment as ICommonTabListMod.View
        tabListModView.setTabItemPresenter(MenuTabItemPresenter())
        tabListModView.addItemDecoration(ItemDecorations.SimpleBetweenItem(50))
        tabListPresenter = CommonTabListModPresenter(tabListModView)
        // Ignores init and always returns the same four tabs, so RECOMMEND_FUNC gets no tab; each
        // TabItem carries its MenuType in obj.
        tabListPresenter!!.dataProvider = object : IDataModPresenter.ListDataProvider { override fun getDataList(init: Boolean, tag: Any?, feedbackList: IDataModPresenter.ListDataFeedback) {

            val menuItems = listOf(
                TabItem(MenuType.VIDEO_LIST.typeName).apply { obj = MenuType.VIDEO_LIST },
                TabItem(MenuType.QUALITY.typeName).apply { obj = MenuType.QUALITY },
                TabItem(MenuType.DOUBLE_SPEED.typeName).apply { obj = MenuType.DOUBLE_SPEED },
                TabItem(MenuType.PICTURE_SCALE.typeName).apply { obj = MenuType.PICTURE_SCALE },
            )
            feedbackList.invoke(menuItems, null, tag);

        } }
        // The passed provider supplies the page content, while the tabs come from the fixed list
        // above.
        val pagePresenter = MenuPagePresenter(provider)
        val defaultFragment2 = fragmentManager!!.findFragmentById(R.id.video_menu)
        val browserFragment = defaultFragment2!!.childFragmentManager.findFragmentById(R.id.browser_content)
        val iWaterfallViewPagerModView = browserFragment as WaterfallViewPagerMod.View
        // itemClickListener is already set by its property initializer when this runs, so clicks
        // reach the handler below.
        contentPresenter = WaterfallViewPagerModPresenter(
            context as FragmentActivity, iWaterfallViewPagerModView, pagePresenter, itemClickListener
        )
        // 设置页面布局
        pagePresenter.setWaterfallPageLayoutId(R.layout.menu_page_fragment)
        // Items of type "menuItem" are drawn by MenuMediaItemPresenter.
        contentPresenter!!.registerItemPresenter("menuItem", MenuMediaItemPresenter())
        contentPresenter!!.setChangeFragmentAnimated(false)
        // The callback keeps the attached holder so the click handler can reach the page's
        // waterfall.
        pagePresenter.callback = (
            object : WaterfallViewPagerModPresenter.WaterfallPagePresenterCallback(
                contentPresenter!!
            ) {
                override fun onViewAttachedToWindow(holder: WaterfallPagePresenter.Holder?) {
                    super.onViewAttachedToWindow(holder)
                    pageViewHolder = holder
                }
            })
        mainPresenter = WaterfallMainPresenter(
            tabListPresenter!!,
            contentPresenter!!
        )
        mainPresenter!!.defaultTabPosition = 0
        mainPresenter!!.contentTopPadding = 0
        mainPresenter!!.enableSmoothChangePage = true
        baseMainPresenter = mainPresenter
        // Requires the host to supply a WaterfallContext, as MainActivity does; either !! throws
        // otherwise.
        val manager = WaterfallContext.from(activity!!)!!.browserManager
        manager.attachMainPresenter(mainPresenter!!)
    }

    override fun showFragment() {
        (context as FragmentActivity).getSupportFragmentManager()
            .beginTransaction()
            .show(fragmentManager!!.findFragmentById(R.id.video_menu)!!)
            .commit()
    }

    interface StateChangeListener {
        fun onStateChanged()
    }

    /**
     * Stored in menuItemClickListener. The waterfall click handler forwards every click to it.
     */
    override fun setItemClickListener(itemClickListenner: ItemClickListener) {
        menuItemClickListener = itemClickListenner
    }

    interface ItemClickListener {
        /**
         * Called when the item is clicked
         *
         * @param v     View
         * @param model Data Item
         */
        fun onItemClick(
            v: View?,
            model: ItemModel?,
            component: ComponentModel?,
            section: SectionModel?
        )
    }

    private var itemClickListener: Waterfall.OnItemClickListener? = object : Waterfall.OnItemClickListener {
        override fun onItemClick(
            v: View?,
            itemModel: ItemModel?,
            componentModel: ComponentModel?,
            sectionModel: SectionModel?
        ) {
            // The outside listener runs before selection flags change, so it sees the states from
            // before this click.
            menuItemClickListener?.onItemClick(v, itemModel, componentModel, sectionModel)
            if (pageViewHolder != null) {
                val waterfall: Waterfall.IPageInterface? = pageViewHolder!!.waterfall
                if (waterfall != null) {
                    // The cast throws if the clicked item is not a VideoMenuItem.
                    resetDateStatusWithCom(componentModel, itemModel as VideoMenuItem)
                    waterfall.notifyPageChanged()
                }
            }
        }
    }

    private var mainPresenter: WaterfallMainPresenter? = null

    /**
     * Marks only the item equal to videoMenuItem as selected; for items A, B, C and a click on B,
     * A and C become false and B true. The items are copied, the component cleared, then refilled
     * in the same order. A null componentModel makes items!! throw.
     */
    private fun resetDateStatusWithCom(
        componentModel: ComponentModel?,
        videoMenuItem: VideoMenuItem?
    ): ComponentModel {
        val items = componentModel?.getItems<VideoMenuItem>()
        val componentModels = ArrayList<VideoMenuItem>()
        for (item in items!!) {
            item.isSelect = item == videoMenuItem
            componentModels.add(item)
        }
        items.clear()
        componentModel?.addAll(componentModels)
        return componentModel!!
    }

}
