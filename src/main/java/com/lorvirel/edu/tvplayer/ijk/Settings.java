package com.lorvirel.edu.tvplayer.ijk;

import android.content.Context;

import com.lorvirel.edu.tvplayer.PlayerSettings;

/**
 * The ijk player choice as the settings screen reads it; it is kept in PlayerSettings.
 */
public class Settings {
    private final PlayerSettings mPlayerSettings;

    public Settings(Context context) {
        mPlayerSettings = PlayerSettings.getInstance(context.getApplicationContext());
    }

    /**
     * 1 is the system player, 2 the ijk (soft) player.
     */
    public int getPlayer() {
        return mPlayerSettings.getPlayer();
    }

    public boolean getUsingMediaCodec() {
        return mPlayerSettings.getUsingMediaCodec();
    }
}
