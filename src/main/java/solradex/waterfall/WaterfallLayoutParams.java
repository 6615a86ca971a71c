/*
 * Row layout params; the copy constructor also keeps margins when the source has them.
 */
package solradex.waterfall;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of the rows of a page.
 */
public class WaterfallLayoutParams extends RecyclerView.LayoutParams {
    public WaterfallLayoutParams(int width, int height) {
        super(width, height);
    }

    public WaterfallLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
        // The super constructor for plain ViewGroup.LayoutParams copies width and height only, so
        // margins are copied by hand.
        if (source instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) source;
            setMargins(margins.leftMargin, margins.topMargin, margins.rightMargin, margins.bottomMargin);
        }
    }
}
