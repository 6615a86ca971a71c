/*
 * Abstract base for waterfall page presenters: it holds an optional WaterfallContext that is set
 * from outside, a lazily created list of PagePresenterListener observers, and empty lifecycle
 * hooks. Subclasses override these hooks for page switching, reload requests, pausing and resuming
 * image loading, and front/back transitions. Every listener callback has an empty default body, so
 * an observer implements only the events it needs.
 */
package solradex.waterfall.app

import solradex.leanback.Presenter

abstract class BasePagePresenter : Presenter() {

    @JvmField
    protected var waterfallContext : WaterfallContext? = null

    /**
     * Stays null until the first addListener call, so any reader must treat null as meaning no
     * listeners.
     */
    internal var listeners : MutableList<PagePresenterListener>? = null

    fun setWaterfallContext(context : WaterfallContext?){
        waterfallContext = context
    }

    fun getWaterfallContext() : WaterfallContext?{
        return waterfallContext
    }

    /**
     * 页面切换
     */
    open fun onPageChanged(prePosition : Int, newPosition : Int){
    }

    /**
     * 是否通知页面重新加载
     */
    open fun notifyReloadPage(viewHolder : ViewHolder?) : Boolean{
        // By default the base presenter declines a reload; subclasses return true to request one.
        return false
    }

    open fun pauseImageLoad(viewHolder: ViewHolder?){
    }

    open fun resumeImageLoad(viewHolder: ViewHolder?){
    }

    fun addListener(listener: PagePresenterListener){
        // The list is created on first use. Duplicates are not filtered, so adding one listener
        // twice stores it twice, and a single removeListener call drops only one copy.
        if(listeners == null){
            listeners = mutableListOf()
        }
        listeners?.add(listener)
    }

    fun removeListener(listener: PagePresenterListener){
        // Does nothing if no listener was ever added.
        listeners?.remove(listener)
    }

    open fun onBringToFront(viewHolder: ViewHolder, item : Any?){
    }

    open fun onStartBringToFront(viewHolder: ViewHolder, item : Any?){
    }

    open fun onBringToBack(viewHolder: ViewHolder, item : Any?){
    }

    interface PagePresenterListener{
        /**
         * 通知holder创建
         */
        fun onHolderCreated(holder : ViewHolder){

        }

        /**
         * 页面即将呈现
         */
        fun onStartBringToFront(viewHolder: ViewHolder, item : Any?){
        }

        /**
         * 页面呈现
         */
        fun onBringToFront(viewHolder: ViewHolder, item : Any?){
        }

        /**
         * 页面隐藏
         */
        fun onBringToBack(viewHolder: ViewHolder, item : Any?){
        }

        /**
         * 页面绑定数据
         */
        fun onBindHolder(holder: ViewHolder, item : Any?){
        }

        /**
         * 即将开始加载数据
         */
        fun onLoadData(holder: ViewHolder, item : Any?){
        }

        /**
         * 加载数据失败
         */
        fun onDataLoadFailed(holder: ViewHolder, item : Any?){
        }

        /**
         * 加载数据成功
         */
        fun onDataLoadSuccess(holder: ViewHolder, item : Any?, byCache : Boolean){
        }

        /**
         * 使用本地数据
         */
        fun onDataLoadCache(holder: ViewHolder, item : Any?){
        }

        /**
         * 视图显示
         */
        fun onViewAttachedToWindow(holder: ViewHolder?){
        }

        /**
         * 视图移除
         */
        fun onViewDetachedFromWindow(holder: ViewHolder?){
        }
    }
}
