/*
 * Retrofit contract for the batch DNS call; its header pairs HttpClient's HTTP_HEADER_FLAG name
 * with the HTTP_CDN_DNS value.
 */
package com.lorvirel.common.newtwork.Api;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface ApiService {

    /**
     * 批量解析域名
     */
    @Headers("header:http_cdn_header")
    @POST("multi_dns_resolve")
    Observable<JsonObject> resolveDns(@Body RequestBody body);
}
