/*
 * Content URI of the ad provider's upload_info table.
 */
package tv.huan.ad.db;

import android.net.Uri;

public class AdUploadInfoBase {
    public static final Uri CONTENT_URI = Uri.parse("content://tv.huan.ad.provider/upload_info");
}
