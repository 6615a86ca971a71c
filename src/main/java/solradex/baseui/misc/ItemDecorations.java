package solradex.baseui.misc;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacings between list items.
 */
public class ItemDecorations {

    /** A gap between items (before every item but the first, or after every item). */
    public static class SimpleBetweenItem extends RecyclerView.ItemDecoration {
        private final int mSpace;
        private final boolean mHorizontal;

        public SimpleBetweenItem(int space) {
            this(space, true);
        }

        /** horizontal: the gap is left of the item (a row, as the fast filter's), else above it (a column). */
        public SimpleBetweenItem(int space, boolean horizontal) {
            mSpace = space;
            mHorizontal = horizontal;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildAdapterPosition(view) <= 0) {
                return;
            }
            if (mHorizontal) {
                outRect.left = mSpace;
            } else {
                outRect.top = mSpace;
            }
        }
    }

    /** Blank space after the last item, along the list's orientation. */
    public static class ListEndBlank extends RecyclerView.ItemDecoration {
        private final int mBlank;
        private final int mOrientation;

        public ListEndBlank(int blank, int orientation) {
            mBlank = blank;
            mOrientation = orientation;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position < 0 || position != state.getItemCount() - 1) {
                return;
            }
            if (mOrientation == RecyclerView.VERTICAL) {
                outRect.bottom = mBlank;
            } else {
                outRect.right = mBlank;
            }
        }
    }
}
