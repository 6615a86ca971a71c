/*
 * Provides one shared TAB report task, created on the first getInstance call. Like the activity
 * task it takes Staytime records and builds the same stay-time body, but it posts to /tabstay.
 */
package tv.huan.port_library;

import android.content.Context;

import tv.huan.port_library.entity.TaskType;
import tv.huan.port_library.entity.params.Staytime;

public class TabReportTask extends ReportTask<Staytime> {

    public static TabReportTask instance;

    public TabReportTask(Context context) {
        super(context);
        setTaskType(TaskType.TAB);
    }

    public static TabReportTask getInstance(Context context) {
        if (instance == null) {
            synchronized (TabReportTask.class) {
                if (instance == null) {
                    instance = new TabReportTask(context);
                }
            }
        }
        return instance;
    }

}
