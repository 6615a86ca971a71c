/*
 * A Gson TypeAdapterFactory that supplies StringNullAdapter for String values only.
 */
package com.lorvirel.common.utils;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public class NullStringToEmptyAdapterFactory<T> implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<T> rawType = (Class<T>) type.getRawType();
        if (rawType != String.class) {
            // Returning null tells Gson to try its other factories for this type.
            return null;
        }
        return (TypeAdapter<T>) new StringNullAdapter();
    }
}
