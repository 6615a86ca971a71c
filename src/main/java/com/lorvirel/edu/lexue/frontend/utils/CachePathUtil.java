/*
 * Manages the app's cache folder: the update APK folder under getCacheDir, a free space check on
 * the same disk, and a recursive delete of a folder's contents.
 */
package com.lorvirel.edu.lexue.frontend.utils;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

public class CachePathUtil {

    /**
     * Folder the update APKs are downloaded to.
     */
    public static String getUpdateApkCachePath(Context context) {
        // Creates the folder when it is absent; the path is returned whether or not mkdirs
        // succeeded.
        File dir = new File(context.getCacheDir(), "update");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public static boolean isDiskAvailable(Context context, long needSize) {
        StatFs statFs = new StatFs(context.getCacheDir().getAbsolutePath());
        // Strictly more is needed: with 100 bytes free and needSize 100, the answer is false.
        return statFs.getAvailableBytes() > needSize;
    }

    /**
     * Deletes the files under path, the folder itself stays.
     */
    public static void delAllFile(String path) {
        // listFiles gives null for a path that is missing, not a directory or unreadable, and then
        // nothing is deleted.
        File[] files = new File(path).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Empties a subfolder first, because File.delete removes only empty directories.
                delAllFile(file.getAbsolutePath());
            }
            file.delete();
        }
    }
}
