package solradex.baseui.widget;

import solradex.leanback.Presenter;

/**
 * A presenter whose items look different by state (normal, focused, selected...).
 */
public interface StateListPresenter {
    void onStateChanged(int currentState, Presenter.ViewHolder viewHolder, Object item);

    Presenter getWrappedPresenter();
}
