/*
 * Serves as the FrameLayout base for the player views. Each constructor passes straight through to
 * FrameLayout, and subclasses also get a shared log tag and an inflater tied to the view's
 * context.
 */
package solradex.player.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import solradex.player.Constants;

/**
 * Base of the player's views.
 */
public class PlayerBaseView extends FrameLayout {
    protected static final String TAG = Constants.VIEW_TAG;

    public PlayerBaseView(Context context) {
        super(context);
    }

    public PlayerBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayerBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * FrameLayout's four-argument constructor exists only from API 21, so this constructor may be
     * called only on those versions.
     */
    @TargetApi(21)
    public PlayerBaseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Looks the inflater up from the current context on each call instead of caching it.
     */
    public LayoutInflater getLayoutInflater() {
        return LayoutInflater.from(getContext());
    }
}
