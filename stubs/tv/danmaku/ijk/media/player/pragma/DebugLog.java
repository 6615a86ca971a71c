// Stand-in for ijkplayer's DebugLog, which no registry serves.
package tv.danmaku.ijk.media.player.pragma;

public class DebugLog {
    public static void printStackTrace(Throwable e) {
        e.printStackTrace();
    }
}
