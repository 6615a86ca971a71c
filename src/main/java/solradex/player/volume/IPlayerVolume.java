/*
 * Contract for separate left and right channel volume levels as floats.
 */
package solradex.player.volume;

public interface IPlayerVolume {
  void setLeftVolume(float volume);

  void setRightVolume(float volume);

  float getLeftVolume();

  float getRightVolume();
}
