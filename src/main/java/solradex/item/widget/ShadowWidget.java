package solradex.item.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A shadow drawn around the host, one drawable when it is focused and one when it is not.
 */
public abstract class ShadowWidget extends AbsWidget {

    public ShadowWidget(Context context) {
        super(context);
        setSize(MATCH_PARENT, MATCH_PARENT);
        setZOrder(-1);
    }

    @Override
    public String getName() {
        return "Shadow";
    }

    /**
     * Draws defaultID() outside the host by defaultShadowRect() while unfocused and focusID() by
     * focusShadowRect() while focused; a state that is not active draws nothing.
     */
    public static abstract class ShadowImpl extends ShadowWidget {
        private final boolean mDefaultActive;
        private final boolean mFocusActive;
        private boolean mFocused;

        public ShadowImpl(Context context, boolean defaultActive, boolean focusActive) {
            super(context);
            mDefaultActive = defaultActive;
            mFocusActive = focusActive;
        }

        public abstract Rect defaultShadowRect();

        public abstract Rect focusShadowRect();

        public abstract int defaultID();

        public abstract int focusID();

        @Override
        public void onFocusChanged(boolean hasFocus) {
            mFocused = hasFocus;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (mFocused ? !mFocusActive : !mDefaultActive) {
                return;
            }
            Rect out = mFocused ? focusShadowRect() : defaultShadowRect();
            Drawable drawable = getContext().getResources().getDrawable(mFocused ? focusID() : defaultID(), null);
            drawable.setBounds(-out.left, -out.top, width() + out.right, height() + out.bottom);
            drawable.draw(canvas);
        }
    }
}
