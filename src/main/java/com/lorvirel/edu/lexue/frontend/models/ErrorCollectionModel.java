/*
 * One saved error item: ids tying it to a class, a package and a video, plus a stem string. Only
 * the delete flag has a setter, so a list can mark items for removal while every other field stays
 * as filled.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class ErrorCollectionModel {
    private String classId;
    private boolean delete;
    private String id;
    private String keyId;
    private String pid;
    private String pkgName;
    private String stem;
    private String videoName;

    public String getClassId() {
        return classId;
    }

    public boolean isDelete() {
        return delete;
    }

    public void setDelete(boolean delete) {
        this.delete = delete;
    }

    public String getId() {
        return id;
    }

    public String getKeyId() {
        return keyId;
    }

    public String getPid() {
        return pid;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getStem() {
        return stem;
    }

    public String getVideoName() {
        return videoName;
    }
}
