/*
 * Holds one player manager's options, built through Builder. build fills in a default dimension;
 * the constructor copies the builder's values and creates the UI manager. The UI configuration
 * reads the same dimension object, so full-screen and size changes made here are seen there.
 * Context, debug, auto-play and hardware-decoder stay as built, while auto-play-next, looping and
 * loop time may be changed by setters; the volume starts as a default PlayerVolumeModel. release
 * empties the three provider maps.
 */
package solradex.player.manager;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import solradex.player.auth.IAuthProvider;
import solradex.player.model.IPlayerDimension;
import solradex.player.model.PlayerDimensionModel;
import solradex.player.parser.IUrlProvider;
import solradex.player.provider.ProviderType;
import solradex.player.utils.Preconditions;
import solradex.player.volume.IPlayerVolume;
import solradex.player.volume.PlayerVolumeModel;
import solradex.player.watermark.IWatermarkProvider;

/**
 * Settings of one player manager. Each configuration owns its own UI manager, so two managers
 * need two configurations.
 */
public class PlayerConfiguration {
    private final Context context;
    private final boolean isDebug;
    private final boolean autoPlayVideo;
    private final boolean usingHardwareDecoder;
    private boolean autoPlayNext;
    private boolean loopPlay;
    private int loopPlayTime;
    private IPlayerDimension playerDimension;
    private IPlayerVolume playerVolume;
    private IPlayerUIManager playerUIManager;
    /**
     * One URL provider per ProviderType; this is the builder's own map, not a copy, so later
     * addUrlProvider calls on that builder change it.
     */
    private Map<ProviderType, IUrlProvider> urlParserList;
    /**
     * The watermark and auth maps start empty and are reached only through their getters, which
     * return the live maps for callers to fill.
     */
    private Map<ProviderType, IWatermarkProvider> watermarkProviderList = new HashMap<>();
    private Map<ProviderType, IAuthProvider> authProviderList = new HashMap<>();

    public PlayerConfiguration(Builder builder) {
        this.context = builder.context;
        this.isDebug = builder.isDebug;
        this.autoPlayVideo = builder.autoPlay;
        this.autoPlayNext = builder.autoPlayNext;
        this.loopPlay = builder.loopPlay;
        this.loopPlayTime = builder.loopPlayTime;
        this.usingHardwareDecoder = builder.usingHardwareDecoder;
        this.playerDimension = builder.playerDimension;
        // No builder option sets the volume, so each configuration starts with the default model;
        // setPlayerVolume replaces it.
        this.playerVolume = new PlayerVolumeModel.Builder().build();
        this.urlParserList = builder.urlParserList;
        // Each configuration makes its own UI manager, initialized with the context and the same
        // dimension object this configuration keeps.
        BasePlayerUIManager uiManager = new BasePlayerUIManager();
        uiManager.init(new PlayerUIConfiguration(context, playerDimension));
        this.playerUIManager = uiManager;
    }

    public Context getContext() {
        return context;
    }

    public boolean isDebug() {
        return isDebug;
    }

    /**
     * A new manager starts enabled.
     */
    public boolean isEnabled() {
        return true;
    }

    public boolean isAutoPlayVideo() {
        return autoPlayVideo;
    }

    public boolean isAutoPlayNext() {
        return autoPlayNext;
    }

    public void setAutoPlayNext(boolean autoPlayNext) {
        this.autoPlayNext = autoPlayNext;
    }

    public boolean isLoopPlay() {
        return loopPlay;
    }

    public void setLoopPlay(boolean loopPlay) {
        this.loopPlay = loopPlay;
    }

    public int getLoopPlayTime() {
        return loopPlayTime;
    }

    public void setLoopPlayTime(int loopPlayTime) {
        this.loopPlayTime = loopPlayTime;
    }

    /**
     * The root view is shown whenever a series starts.
     */
    public boolean isAutoShowPlayerView() {
        return true;
    }

    /**
     * Playback resumes when the network comes back.
     */
    public boolean isNetworkConnectedAutoPlay() {
        return true;
    }

    public boolean isUsingHardwareDecoder() {
        return usingHardwareDecoder;
    }

    public boolean isUsingTextureViewRender() {
        // A constant false; no builder option changes it.
        return false;
    }

    /**
     * These read the dimension live, so a change through setFullScreen or the dimension's own
     * setters shows at once.
     */
    public boolean isFullScreen() {
        return playerDimension.isFullScreen();
    }

    public void setFullScreen(boolean fullScreen) {
        playerDimension.setFullScreen(fullScreen);
    }

    public int getFullPlayerWidth() {
        return playerDimension.getFullPlayerWidth();
    }

    public int getFullPlayerHeight() {
        return playerDimension.getFullPlayerHeight();
    }

    public int getDefaultPlayerWidth() {
        return playerDimension.getDefaultPlayerWidth();
    }

    public int getDefaultPlayerHeight() {
        return playerDimension.getDefaultPlayerHeight();
    }

    public IPlayerDimension getPlayerDimension() {
        return playerDimension;
    }

    public void setPlayerDimension(IPlayerDimension playerDimension) {
        this.playerDimension = Preconditions.checkNotNull(playerDimension);
        // Pushes the new dimension into the UI configuration so both keep reading one object;
        // otherwise the UI would keep the old size.
        playerUIManager.getPlayerUIConfiguration().setPlayerViewSize(this.playerDimension);
    }

    public IPlayerVolume getPlayerVolume() {
        return playerVolume;
    }

    public void setPlayerVolume(IPlayerVolume playerVolume) {
        this.playerVolume = Preconditions.checkNotNull(playerVolume);
    }

    public IPlayerUIManager getPlayerUIManager() {
        return playerUIManager;
    }

    public Map<ProviderType, IUrlProvider> getUrlParserList() {
        return urlParserList;
    }

    public Map<ProviderType, IWatermarkProvider> getWatermarkProviderList() {
        return watermarkProviderList;
    }

    public Map<ProviderType, IAuthProvider> getAuthProviderList() {
        return authProviderList;
    }

    /**
     * Clears the maps in place; the URL map is the builder's, so that builder's providers are
     * emptied too, and a second release finds empty maps.
     */
    public void release() {
        urlParserList.clear();
        watermarkProviderList.clear();
        authProviderList.clear();
    }

    public static class Builder {
        private final Context context;
        private boolean isDebug;
        /**
         * Defaults: auto-play and auto-play-next on; debug, looping and hardware decoding off;
         * loop time 0; no dimension.
         */
        private boolean autoPlay = true;
        private boolean autoPlayNext = true;
        private boolean loopPlay;
        private int loopPlayTime;
        private boolean usingHardwareDecoder;
        private IPlayerDimension playerDimension;
        private final Map<ProviderType, IUrlProvider> urlParserList = new HashMap<>();

        public Builder(Context context) {
            this.context = Preconditions.checkNotNull(context);
        }

        public Builder setDebug(boolean debug) {
            this.isDebug = debug;
            return this;
        }

        public Builder setAutoPlay(boolean autoPlay) {
            this.autoPlay = autoPlay;
            return this;
        }

        public Builder setAutoPlayNext(boolean autoPlayNext) {
            this.autoPlayNext = autoPlayNext;
            return this;
        }

        public Builder setLoopPlay(boolean loopPlay) {
            this.loopPlay = loopPlay;
            return this;
        }

        public Builder setLoopPlayTime(int loopPlayTime) {
            this.loopPlayTime = loopPlayTime;
            return this;
        }

        public Builder setPlayerDimension(IPlayerDimension playerDimension) {
            this.playerDimension = playerDimension;
            return this;
        }

        /**
         * One provider per type: a second provider of the same type replaces the first.
         */
        public Builder addUrlProvider(IUrlProvider urlProvider) {
            // Example: adding two providers that report the same type leaves only the second in
            // the map.
            urlParserList.put(urlProvider.getProviderType(), urlProvider);
            return this;
        }

        public Builder setUsingHardwareDecoder(boolean usingHardwareDecoder) {
            this.usingHardwareDecoder = usingHardwareDecoder;
            return this;
        }

        /**
         * Without a dimension, the player is windowed with the screen as its full-screen size.
         */
        public PlayerConfiguration build() {
            if (playerDimension == null) {
                // The default dimension is built from the builder's context here, so the screen is
                // measured when build runs.
                playerDimension = new PlayerDimensionModel.Builder(context).build();
            }
            return new PlayerConfiguration(this);
        }
    }
}
