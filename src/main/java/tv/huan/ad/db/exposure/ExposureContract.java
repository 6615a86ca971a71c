/*
 * Names the exposure report table and its columns in one place, so that the CREATE TABLE text in
 * ExposureDbHelper and the _ID ordering in ExposureDbManager use the same strings.
 */
package tv.huan.ad.db.exposure;

import android.provider.BaseColumns;

public final class ExposureContract {
    private ExposureContract(){}

    public static class ExposureDataEntry implements BaseColumns{
        public final static String TABLE_NAME = "report_info";
        public final static String EXPOSUREID = "exposureid";
        public final static String EXPOSURE_CLICK_CONTENT = "exposure_click_content";
        public final static String EXPOSURECONTENT = "exposure_content";
        public final static String EXPOSURETIEM = "exposure_time";
    }
}
