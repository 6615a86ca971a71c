/*
 * Declares a receiver that takes no action on broadcasts and exposes static, process-wide counters
 * for video play time and prompt count that any code can read or change.
 */
package com.lorvirel.edu.lexue.frontend.receiver;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class TimeReceiver extends BroadcastReceiver {
    //播放视屏时间
    public static int mPlayVedioTime;
    //提示次数, reset when the frequency setting changes
    public static int mFrequency;
    private boolean isRegisterReceiver = false;
    //提示dailog
    private Dialog mDialog;

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
