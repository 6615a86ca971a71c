/*
 * Defines the contract between the menu layer and its controller. View is the side that shows and
 * hides the layer, accepts state-change and item-click listeners, and builds its main content from
 * a ListDataProvider. Presenter holds a View and a provider and exposes show, hide and startLoad
 * over them.
 */
package huan.tv.menuview.mod

import huan.tv.menuview.VideoMenuModFragment
import solradex.blueprint.app.mod.IDataModPresenter

/**
 * 菜单控底层控制接口
 */
interface VideoMenuMod {

    /**
     * 管理与菜单层交互
     */
    interface View {

        /**
         * 显示菜单层
         */
        fun showFragment()

        /**
         * 隐藏菜单层
         */
        fun hideFragment()

        /**
         * 设置播放控制层弹出状态监听
         */
        fun setStateChangeListener(stateChangeListener: VideoMenuModFragment.StateChangeListener)

        /**
         * 设置播放控制层点击事件监听
         */
        fun setItemClickListener(itemClickListener: VideoMenuModFragment.ItemClickListener)

        // 开始加载
        fun startLoad()

        // 添加主内容层
        fun initMainPresenter(provider: IDataModPresenter.ListDataProvider)

    }

    interface Presenter {

        var menuView: View

        var provider: IDataModPresenter.ListDataProvider

        fun show()
        fun hide()

        /**
         * 告知开始加载数据
         */
        fun startLoad()
    }
}
