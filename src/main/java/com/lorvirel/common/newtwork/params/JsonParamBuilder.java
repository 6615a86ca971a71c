/*
 * Accumulates request parameters into one Gson JsonObject through chained put calls, each
 * returning the same builder, and hands that object out from build. Every call writes into the
 * single shared mArgsJsonObject, so putting an existing key again replaces its earlier value.
 * build returns that live object rather than a copy, so puts made after build still change it.
 */
package com.lorvirel.common.newtwork.params;

import android.text.TextUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;

public class JsonParamBuilder {

    private JsonObject mArgsJsonObject = new JsonObject();

    public JsonParamBuilder() {
    }

    public JsonParamBuilder put(String key, JsonArray v) {
        mArgsJsonObject.add(key, v);
        return this;
    }

    public JsonParamBuilder put(String key, String v) {
        // TextUtils.isEmpty is true for both null and "", so a null string is stored as "" instead
        // of failing.
        if (TextUtils.isEmpty(v)) {
            v = "";
        }
        mArgsJsonObject.add(key, new JsonPrimitive(v));
        return this;
    }

    /**
     * The overload is picked by the static argument type, so an int goes to put(String, int) and a
     * long to this one, and each keeps its numeric type in the JsonPrimitive.
     */
    public JsonParamBuilder put(String key, long v) {
        mArgsJsonObject.add(key, new JsonPrimitive(v));
        return this;
    }

    public JsonParamBuilder put(String key, int v) {
        mArgsJsonObject.add(key, new JsonPrimitive(v));
        return this;
    }

    public JsonParamBuilder put(String key, double v) {
        mArgsJsonObject.add(key, new JsonPrimitive(v));
        return this;
    }

    public JsonParamBuilder put(String key, float v) {
        mArgsJsonObject.add(key, new JsonPrimitive(v));
        return this;
    }

    public JsonParamBuilder put(String key, boolean v) {
        mArgsJsonObject.add(key, new JsonPrimitive(v));
        return this;
    }

    public JsonParamBuilder put(String key, byte[] v) {
        JsonArray array = new JsonArray();
        // Each byte becomes its own signed number element, for example {1, -2} gives [1,-2]; a
        // null array fails at v.length.
        for (int i = 0; i < v.length; i++) {
            array.add(new JsonPrimitive(v[i]));
        }
        mArgsJsonObject.add(key, array);
        return this;
    }

    public JsonParamBuilder put(String key, List<String> v) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < v.size(); i++) {
            array.add(new JsonPrimitive(v.get(i)));
        }
        mArgsJsonObject.add(key, array);
        return this;
    }

    /**
     * Gives the same result as put(String, List<String>).
     */
    public JsonParamBuilder putStringList(String param, List<String> v) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < v.size(); i++) {
            array.add(new JsonPrimitive(v.get(i)));
        }
        mArgsJsonObject.add(param, array);
        return this;
    }

    public JsonParamBuilder putIntList(String param, List<Integer> v) {
        JsonArray array = new JsonArray();
        for (int i = 0; i < v.size(); i++) {
            array.add(new JsonPrimitive(v.get(i)));
        }
        mArgsJsonObject.add(param, array);
        return this;
    }

    /**
     * Same effect as put(String, JsonArray).
     */
    public JsonParamBuilder putJsonAry(String param, JsonArray v) {
        mArgsJsonObject.add(param, v);
        return this;
    }

    public JsonObject build() {
        return mArgsJsonObject;
    }
}
