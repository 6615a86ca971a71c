/*
 * Reports each newly focused item of the choice list to the view's item-focus listener, at once
 * when the list is idle or stored as itemFocusRunnable while it scrolls. When the item belongs to
 * a different group, it then moves the group row's highlight to that group.
 * SetConstant.groupSelectPositionStr holds the last group marked selected.
 */
package huan.tv.components.SetChoiceView.view

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import huan.tv.components.SetChoiceView.presenter.ISetItemPresenter
import huan.tv.components.SetChoiceView.utils.SetConstant

import solradex.baseui.widget.OnRecyclerViewFocusChangeListener

class ChoiceFocusListener(val choiceView:SetChoiceView) : OnRecyclerViewFocusChangeListener {

    override fun onRequestChildFocus(parent: RecyclerView, child: View, childPosition: Int, focused: View?) {
        val item = choiceView.setItemList?.get(childPosition)
        if (parent.scrollState != RecyclerView.SCROLL_STATE_IDLE) {
            choiceView.itemFocusRunnable = Runnable {
                choiceView.mItemFocusedListener?.onItemFocused(child, true, item)
            }
        } else {
            choiceView.mItemFocusedListener?.onItemFocused(child, true, item)
        }

        // The first focus after setup only reports the item and leaves the group row as it is.
        if (choiceView.isFirstInit) {
            choiceView.isFirstInit = false
            return
        }

        item?:let {
            return
        }
        item?.let {
            // 过滤重复的group ,不更新同样的group title
            if (item.groupStr != SetConstant.groupSelectPositionStr) {
                SetConstant.groupSelectPositionStr = item.groupStr
                val groupHorizontalIndex = choiceView.getGroupIndexWithTitle(SetConstant.groupSelectPositionStr)
                // The old group is set NORMAL at once, but the new one is set SELECTED only 30 ms
                // after setGroupSelectWithPosition runs.
                choiceView.setGroupListView?.notifyItemPresenter(choiceView.setGroupListView?.mSelectPosition?:0, ISetItemPresenter.GroupItemState.NORMAL)
                choiceView.setGroupSelectWithPosition(groupHorizontalIndex)

                choiceView.setGroupListView?.postDelayed({
                    choiceView.setGroupListView?.notifyItemPresenter(groupHorizontalIndex, ISetItemPresenter.GroupItemState.SELECTED)
                }, 30)
            }
        }
    }
}
