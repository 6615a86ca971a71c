package tv.huan.ad.sdk;

import android.content.Context;

import java.util.ArrayList;

import tv.huan.ad.bean.Content;
import tv.huan.ad.net.MiddleMonitor;

/**
 * What the app calls of the ad SDK.
 */
public class HuanAD {
    private static HuanAD instance;

    public static synchronized HuanAD getInstance() {
        if (instance == null) {
            instance = new HuanAD();
        }
        return instance;
    }

    /**
     * Reports that a content of the ad slot pid is shown: its exposure URLs are pinged after delay
     * seconds, unless the exposure of that slot is cancelled first.
     */
    public void exposureSpecificAd(Context context, Content content, String pid, int delay) {
        if (content == null || content.getPvm() == null || content.getPvm().isEmpty()) {
            return;
        }
        MiddleMonitor.getInstance(context.getApplicationContext())
                .addExposureTask(delay, pid, new ArrayList<>(content.getPvm()));
    }
}
