/*
 * Posts a batch of domain names to the DNS-resolution endpoint and returns an Observable of the
 * raw JSON reply. It builds the ApiService proxy from the Retrofit instance that HttpClient
 * shares, and sends the assembled text as a JSON-typed body.
 */
package com.lorvirel.common.newtwork.Api;

import com.google.gson.JsonObject;
import com.lorvirel.common.newtwork.HttpClient;

import io.reactivex.Observable;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

public class Api {
    private static final String TAG = "ApiRequest";

    /**
     * This is read once when the class initializes, so an entry for
     * HttpClient.HTTP_BASE_URL_HEADER must already be registered before this class is first
     * touched.
     */
    private static Retrofit retrofit = HttpClient.getClient();

    /**
     * 批量解析域名
     */
    public static Observable<JsonObject> resolveDns(String... domains) {
        ApiService networkService = retrofit.create(ApiService.class);
        StringBuilder stringBuilder = new StringBuilder();
        // For the domains a.com and b.com, the body text becomes ' -d 'a.com b.com followed by a
        // trailing space.
        stringBuilder.append("' -d '");
        for (String domain : domains) {
            stringBuilder.append(domain).append(" ");
        }
        return networkService.resolveDns(formatRequestBody(stringBuilder.toString()));
    }

    private static RequestBody formatRequestBody(String params) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params);
    }
}
