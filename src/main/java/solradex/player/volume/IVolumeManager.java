/*
 * Contract for stepping, setting and reading an integer volume with a known maximum.
 */
package solradex.player.volume;

public interface IVolumeManager {
    void upVolume();

    void downVolume();

    void setVolume(int volume);

    int getMaxVolume();

    int getCurrentVolume();
}
