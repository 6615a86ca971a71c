/*
 * Measures frame rate while monitoring runs: a Choreographer callback counts frames, and a Timer
 * task each second turns the count since its last sample into frames per second. Valid samples go
 * to fpsList, which drives the average, highest and lowest rates. On stop both sources halt and
 * the three figures go to the FPSAnalyzeManager set by init.
 */
package solradex.analysis.monitor;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.Choreographer;

import androidx.annotation.RequiresApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import solradex.analysis.FPSAnalyzeManager;
import solradex.analysis.logging.ALog;

@RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
public class FPSMonitor implements IMonitor, Choreographer.FrameCallback {
    private FPSInfo fpsInfo;
    private Timer fpsTimer;
    private Context context;
    private FPSAnalyzeManager fpsAnalyzeManager;

    private static final long DEFAULT_FPS_TIMEOUT = 1000;

    /**
     * doFrame writes the latest frame time and the count, and calculateFPS reads and resets them;
     * both hold the instance lock, and frame times share System.nanoTime's time base.
     */
    private long mLastFrameTimeNanos = 0;
    private long mFrameTimeNanos = 0;
    private int mFpsCount = 0;
    /**
     * Per-second samples behind the average; cleared each time the timer starts or stops.
     */
    private List<Integer> fpsList = Collections.synchronizedList(new ArrayList<Integer>());

    private int averageFPS = 0;
    /**
     * Highest and lowest sample of this session. lowFPS stays 0 until a positive sample arrives.
     */
    private int heightFPS = 0;
    private int lowFPS = 0;


    private static final String TAG = "FPSMonitor";

    private static FPSMonitor instance;

    private FPSMonitor() {
    }

    public static FPSMonitor getInstance() {
        synchronized (FPSMonitor.class) {
            if (instance == null) {
                instance = new FPSMonitor();
            }
        }
        return instance;
    }

    public void init(Context context) {
        this.context = context;
        fpsAnalyzeManager = FPSAnalyzeManager.getInstance();
    }

    @Override
    public void startMonitor() {
        // Seeds the baseline and clears the count and the figures, so the first rate is measured
        // from the moment monitoring starts and the report holds this session's samples only.
        mLastFrameTimeNanos = System.nanoTime();
        mFpsCount = 0;
        averageFPS = 0;
        heightFPS = 0;
        lowFPS = 0;
        // Removing first keeps the callback queued once; a second copy would count every frame
        // twice.
        Choreographer.getInstance().removeFrameCallback(this);
        Choreographer.getInstance().postFrameCallback(this);
        startFPSTimer();

    }

    @Override
    public void stopMonitor() {
        stopFPSTimer();
        Choreographer.getInstance().removeFrameCallback(this);

        try {
            // Without init the manager is null and nothing is reported; any Throwable from it is
            // caught, so stopping still completes.
            if (fpsAnalyzeManager != null) {
                fpsAnalyzeManager.onFPSEvent(heightFPS, lowFPS, averageFPS);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public FPSInfo getFpsInfo() {
        return fpsInfo;
    }


    /**
     * Frames counted since the baseline divided by the seconds elapsed, truncated: 58 frames over
     * 0.97 s gives 59.79, returned as 59, and the baseline moves to the latest frame.
     */
    private synchronized int calculateFPS() {
        // A zero baseline takes the latest frame time as the start and yields no sample.
        if (mLastFrameTimeNanos == 0) {
            mLastFrameTimeNanos = mFrameTimeNanos;
            return -1;
        }
        float dt = (mFrameTimeNanos - mLastFrameTimeNanos) / 1000000000.0f;
        int fpsResult = -1;
        // With no new frames, or a latest frame not after the baseline, -1 is returned and
        // baseline and count are kept, so the next window spans longer.
        if (mFpsCount > 0 && dt > 0) {
            fpsResult = (int) (mFpsCount / dt);
            mLastFrameTimeNanos = mFrameTimeNanos;
            mFpsCount = 0;
            if (ALog.isLoggable(Log.DEBUG)) {
                ALog.d(TAG, "#----calculateFPS---->>>>>fpsResult:" + fpsResult);
            }
        }
        return fpsResult;
    }

    private void startFPSTimer() {
        stopFPSTimer();
        if (fpsTimer == null) {
            fpsTimer = new Timer();
        }

        // First run immediately, then every 1000 ms on the Timer's own thread.
        fpsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                int fps = calculateFPS();
                // Only valid samples are stored, and the stored values feed the average.
                if (fps >= 0) {
                    fpsList.add(fps);
                }
                // Runs for -1 as well; the average is recomputed from stored samples, and the min
                // and max checks ignore -1.
                calculate(fps);

                if (ALog.isLoggable(Log.DEBUG)) {
                    ALog.d(TAG, "#----fps---->>>>>fps:" + fps);
                }

            }
        }, 0, DEFAULT_FPS_TIMEOUT);
    }

    private void calculate(int fps) {
        synchronized (fpsList) {
            if (fpsList != null && fpsList.size() > 0) {
                int total = 0;
                for (Integer item : fpsList) {
                    total = total + item;
                }
                // Integer division: samples 60, 58 and 59 give 177 / 3 = 59.
                averageFPS = total / fpsList.size();
                if (heightFPS < fps) {
                    heightFPS = fps;
                }
                // 0 means no lowest value recorded yet
                if ((lowFPS == 0 || lowFPS > fps) && fps > 0) {
                    lowFPS = fps;
                }
            }
        }
    }

    private void stopFPSTimer() {
        try {
            if (fpsTimer != null) {
                fpsTimer.cancel();
                fpsTimer = null;
            }
            if (fpsList != null) {
                fpsList.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doFrame(long frameTimeNanos) {
        synchronized (this) {
            mFpsCount++;
            mFrameTimeNanos = frameTimeNanos;
        }
        // Re-posting from inside the callback keeps it running every frame until
        // removeFrameCallback.
        Choreographer.getInstance().postFrameCallback(this);
    }
}
