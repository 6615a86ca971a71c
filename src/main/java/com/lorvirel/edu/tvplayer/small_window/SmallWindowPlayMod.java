/*
 * Declares the contract between a small-window video player view and the code that hosts it. The
 * View side takes a MediaBean playlist, plays by index, item or time, and handles pause, start,
 * stop, release, focus and overlay layers. Callback carries position changes, completion, missing
 * permission, purchase needs and leaving full screen back to the host.
 */
package com.lorvirel.edu.tvplayer.small_window;

import androidx.fragment.app.FragmentActivity;

import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.event.UploadPlayEvent;
import com.lorvirel.edu.tvplayer.widget.EduIVideoView;

import java.util.List;

import solradex.blueprint.app.IBaseView;

public interface SmallWindowPlayMod {

    interface Callback {
        void onCanPlay(int pos);

        void onQuitFull();

        void pausePlay();

        void onCompletion(MediaBean completeAsset);

        void onPlayNoPermission(int playEndPosition);

        void onPlayChange(int position);

        /**
         * Lets the view ask the host whether its activity is currently in front.
         */
        boolean getActivityIsFront();

        void onNeedToBuy();
    }

    /**
     * Extends IBaseView; setCallback wires in the Callback that this view reports through.
     */
    interface View extends IBaseView {

        void setVideoList(List<MediaBean> list);

        void setVideoList(List<MediaBean> list, int position);

        void setHierarchy(int hierarchy);

        void clearViewFocus();

        void setFullVideo();

        void requestViewFocus();

        void setOnContinuedHint(EduIVideoView.OnContinuedHint onContinuedHint);

        void setOnPlayerFrameClickListener(android.view.View.OnClickListener playerFrameClickListener);

        boolean playVideoPosition(int position);

        boolean playVideoPosition(int position, boolean isResetVod);

        /**
         * Takes a list index together with the time to play from.
         */
        void playVideoTimeWithPosition(int position, int time);

        void playVideoItem(MediaBean item);

        @Deprecated
        void playWithUrl(String url);

        void pause();

        boolean isPlaying();

        void start();

        void setCallback(SmallWindowPlayMod.Callback callback);

        void onNeedUploadEvent(UploadPlayEvent.UploadPlayEventType videoStop);

        void hideLayer();

        void showLayer();

        boolean isShowLayer();

        void setActivity(FragmentActivity activity);

        boolean onBackPressed();

        void stop();

        void forceShowLoading();

        void setPreparedSeek(int preparedSeek);

        int getCurDuration();

        int getDuration();

        MediaBean getCurAsset();

        int getPlayIndex();

        void release();
    }
}
