/*
 * Provides one shared VIDEO report task, created on the first getInstance call. upload expects
 * PlayHistory records, whose fields fill a PlayHistoryEntity posted to /video.
 */
package tv.huan.port_library;

import android.content.Context;

import tv.huan.port_library.entity.TaskType;

public class VideoReportTask extends ReportTask {

    public static VideoReportTask instance;

    public VideoReportTask(Context context) {
        super(context);
        setTaskType(TaskType.VIDEO);
    }

    public static VideoReportTask getInstance(Context context) {
        if (instance == null) {
            synchronized (VideoReportTask.class) {
                if (instance == null) {
                    instance = new VideoReportTask(context);
                }
            }
        }
        return instance;
    }

}
