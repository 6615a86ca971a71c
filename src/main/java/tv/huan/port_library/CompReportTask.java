/*
 * Provides one shared COMP report task, created on the first getInstance call with double-checked
 * locking. upload expects Comp records, and their reports are posted to the /report path.
 */
package tv.huan.port_library;

import android.content.Context;

import tv.huan.port_library.entity.TaskType;

public class CompReportTask extends ReportTask{

    public static CompReportTask instance;

    public CompReportTask(Context context) {
        super(context);
        setTaskType(TaskType.COMP);
    }

    public static CompReportTask getInstance(Context context) {
        if (instance == null) {
            synchronized (CompReportTask.class) {
                if (instance == null) {
                    instance = new CompReportTask(context);
                }
            }
        }
        return instance;
    }

}
