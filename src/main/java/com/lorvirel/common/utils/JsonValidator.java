/*
 * Checks JSON by letting Gson's streaming reader skip exactly one value and then confirming that
 * nothing follows it.
 */
package com.lorvirel.common.utils;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.StringReader;

/**
 * Tells whether a text is one complete, strictly formed JSON value.
 */
public class JsonValidator {

    public boolean validate(String input) {
        if (input == null) {
            return false;
        }
        try (JsonReader reader = new JsonReader(new StringReader(input))) {
            reader.skipValue();
            // Any text after the first value, such as "1 2", gives false, either as a token other
            // than END_DOCUMENT or as a thrown exception. Empty or malformed input throws an
            // IOException, which also gives false.
            return reader.peek() == JsonToken.END_DOCUMENT;
        } catch (IOException | IllegalStateException e) {
            return false;
        }
    }
}
