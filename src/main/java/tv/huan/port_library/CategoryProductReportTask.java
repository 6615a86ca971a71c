/*
 * Provides one shared report task for CATEGORY_PRODUCT records, created lazily by getInstance;
 * later calls ignore their context. Records passed to upload must be CategoryProduct objects,
 * because onUpload casts to that type, and the reports go to /categoryproduct.
 */
package tv.huan.port_library;

import android.content.Context;

import tv.huan.port_library.entity.TaskType;

/**
 * 上报API参数实体 --》CategoryProductEntity。
 */
public class CategoryProductReportTask extends ReportTask {

    private static CategoryProductReportTask instance;

    public CategoryProductReportTask(Context context) {
        super(context);
        setTaskType(TaskType.CATEGORY_PRODUCT);
    }

    public static CategoryProductReportTask getInstance(Context context) {
        if (instance == null) {
            synchronized (SearchReportTask.class) {
                if (instance == null) {
                    instance = new CategoryProductReportTask(context);
                }
            }
        }
        return instance;
    }

}
