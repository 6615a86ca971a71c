/*
 * Implements the volume contract on top of the Android AudioManager, always acting on the music
 * stream and showing the system volume UI on each change.
 */
package solradex.player.volume;

import android.content.Context;
import android.media.AudioManager;

public class VolumeManager implements IVolumeManager {

    private AudioManager mAudioManager;

    public VolumeManager(Context context) {
        // Resolved once from the context; every method below goes through this service.
        mAudioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void upVolume() {
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public void downVolume() {
        mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
    }

    @Override
    public int getMaxVolume() {
        return mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public int getCurrentVolume() {
        return mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void setVolume(int volume) {
        // No clamping happens here; the value goes straight to the music stream, whose upper bound
        // is getMaxVolume().
        mAudioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, AudioManager.FLAG_SHOW_UI);
    }

}
