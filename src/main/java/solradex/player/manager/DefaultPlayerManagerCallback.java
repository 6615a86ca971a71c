/*
 * Gives each IPlayerManagerCallback method it overrides an empty body, so a subclass overrides
 * only the events it needs and the rest do nothing. The class is abstract, so it is only used
 * through a subclass, which can be passed to IPlayerManager.registerPlayerManagerCallback.
 */
package solradex.player.manager;

import java.util.List;

import solradex.player.aspect.AspectRatio;
import solradex.player.auth.IAuth;
import solradex.player.definition.Definition;
import solradex.player.engine.PlayerEngineStatus;
import solradex.player.model.IPlay;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.IVideo;
import solradex.player.model.IVideoSeries;
import solradex.player.model.IVideoUrl;
import solradex.player.player.PlayerError;
import solradex.player.player.PlayerStatus;

/**
 * default playerManager callback
 * with empty callback
 *
 */
public abstract class DefaultPlayerManagerCallback implements IPlayerManagerCallback {

    @Override
    public void onPlayerStatusChanged(PlayerStatus playerStatus) {

    }

    @Override
    public void onPlayVideo(IVideo video) {

    }

    @Override
    public void onPlayInfo(IPlay play) {

    }

    @Override
    public void onPlayUrl(IVideoUrl videoUrl) {

    }

    /**
     * The flag separates an attempt started by a user click from one that was not; this default
     * ignores both cases.
     */
    @Override
    public void onNoUrlCanPlay(boolean isUserClick) {

    }

    @Override
    public void onPlaySeries(IVideoSeries videoSeries) {

    }

    @Override
    public void onAllSeriesChanged(List<IVideoSeries> seriesList) {

    }

    @Override
    public void onNoSeriesCanPlay(boolean isUserClick) {

    }

    /**
     * The three AD callbacks mirror the ordinary series, status and play-info callbacks for ad
     * playback; a subclass that skips them gets no reaction to ads.
     */
    @Override
    public void onPlayADSeries(IVideoSeries videoSeries) {

    }

    @Override
    public void onADPlayerStatusChanged(PlayerStatus playerStatus) {

    }

    @Override
    public void onPlayADInfo(IPlay play) {

    }

    /**
     * Receives a position and a duration, both longs; a subclass that shows progress must override
     * this, since the default drops every update.
     */
    @Override
    public void onPlayerProgressChanged(long currentPosition, long duration) {

    }

    @Override
    public void onPlayerManagerStatusChanged(PlayerManagerStatus playerManagerStatus) {

    }

    @Override
    public void onPlayerError(PlayerError error) {

    }

    @Override
    public void onPlayerDimensionChanged(IPlayerDimension playerDimension) {

    }

    @Override
    public void onPlayerEngineStatusChanged(PlayerEngineStatus playerEngineStatus) {

    }

    @Override
    public void onPlayerAuthorized(IAuth auth) {

    }

    /**
     * The list callbacks report the whole set of choices and the single-item callbacks report the
     * one now chosen; overriding only one of a pair leaves the other ignored.
     */
    @Override
    public void onAllDefinitionChanged(List<Definition> definitionList) {

    }

    @Override
    public void onDefinitionChanged(Definition definition) {

    }

    @Override
    public void onAllAspectRatioChanged(List<AspectRatio> aspectRatios) {

    }

    @Override
    public void onAspectRatioChanged(AspectRatio aspectRatio) {

    }

    /**
     * Full-screen entry and exit come as a pair, so a subclass that tracks full-screen state
     * should override both, or its state can stay set after exit.
     */
    @Override
    public void onEnterFullScreen() {

    }

    @Override
    public void onExitFullScreen() {

    }
}
