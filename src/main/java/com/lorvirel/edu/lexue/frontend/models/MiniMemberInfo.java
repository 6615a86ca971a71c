package com.lorvirel.edu.lexue.frontend.models;

/**
 * One membership of the user: its title ("...已到期" once expired), the product it is for and its
 * end time. Getters return "" for null.
 */
public class MiniMemberInfo {
    private String title;
    private String entityName;
    private String endTime;
    private String classId;
    private String entityId;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getEntityName() {
        return entityName == null ? "" : entityName;
    }

    public String getEndTime() {
        return endTime == null ? "" : endTime;
    }

    public String getClassId() {
        return classId == null ? "" : classId;
    }

    public String getEntityId() {
        return entityId == null ? "" : entityId;
    }
}
