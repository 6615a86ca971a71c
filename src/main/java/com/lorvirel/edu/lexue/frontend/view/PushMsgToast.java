/*
 * Shows a text message in a toast-type window pinned near the top right of the screen and removes
 * it after a given number of seconds. makeText builds it with the application context. show adds
 * the view to the WindowManager and schedules its removal on a Timer thread. cancel stops the
 * timer and removes the view if it is still attached. Each instance owns one Timer that is
 * cancelled after the first removal, so a second show throws IllegalStateException when it
 * schedules.
 */
package com.lorvirel.edu.lexue.frontend.view;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.lorvirel.edu.lexue.frontend.app.EduApp;
import com.lorvirel.edu.lexue.frontend.R;

import java.util.Timer;
import java.util.TimerTask;

public class PushMsgToast {
    private View mView;
    private WindowManager.LayoutParams params;
    private double time;
    private WindowManager wdm;
    private Timer timer ;

    private PushMsgToast(Context context, String text, double time){
        wdm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        timer = new Timer();
        mView = LayoutInflater.from(context).inflate(R.layout.toast_push_msg, null);
        TextView textView = (TextView) mView.findViewById(R.id.tv_msg);
        textView.setText(text);
        params = new WindowManager.LayoutParams();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;

        params.windowAnimations = android.R.style.Animation_Toast;
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        params.setTitle("Toast");
        // The window can't take key focus or touches, so input still reaches the app underneath,
        // and the screen stays on while it is shown.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        // TOP and RIGHT are separate bits, so adding them equals OR-ing them; x and y are then
        // offsets from the right and top edges.
        params.gravity = Gravity.TOP +Gravity.RIGHT;
        params.y=context.getResources().getDimensionPixelOffset(R.dimen.y90);
        params.x=context.getResources().getDimensionPixelOffset(R.dimen.x80);
        this.time = time ;
    }

    public static PushMsgToast makeText(String text, double time){
        PushMsgToast toast = new PushMsgToast(EduApp.getInstance(), text, time);
        return toast;
    }

    public void show() {
        wdm.addView(mView, params);

        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The removal runs on the Timer's own background thread, not the UI thread.
                wdm.removeView(mView);
                timer.cancel();
            }
        } , (long)(time * 1000));
    }

    public void cancel() {
        timer.cancel();
        // The window token is non-null only while the view is attached, so calling cancel after
        // the timed removal does not try to remove it again.
        if (mView.getWindowToken() != null) {
            wdm.removeView(mView);
        }
    }
}
