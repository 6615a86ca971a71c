// Stand-in for the vendor storage manager (com.ralsadex.os.storage), which no registry serves:
// the one volume is the platform's external storage.
package com.ralsadex.os.storage;

import android.content.Context;
import android.os.Environment;

public class TStorageManager {
    private static final TStorageManager INSTANCE = new TStorageManager();

    public static TStorageManager getInstance(Context context) {
        return INSTANCE;
    }

    public String[] getVolumePaths() {
        return new String[] {Environment.getExternalStorageDirectory().getPath()};
    }

    public String getVolumeState(String path) {
        return Environment.getExternalStorageState();
    }
}
