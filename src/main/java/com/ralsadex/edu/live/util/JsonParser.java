/*
 * Lazily created singleton wrapping one Gson instance. The Type overloads let callers keep generic
 * arguments through a TypeToken, which a plain Class cannot carry. Creation is not synchronized.
 */
package com.ralsadex.edu.live.util;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralsadex.edu.live.bean.GeneralResponse;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 数据解析工具类
 */
public class JsonParser {
    private Gson mGson;
    private static JsonParser mParser;

    public static JsonParser getInstance() {
        if (mParser == null) {
            mParser = new JsonParser();
        }
        return mParser;
    }
    private JsonParser() {
        mGson = new Gson();
    }

    public <T> T parseJson(String json, Class<T> tClass) {
        return mGson.fromJson(json, tClass);
    }

    public <T> T parseJson(String json, Type type){
        return mGson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return mGson.toJson(object);
    }

    public <T> List<T> parseJsonList(String json, Class<T> tClass) {
        // Builds List<T> at runtime; e.g. parseJsonList(s, CourseBean.class) parses s as
        // List<CourseBean>.
        return mGson.fromJson(json, TypeToken.getParameterized(List.class, tClass).getType());
    }

    //将json数据解析成GeneralResponse
    public GeneralResponse parseGeneralResponse(String str,Type type){
        // A null or empty string returns null instead of reaching Gson.
        return TextUtils.isEmpty(str)?null:(GeneralResponse) mGson.fromJson(str, type);
    }
}
