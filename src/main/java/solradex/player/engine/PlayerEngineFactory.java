/*
 * Creates player engines by loading a fixed class name through reflection and calling its public
 * constructor that takes a PlayerEngineBuilder. Each public getter pairs one engine kind with one
 * fully qualified class name, writes a debug log line when debug logging is enabled, and delegates
 * to getPlayerEngineByName. Because of this, engine classes are bound only at runtime, and a class
 * absent from the build yields null instead of a compile error.
 */
package solradex.player.engine;

import android.util.Log;

import java.lang.reflect.Constructor;

import solradex.player.logging.PLog;

public class PlayerEngineFactory {

    /**
     * Returns null when the named engine class cannot be loaded or built, so callers must check
     * the result before use.
     */
    public static IPlayerEngine getRealUrlPlayerEngine(PlayerEngineBuilder builder) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#BasePlayerManager--------getRealUrlPlayerEngine--->>>>>");
        }
        return getPlayerEngineByName(builder, "solradex.player.ijk.engine.IJKADPlayerEngine");
    }

    public static IPlayerEngine getRealUrlTransparentBgPlayerEngine(PlayerEngineBuilder builder) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#BasePlayerManager--------getRealUrlTransparentBgPlayerEngine--->>>>>");
        }
        return getPlayerEngineByName(builder, "solradex.player.ijk.engine.IJKTransparentBgPlayerEngine");
    }

    public static IPlayerEngine getParseUrlPlayerEngine(PlayerEngineBuilder builder) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#BasePlayerManager--------getParseUrlPlayerEngine--->>>>>");
        }
        return getPlayerEngineByName(builder, "solradex.player.ijk.engine.IJKVideoPlayerEngine");
    }

    // 流程广告引擎
    public static IPlayerEngine getParserADPlayerEngine(PlayerEngineBuilder builder) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#BasePlayerManager--------getFlowADPlayerEngine--->>>>>");
        }
        return getPlayerEngineByName(builder, "solradex.player.ad.engine.ADParserPlayerEngine");
    }

    //图片播放器

    public static IPlayerEngine getImagePlayerEngine(PlayerEngineBuilder builder) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#BasePlayerManager--------getImagePlayerEngine--->>>>>");
        }
        return getPlayerEngineByName(builder, "solradex.player.image.engine.ImagePlayerEngine");
    }

    public static IPlayerEngine getAlphaPlayerEngine(PlayerEngineBuilder builder) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#BasePlayerManager--------getAlphaPlayerEngine--->>>>>");
        }
        return getPlayerEngineByName(builder, "solradex.player.alpha.engine.AlphaVideoPlayerEngine");
    }

    public static IPlayerEngine getTransparentPlayerEngine(PlayerEngineBuilder builder) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#BasePlayerManager--------getTransparentPlayerEngine--->>>>>");
        }
        return getPlayerEngineByName(builder, "solradex.player.transparent.engine.TransparentVideoPlayerEngine");
    }

    // 混合广告引擎
    public static IPlayerEngine getMixedADPlayerEngine(PlayerEngineBuilder builder) {
        if (PLog.isLoggable(Log.DEBUG)) {
            PLog.d("PlayerManager", "#BasePlayerManager--------getMixedADPlayerEngine--->>>>>");
        }
        return getPlayerEngineByName(builder, "solradex.player.ad.engine.ADPlayerEngine");
    }

    /**
     * Any Throwable is caught, printed and turned into a null return. This covers a missing class,
     * a class without a public constructor taking a PlayerEngineBuilder, a constructor that
     * throws, and a class that does not implement IPlayerEngine.
     */
    public static IPlayerEngine getPlayerEngineByName(PlayerEngineBuilder builder, String className) {
        try {
            Class<?> engineClass = Class.forName(className);
            // getConstructor only finds public constructors, so an engine class needs a public one
            // with exactly this single parameter type.
            Constructor<?> constructor = engineClass.getConstructor(PlayerEngineBuilder.class);
            return (IPlayerEngine) constructor.newInstance(builder);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        return null;
    }
}
