package solradex.item.host;

import android.view.View;

import solradex.render.RenderNode;
import solradex.render.RootNode;

/**
 * A view that draws render-node widgets (the children of its root node) over its children.
 */
public interface ItemHostView {

    RootNode getRootNode();

    int getHeight();

    default ItemHostView addWidget(RenderNode widget) {
        if (widget != null) {
            getRootNode().add(widget);
        }
        return this;
    }

    default View getHostView() {
        return (View) this;
    }

    /**
     * Tells the host that it, or the view that holds focus for it, gained or lost focus: the
     * host's focus listener reacts as to its own focus.
     */
    default void callFocusChange(boolean focus) {
        View.OnFocusChangeListener listener = getHostView().getOnFocusChangeListener();
        if (listener != null) {
            listener.onFocusChange(getHostView(), focus);
        }
    }
}
