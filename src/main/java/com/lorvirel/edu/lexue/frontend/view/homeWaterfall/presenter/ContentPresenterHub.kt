/*
 * Registers the home waterfall's presenters under string type keys on either a
 * WaterfallViewPagerModPresenter or a WaterfallPresenterSelector. The two
 * registerDefaultPresenters overloads register the same keys with the same kinds of presenter. In
 * each, one standard item presenter instance is shared by several keys. registerPlayerPresenters
 * adds the player-backed keys "17" and "5", and it hands the player plugin and slide-show
 * presenter it creates to an optional HomePlayerItemHelper.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.app.Activity
import android.content.Context

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.HomePlayerItemHelper
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.VideoListPlayerItemPlugin
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.slide_show.SlideShowItemPresenter

import solradex.item.presenter.SimpleItemPresenter
import solradex.player.manager.IPlayerManager
import solradex.waterfall.WaterfallPresenterSelector
import solradex.waterfall.app.WaterfallViewPagerMod
import solradex.waterfall.app.WaterfallViewPagerModPresenter

class ContentPresenterHub {
    companion object {
        /**
         * Items under this key are drawn by EmptyPlaceHolder, which only sizes a blank,
         * non-focusable view.
         */
        const val TYPE_ITEM_PRESENTER_VIRTUAL = "virtual"

        fun registerDefaultPresenters(context: Context, wps: WaterfallViewPagerModPresenter) {
            // This single instance serves five keys: standItem, item_default, "0", "1" and
            // TwoLineTitle. By contrast, standNoTitle and "2" get a fresh presenter on each call.
            val standardItemPresenter = MyItemPresenters.standardItem(context)
            // The loading entry is registered as a component presenter, while every other entry
            // here is an item presenter.
            wps.registerComponentPresenter(
                "WaterfallPageLoading",
                PageLoadingPresenter()
            )
            wps.registerItemPresenter(
                TYPE_ITEM_PRESENTER_VIRTUAL,
                EmptyPlaceHolder()
            )
            wps.registerItemPresenter(
                "standItem",
                standardItemPresenter
            )
            wps.registerItemPresenter(
                "standNoTitle",
                MyItemPresenters.standardItemNoTitle(context)
            )
            wps.registerItemPresenter(
                "item_default",
                standardItemPresenter
            )
            wps.registerItemPresenter("0", standardItemPresenter)
            wps.registerItemPresenter("1", standardItemPresenter)
            wps.registerItemPresenter("2", MyItemPresenters.specialItem(context))
            wps.registerItemPresenter("4", TowPictureItemPresenter())
            wps.registerItemPresenter("TwoLineTitle", standardItemPresenter)
        }

        /**
         * Key "17" is always registered with the slide-show presenter. Which presenter backs key
         * "5" depends on ContextWrapper.isSupportSmallWindowPlay.
         */
        fun registerPlayerPresenters(
            context: Activity,
            playerItemHelper: HomePlayerItemHelper?,
            playerManager: IPlayerManager,
            contentView: WaterfallViewPagerMod.View?,
            wps: WaterfallViewPagerModPresenter
        ) {
            val playerPlugin = VideoListPlayerItemPlugin(context, playerManager)
            val slideShowItemPresenter: SlideShowItemPresenter =
                SlideShowItemPresenter(context, playerManager, contentView)
            wps.registerItemPresenter("17", slideShowItemPresenter)
            // When playerItemHelper is null, the registrations still happen but neither the plugin
            // nor the slide-show presenter is handed on.
            playerItemHelper?.videoListPlayerPlugin = playerPlugin
            playerItemHelper?.slideShowItemPresenter = slideShowItemPresenter
            // This presenter has border off, cover on, a focus scale of 1f and a focus shadow
            // decided by CompatUtil.isDisplayFocusShadow. It drives its items through the player
            // plugin created above.
            val itemPresenter = SimpleItemPresenter(
                SimpleItemPresenter.Builder()
                    .enableBorder(false)
                    .setActiveFocusShadow(CompatUtil.isDisplayFocusShadow(context))
                    .enableCover(true)
                    .setFocusScale(1f)
                    .setPlugin(playerPlugin)
                    .setImgPlaceHolder(R.drawable.default_place_holder)
            )

            if (ContextWrapper.isSupportSmallWindowPlay()) {
                wps.registerItemPresenter("5", itemPresenter)
            } else {
                // In this branch the plugin-backed presenter built above is not registered,
                // although the plugin itself was still given to playerItemHelper.
                wps.registerItemPresenter(
                    "5",
                    MyItemPresenters.standardItemNoTitle(context)
                )
            }
        }

        /**
         * This overload matches the WaterfallViewPagerModPresenter one key for key and differs
         * only in its target type and in registering the virtual item before the loading
         * component.
         */
        fun registerDefaultPresenters(
            context: Context,
            wps: WaterfallPresenterSelector
        ) {
            val itemPresenter = MyItemPresenters.standardItem(context)
            wps.registerItemPresenter(TYPE_ITEM_PRESENTER_VIRTUAL, EmptyPlaceHolder())
            wps.registerComponentPresenter(
                "WaterfallPageLoading",
                PageLoadingPresenter()
            )
            wps.registerItemPresenter(
                "standItem",
                itemPresenter
            )
            wps.registerItemPresenter(
                "standNoTitle",
                MyItemPresenters.standardItemNoTitle(context)
            )
            wps.registerItemPresenter(
                "item_default",
                itemPresenter
            )
            wps.registerItemPresenter("0", itemPresenter)
            wps.registerItemPresenter("1", itemPresenter)
            wps.registerItemPresenter("2", MyItemPresenters.specialItem(context))
            wps.registerItemPresenter("4", TowPictureItemPresenter())
            wps.registerItemPresenter("TwoLineTitle", itemPresenter)
        }
    }
}
