// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the map values pass to
// and from a JS page in.
package com.tencent.mtt.hippy.common;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HippyMap {
    private final Map<String, Object> mDatas = new HashMap<>();

    public void pushString(String key, String value) {
        mDatas.put(key, value);
    }

    public void pushInt(String key, int value) {
        mDatas.put(key, value);
    }

    public void pushLong(String key, long value) {
        mDatas.put(key, value);
    }

    public void pushBoolean(String key, boolean value) {
        mDatas.put(key, value);
    }

    public String getString(String key) {
        Object value = mDatas.get(key);
        return value == null ? null : value.toString();
    }

    public int getInt(String key) {
        Object value = mDatas.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public long getLong(String key) {
        Object value = mDatas.get(key);
        return value instanceof Number ? ((Number) value).longValue() : 0;
    }

    public boolean getBoolean(String key) {
        return Boolean.TRUE.equals(mDatas.get(key));
    }

    public Set<String> keySet() {
        return mDatas.keySet();
    }

    public int size() {
        return mDatas.size();
    }
}
