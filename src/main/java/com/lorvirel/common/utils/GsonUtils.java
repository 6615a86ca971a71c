/*
 * Converts between JSON text and objects using a Gson built fresh on each call with
 * NullStringToEmptyAdapterFactory, which routes every String value through StringNullAdapter.
 * isGoodJson is the validation gate used by the Type-based json2Bean.
 */
package com.lorvirel.common.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;

public class GsonUtils {

    public static <T> T json2Bean(final String json, final Class<T> cls) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>())
                .create();
        // Unlike the Type overload, this one parses without the isBadJson check.
        return gson.fromJson(json, cls);
    }

    public static <T> T json2Bean(final String json, Type typeOfT) {
        //校验
        if (isBadJson(json)) {
            return null;
        }
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>())
                .create();
        return gson.fromJson(json, typeOfT);
    }

    public static <T> String toJson(final T object) {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new NullStringToEmptyAdapterFactory<T>())
                .create();
        return gson.toJson(object);
    }

    public static boolean isBadJson(String json) {
        return !isGoodJson(json);
    }

    public static boolean isGoodJson(String json) {
        if (TextUtils.isEmpty(json)) {
            return false;
        } else {
            try {
                JsonParser parser = new JsonParser();
                JsonElement element = parser.parse(json);

                // Only objects and arrays pass: "42", "\"abc\"" and "null" parse without error but
                // give a primitive or null element, so they return false.
                return element.isJsonObject() || element.isJsonArray();
            } catch (JsonParseException e) {
                // The message is logged only when LogUtil.debug is true.
                LogUtil.d("json2Bean", "bad json: " + json);
                return false;
            }
        }
    }
}
