// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves: OkHttp underneath.
package com.ju.lib.datacommunication.network.http.builder;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class PostStringBuilder extends RequestBuilder<PostStringBuilder> {
    private String content = "";

    public PostStringBuilder(OkHttpClient client) {
        super(client);
    }

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    @Override
    protected RequestBody body() {
        return RequestBody.create(MediaType.get(contentType == null ? "text/plain" : contentType), content);
    }
}
