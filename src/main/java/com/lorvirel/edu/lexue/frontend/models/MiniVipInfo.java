package com.lorvirel.edu.lexue.frontend.models;

/**
 * The VIP product the user holds, for the renew button: its class and entity ids.
 */
public class MiniVipInfo {
    private String classId;
    private String entityId;

    public String getClassId() {
        return classId;
    }

    public String getEntityId() {
        return entityId;
    }
}
