/*
 * Builds and initializes player managers from two fixed presets: an embedded, non-fullscreen home
 * preset that plays nothing until asked, and a fullscreen preset that autoplays, moves to the next
 * item and loops. Each factory call builds a dimension model, wraps it in a configuration with a
 * URL provider, then creates a new VideoPlayerManager and calls init on it before returning, so
 * every call yields a separate, ready instance. The hardware-decoder flag is read from the stored
 * player settings at build time, so a settings change only affects managers created afterwards.
 */
package com.lorvirel.edu.lexue.frontend.player;

import android.content.Context;

import com.lorvirel.edu.lexue.frontend.utils.ContextWrapper;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.MockUrlProvider;
import com.lorvirel.edu.lexue.frontend.view.homeWaterfall.cell.VideoUrlProvider;
import com.lorvirel.edu.tvplayer.PlayerSettings;

import solradex.player.manager.IPlayerManager;
import solradex.player.manager.PlayerConfiguration;
import solradex.player.manager.VideoPlayerManager;
import solradex.player.model.PlayerDimensionModel;

public class PlayerManagerFactory {
    public static IPlayerManager generateHomeVideoPlayerManager(Context context) {
        PlayerDimensionModel playerModel = new PlayerDimensionModel.Builder(context)
                .setFullScreen(false)
                .build();
        PlayerConfiguration playerConfiguration = new PlayerConfiguration.Builder(context)
                .setDebug(false)
                .setAutoPlay(false)
                .setAutoPlayNext(false)
                .setPlayerDimension(playerModel)
                .setLoopPlay(false)
                .addUrlProvider(new VideoUrlProvider())
                .setUsingHardwareDecoder(playerUsingHardwareDecoder())
                .build();
        IPlayerManager playerManager = new VideoPlayerManager();
        // init must run before the manager is handed out, because callers use the returned manager
        // directly without configuring it.
        playerManager.init(playerConfiguration);
        return playerManager;
    }

    public static IPlayerManager generateTestVideoPlayerManager(Context context) {
        PlayerDimensionModel playerModel = new PlayerDimensionModel.Builder(context)
                .setFullScreen(true)
                .build();
        PlayerConfiguration playerConfiguration = new PlayerConfiguration.Builder(context)
                .setDebug(false)
                .setAutoPlay(true)
                .setAutoPlayNext(true)
                .setLoopPlay(true)
                .setLoopPlayTime(3)
                .setPlayerDimension(playerModel)
                .addUrlProvider(new MockUrlProvider())
                .setUsingHardwareDecoder(playerUsingHardwareDecoder())
                .build();
        IPlayerManager playerManager = new VideoPlayerManager();
        playerManager.init(playerConfiguration);
        return playerManager;
    }

    private static boolean playerUsingTextureViewRender() {
        return false;
    }

    public static boolean playerUsingHardwareDecoder() {
        // Reads settings through the context held by ContextWrapper rather than a caller's
        // context, so this static method needs no Context argument.
        return PlayerSettings.getInstance(ContextWrapper.getContext()).getUsingHardwareDecoder();
    }
}
