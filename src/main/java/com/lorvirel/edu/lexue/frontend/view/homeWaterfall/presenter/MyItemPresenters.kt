/*
 * Builds the item presenters used by the home waterfall and the device checks that tune them. Each
 * factory call creates a new presenter from its builder. standardItem, standardDontCenterItem and
 * standardItemNoTitle share the placeholder, shimmer host, 1.10 focus scale, corner radius from
 * R.dimen.item_radius and update delays, and differ only in the arguments given to
 * MyStandardItemPlugin. Shimmer depends on screen width through enableEnableShimmer, border on
 * device model through enableBorder, and focus shadow on CompatUtil.isDisplayFocusShadow, so the
 * same item can look different across devices.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.content.Context
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.utils.CompatUtil
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.DevicesUtil
import solradex.item.presenter.SimpleItemPresenter
import solradex.item.presenter.TitleItemPresenter
import solradex.item.widget.TitleWidget
import solradex.render.TextNode

object MyItemPresenters {
    fun enableEnableShimmer(context: Context) : Boolean {
        // Strictly wider than 1600 px: a 1920-wide display enables shimmer, while 1600 or 1280
        // does not.
        return context.resources.displayMetrics.widthPixels > 1600
    }


    // The border is turned off on the ZLM50HiS device model
    fun enableBorder() : Boolean {
        // The model is read through the app-wide ContextWrapper context, so callers need no
        // Context of their own.
        val model = DevicesUtil.getDeviceModel(ContextWrapper.getContext());
        // A null model enables the border; the match is a substring check, so any model name
        // containing that text disables it.
        return model == null || !model.contains("ZLM50HiS")
    }

    /**
     * The cast restores TitleItemPresenter.Builder after setActiveFocusShadow so that
     * setTitleWidgetBuilder can be chained.
     */
    fun twoLineTitleItem(context: Context): TitleItemPresenter {
        return (TitleItemPresenter.Builder()
            .setFocusScale(1.10f)
            .setImgPlaceHolder(R.drawable.default_place_holder)
            .setActiveFocusShadow(false) as TitleItemPresenter.Builder)
            .setTitleWidgetBuilder(
                TitleWidget.Builder(context).setTitlesGenerator(object : TitleWidget.TitlesGenerator{
                    override fun generateTitle(context: Context): TextNode {
                        val titleTextNode = defaultTitle(context)
                        // Title and subtitle are both given the same zOrder of 300.
                        titleTextNode.zOrder = 300
                        return titleTextNode
                    }

                    override fun generateSubTitle(context: Context): TextNode? {
                        val subTitleTextNode = defaultSubTitle(context)
                        subTitleTextNode.zOrder = 300
                        return subTitleTextNode
                    }

                })
            ).build()
    }


    /**
     * The default item: border, shimmer and focus shadow follow the device checks, and the default
     * shadow is always off.
     */
    fun standardItem(context: Context): SimpleItemPresenter {
        return SimpleItemPresenter.Builder()
            .setPlugin(MyStandardItemPlugin())
            .setImgPlaceHolder(R.drawable.default_place_holder)
            .setShimmerHostViewID(R.id.shimmerHostView)
            .enableShimmer(enableEnableShimmer(context))
            .enableBorder(enableBorder())
            .setFocusScale(1.10f)
            .setRoundCorner(context.resources.getDimension(R.dimen.item_radius).toInt())
            .setActiveFocusShadow(CompatUtil.isDisplayFocusShadow(context))
            .setUpdateTaskDelayTime(300, 500, 200)
            .setActiveDefaultShadow(false).build()
    }

    /**
     * Same settings as standardItem; only the plugin is built with (true, true) instead of its
     * defaults.
     */
    fun standardDontCenterItem(context: Context): SimpleItemPresenter {
        return SimpleItemPresenter.Builder()
            .setPlugin(MyStandardItemPlugin(true, true))
            .setImgPlaceHolder(R.drawable.default_place_holder)
            .setShimmerHostViewID(R.id.shimmerHostView)
            .enableShimmer(enableEnableShimmer(context))
            .enableBorder(enableBorder())
            .setFocusScale(1.10f)
            .setRoundCorner(context.resources.getDimension(R.dimen.item_radius).toInt())
            .setActiveFocusShadow(CompatUtil.isDisplayFocusShadow(context))
            .setUpdateTaskDelayTime(300, 500, 200)
            .setActiveDefaultShadow(false).build()
    }

    /**
     * Looks the same on every device: no border, shimmer or shadows, and a 1.3 focus scale instead
     * of 1.10.
     */
    fun specialItem(context: Context): SimpleItemPresenter {
        return SimpleItemPresenter.Builder()
            .setPlugin(MyStandardItemPlugin(false))
            .setImgPlaceHolder(R.drawable.default_place_holder)
            .setShimmerHostViewID(R.id.shimmerHostView)
            .enableBorder(false)
            .setFocusScale(1.3f)
            .enableShimmer(false)
            .setRoundCorner(context.resources.getDimension(R.dimen.item_radius).toInt())
            .setUpdateTaskDelayTime(300, 500, 200)
            .setActiveFocusShadow(false)
            .setActiveDefaultShadow(false).build()
    }

    /**
     * Delegates to MySimpleItemPresenter with true as its second argument instead of using a
     * builder.
     */
    fun recommendItem(context: Context): MySimpleItemPresenter {
        return MySimpleItemPresenter(context, true)
    }


    /**
     * Matches standardItem except that the plugin is built with false.
     */
    fun standardItemNoTitle(context: Context): SimpleItemPresenter {
        return SimpleItemPresenter.Builder()
            .setPlugin(MyStandardItemPlugin(false))
            .setImgPlaceHolder(R.drawable.default_place_holder)
            .setShimmerHostViewID(R.id.shimmerHostView)
            .enableBorder(enableBorder())
            .setFocusScale(1.10f)
            .enableShimmer(enableEnableShimmer(context))
            .setRoundCorner(context.resources.getDimension(R.dimen.item_radius).toInt())
            .setUpdateTaskDelayTime(300, 500, 200)
            .setActiveFocusShadow(CompatUtil.isDisplayFocusShadow(context))
            .setActiveDefaultShadow(false).build()
    }
}
