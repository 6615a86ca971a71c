/*
 * Adds display-state control on top of IDataModPresenter. Implementers must supply dataStateView
 * and setErrorState, while showLoadingView and the deprecated show methods default to doing
 * nothing.
 */
package solradex.blueprint.app.mod

import solradex.blueprint.app.IDataStateView

/***
 * 数据加载状态
 */
interface IStateContentViewModPresenter:IDataModPresenter{
    val dataStateView: IDataStateView?

    fun showLoadingView(visibility:Boolean){}
    /**
     * @param text 错误状态下的提示文字
     */
    fun setErrorState(display: Boolean, state:IDataStateView.State, text:String?)

    @Deprecated("使用setErrorState替代")
    fun showErrorView(){}

    @Deprecated("使用setErrorState替代")
    fun showEmptyView(){}

    @Deprecated("使用setErrorState替代")
    fun showContentView(){}
}
