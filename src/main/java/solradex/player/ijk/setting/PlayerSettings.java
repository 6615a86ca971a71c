/*
 * Singleton over a private SharedPreferences file. Each setter writes one boolean with apply,
 * which updates memory at once and saves in the background, and returns this for chaining.
 */
package solradex.player.ijk.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stored ijk player settings: which render views are enabled and whether Android's own player is
 * chosen instead of ijk.
 */
public class PlayerSettings {
    private static PlayerSettings instance;
    private final SharedPreferences preferences;

    private PlayerSettings(Context context) {
        // Holds the application context, so the process-wide instance does not keep the caller's
        // context alive.
        preferences = context.getApplicationContext().getSharedPreferences("ijk_player_settings", Context.MODE_PRIVATE);
    }

    public static synchronized PlayerSettings getInstance(Context context) {
        if (instance == null) {
            instance = new PlayerSettings(context);
        }
        return instance;
    }

    public PlayerSettings setEnableSurfaceView(boolean enable) {
        preferences.edit().putBoolean("enable_surface_view", enable).apply();
        return this;
    }

    public PlayerSettings setEnableTextureView(boolean enable) {
        preferences.edit().putBoolean("enable_texture_view", enable).apply();
        return this;
    }

    public boolean isAndroidPlayer() {
        // false when the key was never stored.
        return preferences.getBoolean("android_player", false);
    }
}
