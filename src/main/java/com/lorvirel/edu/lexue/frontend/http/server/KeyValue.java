package com.lorvirel.edu.lexue.frontend.http.server;

/**
 * One form field of a server call: HttpApi builds them, XUtils3HttpHandler sends them.
 */
public class KeyValue {
    public final String key;
    public final String value;

    private KeyValue(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static KeyValue get(String key, String value) {
        return new KeyValue(key, value);
    }
}
