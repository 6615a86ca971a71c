/*
 * Posts a JSON error report to the error-report URL from Constants through OkHttp. The constructor
 * keeps the body; run builds the request on a new OkHttpClient and enqueues it, so run returns
 * before the call finishes. The outcome is only logged.
 */
package tv.huan.ad.net.executorservice;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import tv.huan.ad.bean.Constants;
import tv.huan.ad.util.Log;

public class ErrorReportRunnable implements Runnable{
    public MediaType JSON
            = MediaType.get("application/json; charset=utf-8");
    private String body;
    public ErrorReportRunnable(String body){
        this.body = body;
        Log.e("Tag", "the json="+body);
    }
    @Override
    public void run() {
        // The media type declares utf-8, so the body string is encoded as UTF-8.
        RequestBody requestBody = RequestBody.create(JSON,body);
        Request request = new Request.Builder().url(Constants.getErrorReportUrl()).post(requestBody).build();
        OkHttpClient client = new OkHttpClient().newBuilder().build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("ErrorReportRunnable", "error report failed" +e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Closing releases the connection; the body is never read, so any HTTP status,
                // error codes included, is logged as success.
                response.close();
                Log.e("ErrorReportRunnable", "error report success");
            }
        });
    }

}
