/*
 * Coordinates the video players inside a waterfall page with activity lifecycle and list
 * scrolling, through a set of interfaces and one activity-backed implementation.
 * ActivityPlayerControl tracks a single uniquePlayer: changeUniquePlayer sets it, and
 * notifyPlayerRelease clears it only when the player being released is that same one. The pause,
 * resume and scroll callbacks never read uniquePlayer. Instead they look up two views by id, read
 * player holders stored as view tags, and forward tryStop, tryResume or onWaterfallScroll to any
 * tag of the expected holder type. Other code reaches the controller through findInstance, which
 * works only with an activity that implements WaterfallPlayerControlKeeper.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell

import android.app.Activity
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show.SlideShowItemPresenter
import solradex.waterfall.app.WaterfallViewPagerModPresenter

interface WaterfallPlayerControl{
    /**
     * Implemented by the activity that owns the controller; findInstance returns null for any
     * activity that does not implement it.
     */
    interface WaterfallPlayerControlKeeper {
        fun getWaterfallPlayerControl(): WaterfallPlayerControl?
        fun setWaterfallPlayerControl(waterfallPlayerControl: WaterfallPlayerControl?)
    }

    var waterfallContent: WaterfallViewPagerModPresenter?

    /**
     * 通知瀑布流播放器控制器释放一个播放器。
     */
    fun notifyPlayerRelease(player: ControlHolder?)

    var uniquePlayer: ControlHolder?

    /**
     * 切换到新的唯一播放器
     */
    fun changeUniquePlayer(player: ControlHolder?)

    /**
     * 瀑布流切换通知
     */
    fun onPageChanged(lastPosition: Int, newPosition: Int)

    /**
     * 瀑布流滚动通知
     */
    fun onWaterfallScroll(newState: Int, scrolledY: Int)

    /**
     * Activity.onResume 接口回调。
     */
    fun onActivityResume(activity: Activity)

    /**
     * Activity.onPause 接口回调
     */
    fun onActivityPause(activity: Activity)

    /**
     * 播放器相关控制
     */
    interface PlayerKeeper {
        /**
         * 停止播放器
         */
        fun tryStop()

        /**
         * 停止播放器后，可重新恢复播放。
         */
        fun tryResume()

        /**
         * 停止播放，并释放播放器资源，恢复初始状态。
         */
        fun tryRelease()

        /**
         * 回调瀑布流滚动状态
         */
        fun onWaterfallScroll(newState: Int, scrolledY: Int)

        /**
         * @return 播放器所属的位置 pageNumber
         */
        fun getPageNumber(): Int

        fun setPageNumber(pageNumber: Int)

        /**
         * @return 获取播放时的layout position index
         */
        fun getPlayIndex(): Int

        /**
         * 设置播放器Tag。
         */
        fun setTag(obj: Any?)

        /**
         * 获取播放器Tag。
         * @return Object
         */
        fun getTag(): Any?
    }

    /**
     * 播放器控制器接口
     */
    interface ControlHolder : PlayerKeeper {
        /**
         * 显示或者隐藏视频播放层内容。
         */
        fun showPlayerContent(show: Boolean)
    }

    /**
     * Holders are found with Activity.findViewById, which returns only the first matching view in
     * the hierarchy. When several items share an id, only that first one is stopped, resumed or
     * told about scrolling.
     */
    class ActivityPlayerControl(val activity: Activity) : WaterfallPlayerControl {
        val handler = Handler()
        override var uniquePlayer: ControlHolder? = null
        override var waterfallContent: WaterfallViewPagerModPresenter? = null
        override fun notifyPlayerRelease(player: ControlHolder?) {
            if (DEBUG) {
                Log.d(TAG, "notifyPlayerRelease :" + WaterfallPlayerControl.logPlayer(player))
            }
            // The check uses equality, so releasing any player other than the current one leaves
            // uniquePlayer unchanged. A null argument clears it only if uniquePlayer is already
            // null.
            if (uniquePlayer == player) {
                uniquePlayer = null
            }
        }

        override fun onPageChanged(lastPosition: Int, newPosition: Int) {
            if (DEBUG) {
                Log.d(
                    TAG, "onPageChanged unique:"
                            + WaterfallPlayerControl.logPlayer(uniquePlayer)
                            + ",newPosition:" + newPosition
                            + ",lastPosition:" + lastPosition
                )
            }
            // A page change to the same position is only logged as an error. No player is stopped
            // or switched in either case.
            if (lastPosition == newPosition) {
                Log.e(TAG, "lastPosition == newPosition return:$lastPosition")
            }
        }

        /**
         * Returns null when the activity's current layout has no view with the waterfall page id.
         */
        fun findWaterfallView(): RecyclerView? {
          return activity.findViewById<RecyclerView>(R.id.id_waterfall_page)
        }

        private var onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
            }
        }


        override fun onActivityPause(activity: Activity) {
            // Either view may be missing. Each one is checked on its own, so a missing video item
            // does not prevent the slide show from being stopped.
            val v = activity.findViewById<View>(R.id.id_video_list_item_holder_root)
            val layoutView = activity.findViewById<View>(R.id.slide_show_presenter_layout)
            if (DEBUG) {
                Log.d(
                    TAG,
                    "onActivityPause v:$v:"
                )
            }
            if (v != null) {
                // The video holder is stored on its root view under key_video_list_item_holder. A
                // null tag or a tag of any other type is ignored.
                val tag = v.getTag(R.id.key_video_list_item_holder)
                if (DEBUG) {
                    Log.d(TAG, "onActivityPause holder:$tag")
                }
                if (tag is VideoListPlayerItemPlugin.Holder) {
                    val holder = tag
                    holder.tryStop()
                }
            }
            if (layoutView != null) {
                // The slide-show holder is stored under the layout's own id, used here as the tag
                // key.
                val tag = layoutView.getTag(R.id.slide_show_presenter_layout)
                if (DEBUG) {
                    Log.d(
                        TAG,
                        "onWaterfallScroll holder:$tag"
                    )
                }
                if (DEBUG) {
                    Log.d(
                        TAG,
                        "onActivityResume holder:$tag"
                    )
                }
                if (tag is SlideShowItemPresenter.Holder) {
                    val holder = tag
                    holder.tryStop()
                }
            }
        }

        /**
         * Uses the same two lookups as onActivityPause, but calls tryResume, which per
         * PlayerKeeper restarts playback that tryStop had stopped.
         */
        override fun onActivityResume(activity: Activity) {
            val v = activity.findViewById<View>(R.id.id_video_list_item_holder_root)
            val layoutView = activity.findViewById<View>(R.id.slide_show_presenter_layout)
            if (DEBUG) {
                Log.d(TAG, "onActivityResume v:$v:")
            }
            if (v != null) {
                val tag = v.getTag(R.id.key_video_list_item_holder)
                if (DEBUG) {
                    Log.d(
                        TAG,
                        "onActivityResume holder:$tag"
                    )
                }
                if (tag is VideoListPlayerItemPlugin.Holder) {
                    val holder = tag
                    holder.tryResume()
                }
            }
            if (layoutView != null) {
                val tag = layoutView.getTag(R.id.slide_show_presenter_layout)
                if (DEBUG) {
                    Log.d(
                        TAG,
                        "onWaterfallScroll holder:$tag"
                    )
                }
                if (DEBUG) {
                    Log.d(
                        TAG,
                        "onActivityResume holder:$tag"
                    )
                }
                if (tag is SlideShowItemPresenter.Holder) {
                    val holder = tag
                    holder.tryResume()
                }
            }
        }

        /**
         * Repeats the same lookups on every scroll notification and passes the scroll state and
         * scrolled distance to both holders unchanged. This controller does not interpret either
         * value.
         */
        override fun onWaterfallScroll(newState: Int, scrolledY: Int) {
            val v = activity.findViewById<View>(R.id.id_video_list_item_holder_root)
            val layoutView = activity.findViewById<View>(R.id.slide_show_presenter_layout)
            if (DEBUG) {
                Log.d(TAG, "onWaterfallScroll v:$v:")
            }
            if (v != null) {
                val tag = v.getTag(R.id.key_video_list_item_holder)
                if (DEBUG) {
                    Log.d(
                        TAG,
                        "onWaterfallScroll holder:$tag"
                    )
                }
                if (tag is VideoListPlayerItemPlugin.Holder) {
                    val holder = tag
                    holder.onWaterfallScroll(newState, scrolledY)
                }
            }
            if (layoutView != null) {
                val tag = layoutView.getTag(R.id.slide_show_presenter_layout)
                if (DEBUG) {
                    Log.d(
                        TAG,
                        "onWaterfallScroll holder:$tag"
                    )
                }
                if (tag is SlideShowItemPresenter.Holder) {
                    val holder = tag
                    holder.onWaterfallScroll(newState, scrolledY)
                }
            }
        }

        override fun changeUniquePlayer(player: ControlHolder?) {
            if (DEBUG) {
                Log.d(TAG, "changeUniquePlayer unique:" + WaterfallPlayerControl.logPlayer(player))
            }
            // The view is looked up again on each call rather than cached, so a RecyclerView added
            // or replaced after construction is still found.
            val waterfallView = findWaterfallView()
            // This log is not guarded by DEBUG, so it is written on every call.
            Log.d(TAG, "find waterfallView:$waterfallView")
            if (waterfallView != null) {
                // Removing the listener before adding it keeps exactly one registration, even when
                // changeUniquePlayer is called many times with the same or different players.
                waterfallView.removeOnScrollListener(onScrollListener)
                waterfallView.addOnScrollListener(onScrollListener)
            }
            // The new player is stored even when the RecyclerView is not found, so tracking does
            // not depend on that view being present.
            uniquePlayer = player
        }


    }

    companion object {
        const val TAG = "WaterfallPlayerControl"
        /**
         * While DEBUG is false, all guarded logging is skipped and logPlayer returns an empty
         * string without calling into the player.
         */
        val DEBUG = false
        fun findInstance(activity: Activity?): WaterfallPlayerControl? {
            return if (activity is WaterfallPlayerControlKeeper) {
                activity.getWaterfallPlayerControl()
            } else null
        }

        /**
         * Builds a short log text from the player's page number and play index, or "player=null"
         * when there is no player. It is only reached when DEBUG is true.
         */
        private fun logPlayer(player: ControlHolder?): String {
            return if (DEBUG) {
                if (player != null) "player={pageNumber=" + player.getPageNumber() + ",getPlayIndex=" + player.getPlayIndex() else "player=null"
            } else ""
        }
    }

}
