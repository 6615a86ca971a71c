// Stand-in for the Hippy JS renderer (com.tencent.mtt.hippy), which no registry serves: the argument
// list of a page's call.
package com.tencent.mtt.hippy.common;

import java.util.ArrayList;
import java.util.List;

public class HippyArray {
    private final List<Object> mDatas = new ArrayList<>();

    public void pushObject(Object value) {
        mDatas.add(value);
    }

    public String getString(int index) {
        Object value = mDatas.get(index);
        return value == null ? null : value.toString();
    }

    public int getInt(int index) {
        Object value = mDatas.get(index);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(int index) {
        return Boolean.TRUE.equals(mDatas.get(index));
    }
}
