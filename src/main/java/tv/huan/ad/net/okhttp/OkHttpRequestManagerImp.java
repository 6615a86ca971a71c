/*
 * Each loadAd builds a fresh OkRequest over one shared OkHttpClient and hands it the callback and
 * an executor that posts to the main looper, so results reach the callback on the main thread.
 */
package tv.huan.ad.net.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import okhttp3.OkHttpClient;

import tv.huan.ad.net.IRequestManager;
import tv.huan.ad.net.RequestCallBack;

/**
 * Loads ads with OkHttp and calls back on the main thread.
 */
public class OkHttpRequestManagerImp implements IRequestManager {
    private final OkHttpClient client = new OkHttpClient();
    private final Executor mainExecutor = new Executor() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void execute(Runnable command) {
            // Posting always defers the command, even when already on the main thread.
            handler.post(command);
        }
    };

    @Override
    public void loadAd(String adId, String url, String ua, RequestCallBack back) {
        OkRequest request = new OkRequest(mainExecutor);
        request.setListener(back);
        request.loadAd(client, adId, url, ua, "");
    }
}
