// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves: OkHttp underneath.
package com.ju.lib.datacommunication.network.http;

import com.ju.lib.datacommunication.network.http.builder.GetBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostFormBuilder;
import com.ju.lib.datacommunication.network.http.builder.PostStringBuilder;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * Holds the client every request builder sends through. The system property "ju.server"
 * (for example http://127.0.0.1:8090) sends every request to that server, keeping its path.
 */
public class HttpManager {
    private static HttpApi httpApi;
    private static String customId;

    public static HttpConfig obtainHttpConfig() {
        return new HttpConfig();
    }

    public static synchronized void setupHttpApi(HttpConfig config) {
        httpApi = new HttpApi(config);
    }

    public static synchronized HttpApi getHttpApi() {
        if (httpApi == null) {
            httpApi = new HttpApi(new HttpConfig());
        }
        return httpApi;
    }

    /** The customer id sent with every later request. */
    public static void resetCustomId(String id) {
        customId = id;
    }

    public static String getCustomId() {
        return customId;
    }

    public static class HttpConfig {
        private long connectTimeOut = 10000L;
        private long readTimeOut = 10000L;

        public HttpConfig setConnectTimeOut(long millis) {
            connectTimeOut = millis;
            return this;
        }

        public HttpConfig setReadTimeOut(long millis) {
            readTimeOut = millis;
            return this;
        }

        /** Resolving through an HTTP DNS service is not offered: names go to the system resolver. */
        public HttpConfig setHttpDns(boolean enabled, String deviceId, File cacheDir) {
            return this;
        }
    }

    public static class HttpApi {
        private final OkHttpClient client;

        HttpApi(HttpConfig config) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(config.connectTimeOut, TimeUnit.MILLISECONDS)
                    .readTimeout(config.readTimeOut, TimeUnit.MILLISECONDS)
                    .build();
        }

        public GetBuilder get() {
            return new GetBuilder(client);
        }

        public PostFormBuilder postForm() {
            return new PostFormBuilder(client);
        }

        public PostStringBuilder postString() {
            return new PostStringBuilder(client);
        }
    }
}
