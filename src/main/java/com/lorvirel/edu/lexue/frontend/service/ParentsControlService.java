package com.lorvirel.edu.lexue.frontend.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.lorvirel.edu.lexue.frontend.activity.ParentControlHintActivity;
import com.lorvirel.edu.lexue.frontend.receiver.TimeReceiver;
import com.lorvirel.edu.lexue.frontend.utils.Preferences;

import java.util.Calendar;

/**
 * Parent control: while the switch ("parents_control_switch") is on, counts the minutes of use in
 * TimeReceiver and opens the hint screen once "parents_control_duration" minutes have passed, or
 * at any minute outside the hours from "parents_control_first_time" to
 * "parents_control_second_time", at most "parents_control_frequency" times. Each start re-reads
 * the settings.
 */
public class ParentsControlService extends Service {

    private static final long MINUTE = 60 * 1000L;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            onMinute(Calendar.getInstance().get(Calendar.HOUR_OF_DAY));
            mHandler.postDelayed(this, MINUTE);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mHandler.removeCallbacks(mTick);
        if (Preferences.getBoolean(this, "parents_control_switch", true)) {
            mHandler.postDelayed(mTick, MINUTE);
        }
        return START_STICKY;
    }

    /** One minute of use at the given hour; true when the hint screen was opened. */
    boolean onMinute(int hour) {
        TimeReceiver.mPlayVedioTime++;
        boolean inHours = hour >= Preferences.getInt(this, "parents_control_first_time", 9)
                && hour < Preferences.getInt(this, "parents_control_second_time", 24);
        boolean overTime = TimeReceiver.mPlayVedioTime >= Preferences.getInt(this, "parents_control_duration", 60);
        if ((!inHours || overTime) && TimeReceiver.mFrequency < Preferences.getInt(this, "parents_control_frequency", 1000)) {
            TimeReceiver.mFrequency++;
            TimeReceiver.mPlayVedioTime = 0;
            startActivity(new Intent(this, ParentControlHintActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
