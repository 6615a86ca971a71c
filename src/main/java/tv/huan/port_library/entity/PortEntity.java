package tv.huan.port_library.entity;

import java.util.List;

/**
 * Records of one task type restored from the local store, waiting to be reported again.
 */
public class PortEntity {
    private final TaskType taskType;
    private final List records;

    public PortEntity(TaskType taskType, List records) {
        this.taskType = taskType;
        this.records = records;
    }

    public TaskType getTaskType() {
        return taskType;
    }

    public List getRecords() {
        return records;
    }
}
