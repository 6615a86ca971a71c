/*
 * Holds a Handler and a ReportCash given through init; record posts work to that Handler only once
 * init has set both.
 */
package tv.huan.port_library.add;

import android.os.Handler;
import android.text.TextUtils;

import tv.huan.port_library.cash.ReportCash;

public class Recorder {
    private Handler handler;
    private ReportCash reportCash;

    public void init(Handler handler, ReportCash reportCash) {
        this.handler = handler;
        this.reportCash = reportCash;
    }

    public void record(final String event){
        // Before init, or for a null or empty event, nothing is posted.
        if (handler == null || reportCash == null || TextUtils.isEmpty(event)){
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }
}
