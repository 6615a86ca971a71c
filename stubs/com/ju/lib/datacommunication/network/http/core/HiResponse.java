// Stand-in for the vendor's HTTP library (com.ju.lib), which no registry serves.
package com.ju.lib.datacommunication.network.http.core;

/** A reply, read whole. */
public class HiResponse {
    private final int code;
    private final Body body;

    public HiResponse(int code, String body) {
        this.code = code;
        this.body = new Body(body);
    }

    public boolean isSuccessful() {
        return code >= 200 && code < 300;
    }

    public Body getBody() {
        return body;
    }

    public static class Body {
        private final String text;

        Body(String text) {
            this.text = text;
        }

        public String string() {
            return text;
        }
    }
}
