/*
 * A transparent overlay that cannot take focus or clicks, inflated from a layout holding one
 * loading indicator that is switched on while the player buffers. show and hidden set both this
 * container and the indicator to VISIBLE or INVISIBLE, while isShowing reads only the container.
 * onPlayerSizeChanged picks the indicator size from the player width, and release and reset do
 * nothing.
 */
package solradex.player.ui.view.element;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import solradex.player.logging.PLog;
import solradex.player.ui.view.R;
import solradex.player.view.PlayerBaseView;

public class PlayerCircleBufferLoadingView extends PlayerBaseView implements IPlayerUIElement{
    private View loadingIndicatorView;
    public PlayerCircleBufferLoadingView(Context context) {
        super(context);
        init();
    }

    public PlayerCircleBufferLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerCircleBufferLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public PlayerCircleBufferLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        setFocusable(false);
        setClickable(false);
        // Attaching the inflated layout to this view makes the indicator found next a child of
        // this element, so hiding this view hides it too.
        View rootView = getLayoutInflater().inflate(R.layout.player_circle_buffer_loading_ui_layout, this,true);
        loadingIndicatorView = rootView.findViewById(R.id.loading_indicator_view);

    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
        loadingIndicatorView.setVisibility(VISIBLE);
    }

    @Override
    public void hidden() {
        // INVISIBLE rather than GONE keeps the overlay's space in its parent's layout while
        // hidden.
        setVisibility(INVISIBLE);
        loadingIndicatorView.setVisibility(INVISIBLE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    /**
     * Only the width decides the size, and the height is just logged. For example, w = 480 pins
     * the indicator to 50 by 50 pixels, while w = 1920 restores WRAP_CONTENT.
     */
    public void onPlayerSizeChanged(int w,int h){
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#onPlayerSizeChanged----->>>>>" + "width:" + w + "----->>" + "height:" + h);
        }
        if(w < 500){
            ViewGroup.LayoutParams lp = loadingIndicatorView.getLayoutParams();
            lp.width =  50;
            lp.height = 50;
            // The params are set back so the changed width and height take effect in the next
            // layout pass.
            loadingIndicatorView.setLayoutParams(lp);
        }else{
            ViewGroup.LayoutParams lp = loadingIndicatorView.getLayoutParams();
            lp.width =  ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            loadingIndicatorView.setLayoutParams(lp);
        }
    }

    @Override
    public void release() {

    }

    @Override
    public void reset() {

    }

    @Override
    public View getElementView() {
        // The element is its own view, so callers add or query it directly.
        return this;
    }
}
