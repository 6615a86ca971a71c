/*
 * Stores collected records as lines appended to a file in the app's cache directory, keeps a
 * static count of them, and starts an upload once that count reaches
 * UserDataCollection.upload_records_num. getDiskCacheDir picks the directory, createAppDataFile
 * makes sure the file exists, saveDataToFile appends one record and counts it, getDataRecordNum
 * recounts from the file's content, and deleteFile zeroes the count after a successful delete.
 * data_record_num is static state shared by every method that appends, deletes or recounts. The
 * remaining methods read and write single values in the private "userdata" SharedPreferences and
 * turn a content URI into a File.
 */
package com.ralsadex.userdatacollection.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.ralsadex.userdatacollection.AppStateManager;
import com.ralsadex.userdatacollection.UserDataCollection;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

public class DataUtils {
    /**
     * Records written since the last reset: getDataRecordNum sets it from the file, each
     * saveDataToFile call adds one, and a successful deleteFile sets it back to zero.
     */
    public static int data_record_num = 0;

    public DataUtils(Context context) {
    }

    //get disk cache path, application file path
    public static String getDiskCacheDir(Context context) {
        String cachePath;
        String mounted_state = Environment.MEDIA_MOUNTED;
        // The external cache is used only when storage reports mounted and getExternalCacheDir is
        // non-null; otherwise the internal cache directory is used.
        if (mounted_state.equals(Environment.getExternalStorageState()) && context.getExternalCacheDir() != null) {
            cachePath = context.getExternalCacheDir().getPath();
        } else {
            cachePath = context.getCacheDir().getPath();
        }

        // Last fallback when neither directory yields a path: the app's data directory built from
        // the package name.
        if (cachePath == null) {
            cachePath = "/data/data/" + context.getPackageName();
        }
        return cachePath;
    }

    //create and init datas file
    public static String createAppDataFile(Context context, String file_name) {
        String cache_dir = getDiskCacheDir(context);
        // Example: a cache dir of ".../cache" and file_name "records.txt" give
        // ".../cache/records.txt". The path is returned even when createNewFile fails; the failure
        // is only printed.
        String data_path = cache_dir + File.separator + file_name;

        File file = new File(data_path);
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return data_path;
    }

    //save data into the file
    public static void saveDataToFile(String data, String path) {
        PrintStream out = null;
        FileWriter fw = null;
        // Each call writes exactly one record ending in the line separator, which is what
        // getDataRecordNum splits on to count records.
        data = data + System.getProperty("line.separator");

        File file = new File(path);

        try {
            if (!file.exists()) {
                file.createNewFile();
            }

            // Append mode keeps the records already in the file.
            fw = new FileWriter(file, true);   //true, indicate to append
            fw.write(data);
            fw.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                out.close();
            }
            // Closing again here covers the case where write throws before the close in the try
            // block.
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The count rises after every call, because write failures are caught above and do not
        // stop execution.
        data_record_num++;
        // With upload_records_num at 50, the 50th save stops the timer, uploads, then restarts the
        // timer, so a timed upload does not start during this one.
        if (data_record_num >= UserDataCollection.upload_records_num) {
            DebugUtils.debug("-------------------------------------------\n\n\n");
            DebugUtils.debug("saveDataToFile...data_record_num is: " + data_record_num);

            // cancel the timer task, and begin new task when complete
            AppStateManager.getInstance().stopTimerTask();
            AppStateManager.getInstance().uploadData();   // upload the data
            AppStateManager.getInstance().startTimerTask();   //start timer task
        }
    }

    //get data from the file
    public static String getDataFromFile(String path) {
        String str = "";
        String mounted_state = Environment.MEDIA_MOUNTED;

        // Returns "" when external storage is not mounted and the path is on external storage;
        // returns null when the file is missing. Callers must handle both.
        if (!Environment.getExternalStorageState().equals(mounted_state)
                && path.startsWith(Environment.getExternalStorageDirectory().getPath())) {
            return str;
        }

        // A missing file yields null, unlike the unmounted case above, which yields "".
        File file = new File(path);
        if (!file.exists()) {
            return null;
        }

        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // available() is taken as the file length and one read fills the buffer; the bytes are
            // decoded with the platform default charset.
            int len = in.available();
            byte[] buffer = new byte[len];
            in.read(buffer);
            str = new String(buffer);
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        DebugUtils.debug("getDataFromFile..." + str);
        return str;
    }

    //delete file
    public static void deleteFile(String path) {
        File file = new File(path);
        if (file.exists()) {
            // The count is reset only when the delete actually succeeds, so a failed delete leaves
            // the count matching the file.
            boolean flag = file.delete();
            if (flag) {
                data_record_num = 0;   //set 0
                DebugUtils.debug("deleteFile...success");
            }
        }
    }

    //get data records num in the data file
    public static int getDataRecordNum() {
        // Null (missing file) or empty content both give a count of zero.
        String content = getDataFromFile(UserDataCollection.data_path);
        if (content != null && content.length() > 0) {
            // Example: "a\nb\n" splits into ["a", "b"] because split drops trailing empty strings,
            // giving 2.
            data_record_num = content.split(System.getProperty("line.separator")).length;
            DebugUtils.debug("getDataRecordNum... data_record_num is: " + data_record_num);
        } else {
            data_record_num = 0;
            DebugUtils.debug("getDataRecordNum... no content saved...");
        }

        return data_record_num;
    }

    //save string to sharepreference
    public static void saveStringToSP(Context context, String name, String value) {
        // Every SharedPreferences helper in this class uses the same "userdata" file; commit
        // writes synchronously before returning.
        SharedPreferences user_data_sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user_data_sp.edit();
        editor.putString(name, value);
        editor.commit();
    }

    //save int to sp
    public static void saveIntToSP(Context context, String name, int value) {
        SharedPreferences user_data_sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user_data_sp.edit();
        editor.putInt(name, value);
        editor.commit();
    }

    //save long to sp
    public static void saveLongToSP(Context context, String name, long value) {
        SharedPreferences user_data_sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = user_data_sp.edit();
        editor.putLong(name, value);
        editor.commit();

    }

    //get string from sp
    public static String getStringFromSP(Context context, String name) {
        SharedPreferences user_data_sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        // A missing key gives null here, while the long and int getters below give 0, which cannot
        // be told apart from a stored 0.
        return user_data_sp.getString(name, null);
    }

    //get long from sp
    public static long getLongFromSP(Context context, String name) {
        SharedPreferences user_data_sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return user_data_sp.getLong(name, 0);//long type default is 0
    }

    //get int from sp
    public static int getIntFromSP(Context context, String name) {
        SharedPreferences user_data_sp = context.getSharedPreferences("userdata", Context.MODE_PRIVATE);
        return user_data_sp.getInt(name, 0);
    }

    /**
     * Looks up the DATA column of the URI; if the query returns no cursor or no DATA value, the
     * URI's own path is used instead. The cursor is closed before returning.
     */
    public static File uri2File(Activity context, Uri uri) {
        String[] proj = {MediaStore.Images.Media.DATA};
        Cursor actualimagecursor = context.getContentResolver().query(uri, proj, null, null, null);
        File file;
        if (actualimagecursor != null) {
            int actual_image_column_index = actualimagecursor.getColumnIndex(
                    MediaStore.Images.Media.DATA);
            String img_path = null;
            // An empty cursor makes moveToFirst return false, so img_path stays null and the URI's
            // own path is used.
            if (actual_image_column_index >= 0 && actualimagecursor.moveToFirst()) {
                img_path = actualimagecursor.getString(actual_image_column_index);
            }

            file = new File(img_path != null ? img_path : uri.getPath());
        } else {
            file = new File(uri.getPath());
        }

        if (actualimagecursor != null) {
            actualimagecursor.close();
        }

        return file;
    }
}
