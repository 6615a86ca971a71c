package solradex.blueprint.app

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import solradex.app.blueprint.R

/**
 * Shows the state of a page without content as text; without a text the state's default one.
 */
class DataStateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs), IDataStateView {

    var state = IDataStateView.State.Empty
        private set

    override fun setState(state: IDataStateView.State, text: String?) {
        this.state = state
        this.text = text ?: context.getString(
            if (state == IDataStateView.State.Empty) R.string.blueprint_state_empty else R.string.blueprint_state_error
        )
    }

    override fun setVisibility(visible: Boolean) {
        visibility = if (visible) View.VISIBLE else View.GONE
    }
}
