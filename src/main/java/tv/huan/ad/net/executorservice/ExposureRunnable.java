/*
 * Sends one exposure GET request for an ad and reports it if it fails. run sets the given
 * user-agent header, uses a new OkHttpClient and enqueues the call, so the outcome arrives on
 * OkHttp's callback thread. On an I/O failure it builds a map of error code, ad id, stack trace
 * and the URL under a key chosen by the code, and hands it to ErrorReportManager.
 */
package tv.huan.ad.net.executorservice;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tv.huan.ad.bean.Constants;
import tv.huan.ad.net.ErrorReportManager;
import tv.huan.ad.util.ExceptionLog;
import tv.huan.ad.util.Log;

/**
 * 曝光请求的任务
 */
public class ExposureRunnable implements Runnable {
    private String url;
    private String ua;
    private String adid;
    /**
     * Decides which key holds the failed URL; onFailure calls equals on it, so it must not be
     * null.
     */
    private String errorCode;
    public ExposureRunnable(String url,String ua,String adid,String errorCode){
        this.url = url;
        this.ua = ua;
        this.adid = adid;
        this.errorCode = errorCode;
    }
    @Override
    public void run() {
        Request req = new Request.Builder().url(url).header(Constants.UA,ua).build();
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        Call call = client.newCall(req);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Tag", "ok request error");
                HashMap<String,String> errorMap = new HashMap<String, String>();
                errorMap.put(RequestErrorCode.CODE,errorCode);
                errorMap.put(RequestErrorCode.I,adid);

                errorMap.put(RequestErrorCode.ERRORMSG, ExceptionLog.getStackTraceInfo(e));
                // MiddleMonitor passes PVTPM_ERROR, which puts the URL under pvtm's sibling key
                // pvtpm; a code matching no branch leaves the URL out of the report.
                if (errorCode.equals(RequestErrorCode.PVM_ERROR)){
                    errorMap.put(RequestErrorCode.PVM,url);
                }else if (errorCode.equals(RequestErrorCode.PVTPM_ERROR)){
                    errorMap.put(RequestErrorCode.PVTPM,url);
                }else if (errorCode.equals(RequestErrorCode.CLICKM_ERROR)){
                    errorMap.put(RequestErrorCode.CLICKM,url);
                }else if (errorCode.equals(RequestErrorCode.CLICKTPM_ERROR)){
                    errorMap.put(RequestErrorCode.CLICKTPM,url);
                }
                ErrorReportManager.getInstance().addReportTask(errorMap);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("tag", "okrequest successful");
                // Every HTTP status arrives here, including 4xx and 5xx, so only transport
                // failures are reported.
                response.close();
            }
        });
    }
}
