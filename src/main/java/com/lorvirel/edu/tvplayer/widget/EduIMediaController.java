/*
 * Declares the on-screen controller that a video view drives. It is wired to its player, anchor
 * view, window and activity, and given the play list. It is then shown and hidden, and fed
 * progress, hints and ad count-downs. Key events reach it through dispatchKeyEvent. The two nested
 * callbacks tell the caller when a timed ad started by showSoonAd or showCenterAdImage has gone
 * away.
 */
package com.lorvirel.edu.tvplayer.widget;

import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import com.lorvirel.edu.tvplayer.bean.MediaBean;

import java.util.List;

/**
 * The controller over an EduIVideoView: progress bar, hints, ad count-downs and the menu. It is
 * only active (keys, progress) in full screen.
 */
public interface EduIMediaController {

    /**
     * Passed to showCenterAdImage and called when the centre ad image is hidden.
     */
    interface IOnCenterAdHideCallback {
        void onHide();
    }

    /**
     * Passed to showSoonAd and called when that display is hidden.
     */
    interface IOnSoonAdHideCallback {
        void onHide();
    }

    void setMediaPlayer(EduIVideoView player);

    void setAnchorView(View view);

    void setWindow(Window window);

    void setFragmentActivity(FragmentActivity activity);

    void setPlayList(List<MediaBean> playList);

    void setIsFull(boolean isFull);

    boolean getIsFullVideo();

    void setEnabled(boolean enabled);

    void show();

    void show(int timeout);

    void hide();

    void hide(boolean animate);

    boolean isShowing();

    void showProgress(int timeout);

    void setProgressVisibility(int visibility);

    void seekProgressTo(int progress);

    void setContinuedHint(String hint);

    void showCatonHint(String hint);

    void hideCatonHint();

    void showSwitchHint(String definition);

    void showAdTime();

    void hideAdTime();

    void showSoonAd(int showTime, IOnSoonAdHideCallback callback);

    boolean isShowingSoonAdTime();

    void showCenterAdImage(String imageUrl, int showTime, IOnCenterAdHideCallback callback);

    void hideMenu();

    void hideDialog();

    void interceptKeyDown(boolean intercept);

    boolean dispatchKeyEvent(KeyEvent event);

    void startPlay();

    void release();
}
