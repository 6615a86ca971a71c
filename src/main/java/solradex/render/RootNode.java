package solradex.render;

import android.view.View;

/**
 * The top of a render tree, drawn by its view; a MATCH_PARENT size follows the view's size.
 */
public class RootNode extends RenderNode {
    private final View mView;

    public RootNode(View view) {
        mView = view;
    }

    public View getView() {
        return mView;
    }

    @Override
    public int width() {
        return getWidth() == MATCH_PARENT ? mView.getWidth() : super.width();
    }

    @Override
    public int height() {
        return getHeight() == MATCH_PARENT ? mView.getHeight() : super.height();
    }

    @Override
    public void invalidate() {
        if (getParent() != null) {
            super.invalidate();
        } else if (mView != null) {
            mView.invalidate();
        }
    }
}
