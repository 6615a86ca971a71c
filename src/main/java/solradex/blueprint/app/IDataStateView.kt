package solradex.blueprint.app

/**
 * A view telling why a page has no content.
 */
interface IDataStateView {

    enum class State { Empty, Error }

    fun setState(state: State, text: String?)

    fun setVisibility(visible: Boolean)
}
