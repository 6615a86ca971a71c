// Stand-in for ijkplayer's ITrackInfo, which no registry serves: the project only builds empty arrays of it.
package tv.danmaku.ijk.media.player.misc;

public interface ITrackInfo {
}
