/*
 * Defines the contract between a set-choice view and its presenter, plus the callbacks for item
 * focus and item click. SetChoicePresenterImpl asks the SetDataProvider for data and passes it
 * both the view and a feedback callback. When a non-empty list comes back, the view is cleared and
 * then given the list together with defaultPosition. A null list, an empty list or an error leaves
 * the view unchanged.
 */
package huan.tv.components.SetChoiceView.model

import android.view.View

import huan.tv.components.SetChoiceView.bean.SetItemBean
import huan.tv.components.SetChoiceView.provider.SetDataProvider
import huan.tv.components.SetChoiceView.utils.SetChoiceAdapterManager

import solradex.blueprint.app.mod.IDataModPresenter

interface SetChoiceMod {

    interface ItemFocusedListener {
        fun onItemFocused(view: View, focused: Boolean, item: SetItemBean?)
    }

    interface ItemClickListener {
        fun onItemClick(view: View, item: SetItemBean?)
    }

    interface SetChoiceModView {
        fun setSetList(list: MutableList<SetItemBean>, defaultPosition: Int)
        fun clearData()
        fun setAdapterManager(setChoiceAdapterManager: SetChoiceAdapterManager)
        fun setItemSelectWithPosition(position: Int, isNeedChangeFocus: Boolean = true)
        fun setGroupSelectWithPosition(position: Int)
        fun playToPosition(position: Int, isNeedScroll: Boolean)
        fun setItemOrGroupPageCount(itemPageCount: Int, groupPageCount: Int)
        fun setItemClickListener(itemClickListener: ItemClickListener)
        fun setItemFocusedListener(itemFocusedListener: ItemFocusedListener)
    }

    interface SetChoicePresenter {
        fun loadData()
    }

    class SetChoicePresenterImpl(val setChoiceModView: SetChoiceModView, val provider: SetDataProvider) :
        SetChoicePresenter {
        /**
         * This value is read only when the feedback arrives, so any change made before the
         * provider answers still decides the starting position.
         */
        var defaultPosition = 0
        override fun loadData() {

            provider.getSetData(setChoiceModView, object : IDataModPresenter.ListDataFeedback {
                override fun invoke(boundList: List<Any>?, error: IDataModPresenter.Error?, tag: Any?) {
                    // The error and tag arguments are never inspected; only a non-null, non-empty
                    // list reaches the view.
                    if (boundList?.isNotEmpty() == true) {
                        setChoiceModView.clearData()
                        // The list is cast to MutableList<SetItemBean> without checking its
                        // element types.
                        setChoiceModView.setSetList(boundList as MutableList<SetItemBean>, defaultPosition)
                    }
                }

            })

        }
    }
}
