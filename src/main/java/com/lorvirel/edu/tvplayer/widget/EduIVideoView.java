/*
 * Declares the contract between a player screen and its video view. The screen sets a controller,
 * the listeners and a hint view, then starts playback from a MediaBean with its play-list index,
 * or from a bare URL. The view reports back through OnEduMediaListener: player events, missing
 * permission, purchase and login needs, showing and hiding of loading and network errors, media
 * changes, and a position report once a second. Besides the standard MediaPlayerControl calls, it
 * adds source switching at a given position, pause and centre ads, history and event uploads, and
 * control of looping, speed and aspect ratio.
 */
package com.lorvirel.edu.tvplayer.widget;

import android.widget.MediaController;
import android.widget.TextView;

import com.lorvirel.edu.tvplayer.bean.CenterAdBean;
import com.lorvirel.edu.tvplayer.bean.MediaBean;
import com.lorvirel.edu.tvplayer.event.UploadPlayEvent;
import com.lorvirel.edu.tvplayer.provider.VideoPathProvider;

import tv.huan.ad.bean.Ad;

/**
 * The video view of the player screens: plays MediaBeans with their ads, questions and reports,
 * and tells its OnEduMediaListener what the screen has to show.
 */
public interface EduIVideoView extends MediaController.MediaPlayerControl {

    interface OnEduMediaListener {
        void onPrepared(EduIVideoView mp);

        void onBufferingUpdate(EduIVideoView mp, int percent);

        void onCompletion(EduIVideoView mp);

        void onSeekStart(EduIVideoView mp);

        void onSeekComplete(EduIVideoView mp);

        boolean onError(EduIVideoView mp, int what, int extra);

        boolean onInfo(EduIVideoView mp, int what, int extra);

        void onNoPermission(EduIVideoView mp, MediaBean bean, int noPermissionCode);

        void onNeedToBuy();

        void onNeedToLogin();

        void onCanPlay(MediaBean bean);

        void onMediaChange(int position, MediaBean bean);

        void onNeedShowLoading();

        void onNeedHideLoading();

        void onNeedShowNetworkError();

        void onNeedHideNetworkError();

        /**
         * Once a second while playing: the position rounded to permille of the duration, the
         * position and the duration, in milliseconds.
         */
        void seekTime(int seek, int position, int duration);
    }

    interface OnContinuedHint {
        void onNeedShowContinuedHint(String hint);
    }

    void initVideoListener();

    void initVideoLib();

    void setEduMediaController(EduIMediaController mediaController);

    void setTrySeeHintTextView(TextView tv);

    void setOnEduMediaListener(OnEduMediaListener onEduMediaListener);

    void setOnContinuedHint(OnContinuedHint onContinuedHint);

    void playVideoWithBean(MediaBean bean, int playIndex);

    void playWithUrl(String url);

    void requestVideoPath(MediaBean bean, VideoPathProvider.DataBack dataBack);

    /**
     * Takes the new source URL together with the position from which to go on.
     */
    void switchVideoSource(String url, long currentPosition);

    void onVideoPrepared();

    boolean isPlayingAd();

    boolean isShowSoonAdText();

    void needToBuy();

    void needToLogin();

    void releaseBack();

    void release();

    void setIsPrepare(boolean prepare);

    boolean isPrepare();

    boolean isNotLoading();

    boolean isCanPlay();

    void setCanPlay(boolean canPlay);

    boolean isLoadFinish();

    boolean isStartingPoint();

    boolean isBackgroundPlayEnabled();

    void enterBackground();

    void setSpeed(float speed);

    void setLooping(boolean looping);

    boolean isLooping();

    void setAspectRatio(int aspectRatio);

    void showPauseAD();

    void hidePauseAD();

    boolean isShowPauseAd();

    void adClick();

    String getAdId();

    void setAdId(String id);

    void setCenterAdInfo(CenterAdBean bean);

    CenterAdBean getCenterAdInfo();

    void playCenterAd(Ad ad, String adUrl);

    void playCenterImageAd(Ad ad, String imageUrl, int playTime);

    /**
     * Takes the URL to play after a centre ad and the position from which to go on.
     */
    void centerAdAfterPlay(String playUrl, long currentPosition);

    void showsSoonCenterAd(int showTime, EduIMediaController.IOnSoonAdHideCallback callback);

    void upLoadHistory(boolean play);

    void uploadEvent(UploadPlayEvent.UploadPlayEventType eventType);

    String getCurrentPlayUrl();

    MediaBean getCurrentPlaMedia();

    long getCurrentProgress();
}
