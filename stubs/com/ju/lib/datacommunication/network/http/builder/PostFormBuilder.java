// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves: OkHttp underneath.
package com.ju.lib.datacommunication.network.http.builder;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class PostFormBuilder extends RequestBuilder<PostFormBuilder> {
    private final FormBody.Builder form = new FormBody.Builder();

    public PostFormBuilder(OkHttpClient client) {
        super(client);
    }

    public PostFormBuilder params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (entry.getValue() != null) form.add(entry.getKey(), entry.getValue());
            }
        }
        return this;
    }

    @Override
    protected RequestBody body() {
        return form.build();
    }
}
