/*
 * Builds a full-screen episode picker dialog from a ProductDetailModel. The media list is split
 * into blocks of 50, each block gets a tab titled with its episode range, and selecting a tab
 * loads that block into a waterfall grid laid out two items per row. Builder.setData must run
 * before create, which inflates the layout, adds the tabs and wires the listeners; show then
 * focuses the tabs, displays the dialog and stretches its window to the display size. A clicked
 * episode's MediaModel goes to the ChoiceVideoItemClickCallback unless WaterfallApp supplies its
 * own click listener.
 */
package com.lorvirel.edu.lexue.frontend.widget.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.utils.Constance
import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter.ChoiceVideoItemPresenter
import com.lorvirel.edu.lexue.frontend.widget.tablayout.TvTabLayout

import solradex.waterfall.ComponentModel
import solradex.waterfall.GridDataFactory
import solradex.waterfall.ItemModel
import solradex.waterfall.SectionModel
import solradex.waterfall.Waterfall
import solradex.waterfall.WaterfallPageView
import solradex.waterfall.WaterfallPresenterSelector
import solradex.waterfall.app.WaterfallApp

/**
 * Adds no behaviour to Dialog; every instance is made by Builder.create with the
 * ControlQuestionDialog style.
 */
class ChoiceVideoDialog(context: Context, themeResId: Int) : Dialog(context, themeResId) {

    companion object Static {
        // One tab title per block of 50 episodes, e.g. "01-50"
        @SuppressLint("DefaultLocale")
        fun getTitles(productDetailModel: ProductDetailModel): List<String> {
            var start: Int
            val list: MutableList<String> = arrayListOf()
            // Titles are produced only for a non-empty media list, but their count follows
            // getMediaCount rather than the list size.
            if (null != productDetailModel.getMediaList() && productDetailModel.getMediaList().size != 0) {
                var totalCount = productDetailModel.getMediaCount()
                // Integer ceiling of totalCount / 50, so a partial last block still gets a tab:
                // 120 episodes give 2 full blocks plus 20 left over, so 3 tabs.
                var blockNum = totalCount / 50
                var mod = totalCount % 50
                if (mod > 0) {
                    blockNum++
                }

                // Episode offset where the partial block begins; with 120 episodes it is 100, and
                // with an exact multiple such as 100 it equals totalCount.
                var maxBlockIndex = totalCount - mod
                for (index in 0 until blockNum) {
                    start = index * 50
                    var right = start + 50
                    // Only a range running past maxBlockIndex is cut to start + mod, so for 120
                    // episodes the tabs read 01-50, 51-100 and 101-120.
                    right = if (right > maxBlockIndex) {
                        start + mod
                    } else {
                        right
                    }
                    val formatValue = String.format("%02d-%02d", start + 1, right)
                    list.add(index, formatValue)
                }
            }
            return list
        }

        private fun getListSection(data: List<MediaModel>): List<SectionModel> {
            var sections: MutableList<SectionModel> = arrayListOf()
            var section = SectionModel()
            val items: MutableList<ItemModel> = arrayListOf<ItemModel>()
            for (mediaModel in data) {
                // The type key must match the one registered with ChoiceVideoItemPresenter in
                // create, or the waterfall has no presenter for the item.
                val item = ChoiceVideoItemPresenter.Item("choice_video_item")
                Constance.configItemWidthWeightOrHeight(item, 12f,
                        ContextWrapper.getResources().getDimension(R.dimen.dp_86))
                item.data = mediaModel
                item.mMediaName = mediaModel.name
                item.iconType = mediaModel.iconType
                items.add(item)
            }
            // Two items per row, rounded up: a full block of 50 gives 25 rows and a block of 21
            // gives 11.
            val rows = Math.ceil(data.size / 2.0).toInt()
            val component = GridDataFactory.buildGridFlowComponent(items,
                    1, 2, rows, false)
            Constance.configComponent(component)
            section.add(component)
            sections.add(section)
            return sections
        }

        /**
         * Returns the slice of the media list shown under tab index, with pageSize episodes per
         * full block; an empty or null media list yields an empty list.
         */
        private fun getData(index: Int, pageSize: Int, productDetailModel: ProductDetailModel): List<MediaModel> {
            val list: MutableList<MediaModel> = ArrayList<MediaModel>()
            if (null == productDetailModel.getMediaList() || productDetailModel.getMediaList().size == 0) {
                return list
            }
            val totalCount = productDetailModel.getMediaCount()
            val blockNum = totalCount / pageSize
            val mod = totalCount % pageSize
            // Full blocks end at (index + 1) * pageSize; the last, partial block ends at
            // totalCount, e.g. index 2 of 120 episodes covers 100 until 120.
            val end = if (index < blockNum) {
                index * pageSize + pageSize
            } else {
                totalCount
            }
            var start = index * pageSize
            // An index past the last block starts the slice at 0, so it runs from the first
            // episode up to totalCount.
            if (start > totalCount - mod) {
                start = 0
            }
            for (idx in start until end) {
                val mediaModel: MediaModel = productDetailModel.getMediaList().get(idx)
                // Stores the absolute position on the shared MediaModel, so the callback receives
                // an episode that knows its place in the whole list.
                mediaModel.setIndex(idx)
                list.add(mediaModel)
            }
            return list
        }

        class Builder(private val context: Context) {

            /**
             * Null until create runs; show and setDialogFitWindow dereference it with !!.
             */
            private var dialog: ChoiceVideoDialog? = null
            var choiceVideoItemClickCallback: ChoiceVideoItemClickCallback? = null
            var videoDialogTab: TvTabLayout? = null
            private var productDetailModel: ProductDetailModel? = null

            fun setData(productDetailModel: ProductDetailModel): Builder {
                this.productDetailModel = productDetailModel
                return this
            }

            /**
             * Requires setData first, since productDetailModel is dereferenced with !! both here
             * and whenever a tab is selected.
             */
            fun create(activity: FragmentActivity): Builder {
                val inflater = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                dialog = ChoiceVideoDialog(context, R.style.ControlQuestionDialog)
                val view = inflater.inflate(R.layout.dialog_choice_video_layout, null)
                dialog!!.addContentView(view, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT))
                videoDialogTab = view.findViewById<View>(R.id.choice_video_dialog_tab) as TvTabLayout
                for (title in getTitles(productDetailModel!!)) {
                    videoDialogTab?.let {
                        val tab = it.newTab()
                        tab.text = title
                        it.addTab(tab)
                    }
                }
                val videoPageView: WaterfallPageView = view.findViewById(R.id.choice_video_dialog_waterfall)
                val waterfallPresenterSelector = WaterfallPresenterSelector()
                waterfallPresenterSelector.registerItemPresenter("choice_video_item",
                        ChoiceVideoItemPresenter())
                val waterfall = Waterfall.Builder()
                        .setWaterfallPresenterSelector(waterfallPresenterSelector)
                        .setDebug(true)
                        .setRecyclerView(videoPageView)
                        .setOnItemClickListener(WaterfallApp.onItemClickListener
                                ?: object : Waterfall.OnItemClickListener {
                            override fun onItemClick(itemView: View?,
                                                     itemModel: ItemModel?,
                                                     componentModel: ComponentModel?,
                                                     sectionModel: SectionModel?) {
                                // Every item in this waterfall is built by getListSection as a
                                // ChoiceVideoItemPresenter.Item, which makes this cast hold for
                                // clicks here.
                                val item: ChoiceVideoItemPresenter.Item = itemModel as ChoiceVideoItemPresenter.Item
                                val mediaModel: MediaModel = item.data
                                // The callback is read at click time, so setItemClickCallback may
                                // be called before or after create.
                                choiceVideoItemClickCallback?.onClick(mediaModel)
                            }
                        })
                        .setRecycledViewPool(RecyclerView.RecycledViewPool())
                        .build()
                // The waterfall receives data only from this listener, which is attached after all
                // tabs are added; no page is loaded until a tab selection reaches it.
                videoDialogTab?.addOnTabSelectedListener(object : TvTabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TvTabLayout.Tab?) {
                        waterfall.clearPage()
                        // The tab position is the block index, and the page size of 50 must stay
                        // equal to the block size in getTitles so tab labels match the episodes
                        // shown.
                        waterfall.setData(getListSection(getData(tab?.position!!, 50, productDetailModel!!)))
                    }

                    override fun onTabReselected(tab: TvTabLayout.Tab?) {

                    }

                    override fun onTabUnselected(tab: TvTabLayout.Tab?) {

                    }

                    override fun onTabViewFocus(hasFocus: Boolean) {

                    }
                })
                dialog!!.setContentView(view)
                dialog!!.setCanceledOnTouchOutside(false)
                return this
            }

            fun setItemClickCallback(callback: ChoiceVideoItemClickCallback): Builder {
                this.choiceVideoItemClickCallback = callback
                return this
            }

            fun show(): ChoiceVideoDialog {
                // Focus goes to the tab row first, so remote or keypad navigation starts on the
                // block tabs.
                videoDialogTab?.requestFocus()
                dialog?.show()
                // The window size is applied after show, replacing the size the theme gave the
                // window with the full display width and height.
                setDialogFitWindow(dialog!!, context)
                return dialog!!
            }

            private fun setDialogFitWindow(dialog: Dialog, context: Context) {
                val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = windowManager.defaultDisplay
                val lp = dialog.window!!.attributes
                lp.width = display.width
                lp.height = display.height
                dialog.window!!.attributes = lp
            }

            /**
             * Click listener that only logs the clicked episode's name; it assumes the item is a
             * ChoiceVideoItemPresenter.Item.
             */
            class OnItemClickListener(val context: Context) : Waterfall.OnItemClickListener {
                override fun onItemClick(v: View?, item: ItemModel?,
                                         c: ComponentModel?, section: SectionModel?) {
                    LogUtil.d("OnChoiceItemClickListener ========== "
                            + (item as ChoiceVideoItemPresenter.Item).data.name)
                }
            }
        }


        /**
         * Receives the clicked episode's MediaModel, whose index getData set to its position in
         * the full media list.
         */
        interface ChoiceVideoItemClickCallback {
            fun onClick(mediaModel: MediaModel)
        }
    }
}
