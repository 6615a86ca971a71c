/*
 * Adds a second image layer on top of a standard item card and animates it when the card gains or
 * loses focus. The companion's builder configures the base presenter. Each created view holder
 * gets a Holder facet, keyed by the companion's class, so later callbacks can reach the root view.
 * On every bind, any earlier layer is removed and a new FrameLayoutHostView holding a full-size
 * image is added to the root, sized from the bound item and loaded with its outer image URL. A
 * focus listener then scales and shifts that layer, and unbinding removes the layer again.
 */
package com.lorvirel.edu.lexue.frontend.view.homeWaterfall.presenter

import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.bindingUtils.PlateBinding
import com.lorvirel.edu.lexue.frontend.helper.TowPictureItemAnimatorHelper
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import solradex.baseui.view.TVFocusScaleExcuter
import solradex.item.host.FrameLayoutHostView
import solradex.item.presenter.SimpleItemPresenter
import solradex.item.utils.DimensUtil
import solradex.leanback.Presenter

/**
 * Item presenter that adds an extra image layer on top of the item, scaled and moved on focus.
 * */
class TowPictureItemPresenter : SimpleItemPresenter(createBuilder()) {
    companion object {
        val TAG: String = "TowPictureItem"

        /**
         * The focus scale of 1.1 here is the same factor later passed for both axes to the extra
         * layer's animator.
         */
        private fun createBuilder(): SimpleItemPresenter.Builder {
            return SimpleItemPresenter.Builder()
                .setPlugin(MyStandardItemPlugin(false))
                .enableShimmer(MyItemPresenters.enableEnableShimmer(ContextWrapper.getContext()))
                .enableBorder(MyItemPresenters.enableBorder())
                .setImgPlaceHolder(R.drawable.default_place_holder)
                .setShimmerHostViewID(R.id.shimmer)
                .setFocusScale(1.1f)
                .setRoundCorner(ContextWrapper.getContext().resources.getDimension(R.dimen.item_radius).toInt())
                .setActiveFocusShadow(false)
                .enableCover(true)
                .setUpdateTaskDelayTime(300, 500, 200)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): Presenter.ViewHolder {
        val holder = super.onCreateViewHolder(parent)
        val view = holder.view
        val itemHolder = Holder(view)
        // The facet is keyed by the companion object's class, so every getFacet call in this
        // presenter must use the same key or the cast to Holder fails.
        holder.setFacet(TowPictureItemPresenter.javaClass, itemHolder)
        return holder
    }

    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder?, item: Any?) {
        super.onBindViewHolder(viewHolder, item)
        Log.d(TAG, "onBindViewHolder ==============")
        val itemHolder = viewHolder?.getFacet(TowPictureItemPresenter.javaClass) as Holder
        // Clearing first drops any layer left on this recycled view by an earlier bind before the
        // lookup and creation below.
        clearOutPic(viewHolder)
        if (itemHolder.root is FrameLayoutHostView) {
            val root = itemHolder.root
            // Views are found by tag values equal to resource ids, which are assigned to the
            // created views further down, rather than by view ids.
            var outScaleView: FrameLayoutHostView? =
                    root.findViewWithTag(R.id.tag_out_scale_view)
            val outImageView: ImageView? = root.findViewWithTag(R.id.tag_out_image_view)
            if (outScaleView == null) {
                val scaleView = FrameLayoutHostView(root.context)
                outScaleView = scaleView
                val params =
                        FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        )
                params.gravity = Gravity.BOTTOM
                scaleView.layoutParams = params
                // The layer is not focusable, so focus stays on the root, whose listener drives
                // the animation.
                scaleView.isFocusable = false

                val imageView = ImageView(root.context)
                val imgParams =
                        FrameLayout.LayoutParams(
                                FrameLayout.LayoutParams.MATCH_PARENT,
                                FrameLayout.LayoutParams.MATCH_PARENT
                        )
                imageView.layoutParams = imgParams
                // FIT_XY stretches the image to fill the layer exactly, ignoring its aspect ratio.
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                scaleView.addView(imageView)
                scaleView.tag = R.id.tag_out_scale_view
                imageView.tag = R.id.tag_out_image_view
                root.addView(scaleView)

                // Only PlateItemPresenter.Item supplies a size and URL; for other items the layer
                // keeps MATCH_PARENT height and shows no image. The height is half the item height
                // passed through DimensUtil.dp2Px and enlarged by 1.1, so if dp2Px returns 200 the
                // layer is 220 px tall, pinned to the bottom by the BOTTOM gravity.
                if (item is PlateItemPresenter.Item) {
                    scaleView.layoutParams.height = (DimensUtil.dp2Px(item.height / 2) *
                                    1.1f).toInt()
                    PlateBinding.displayImage(imageView, item.outImgUrl, item.width.toInt(), item.height.toInt())
                }

            } else {
                outScaleView.visibility = View.VISIBLE
            }
            // This listener replaces any earlier one on the root and reads outScaleView when focus
            // changes, by which time it holds the layer found or created above.
            root.onFocusChangeListener =
                    (object : View.OnFocusChangeListener {
                        override fun onFocusChange(view: View?, hasFocus: Boolean) {
                            Log.d(TAG, "root on focus change ==================")
                            val osV = outScaleView!!
                            // The pivot sits at the horizontal centre and bottom edge, so scaling
                            // grows the layer upward and sideways while its base stays in place.
                            osV.pivotX = osV.width.toFloat() / 2
                            osV.pivotY = osV.height.toFloat() * 1.0f
                            // Gaining focus animates with a duration of 500, and losing focus uses
                            // TVFocusScaleExcuter.DEFAULT_DURATION.
                            TowPictureItemAnimatorHelper.handleOutScaleAnimator(
                                    osV,
                                    hasFocus,
                                    1.1f,
                                    1.1f,
                                    if (hasFocus) 500 else TVFocusScaleExcuter.DEFAULT_DURATION
                            )

                            // Translation runs from 0 to -3 on focus and from -3 back to 0 on
                            // blur, and the return uses 60% of the default duration, truncated to
                            // Int.
                            TowPictureItemAnimatorHelper.handleTranslationY(
                                    osV,
                                    if (hasFocus) 0f else -3f,
                                    if (hasFocus) -3f else 0f,
                                    if (hasFocus) TVFocusScaleExcuter.DEFAULT_DURATION
                                    else (TVFocusScaleExcuter.DEFAULT_DURATION * 0.6f).toInt()
                            )
                        }

                    })
        }
    }

    override fun onViewAttachedToWindow(holder: Presenter.ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        val itemHolder = holder?.getFacet(TowPictureItemPresenter.javaClass) as Holder
        Log.d(TAG, "onViewAttachedToWindow ==============")
    }

    override fun onViewDetachedFromWindow(holder: Presenter.ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        val itemHolder = holder?.getFacet(TowPictureItemPresenter.javaClass) as Holder
        Log.d(TAG, "onViewDetachedFromWindow ==============")
    }

    override fun unbindViewHolder(viewHolder: Presenter.ViewHolder?) {
        super.unbindViewHolder(viewHolder)
        Log.d(TAG, "unbindViewHolder ==============")
        // Removing the layer on unbind keeps a recycled root free of the old image until the next
        // bind builds a new one.
        clearOutPic(viewHolder)
    }

    private fun clearOutPic(holder: Presenter.ViewHolder?) {
        val itemHolder = holder?.getFacet(TowPictureItemPresenter.javaClass) as Holder
        val root = itemHolder.root as FrameLayoutHostView
        val outScaleView: FrameLayoutHostView? = root.findViewWithTag(R.id.tag_out_scale_view)
        // Removing the layer detaches its child image view along with it.
        root.removeView(outScaleView)
        Log.d(TAG, "remove outScaleView ==============")
    }

    /**
     * Holds only the root view and is stored as a facet so callbacks can reach it from the base
     * view holder.
     */
    class Holder(val root: View) : Presenter.ViewHolder(root)
}
