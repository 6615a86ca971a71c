/*
 * Schedules delayed exposure requests per ad id on the main thread and lets callers cancel the
 * ones not yet fired. addExposureTask posts a Message that carries the ad id and URL list, delayed
 * by a number of seconds, and records its what code under that ad id. When the message runs, the
 * handler drops that code from the record and queues one ExposureRunnable per URL on
 * ExecuteManager. removeExposureTask uses the recorded codes to withdraw an ad's pending messages,
 * and all callers share the counter and map through the single instance.
 */
package tv.huan.ad.net;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

import tv.huan.ad.net.executorservice.ExecuteManager;
import tv.huan.ad.net.executorservice.ExposureRunnable;
import tv.huan.ad.net.executorservice.RequestErrorCode;
import tv.huan.ad.util.Log;
import tv.huan.ad.util.UaUtils;

public class MiddleMonitor {
    private static MiddleMonitor INSTANCE;
    private Context mContext;
    private static String TAG="MiddleMonitor";
    private String defaultUa = "";
    private String huanUa = "";
    /**
     * Ad id to the what codes of its messages still pending; codes leave the list when their
     * message runs or is cancelled, but the key itself stays.
     */
    private HashMap<String,ArrayList<Integer>> adMsgWhats;
    private static String EXPOSUREKEY="exposureUrl";
    private static String ADID="adid";
    /**
     * Shared counter for message codes: each call takes the current value and increments it, so
     * the first task gets 10000 and the next 10001, and removeMessages can target one ad's
     * messages alone.
     */
    private static int TASK=10000;
    private MiddleMonitor(Context mContext) {
        this.mContext = mContext;
        if (adMsgWhats == null){
            adMsgWhats = new HashMap<>();
        }
    }

    /**
     * The whole body runs under the class lock, so only the first call creates the instance, using
     * the context passed then; later contexts are ignored.
     */
    public static MiddleMonitor getInstance(Context context) {
        synchronized(MiddleMonitor.class) {
            if (INSTANCE == null) {
                synchronized(MiddleMonitor.class) {
                    INSTANCE = new MiddleMonitor(context);
                }
            }
            return INSTANCE;
        }
    }

    /**
     * Bound to the main looper, so delayed tasks run on the main thread whichever thread scheduled
     * them.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Bundle bundle = msg.getData();
            if (bundle == null){
                return;
            }
            ArrayList<String> urls = bundle.getStringArrayList(EXPOSUREKEY);
            // Returns before the recorded what is removed, so a message without URLs leaves its
            // code in adMsgWhats.
            if (urls==null || urls.size()==0){
                return;
            }
            String adId = bundle.getString(ADID);

            //执行完毕，删除保存的msg.what
            if (adMsgWhats!=null){
                int what = msg.what;
                ArrayList<Integer> queuedWhats = adMsgWhats.get(adId);
                if (queuedWhats!=null){
                    // The cast selects remove(Object), which deletes the value; with an int, what
                    // 10003 would be taken as list index 10003.
                    queuedWhats.remove(((Integer)what));
                }
            }


            for (String url: urls){
                Log.e("Tag", "will exposure url=" + url);
                String ua = "";
                // URLs containing a.gif, x.gif or r.gif get a UA combined from the context and ad
                // id; all others, empty ones included, get the default UA.
                if (!TextUtils.isEmpty(url) && (url.contains("a.gif") || url.contains("x.gif") || url.contains("r.gif")))
                    ua = UaUtils.combinationUA(mContext, adId);
                else ua = UaUtils.getDefaultUa();
                ExecuteManager.getInstance().addTask(new ExposureRunnable(url, ua, adId, RequestErrorCode.PVTPM_ERROR));
            }
        }
    };

    public synchronized void addExposureTask(int delay,String adId,ArrayList<String> urls){
        Log.e(TAG, "the delay time is==" +delay);
        Message msg = mHandler.obtainMessage();
        msg.what = TASK++;
        Bundle bundle = new Bundle();
        bundle.putString(ADID,adId);
        bundle.putStringArrayList(EXPOSUREKEY, urls);
        msg.setData(bundle);
        // Delay is in seconds: 3 becomes 3000 ms.
        mHandler.sendMessageDelayed(msg,delay*1000);

        ArrayList<Integer> queuedWhats = adMsgWhats.get(adId);
        // Both branches append the new code; a missing or empty list is replaced by a fresh one,
        // and put stores the result.
        if (queuedWhats == null || queuedWhats.size() == 0){
            queuedWhats = new ArrayList<>();
            queuedWhats.add(msg.what);
        }else {
            queuedWhats.add(msg.what);
        }
        adMsgWhats.put(adId,queuedWhats);
    }

    public synchronized void removeExposureTask(String adId){
        ArrayList<Integer> queuedWhats = adMsgWhats.get(adId);
        //如果曝光资源还有对应的Msg任务没有执行，则不再执行
        if (queuedWhats!=null && queuedWhats.size()>0){
            for (Integer queuedWhat: queuedWhats){
                mHandler.removeMessages(queuedWhat);
            }
            // Emptied after the handler's removeMessages calls, so the next addExposureTask for
            // this ad starts a new list.
            queuedWhats.clear();
        }
    }
}
