/*
 * Plays a short click sound when focus moves, through one shared instance. The instance holds a
 * SoundPool and AudioManager, which are created lazily the first time playSound runs with
 * isPlaySound on. A Handler debounces playback by 50 ms, so quick focus moves play one sound. The
 * sound's volume follows the music stream's volume. A cached focus listener is also provided,
 * wrapped by FocusedSoundProxy.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.lorvirel.edu.lexue.frontend.FocusedSoundProxy;
import com.lorvirel.edu.lexue.frontend.R;

public class SoundUtil {

    /**
     * The first Context passed to getInstance is kept for good; later contexts are ignored.
     */
    private static SoundUtil mSoundUtil = null;

    private Context mContext = null;
    private SoundPool sp = null;
    private AudioManager am = null;
    private View.OnFocusChangeListener mOnFocusChangeListener = null;

    /**
     * Stream of the sound currently playing, stopped before the next one starts so clicks do not
     * overlap.
     */
    private int proStreamID = 0;
    /**
     * Starts false, so the constructor's initSound call creates nothing. Setting it true makes the
     * next playSound build the pool.
     */
    public boolean isPlaySound = false; // 是否播放焦点移动的声音

    private SoundUtil(Context context) {
        mContext = context;
        initSound();
    }

    /**
     * Double-checked creation; the first caller's thread must have a Looper, because mHandler is
     * built with the no-argument Handler constructor while the instance is created.
     */
    public static SoundUtil getInstance(Context context) {
        if (mSoundUtil == null) {
            synchronized (SoundUtil.class) {
                if (mSoundUtil == null) {
                    mSoundUtil = new SoundUtil(context);
                }
            }
        }
        return mSoundUtil;
    }

    private void initSound() {
        // am and sp are created together, so the sp null check in playSound also covers am.
        if (isPlaySound){
            am = (AudioManager) mContext.getSystemService(Context.AUDIO_SERVICE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
                sp = new SoundPool(2,AudioManager.STREAM_SYSTEM,0);
            }else {
                sp = new SoundPool.Builder().build();
            }
            // The raw sample is loaded once; the handler plays it by sound ID 1, which relies on
            // it being the first sound loaded into this pool.
            sp.load(mContext, R.raw.fouced_sound, 5);
        }
    }

    /**
     * 播放焦点移动时的声音
     */
    public void playSound(){
        if (isPlaySound){
            if (sp == null) {
                initSound();
            }
            // Dropping any pending message before posting a new one means a burst of calls within
            // 50 ms plays the sound once, after the last call.
            mHandler.removeMessages(144);
            mHandler.sendEmptyMessageDelayed(144,50);
        }
    }

    /**
     * Built once and reused, so every caller gets the same wrapped no-op listener.
     */
    public View.OnFocusChangeListener getEmptyFocusListener() {
        if (mOnFocusChangeListener ==  null) {
            mOnFocusChangeListener = (View.OnFocusChangeListener) new FocusedSoundProxy().bind(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) { }
            }, mContext);
        }
        return mOnFocusChangeListener;
    }

    private Handler mHandler = new Handler(){
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what){
                case 144: {
                    float audioMaxVolumn = am.getStreamMaxVolume(AudioManager.STREAM_MUSIC);// 返回当前AudioManager对象的最大音量值
                    float volumnCurrent = am.getStreamVolume(AudioManager.STREAM_MUSIC);//返回当前AudioManager对象的音量值
                    // Scales playback to the music stream volume. For example, a volume of 5 out
                    // of a maximum of 15 gives a ratio of about 0.33 for both channels.
                    float volumnRatio = volumnCurrent / audioMaxVolumn;
                    sp.stop(proStreamID);
                    proStreamID = sp.play(1, volumnRatio, volumnRatio, 1, 0, 1f);
                }
                    break;
            }
        }
    };
}
