package solradex.item.widget;

import android.content.Context;

import solradex.render.RenderNode;

/**
 * A widget: a render node with a name, made for one host view.
 */
public abstract class AbsWidget extends RenderNode implements IWidget {
    private final Context mContext;

    public AbsWidget(Context context) {
        mContext = context;
    }

    public Context getContext() {
        return mContext;
    }

    /** The host's focus changed; widgets that look different when focused override this. */
    public void onFocusChanged(boolean hasFocus) {
    }
}
