/*
 * Shows a paged item list above a group list, where each group entry points at the first item of a
 * run of items that share a groupStr. setSetList pads the items and the groups to whole pages,
 * builds the groups, fills the ArrayObjectAdapters supplied by a SetChoiceAdapterManager and
 * scrolls both lists. After that, playToPosition, item clicks and group focus move the SELECTED
 * presenter state and each list's mSelectPosition. The chosen item's title and group string are
 * also written into SetConstant. addFocusables steers up and down focus between the two lists, and
 * a one-shot itemFocusRunnable runs once the item list stops scrolling.
 */
package huan.tv.components.SetChoiceView.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import huan.tv.components.R
import huan.tv.components.SetChoiceView.bean.SetGroupBean
import huan.tv.components.SetChoiceView.bean.SetItemBean
import huan.tv.components.SetChoiceView.model.SetChoiceMod
import huan.tv.components.SetChoiceView.presenter.ISetItemPresenter
import huan.tv.components.SetChoiceView.presenter.SetListItemPresenter
import huan.tv.components.SetChoiceView.utils.SetChoiceAdapterManager
import huan.tv.components.SetChoiceView.utils.SetConstant

import solradex.baseui.misc.ItemDecorations
import solradex.baseui.widget.OnItemClickListener
import solradex.baseui.widget.OnRecyclerViewFocusChangeListener
import solradex.leanback.ArrayObjectAdapter

/**
 * Both lists are looked up in the inflated layout, so nearly every access is null-guarded, and an
 * absent list turns most operations into no-ops.
 */
class SetChoiceView : LinearLayout, SetChoiceMod.SetChoiceModView {
    private var mRootView: View? = null
    private var setListView: SetSingleLineRecycleView? = null
    var setGroupListView: SetSingleLineRecycleView? = null
    /**
     * Holds the same list instance passed to setSetList, so the padding entries added there also
     * appear in the caller's list.
     */
    var setItemList: MutableList<SetItemBean>? = null
    /**
     * Rebuilt by getGroupList on every setSetList call; padding entries have an empty title and
     * targetPosition 0.
     */
    private var setGroupList: MutableList<SetGroupBean>? = null
    private var setListAdapter: ArrayObjectAdapter? = null
    private var setGroupAdapter: ArrayObjectAdapter? = null

    private var itemClickListener: SetChoiceMod.ItemClickListener? = null
    var mItemFocusedListener: SetChoiceMod.ItemFocusedListener? = null
    private var mAdapterManager: SetChoiceAdapterManager? = null
    /**
     * Index of the playing item; setItemSelectWithPosition selects it instead of the requested
     * index when it falls within one page of that index.
     */
    private var mPlayingPosition = 0

    var isFirstInit = true
    /**
     * These counts drive both the lists' page size and the padding of loaded data; changing them
     * later does not re-pad data already loaded.
     */
    private var groupPageCount = 5
    private var itemPageCount = 10
    /**
     * Runs once on the next idle state of the item list's scroll listener and is then cleared.
     */
    var itemFocusRunnable : Runnable? = null

    constructor(context: Context) : this(context, null)

    /**
     * Property initializers run before this body, so mAdapterManager is still null when initLayout
     * executes.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initLayout(attrs)
    }

    /**
     * When focus is inside, moving up from the group list or down from the item list offers only
     * the other list as a target; any other move inside adds no candidates from this view.
     */
    override fun addFocusables(views: ArrayList<View>?, direction: Int, focusableMode: Int) {
        if (focusedChild != null) {
            if (setGroupListView != null && setGroupListView!!.hasFocus()
                    && direction == View.FOCUS_UP) {
                // Clearing drops the candidates gathered so far, so the search can only land in
                // the item list.
                views?.clear()
                setListView?.addFocusables(views, direction, focusableMode)
            } else if (setListView != null && setListView!!.hasFocus()
                    && direction == View.FOCUS_DOWN) {
                views?.clear()
                setGroupListView?.addFocusables(views, direction, focusableMode)
            }
        } else {
            // When focus enters from outside, up lands in the group list and any other direction
            // lands in the item list.
            if (direction == View.FOCUS_UP) {
                views?.clear()
                setGroupListView?.addFocusables(views, direction, focusableMode)
            } else {
                views?.clear()
                setListView?.addFocusables(views, direction, focusableMode)
            }
        }
    }

    override fun playToPosition(position: Int, isNeedScroll: Boolean) {
        mPlayingPosition = position
        Log.d("SetChoiceView", "=============mPlayingPosition :: $mPlayingPosition =========>>>>>>>>")
        //焦点是否在本控件的列表上
        var hasSelf = (setListView!=null)&&( setListView!!.hasFocus())
        if (!hasSelf) {
            hasSelf = (setGroupListView!=null)&& (setGroupListView!!.hasFocus())
        }
        //记录当前播放的标题与分组
        SetConstant.itemSelectPositionStr = setItemList?.get(position)?.title?:""
        SetConstant.groupSelectPositionStr = setItemList?.get(position)?.groupStr?:""
        val groupIndex: Int = getGroupIndexWithTitle(SetConstant.groupSelectPositionStr)
        //原来选中的，先取消
        if (setListView?.mSelectPosition?:0 > -1) setListView?.notifyItemPresenter(setListView?.mSelectPosition?:0, ISetItemPresenter.GroupItemState.NORMAL)
        setListView?.notifyItemPresenter(position, ISetItemPresenter.GroupItemState.SELECTED)
        // The group highlight and any scrolling change only while neither list holds focus, so
        // playback never moves a list the user is navigating.
        if (!hasSelf) {
            if (groupIndex != setGroupListView?.mSelectPosition) {
                setGroupListView?.notifyItemPresenter(setGroupListView?.mSelectPosition?:0, ISetItemPresenter.GroupItemState.NORMAL)
            }
            setGroupListView?.notifyItemPresenter(groupIndex, ISetItemPresenter.GroupItemState.SELECTED)
            if (isNeedScroll) {
                setItemSelectWithPosition(position)
                setGroupSelectWithPosition(groupIndex)
            }
        }
        // Both selections are stored last, because the reset calls above need the old values.
        setListView?.mSelectPosition = position
        setGroupListView?.mSelectPosition = groupIndex

    }

    /**
     * 设置左右相应显示个数 item 及个数
     */
    override fun setItemOrGroupPageCount(itemPageCount: Int, groupPageCount: Int) {
        this.itemPageCount = itemPageCount
        this.groupPageCount = groupPageCount
        setListView?.setPageCount(itemPageCount)
        setGroupListView?.setPageCount(groupPageCount)

    }

    /**
     * 设置单击事件回调
     */
    override fun setItemClickListener(itemClickListener: SetChoiceMod.ItemClickListener) {
        this.itemClickListener = itemClickListener
    }

    override fun setItemFocusedListener(itemFocusedListener: SetChoiceMod.ItemFocusedListener) {
        // Takes the first presenter of the list adapter's selector; the cast throws if the adapter
        // is null or that presenter is not a SetListItemPresenter.
        val presenter: SetListItemPresenter = setListAdapter?.presenterSelector?.getPresenters()?.get(0) as SetListItemPresenter
        presenter.setItemFocusListener(itemFocusedListener)
        this.mItemFocusedListener = itemFocusedListener
    }

    override fun setAdapterManager(setChoiceAdapterManager: SetChoiceAdapterManager) {
        mAdapterManager = setChoiceAdapterManager
        // Replaces both adapters; already loaded items and groups are copied in only when
        // setItemList is non-empty.
        setListAdapter = mAdapterManager?.AdapterManagerImpl(context)?.getSetListAdapter()
        setGroupAdapter = mAdapterManager?.AdapterManagerImpl(context)?.getSetGroupAdapter()
        if (!setItemList.isNullOrEmpty()) {
            setListAdapter?.addAll(0, setItemList)
            setGroupAdapter?.addAll(0, setGroupList)
        }
        setListView?.setAdapter(setListAdapter)
        setGroupListView?.setAdapter(setGroupAdapter)
        // The new adapter brings new presenters, so a stored focus listener is attached again.
        mItemFocusedListener?.let { setItemFocusedListener(it) }
    }

    /**
     * 设置列表的焦点、点击与滚动监听
     */
    private  fun initListener() {
        if (setListView != null) {
            setListView!!.setOnRecyclerViewFocusChangeListener(object : OnRecyclerViewFocusChangeListener {

                // When focus moves to a child other than the selected one, the selected item is
                // repainted NORMAL, but mSelectPosition keeps its value.
                override fun onRequestChildFocus(parent: RecyclerView, child: View, position: Int, focused: View?) {
                    //刷新click传下去focus状态
                    if (setListView!!.mSelectPosition != position) {
                        if (setListView != null) {
                            setListView!!.notifyItemPresenter(setListView!!.mSelectPosition, ISetItemPresenter.GroupItemState.NORMAL)
                        }
                    }
                }
            })
        }
        if (setListView != null) {
            setListView!!.setOnItemClickListener(object : OnItemClickListener {
                override fun onItemClick(view: View, position: Int, rv: RecyclerView) {
                    // The !! throws if setItemList is null at click time.
                    SetConstant.itemSelectPositionStr = setItemList?.get(position)!!.title
                    itemClickListener?.onItemClick(view, setItemList?.get(position))
                    // Clicking the item that is already selected only records the title and
                    // forwards the click.
                    if (setListView?.mSelectPosition != position) {
                        setListView?.notifyItemPresenter(setListView?.mSelectPosition
                                ?: 0, ISetItemPresenter.GroupItemState.NORMAL)
                        setListView?.notifyItemPresenter(
                                position, ISetItemPresenter.GroupItemState.SELECTED)
                        setListView?.mSelectPosition = position
                    }
                }
            })
        }
        if (setGroupListView != null) {
            setGroupListView!!.setOnRecyclerViewFocusChangeListener(object : OnRecyclerViewFocusChangeListener {
                override fun onRecyclerViewFocusChanged(recyclerView: RecyclerView, hasFocus: Boolean, direction: View?) {
                    super.onRecyclerViewFocusChanged(recyclerView, hasFocus, direction)
                }

                // Focusing a new group scrolls the item list to that group's first item; if the
                // current item selection already lies inside that group, it uses the false flag
                // and returns early.
                override fun onRequestChildFocus(parent: RecyclerView, child: View, position: Int, focused: View?) {
                    if (setGroupListView != null && setGroupListView!!.mSelectPosition == position) return
                    setGroupListView?.mSelectPosition = position
                    val groupBean: SetGroupBean? = setGroupList?.get(position)
                    val selectTargetPos: Int = setListView?.mSelectPosition?:0
                    if (groupBean != null) {
                        // Example: groups start at 0, 12 and 20; focusing the middle group while
                        // item 15 is selected gives 12 <= 15 < 20, so the false branch is taken.
                        if (position == setGroupList?.size?.minus(1)) {
                            if (selectTargetPos >= groupBean.targetPosition) {
                                setItemSelectWithPosition(groupBean.targetPosition, false)
                                return
                            }
                        } else if (selectTargetPos >= groupBean.targetPosition) {
                            val nextGroupBean: SetGroupBean? = setGroupList?.get(position + 1)
                            val nextTargetPosition: Int = nextGroupBean?.targetPosition
                                    ?: throw NullPointerException()
                            if (selectTargetPos < nextTargetPosition) {
                                setItemSelectWithPosition(groupBean.targetPosition, false)
                                return
                            }
                        }
                        // The selection lies outside the group, so the call uses the default flag.
                        setItemSelectWithPosition(groupBean.targetPosition)
                    }

                }
            })
        }
        setListView?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recycleView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recycleView, newState)
                // Deferred focus work runs only after scrolling settles, so the target item view
                // exists by then.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (itemFocusRunnable!=null) {
                        itemFocusRunnable!!.run()
                        itemFocusRunnable = null
                    }
                }
            }
        })
    }

    /**
     * 获取Layout
     * @param attrs attrs
     */
    private fun initLayout(attrs: AttributeSet?) {
        // Inflates the layout directly into this LinearLayout and then looks up both lists in it.
        mRootView = LayoutInflater.from(context).inflate(R.layout.set_choice_view_layer, this, true)
        setListView = mRootView?.findViewById(R.id.set_list)
        setGroupListView = mRootView?.findViewById(R.id.set_group_list)
        setListView?.name = "setListView"
        setGroupListView?.name = "setGroupListView"
        setListView?.setPageCount(itemPageCount) //单独一个page显示个数
        setGroupListView?.setPageCount(groupPageCount)
        // Default spacing of 2 for the item gaps and the group list's top margin, used when no
        // styled attributes are given.
        var listBetweenItem = 2
        var groupBetween = 2
        var listBetween = 2
        //这里获取自定义配置
        val typedArray: TypedArray? = context?.obtainStyledAttributes(attrs, R.styleable.SetChoiceView)
        if (typedArray != null) {
            listBetweenItem = typedArray.getInteger(R.styleable.SetChoiceView_listItemBetween, 2)
            groupBetween = typedArray.getInteger(R.styleable.SetChoiceView_groupItemBetween, 2)
            listBetween = typedArray.getInteger(R.styleable.SetChoiceView_listBetween, 2)
        }
        typedArray?.recycle()
        // The item decorations add the configured spacing between neighbouring items in each list.
        setListView?.addItemDecoration(ItemDecorations.SimpleBetweenItem( listBetweenItem, true))
        setGroupListView?.addItemDecoration(ItemDecorations.SimpleBetweenItem( groupBetween, true))
        //adapter 管理类
        if (mAdapterManager != null) {
            setListAdapter = mAdapterManager?.AdapterManagerImpl(context)?.getSetListAdapter()
            setGroupAdapter = mAdapterManager?.AdapterManagerImpl(context)?.getSetGroupAdapter()
        } else {
            // A default manager is created here, and setAdapterManager can replace it later.
            mAdapterManager = SetChoiceAdapterManager()
            setListAdapter = mAdapterManager?.AdapterManagerImpl(context)?.getSetListAdapter()
            setGroupAdapter = mAdapterManager?.AdapterManagerImpl(context)?.getSetGroupAdapter()
        }
        setListView?.setAdapter(setListAdapter)
        setGroupListView?.setAdapter(setGroupAdapter)
        //设置一些属性
        if (setGroupListView?.layoutParams is LinearLayout.LayoutParams) {
            (setGroupListView?.layoutParams as LinearLayout.LayoutParams)
                    .topMargin = listBetween
        }

        // The list containers are not focusable themselves, so focus goes to their children;
        // addFocusables relies on this.
        setListView?.isFocusable = false
        setGroupListView?.isFocusable = false
        // Listeners are attached last because they reference both lists.
        initListener()

    }

    /**
     * 赋初始值
     * @param list set
     * @param defaultPosition dp
     */
    override fun setSetList(list: MutableList<SetItemBean>, defaultPosition: Int) {
        //最后剩的空位加填充
        val groupEmptyGoalPosition = itemPageCount - list.size % itemPageCount
        if (groupEmptyGoalPosition < itemPageCount) {
            for (i in 0 until groupEmptyGoalPosition) {
                // The padding entries copy the last item's group and size, so they join the last
                // group and create no new group entry.
                val setItemBean: SetItemBean = SetItemBean(list[list.size - 1].groupStr
                        , "", "")
                setItemBean.width = list[list.size - 1].width
                setItemBean.height = list[list.size - 1].height
                setItemBean.isEmpty = true
                list.add(setItemBean)
            }
        }
        setItemList = list

        //这步数据处理. set_group, 方便计算title index
        getGroupList(list)
        // The list must be non-empty and defaultPosition must be a valid index, or these reads
        // throw.
        SetConstant.itemSelectPositionStr = list[defaultPosition].title
        SetConstant.groupSelectPositionStr = list[defaultPosition].groupStr
        // addAll at 0 puts the data before anything the adapters already hold.
        setListAdapter?.addAll(0, list)
        setGroupAdapter?.addAll(0, setGroupList)
        getTargetPositionWithItemPos(defaultPosition)
        // Scrolls the item list to the default item's group and then highlights that group.
        setItemSelectWithPosition(defaultPosition)
        setGroupSelectWithPosition(getGroupIndexWithTitle(SetConstant.groupSelectPositionStr))
    }

    override fun clearData() {
        // Empties the stored item list, which is the caller's instance, and both adapters.
        if (setItemList != null) setItemList?.clear()
        if (setListAdapter != null) setListAdapter?.clear()
        if (setGroupAdapter != null) setGroupAdapter?.clear()
    }

    /**
     * 根据position 获取title group 中的位置
     */
    private fun getTargetPositionWithItemPos(position: Int): Int {
        val bean: SetItemBean? = setItemList?.get(position)
        // Maps an item to the first index of its group: with groups starting at 0 and 12, item 15
        // in the second group gives 12; an unknown group falls back to index 0 and so to the first
        // group's start.
        return (setGroupList?.get(getGroupIndexWithTitle(bean?.groupStr)))?.targetPosition?:0
    }

    /**
     * title左侧跳转到相应位置
     * @param position position
     */
    override fun setGroupSelectWithPosition(position: Int) {
        // The previous mSelectPosition is passed along with the new position before it is
        // overwritten.
        setGroupListView?.scrollToPosition(position, if (setGroupListView != null) setGroupListView!!.mSelectPosition else 0)
        setGroupListView?.mSelectPosition = position
    }

    /**
     * set_list右侧跳转到相应位置
     * @param position position
     * @param isNeedChangeFocus is focus
     */
    override fun setItemSelectWithPosition(position: Int, isNeedChangeFocus: Boolean) {
        var targetPos: Int = getTargetPositionWithItemPos(position)
        // The item list always scrolls to the start of the item's group, not to the item itself.
        setListView?.scrollToPosition(targetPos, if (setListView != null) setListView!!.mSelectPosition else 0)
        //正在播放的位置落在新位置开始的一页内时，选中正在播放的位置
        val pageEndPosition: Int = position - 1 + (setListView?.getPageCount()?:0)
        if (position > mPlayingPosition || pageEndPosition < mPlayingPosition) {
            //正常选择回显
            setListView?.mSelectPosition = position
        } else {
            setListView?.mSelectPosition = mPlayingPosition
        }
    }

    /**
     * 根据Title 获取groupPosition 与 item title 数组以示区分开
     * @param titleStr 传进来name str
     */
    fun getGroupIndexWithTitle(titleStr: String?): Int {
        // Returns the first matching index, and 0 when there is no match or no list, so the
        // fallback cannot be told apart from a match on the first group.
        if (setGroupList != null) {
            setGroupList?.forEachIndexed { index, setGroupBean ->
                if (setGroupBean.title == titleStr) {
                    return index
                }
            }
        }
        return 0
    }

    /**
     * 分两个阶段获取
     * 1.title index
     * 2.num offset
     */
    private fun getGroupList(set_list: MutableList<SetItemBean>) {
        // A new group begins whenever groupStr differs from the previous item's, so a group that
        // reappears later becomes a separate entry, and a leading item with an empty groupStr
        // starts no group.
        setGroupList = ArrayList()
        var title = ""
        for (i in 0 until set_list.size) {
            val bean: SetItemBean = set_list[i]
            if (bean.groupStr != title) {
                val groupBean = SetGroupBean(bean.groupStr,
                        i)
                groupBean.width = bean.groupWidth
                groupBean.height = bean.groupHeight
                if (setGroupList != null) {
                    setGroupList?.add(groupBean)
                }
                title = bean.groupStr
            }
        }
        //进行个数补偿，补满最后一页
        val groupSubPosition = groupPageCount - ((setGroupList?.size?:1) % groupPageCount)

        if (groupSubPosition < groupPageCount) {
            for (i in 0 until groupSubPosition) {
                val groupBean = SetGroupBean("", 0)
                // Padding groups take the first item's group size and point at item 0.
                groupBean.width = set_list[0].groupWidth
                groupBean.height = set_list[0].groupHeight
                groupBean.isEmpty = true
                if (setGroupList != null) {
                    setGroupList?.add(groupBean)
                }
            }
        }
    }

    fun getSelectPosition(): Int {
        // Returns -1 only when the list view is missing.
        return setListView?.mSelectPosition?:-1;
    }

    fun getSelectGroupPosition(): Int {
        return setGroupListView?.mSelectPosition?:-1;
    }
}
