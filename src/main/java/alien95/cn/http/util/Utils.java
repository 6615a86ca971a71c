/*
 * Keeps the application context of whatever context init is given.
 */
package alien95.cn.http.util;

import android.content.Context;

public class Utils {
    private static Context context;

    public static void init(Context context) {
        Utils.context = context.getApplicationContext();
    }
}
