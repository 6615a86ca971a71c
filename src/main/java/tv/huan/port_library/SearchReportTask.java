/*
 * Provides one shared SEARCH_ASSET report task, created on the first getInstance call. upload
 * expects Search records, and stored Search records are among those upLoadAll reloads from
 * SharedPreferences.
 */
package tv.huan.port_library;

import android.content.Context;

import tv.huan.port_library.entity.TaskType;

public class SearchReportTask extends ReportTask {

    public static SearchReportTask instance;

    public SearchReportTask(Context context) {
        super(context);
        setTaskType(TaskType.SEARCH_ASSET);
    }

    public static SearchReportTask getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchReportTask.class) {
                if (instance == null) {
                    instance = new SearchReportTask(context);
                }
            }
        }
        return instance;
    }

}
