/*
 * A playback position and a flag for starting from it, both settable.
 */
package solradex.player.model;

public interface IPosition {
    long getPosition();

    void setPosition(long position);

    boolean playWithPosition();

    void setPlayWithPosition(boolean playWithPosition);
}
