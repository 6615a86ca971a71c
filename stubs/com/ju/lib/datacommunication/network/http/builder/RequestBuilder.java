// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves: OkHttp underneath.
package com.ju.lib.datacommunication.network.http.builder;

import com.ju.lib.datacommunication.network.http.HttpManager;
import com.ju.lib.datacommunication.network.http.core.HiResponse;
import com.ju.lib.datacommunication.network.http.core.HttpException;
import com.ju.lib.datacommunication.network.http.core.signature.Signature;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** What every request builder shares: url, headers, content type, expected reply format. */
public abstract class RequestBuilder<T extends RequestBuilder<T>> {
    private final OkHttpClient client;
    protected String url;
    protected String contentType;
    private final Request.Builder request = new Request.Builder();

    RequestBuilder(OkHttpClient client) {
        this.client = client;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }

    public T url(String url) {
        this.url = url;
        return self();
    }

    public T header(String name, String value) {
        if (value != null) request.header(name, value);
        return self();
    }

    public T addHeader(String name, String value) {
        if (value != null) request.addHeader(name, value);
        return self();
    }

    public T contentType(String contentType) {
        this.contentType = contentType;
        return self();
    }

    public T signature(Signature signature) {
        return header("Accept", signature.accept());
    }

    /** The url with its query, before "ju.server" is applied. */
    protected HttpUrl.Builder urlBuilder() {
        return HttpUrl.get(url).newBuilder();
    }

    /** Null for a GET. */
    protected abstract RequestBody body();

    public HiResponse execute() throws HttpException {
        HttpUrl target = urlBuilder().build();
        String server = System.getProperty("ju.server", "");
        if (!server.isEmpty()) {
            HttpUrl base = HttpUrl.get(server);
            target = target.newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build();
        }
        header("customId", HttpManager.getCustomId());
        RequestBody body = body();
        request.url(target).method(body == null ? "GET" : "POST", body);
        try (Response response = client.newCall(request.build()).execute()) {
            return new HiResponse(response.code(), response.body() == null ? "" : response.body().string());
        } catch (IOException | IllegalArgumentException e) {
            throw new HttpException(e);
        }
    }
}
