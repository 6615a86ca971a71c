/*
 * One collected package: its class id, package id, name, URL and subclass key id. delete is the
 * only mutable field, so a list can tick items for removal without altering what was loaded.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class MyCollectionModel {
    private String classId;
    private boolean delete;
    private String packageId;
    private String packageName;
    private String packageUrl;
    private String subclassKeyid;

    public String getClassId() {
        return classId;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getPackageId() {
        return packageId;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getSubclassKeyid() {
        return subclassKeyid;
    }
}
