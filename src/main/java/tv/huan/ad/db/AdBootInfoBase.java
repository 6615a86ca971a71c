/*
 * Content URI of the ad provider's boot_info table.
 */
package tv.huan.ad.db;

import android.net.Uri;

public class AdBootInfoBase {
    public static final Uri CONTENT_URI = Uri.parse("content://tv.huan.ad.provider/boot_info");
}
