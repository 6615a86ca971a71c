// Stand-in for the vendor TV middleware (com.ralsadex.tvmanager), which no registry serves:
// system properties through the platform's own store.
package com.ralsadex.tvmanager;

import android.content.Context;
import android.os.SystemProperties;

public class TvManager {
    private static final TvManager INSTANCE = new TvManager();

    public static TvManager getInstance(Context context) {
        return INSTANCE;
    }

    public Property getProperty() {
        return new Property();
    }

    public static class Property {
        public String get(String key, String def) {
            return SystemProperties.get(key, def);
        }
    }
}
