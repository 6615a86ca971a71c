/*
 * Gives each report task class an enum constant keyed by the class's simple name, and looks
 * constants up by that name.
 */
package tv.huan.port_library.entity;

import java.util.HashMap;
import java.util.Map;

import tv.huan.port_library.ActivityReportTask;
import tv.huan.port_library.CategoryProductReportTask;
import tv.huan.port_library.CompReportTask;
import tv.huan.port_library.PlateDetailReportTask;
import tv.huan.port_library.SearchReportTask;
import tv.huan.port_library.TabReportTask;
import tv.huan.port_library.VideoReportTask;

public enum TaskType {
    ACTIVITY(ActivityReportTask.class.getSimpleName()),
    CATEGORY_PRODUCT(CategoryProductReportTask.class.getSimpleName()),
    PLATE_DETAIL(PlateDetailReportTask.class.getSimpleName()),
    SEARCH_ASSET(SearchReportTask.class.getSimpleName()),
    TAB(TabReportTask.class.getSimpleName()),
    VIDEO(VideoReportTask.class.getSimpleName()),
    COMP(CompReportTask.class.getSimpleName());

    /**
     * Filled in the static block rather than in the constructor, because an enum constructor may
     * not read non-constant static fields; the block runs after all constants exist.
     */
    private static final Map<String, TaskType> map = new HashMap<>();
    public String name;

    static {
        for (TaskType type : values()) map.put(type.name, type);
    }

    private TaskType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns null for a name that matches no task class; getName returns the class name, not the
     * constant name from name().
     */
    public static TaskType valueFor(String name) {
        return map.get(name);
    }
}
