/*
 * Shows an episode picker row on a detail-page waterfall, building SetChoiceView items from the
 * ProductDetailModel stored under "raw" in the bound ComponentModel's dataBundle. Both binding and
 * every window attach run init, which makes a new SetChoicePresenterImpl whose data provider sizes
 * items from the parent's inner width, picks the default position, wires listeners and loads data.
 * Clicks post OnDetailMediaClickEvent with the media index on EventBus, and focus changes go to
 * the registered Callback. The view and item fields hold only the last bound row, and values from
 * setSelect and setPlayPosition are kept and used again on the next init.
 */
package com.lorvirel.edu.lexue.frontend.view.detail_waterfall.item_presenter

import android.view.View
import android.view.ViewGroup

import androidx.collection.SparseArrayCompat

import com.lorvirel.edu.lexue.frontend.R
import com.lorvirel.edu.lexue.frontend.models.MediaModel
import com.lorvirel.edu.lexue.frontend.models.ProductDetailModel
import com.lorvirel.edu.lexue.frontend.utils.LogUtil
import com.lorvirel.edu.lexue.frontend.view.detail_waterfall.OnDetailMediaClickEvent
import com.lorvirel.edu.tvplayer.utils.EPLog

import huan.tv.components.SetChoiceView.bean.SetItemBean
import huan.tv.components.SetChoiceView.model.SetChoiceMod
import huan.tv.components.SetChoiceView.provider.SetDataProvider
import huan.tv.components.SetChoiceView.view.SetChoiceView

import org.greenrobot.eventbus.EventBus

import solradex.blueprint.app.mod.IDataModPresenter
import solradex.item.utils.DimensUtil
import solradex.leanback.Presenter
import solradex.waterfall.ComponentModel

/**
 * 详情页瀑布流中的剧集选择项
 */
class DetailWaterfallChoiceItemPresenter : Presenter() {
    class Item(type: String) : com.lorvirel.edu.lexue.frontend.view.homeWaterfall.domain.Item(type) {
        var defSelect = -1
    }

    private var mChoiceView: SetChoiceView? = null

    /**
     * Replaced on every init call, so setSelect only reaches the presenter made by the latest
     * init.
     */
    private var mSetChoicePresenter: SetChoiceMod.SetChoicePresenterImpl? = null

    /**
     * Written by setSelect and used by init as the fallback default when the bundle has no
     * non-negative defSelect.
     */
    private var mDefaultSelect = -1

    private var mCallback: Callback? = null

    internal var mItem: ComponentModel? = null

    /**
     * Stored even when no view is bound, then replayed at the end of init only if greater than 0.
     */
    private var mPlayPosition = -1

    private var isFirst = true

    override fun onCreateViewHolder(parent: ViewGroup?): ViewHolder {
        val view = View.inflate(parent?.context, R.layout.detail_waterfall_choice_item, null)
        val setChoiceView = view.findViewById<View>(R.id.detail_waterfall_choice_view) as SetChoiceView
        return MyHolder(view, setChoiceView)
    }

    /**
     * The casts throw if the holder or item has another type, and each bind overwrites the shared
     * fields.
     */
    override fun onBindViewHolder(viewHolder: ViewHolder?, item: Any?) {
        val holder = viewHolder as MyHolder
        mItem = item as ComponentModel
        mChoiceView = holder.setChoiceView
        init()
    }

    fun init(){
        // A non-Int value falls back to -1, and the non-null assertion throws if dataBundle is
        // null.
        var defSelect = if(mItem?.dataBundle!!["defSelect"] is Int) mItem?.dataBundle?.get("defSelect") as Int else -1
        // With no bound view, the whole presenter setup is skipped and only the play-position step
        // below runs.
        mChoiceView?.let {
            LogUtil.d("DetailWaterfallChoiceItemPresenter mChoiceView width :: " + ((it.parent as View?)?.width ?: 0))
            mSetChoicePresenter = SetChoiceMod.SetChoicePresenterImpl(it,
                    object : SetDataProvider {
                        // Called by the presenter during loadData, and the "raw" cast throws if
                        // the bundle lacks a ProductDetailModel.
                        override fun getSetData(setChoiceModView: SetChoiceMod.SetChoiceModView, onDataFeedback: IDataModPresenter.ListDataFeedback) {
                            val parent = it.parent as View?
                            // 父布局尚未挂载时使用默认宽度
                            val parentWidth = if (parent != null) (parent.width - parent.paddingLeft - parent.paddingRight - 0f) else 1720f
                            onDataFeedback.invoke(createChoiceData(setChoiceModView, mItem?.dataBundle?.get("raw") as ProductDetailModel, parentWidth), null, null)
                        }
                    })
            // Order is bundle value, then setSelect's value, then 0. Since the bundle value is -1
            // when absent, mDefaultSelect applies when the bundle holds no non-negative Int.
            mSetChoicePresenter?.defaultPosition = if (defSelect > -1) defSelect else if (mDefaultSelect > -1) mDefaultSelect else 0
            it.setItemClickListener(object : SetChoiceMod.ItemClickListener {
                override fun onItemClick(view: View, item: SetItemBean?) {
                    EPLog.d("====剧集点击===")
                    val media = item?.extraData
                    // An item whose extraData is not a MediaModel posts no event.
                    if (media is MediaModel) {
                        EventBus.getDefault().post(OnDetailMediaClickEvent(media.index))
                    }
                }
            })
            it.setItemFocusedListener(object : SetChoiceMod.ItemFocusedListener {
                override fun onItemFocused(view: View, hasFocus: Boolean, item: SetItemBean?) {
                    mCallback?.onOnChoiceCollItemFocusChange(hasFocus, view, item)
                }
            })

            // Loading goes through the provider above, which computes the item list with the
            // current parent width.
            mSetChoicePresenter?.loadData()
        }

        // A position of 0 or -1 is never replayed here.
        if (mPlayPosition > 0) {
            setPlayPosition(mPlayPosition)
        }
    }


    override fun onUnbindViewHolder(viewHolder: ViewHolder?) {
        LogUtil.d("DetailWaterfallChoiceItemPresenter :: onUnbindViewHolder")
    }

    override fun onViewAttachedToWindow(holder: ViewHolder?) {
        super.onViewAttachedToWindow(holder)
        LogUtil.d("DetailWaterfallChoiceItemPresenter :: onViewAttachedToWindow")
        // Every attach rebuilds the presenter and reloads the list, so the default and play
        // positions are applied again.
        init()
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder?) {
        super.onViewDetachedFromWindow(holder)
        LogUtil.d("DetailWaterfallChoiceItemPresenter :: onViewDetachedFromWindow")
    }

    /**
     * Applies at once to the current presenter, but on later inits a non-negative bundle defSelect
     * wins over it.
     */
    fun setSelect(position: Int) {
        mDefaultSelect = position
        mSetChoicePresenter?.defaultPosition = mDefaultSelect
    }

    fun setPlayPosition(position: Int) {
        mPlayPosition = position
        // The second argument is true only when the picker does not hold focus.
        mChoiceView?.run {
            playToPosition(position, !hasFocus())
        }
    }

    fun setOnChoiceCollItemFocusChangeListener(callback: Callback?) {
        mCallback = callback
    }

    open class MyHolder(rootView: View, val setChoiceView: SetChoiceView) : ViewHolder(rootView)

    /**
     * Layout depends on episode count: 250 episodes give 10 number-only items per row and 5 group
     * tabs, so a 1720 width gives items of (1720-90)/10 = 163 and tabs of (1720-40)/5 = 336. With
     * 12 episodes there are 3 titled items per row, each (1720-20)/3 = 566 after truncation.
     */
    internal fun createChoiceData(setChoiceModView: SetChoiceMod.SetChoiceModView, detailModel:ProductDetailModel, choiceItemWidth: Float): List<SetItemBean> {
        val data  = detailModel.mediaList
        val refCnt = data.size
        val choiceList = ArrayList<SetItemBean>()

        var showNum = true
        var countPerGroup = 3
        var countPerGroupVertical = 9
        if (refCnt >= 200) {
            countPerGroup = 10
            countPerGroupVertical = 5
            showNum = true
        } else {
            countPerGroup = 3
            countPerGroupVertical = 9
            showNum = false
        }
        setChoiceModView.setItemOrGroupPageCount(countPerGroup, countPerGroupVertical)

        val groupName = getGroupName(data, countPerGroup)
        var index=0
        for (media in data) {
            // Each item's group is index / countPerGroup, so with 3 per group index 7 falls in
            // group 2, named "07-09".
            val setItem = SetItemBean(groupName[index / countPerGroup]?:"", if(showNum) "${index + 1}"  else "第${index + 1}集: ${media.name}", media.name)
            setItem.width = ((choiceItemWidth - (countPerGroup - 1) * 10) / countPerGroup).toInt()
            setItem.height = DimensUtil.dp2Px((if (showNum) 37f else 50f))
            setItem.groupWidth = ((choiceItemWidth - (countPerGroupVertical - 1) * 10) / countPerGroupVertical).toInt()
            setItem.groupHeight = DimensUtil.dp2Px(30f)
            val permission = detailModel.checkProRightModel
            // Badges are set only when isDeal is false: in VIP pattern the VIP label marks
            // episodes from freeTotal on, otherwise the free label marks the first freeTotal
            // episodes, and with freeTotal 2 in VIP pattern indices 0 and 1 get no badge.
            if(!permission.isDeal){
                val freeTotal = detailModel.freeTotal
                val vipPattern = detailModel.vipPattern()
                setItem.extViewBean = if(vipPattern){
                    if(index<freeTotal){ null } else SetItemBean.ExtViewBean(R.drawable.edu_tvplayer_label_vip, 50, 32)
                }else{
                    if(index<freeTotal){ SetItemBean.ExtViewBean(R.drawable.edu_tvplayer_label_mf, 50, 32) } else null
                }
            }
            setItem.extraData = media
            choiceList.add(setItem)
            ++index
        }
        return choiceList
    }

    /**
     * Names groups as zero-padded ranges, and an empty list gives no groups. For 10 episodes in
     * groups of 3 there are 4 groups, with residue 9: group 0 is "01-03", and group 3 ends at 12,
     * which is past 9, so its end becomes 9+1 = 10 and the name is just "10". For 8 episodes, the
     * last group becomes "07-08".
     */
    private fun getGroupName(medias: List<MediaModel>, groupCount: Int): SparseArrayCompat<String> {
        val groupName = SparseArrayCompat<String>()
        val refCnt = medias.size
        var groupSize = refCnt / groupCount
        val remainSize = refCnt % groupCount
        // 如果还有余集，组数需要加一
        if (remainSize > 0) groupSize += 1
        // 完整分组覆盖的集数
        val residue = refCnt - remainSize
        for (i in 0 until groupSize) {
            val startSet = i * groupCount + 1
            var endSet = i * groupCount + groupCount
            // 最后一组不满时，截止到最后一集
            if (endSet > residue) endSet = i * groupCount + remainSize
            if (startSet == endSet) {
                groupName.put(i, "$endSet")
            } else {
                groupName.put(i, "%02d-%02d".format(startSet, endSet))
            }
        }
        return groupName
    }

    /**
     * Receives the focus change, the focused view and its item from the picker's focus listener.
     */
    interface Callback {
        fun onOnChoiceCollItemFocusChange(hasFocus: Boolean, view: View, setItemBean: SetItemBean?)
    }

    companion object {
        const val CHOICE_ITEM = "choice_item"
    }
}
