/*
 * Holds the static networking setup. It keeps a map from header keys to base URLs, filled by the
 * init and set methods, and builds OkHttp clients with a pass-through trust manager, timeouts and
 * interceptors. It also lazily builds one shared Retrofit whose Gson runs ApiTypeAdapterFactory
 * and StringNullAdapter. getClient reads the URL under HTTP_BASE_URL_HEADER, so that entry must
 * exist before the first call. The singleton instance only exists to run CommonLibrary.init once.
 */
package com.lorvirel.common.newtwork;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorvirel.common.CommonLibrary;
import com.lorvirel.common.newtwork.Api.ApiTypeAdapterFactory;
import com.lorvirel.common.newtwork.interceptor.ApiInterceptor;
import com.lorvirel.common.newtwork.interceptor.HttpLoggingInterceptor;
import com.lorvirel.common.utils.StringNullAdapter;
import com.ihsanbal.logging.Level;
import com.ihsanbal.logging.LoggingInterceptor;

import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class HttpClient {

    public static final String HTTP_CDN_DNS = "http_cdn_header";
    public static final String HTTP_BASE_URL_HEADER = "http_base_header";
    public static final String HTTP_HEADER_FLAG = "header";
    private static final String TAG = "HttpClient";

    //    普通请求头
    public static final String HTTP_HEADER_BASE = "http_plugin";
    /**
     * volatile is needed so the double-checked lock in getInstance never hands out a partly
     * constructed instance.
     */
    private volatile static HttpClient client;
    /**
     * This value is read only when a client is built; the Retrofit that getClient caches keeps the
     * timeout in force when it was first created.
     */
    private static int mTimeOut = 60;

    // 请求接口base url临时保存处
    private static Map<String, String> requestBaseUrls;

    private static Retrofit retrofit;

    /**
     * The context is used only by the call that creates the instance; later calls ignore it.
     */
    public static HttpClient getInstance(Context context) {
        if (client == null) {
            synchronized (HttpClient.class) {
                if (client == null) {
                    client = new HttpClient(context);
                }
            }
        }
        return client;
    }

    /**
     * 以默认请求头缓存rest url
     */
    public static HttpClient init(Context context, String restUrl) {
        // The URL is stored under HTTP_HEADER_BASE, not HTTP_BASE_URL_HEADER, so this alone does
        // not satisfy getClient.
        return init(context, HTTP_HEADER_BASE, restUrl);
    }

    /**
     * 缓存rest url，并初始化HttpClient
     * 注意url后面必须带/
     */
    public static HttpClient init(Context context, String header, String url) {
        if (requestBaseUrls == null) {
            requestBaseUrls = new HashMap<>();
        }
        // Registering the same header again overwrites its earlier URL.
        requestBaseUrls.put(header, url);
        Log.d(TAG, "requestBaseUrls：" + requestBaseUrls);
        return getInstance(context);
    }

    /**
     * 缓存rest url，并初始化HttpClient
     * 注意url后面必须带/
     */
    public static HttpClient init(Context context, Map<String, String> baseUrls) {
        if (requestBaseUrls == null) {
            // The caller's map itself is adopted, so later puts through this class also write into
            // that map.
            requestBaseUrls = baseUrls;
        } else {
            Set<String> keys = baseUrls.keySet();
            // Entries are merged into the existing map, and incoming keys overwrite matching ones.
            for (String key : keys) {
                requestBaseUrls.put(key, baseUrls.get(key));
            }
        }

        Log.d(TAG, "requestBaseUrls：" + requestBaseUrls);
        return getInstance(context);
    }

    public HttpClient(Context context) {
        CommonLibrary.init(context);
    }


    /**
     * Lazily builds one Retrofit and reuses it on every later call, so base URL or timeout changes
     * made afterwards do not reach it. Retrofit rejects a null base URL and requires one that ends
     * in /.
     */
    public static Retrofit getClient() {
        if (null == retrofit) {
            OkHttpClient httpClient = getUnsafeOkHttpClient();
            //servlet返回的数据可能为空，gson处理String类型时，如果返回为空就会抛异常
            Gson gson = new GsonBuilder()
                    .registerTypeAdapterFactory(new ApiTypeAdapterFactory())
                    .registerTypeAdapter(String.class, new StringNullAdapter())
                    .create();
            retrofit = new Retrofit.Builder().client(httpClient)
                    .baseUrl(getRequestBaseUrls().get(HTTP_BASE_URL_HEADER))
                    .addConverterFactory(GsonConverterFactory.create(gson))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }

    /**
     * Builds a fresh Retrofit on every call with a plain Gson converter, so its responses bypass
     * the code/message handling and the String null handling.
     */
    public static Retrofit getRetrofit() {
        OkHttpClient httpClient = getUnsafeOkHttpClient();
        return new Retrofit.Builder().client(httpClient)
                .baseUrl(getRequestBaseUrls().get(HTTP_BASE_URL_HEADER))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Builds a new OkHttpClient on every call, with the current timeout and the same interceptor
     * chain each time.
     */
    public static OkHttpClient getUnsafeOkHttpClient() {
        try {
            // 创建一个使用系统默认证书校验的证书信任管理器。 
            final TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trust store; its first
            // manager is assumed to be an X509TrustManager.
            tmf.init((KeyStore) null);
            final X509TrustManager defaultTm = (X509TrustManager) tmf.getTrustManagers()[0];
            // Every check is forwarded to the platform manager, so certificate validation matches
            // the system default.
            final TrustManager[] trustManagers = new TrustManager[]{new X509TrustManager() {
                @Override
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                    defaultTm.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                    defaultTm.checkServerTrusted(chain, authType);
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    X509Certificate[] issuers = defaultTm.getAcceptedIssuers();
                    // A null issuer list is turned into an empty array for OkHttp.
                    return issuers != null ? issuers : new X509Certificate[0];
                }
            }};

            // 安装信任管理器 
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagers, new SecureRandom());

            // 创建一个带有SSL套接字工厂的OKhttpClient  
            final javax.net.ssl.SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The same wrapper is passed alongside the factory so that OkHttp validates chains
            // with it.
            builder.sslSocketFactory(sslSocketFactory, (X509TrustManager) trustManagers[0]);
            builder.readTimeout(mTimeOut, TimeUnit.SECONDS);
            builder.connectTimeout(mTimeOut, TimeUnit.SECONDS);
            // ApiInterceptor runs before the two logging interceptors, and both of those are
            // configured to output nothing.
            builder.addInterceptor(new ApiInterceptor());
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            builder.addInterceptor(httpLoggingInterceptor);
            builder.addInterceptor(new LoggingInterceptor.Builder()
                    .loggable(false)
                    .setLevel(Level.BASIC)
                    .log(4)
                    .request("Request")
                    .response("Response")
                    .build());
            builder.retryOnConnectionFailure(true);
            builder.hostnameVerifier(new HostnameVerifier() {
                public boolean verify(String hostname, SSLSession session) {
                    // The default verifier is looked up on each handshake, so it is the platform's
                    // standard hostname check.
                    return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
                }
            });
            return builder.build();
        } catch (Exception e) {
            // Checked exceptions from the TLS setup are rethrown unchecked, so callers get no
            // return value when setup fails.
            throw new RuntimeException(e);
        }
    }

    public static void setTimeOut(int timeOut) {
        mTimeOut = timeOut;
    }

    /**
     * Sets the HTTP_BASE_URL_HEADER entry, which is the key that getClient and getRetrofit read.
     */
    public static void setBaseUrl(String baseUrl) {
        if (null == requestBaseUrls) {
            requestBaseUrls = new HashMap<>();
        }
        requestBaseUrls.put(HTTP_BASE_URL_HEADER, baseUrl);
    }

    public static void setBaseUrls(Map<String, String> baseUrls) {
        // Replaces the whole map, including with null, and drops any URLs registered earlier.
        requestBaseUrls = baseUrls;
    }

    public static Map<String, String> getRequestBaseUrls() {
        // Returns the live map, or null if nothing has been registered yet.
        return requestBaseUrls;
    }

    public static String[] formatHeader(String key, String value) {
        String[] hearders = new String[1];
        hearders[0] = key + ":" + value;
        return hearders;
    }

}
