/*
 * Provides one shared PLATE_DETAIL report task, created on the first getInstance call. Its records
 * are plain cid strings, which onUpload sends as Gson JSON with act set to 1, under /platedetail.
 */
package tv.huan.port_library;

import android.content.Context;

import tv.huan.port_library.entity.TaskType;

public class PlateDetailReportTask extends ReportTask {

    public static PlateDetailReportTask instance;

    public PlateDetailReportTask(Context context) {
        super(context);
        setTaskType(TaskType.PLATE_DETAIL);
    }

    public static PlateDetailReportTask getInstance(Context context) {
        if (instance == null) {
            synchronized (PlateDetailReportTask.class) {
                if (instance == null) {
                    instance = new PlateDetailReportTask(context);
                }
            }
        }
        return instance;
    }

}
