/*
 * Keeps one shared map from string keys to remembered positions: callers store a position, read it
 * back later, or wipe all entries.
 */
package com.owen.tvrecyclerview.utils;

import java.util.HashMap;
import java.util.Map;

public class MemoryFocusUtil {
    private Map<String,Integer> memoryFocus = new HashMap<>();
    private static MemoryFocusUtil _instance;

    private MemoryFocusUtil () {}

    //单例模式
    public static MemoryFocusUtil getInstance() {
        // Built lazily on first call, then reused.
        if (_instance == null) {
            synchronized (MemoryFocusUtil.class) {
                if (_instance == null) {
                    _instance = new MemoryFocusUtil();
                }
            }
        }
        return _instance;
    }

    public void add(String key,int position) {
        memoryFocus.put(key,position);
    }

    public int getPosition(String key) {
        Integer position = memoryFocus.get(key);
        // An unknown key reads as 0, the first position.
        return position == null ? 0 : position;
    }

    public void clear() {
        memoryFocus.clear();
    }
}
