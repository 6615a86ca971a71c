/*
 * Masks and unmasks a player as a RecyclerView scrolls, and pauses or resumes it when the holder
 * supports that. Once startListen registers it, each scroll-state change masks at once while
 * scrolling and applies the idle state 500 ms later, and a newer change cancels any pending idle
 * update. When the holder also implements PlayerMaskHolder and a small player view is set, the
 * view's screen position and attachment decide masking and playback.
 */
package com.lorvirel.edu.tvplayer.small_window;

import android.os.Build;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import solradex.waterfall.WaterfallPageView;

public class PlayerMaskScrollHandler extends RecyclerView.OnScrollListener {

    /**
     * Fraction of the player's height that may sit above the screen top while it still counts as
     * visible; for a 300 px view the test becomes y greater than about -99.
     */
    public static float heightThresholdRate = 0.33f;

    public void startListen(RecyclerView recyclerView) {
        recyclerView.addOnScrollListener(this);
    }

    private MaskHolder maskHolder;
    private View smallPlayer;
    private Runnable maskRunnable;

    /**
     * The target must implement MaskHolder or the cast throws ClassCastException; pausing and
     * resuming also need it to implement PlayerMaskHolder.
     */
    public void setPlayerTarget(Object target) {
        this.maskHolder = (MaskHolder) target;
    }

    public void setSmallPlayerView(View smallPlayer) {
        this.smallPlayer = smallPlayer;
    }

    @Override
    public void onScrollStateChanged(@NonNull final RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        View player;
        if (maskHolder == null) {
            Log.d("PlayerMaskListener", "onScrollStateChanged newState:$newState,maskHolder == null return");
            return;
        }

        Log.d("PlayerMaskListener", "onScrollStateChanged newState:$newState");
        // Dragging and settling both count as scrolling; only SCROLL_STATE_IDLE leads to
        // unmasking.
        boolean showMask = newState != RecyclerView.SCROLL_STATE_IDLE;
        // Cancels the delayed idle update from an earlier state so a stale one cannot run after
        // scrolling starts again.
        recyclerView.removeCallbacks(maskRunnable);
        if ((maskHolder instanceof PlayerMaskHolder) && smallPlayer != null) {
            player = smallPlayer;
        } else {
            player = null;
        }

        if (showMask) {
            if (player != null) {
                handlePlayerVisible(recyclerView, player, showMask);
            } else {
                maskHolder.maskPlayerWhenScrollStateChanged(true);
            }
        } else {
            // The idle update waits 500 ms and uses the player and state captured here.
            maskRunnable = new Runnable() {
                @Override
                public void run() {
                    if (player != null) {
                        handlePlayerVisible(recyclerView, player, showMask);
                    } else {
                        maskHolder.maskPlayerWhenScrollStateChanged(false);
                    }
                }
            };
            recyclerView.postDelayed(maskRunnable, 500);
        }

    }

    /**
     * Same visibility test as handlePlayerVisible, callable without a handler instance.
     */
    public static boolean isPlayerVisible(View v) {
        int[] location = new int[]{0, 0};
        float heightThreshold;
        v.getLocationOnScreen(location);
        heightThreshold = v.getHeight() * heightThresholdRate * -1;
        return location[1] > heightThreshold;
    }

    private void handlePlayerVisible(RecyclerView recyclerView, View v, boolean showMask) {
        boolean locationVisible;
        int[] location = new int[]{0, 0};
        v.getLocationOnScreen(location);
        float heightThreshold = v.getHeight() * heightThresholdRate * -1;
        locationVisible = location[1] > heightThreshold;
        boolean attached;
        // isAttachedToWindow does not exist before KitKat, so there a screen y of 0 is taken as
        // detached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            attached = v.isAttachedToWindow();
        } else {
            attached = location[1] != 0;
        }

//        在布局中取是否不可见。
        if (maskHolder instanceof PlayerMaskHolder) {
            PlayerMaskHolder playerMaskHolder = (PlayerMaskHolder) this.maskHolder;
            // A detached player is paused and left unmasked.
            if (!attached) {
//                不可见 暂停播放
                playerMaskHolder.pauseOnInvisible();
                this.maskHolder.maskPlayerWhenScrollStateChanged(false);
            } else {
//                可见 继续播放
                if (locationVisible) {
                    playerMaskHolder.resumeOnVisible();
                } else {
                    playerMaskHolder.pauseOnInvisible();
                }
                Log.d("PlayerMaskListener", "recyclerView.scrolledY == ${recyclerView.scrolledY}");
                // Only a WaterfallPageView scrolled 20 px or less counts as being at the top.
                boolean needTop = recyclerView instanceof WaterfallPageView && (((WaterfallPageView) recyclerView).getScrolledY() <= 20);

                // Unmasks only when the player is visible and either scrolling has stopped or the
                // list is near the top; for example, a visible player while settling with
                // scrolledY 50 gives needTop false, so it masks.
                this.maskHolder.maskPlayerWhenScrollStateChanged(!(locationVisible && (!showMask || needTop)));
            }
        } else {
            this.maskHolder.maskPlayerWhenScrollStateChanged(showMask);
        }
        Log.d("PlayerMaskListener", "isPlayerVisible location y :" +
                "${location[1]},heightThreshold:$heightThreshold," +
                "locationVisible:$locationVisible,attached:$attached");
    }

    /**
     * Receives the mask decision; true asks for the mask to be shown.
     */
    public interface MaskHolder {
        void maskPlayerWhenScrollStateChanged(boolean mask);
    }

    /**
     * Optional second interface on the same target that lets on-screen visibility pause and resume
     * playback.
     */
    public interface PlayerMaskHolder {
        void resumeOnVisible();

        void pauseOnInvisible();
    }
}
