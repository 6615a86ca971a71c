/*
 * Sends an ad request through a caller-supplied OkHttpClient with user-agent and cookie headers.
 * The OkHttp callback wraps the body string or an exception in a Delivery and passes it to the
 * constructor's executor, so the listener runs wherever that executor runs. Delivery reads the
 * listener only then, so setListener must come before the response arrives.
 */
package tv.huan.ad.net.okhttp;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import tv.huan.ad.bean.Constants;
import tv.huan.ad.net.RequestCallBack;
import tv.huan.ad.util.Log;

public class OkRequest {
    private RequestCallBack listener;
    public RequestCallBack getListener() {
        return listener;
    }

    public void setListener(RequestCallBack listener) {
        this.listener = listener;
    }

    private Executor mExecutor;

    public OkRequest(Executor executor){
        this.mExecutor = executor;
    }

    public void loadAd(OkHttpClient client,String adid, String url, String ua, String cookie) {
        Request request = new Request.Builder().url(url).header(Constants.UA, ua).header(Constants.COOKIE,cookie).build();
        Call call = client.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e("Tag", "ok request error");
                mExecutor.execute(new Delivery(OkRequest.this,null,e));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                Log.e("tag", "okrequest successful");
                // A non-2xx status or missing body becomes an Exception carrying the HTTP message,
                // delivered through requestFail.
                if(response.isSuccessful() && response.body()!=null){
                    // string() reads the whole body and closes it, so only the failure branch
                    // needs an explicit close.
                    mExecutor.execute(new Delivery(OkRequest.this, response.body().string(), null));
                }else {
                    mExecutor.execute(new Delivery(OkRequest.this,null,new Exception(response.message())));
                    response.close();
                }
            }
        });
    }
}
