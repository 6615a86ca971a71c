/*
 * Gson factory that wraps the adapter for each type Gson asks it for, so that every JSON object
 * read is first checked for a business status. Arrays and primitives go straight to the next
 * adapter. Objects that carry both code and message are inspected: code 9 posts the message to the
 * first registered INetBusinessException on the main thread and fails the read with ApiException.
 * Every other case is deserialized normally by the next adapter. Listeners live in a static list
 * shared by all instances, and writes pass through unchanged.
 */
package com.lorvirel.common.newtwork.Api;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.lorvirel.common.newtwork.INetBusinessException;
import com.lorvirel.common.newtwork.exception.ApiException;
import com.lorvirel.common.utils.GsonUtils;
import com.lorvirel.common.utils.LogUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ApiTypeAdapterFactory implements TypeAdapterFactory {
    /**
     * Shared across all factory instances and accessed without locking; only the element at index
     * 0 is ever notified.
     */
    private static List<INetBusinessException> mINetBusinessExceptions = new ArrayList<>();

    private static String TAG = "ApiTypeAdapterFactory";
    private static boolean showLog;
    private Handler mHandler;

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // This is the adapter Gson would use if this factory were absent; delegating to it avoids
        // recursing back into this factory.
        final TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
        final TypeAdapter<JsonElement> elementTypeAdapter = gson.getAdapter(JsonElement.class);

        TypeAdapter<T> typeAdapter = new TypeAdapter<T>() {
            @Override
            public void write(JsonWriter out, T value) throws IOException {

                delegate.write(out, value);
            }

            @Override
            public T read(JsonReader in) throws IOException {
                // The whole value is buffered as a tree so it can be inspected and then handed to
                // the delegate through fromJsonTree.
                JsonElement jsonElement = elementTypeAdapter.read(in);
                if (jsonElement.isJsonObject()) { // 执行业务代码
                    String resultJson = jsonElement.getAsJsonObject().toString();
                    if (showLog) {
                        LogUtil.d(TAG, "resultJson :: " + resultJson);
                    }
                    // jsonObject is parsed from the text, so removing data below affects only
                    // jsonObject; jsonElement, which the delegate deserializes, keeps its data
                    // field.
                    JsonObject jsonObject = GsonUtils.json2Bean(resultJson, JsonObject.class);

                    /**
                     * 过滤消息中data字段
                     */
                    if(jsonObject.has("data")){
                        jsonObject.remove("data");
                    }
                    // Objects lacking either key, including nested field objects that Gson also
                    // routes through this factory, are deserialized unchanged.
                    if (!jsonObject.has("code") || !jsonObject.has("message")) {
                        return delegate.fromJsonTree(jsonElement);
                    }
                    // getAsInt throws if code is not numeric, which fails the whole read.
                    final int statusCode = jsonObject.get("code").getAsInt();
                    final String msg = jsonObject.get("message").getAsString();


                    // Only code 9 changes the outcome; 0, 8 and any other value all end in normal
                    // deserialization.
                    if (statusCode == 0) {
                        if (showLog) {
                        LogUtil.d(TAG, "成功statusCode :: " + statusCode);
                        }
                    } else if (statusCode == 8) {
                        // 8不做处理

                    } else if (statusCode == 9) {
                        //9用户需重新登录
                        mHandler = new Handler(Looper.getMainLooper());
                        // Posting defers the callback to the main thread, so it runs after the
                        // exception below has already been thrown on the reading thread; with no
                        // listener registered, nothing is notified.
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                            //通知业务层后端返回的message信息

                                if (mINetBusinessExceptions != null && mINetBusinessExceptions.size() > 0) {

                                    mINetBusinessExceptions.get(0).onLoginException(msg);
                                }

                            }
                        });
                        // Throwing from read aborts conversion, so the call errors instead of
                        // emitting a value; the code is carried as text, e.g. "9".
                        throw new ApiException(String.valueOf(statusCode), msg);
                    }   else {
                        if (showLog) {
                        LogUtil.d(TAG, "statusCode :: " + statusCode);
                        LogUtil.d(TAG, "msg :: " + msg);
                        }
                    }

                }
                return delegate.fromJsonTree(jsonElement);
            }
        };
        // A JSON null yields null without entering read.
        return typeAdapter.nullSafe();
    }

    /**
     * Duplicates are allowed; only the first entry in the list receives notifications.
     */
    public static void setCommonBusinessException(INetBusinessException mINetBusinessException) {
        mINetBusinessExceptions.add(mINetBusinessException);
    }

    /**
     * Removes the first matching entry, if one exists.
     */
    public static void removeCommonBusinessException(INetBusinessException mINetBusinessException) {

        mINetBusinessExceptions.remove(mINetBusinessException);
    }

}
