/*
 * A full-screen, undimmed dialog shows the player menu as a waterfall list and turns item clicks
 * into Callback calls. onCreateView uses the superclass view if there is one, else inflates the
 * layout. onViewCreated builds a Waterfall on the menu view and loads MenuSectionsProvider data.
 * setCallback should be called before onViewCreated, because the click listener takes the callback
 * value at build time, while the option callback reads mCallback when it fires; onDetach clears
 * both fields.
 */
package com.lorvirel.edu.tvplayer.widget

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.lorvirel.common.utils.LogUtil
import com.lorvirel.edu.tvplayer.R
import com.lorvirel.edu.tvplayer.provider.MenuSectionsProvider
import huan.tv.menuview.DoubleSpeed
import huan.tv.menuview.IMenuItem
import huan.tv.menuview.MenuType
import huan.tv.menuview.PictureScale
import huan.tv.menuview.RecommendFunc
import huan.tv.menuview.model.VideoMenuItem
import huan.tv.menuview.presenter.MenuCheckBoxItemPresenter
import huan.tv.menuview.presenter.MenuMediaItemPresenter
import huan.tv.menuview.presenter.MenuOrdinaryItemPresenter
import huan.tv.menuview.view.MenuWaterfallView
import solradex.waterfall.ComponentModel
import solradex.waterfall.ItemModel
import solradex.waterfall.SectionModel
import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPresenterSelector
import solradex.waterfall.app.WaterfallApp

class VideoMenuDialog : DialogFragment() {

    companion object {
        private val TAG = VideoMenuDialog::class.java.simpleName

        @JvmStatic
        fun newInstance(): VideoMenuDialog {
            return VideoMenuDialog()
        }
    }

    /**
     * Root view returned from onCreateView; dropped in onDetach.
     */
    private var mRootView: View? = null

    /**
     * Receiver of menu actions; calls through it are skipped while it is null.
     */
    private var mCallback: Callback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.d(TAG, "======   onCreateView   container ==== $container")
        mRootView = super.onCreateView(inflater, container, savedInstanceState)
        // If the superclass supplies no view, inflate the layout; an inflation error is printed
        // and null is returned.
        if (mRootView == null) {
            try {
                mRootView = inflater.inflate(R.layout.edu_tvplayer_switch_source_layout, container, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return mRootView

    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.d(TAG, "======   onViewCreated")
        val videoMenuView: MenuWaterfallView? = view.findViewById(R.id.video_menu_waterfall)
        val selector = WaterfallPresenterSelector()
        // Reads mCallback on each option event, so a callback set after onViewCreated is still
        // reached.
        videoMenuView?.setOptionCallback(object : MenuWaterfallView.OptionCallback {
            override fun onOption() {
                mCallback?.onOption()
            }

        })
        // Items are matched to presenters by these string keys, so the menu data must use the same
        // keys.
        selector.registerItemPresenter("menuItem", MenuMediaItemPresenter())
        selector.registerItemPresenter("menuOrdinaryItem", MenuOrdinaryItemPresenter())
        selector.registerItemPresenter("menuCheckBoxItem", MenuCheckBoxItemPresenter())

        // A global WaterfallApp click listener takes precedence; only when it is null is
        // MenuItemClickListener used, holding the callback current at this moment.
        val wtBuilder = Waterfall.Builder()
            .setWaterfallPresenterSelector(selector)
            .setRecyclerView(videoMenuView)
            .setOnItemClickListener(WaterfallApp.onItemClickListener?: MenuItemClickListener(mCallback))
            .setRecycledViewPool(RecyclerView.RecycledViewPool())
            .build()

        // context!! relies on the fragment being attached, which holds during onViewCreated.
        wtBuilder.addData(MenuSectionsProvider(context!!).getMenuData())
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()

        // Window settings are applied in onStart, after the dialog exists: no background dimming,
        // full-screen size, centered.
        dialog!!.window!!.let {
            val params: WindowManager.LayoutParams = it.attributes
            params.dimAmount = 0f
            it.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            params.gravity = Gravity.CENTER
            it.attributes = params
        }
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.d(TAG, "======   onDetach")
        mRootView = null
        mCallback = null
    }

    fun setCallback(callback: Callback?) {
        this.mCallback = callback
    }

    /**
     * Notifies the callback on every dismissal, if one is still set.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        mCallback?.onDialogDismiss()
    }

    /**
     * Turns a clicked menu item into one Callback call chosen by its menuType; does nothing
     * without a callback, component or item list.
     */
    class MenuItemClickListener(private val mCallback: Callback?) : Waterfall.OnItemClickListener {

        override fun onItemClick(
            v: View?,
            model: ItemModel?,
            component: ComponentModel?,
            section: SectionModel?
        ) {
            if (mCallback == null) {
                return
            }
            if (component == null) {
                return
            }
            if (component.getItems<Any>() == null) {
                return
            }
            // Position of the clicked model within its component's items, or -1 if absent; for
            // example, the third quality entry gives 2.
            val index = component.getItems<Any>()!!.indexOf(model)
            // Null when the model is not a VideoMenuItem; the recommend, speed and scale branches
            // then do nothing.
            val item = model as? VideoMenuItem

            if (model is IMenuItem) {
                when (model.menuType) {
                    MenuType.QUALITY -> mCallback.onChangeSource(
                        index,
                        model as VideoMenuItem
                    )

                    MenuType.VIDEO_LIST -> mCallback.onChangeMedia(index)
                    MenuType.RECOMMEND_FUNC -> {
                        if (item == null) {
                            return
                        }
                        // Only NEXT and SINGLE_SET have actions; SINGLE_SET passes the item's
                        // special value.
                        when (item.menuItemType as RecommendFunc) {
                            RecommendFunc.NEXT -> mCallback.ontOnToNext()
                            RecommendFunc.SINGLE_SET -> {
                                mCallback.onChangeSinglePlay(item.special)
                            }
                            else -> {}
                        }
                    }
                    MenuType.DOUBLE_SPEED -> item?.also {
                        mCallback.onChangeDoubleSpeed(it.menuItemType as DoubleSpeed?)
                    }
                    MenuType.PICTURE_SCALE -> item?.also {
                        mCallback.onChangePictureScale(it.menuItemType as PictureScale?)
                    }
                    else -> {}
                }
            }
        }

    }

    /**
     * Receives menu actions: position-based media and source changes, recommend functions, speed
     * and scale choices, the option event and dismissal.
     */
    interface Callback {
        fun ontOnToNext()
        fun onChangeSinglePlay(special: Int)
        fun onChangeMedia(position: Int)
        fun onChangeSource(position: Int, sourceBean: VideoMenuItem?)
        fun onChangePictureScale(pictureScale: PictureScale?)
        fun onChangeDoubleSpeed(doubleSpeed: DoubleSpeed?)
        fun onDialogDismiss()
        fun onOption()
    }
}
