// Stand-in for the NetEase edu SDK's internal HttpResponse, which no registry serves.
package com.netease.edu.internal.http;

public class HttpResponse {
    private final int code;
    private final Body body;

    public HttpResponse(int code, String body) {
        this.code = code;
        this.body = new Body(body);
    }

    public int getCode() {
        return code;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        public String asString() {
            return text;
        }
    }
}
