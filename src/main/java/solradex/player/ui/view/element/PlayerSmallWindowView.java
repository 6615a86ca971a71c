/*
 * A transparent overlay that cannot take focus or clicks and holds one SeekBar mirroring playback
 * progress. onProgressUpdate copies the duration, position and buffered amount into the bar, and
 * reset zeroes all three. show and hidden switch the view between VISIBLE and INVISIBLE and log
 * only at debug level. release does nothing.
 */
package solradex.player.ui.view.element;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.Nullable;

import solradex.player.logging.PLog;
import solradex.player.ui.view.R;
import solradex.player.view.PlayerBaseView;

public class PlayerSmallWindowView  extends PlayerBaseView implements IPlayerUIElement{

    private SeekBar playerProgressBar;

    public PlayerSmallWindowView(Context context) {
        super(context);
        init();
    }

    public PlayerSmallWindowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PlayerSmallWindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(21)
    public PlayerSmallWindowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {

        setBackgroundColor(getResources().getColor(android.R.color.transparent));

        setFocusable(false);
        setClickable(false);
        View rootView = getLayoutInflater().inflate(R.layout.player_small_window_ui_layout, this,true);
         playerProgressBar = rootView.findViewById(R.id.player_progress_bar);
    }

    /**
     * Updates are skipped while the duration is zero or negative, so the bar keeps its last values
     * until a real duration arrives. Position and duration are cast from long to int, and
     * bufferedProgress is written as the secondary progress on the same scale as max.
     */
    public void onProgressUpdate(long duration, long position, int bufferedProgress){
        if(duration > 0) {
            playerProgressBar.setSecondaryProgress(bufferedProgress);
            playerProgressBar.setProgress((int) position);
            playerProgressBar.setMax((int) duration);
        }
    }

    @Override
    public void show() {
       if(PLog.isLoggable(Log.DEBUG)) {
           PLog.d(TAG, "#PlayerSmallWindowView---show-->>>>>");
       }
        setVisibility(VISIBLE);
    }

    @Override
    public void hidden() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, "#PlayerSmallWindowView---hidden-->>>>>");
        }
        setVisibility(INVISIBLE);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void release() {
    }

    @Override
    public void reset() {
        if(PLog.isLoggable(Log.DEBUG)) {
            PLog.d(TAG, this + "#---reset------------->>>>");
        }
        // Zeroing max as well leaves the bar empty until the next update with a positive duration.
        playerProgressBar.setSecondaryProgress(0);
        playerProgressBar.setProgress(0);
        playerProgressBar.setMax(0);
    }

    @Override
    public View getElementView() {
        return this;
    }
}
