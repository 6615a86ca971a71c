// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves: OkHttp underneath.
package com.ju.lib.datacommunication.network.http.builder;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class GetBuilder extends RequestBuilder<GetBuilder> {
    private final Map<String, String> query = new LinkedHashMap<>();

    public GetBuilder(OkHttpClient client) {
        super(client);
    }

    public GetBuilder addQueryParams(Map<String, String> params) {
        if (params != null) query.putAll(params);
        return this;
    }

    @Override
    protected HttpUrl.Builder urlBuilder() {
        HttpUrl.Builder builder = super.urlBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (entry.getValue() != null) builder.addQueryParameter(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    @Override
    protected RequestBody body() {
        return null;
    }
}
