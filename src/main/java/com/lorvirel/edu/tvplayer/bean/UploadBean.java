/*
 * Holds the user, class and key identifiers and the history upload URL that go with a history
 * upload, and passes them between components as a Parcelable. The Parcel constructor reads the ten
 * parceled string fields in the same order writeToParcel writes them, so a new field has to be
 * added at the same position in both. huanId is not parceled, so a copy rebuilt from a Parcel has
 * it null. Apart from the Parcel constructor, the only way to build one is the ten-argument
 * constructor.
 */
package com.lorvirel.edu.tvplayer.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadBean implements Parcelable {
    public String pid;//用户id
    public String pname;//用户名
    public String classId;//班级id
    public String className;//班级名
    public String classKeyId;//班级ID
    public String parentKeyId;
    public String clientCode;
    public String uploadHistoryUrl;
    public String keyId;
    public String subKeyId;
    /**
     * Set by the old player, which sends it with each history upload.
     */
    public String huanId;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the ten fields as strings, nulls allowed, in a fixed order; flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pid);
        dest.writeString(pname);
        dest.writeString(classId);
        dest.writeString(className);
        dest.writeString(classKeyId);
        dest.writeString(parentKeyId);
        dest.writeString(clientCode);
        dest.writeString(uploadHistoryUrl);
        dest.writeString(keyId);
        dest.writeString(subKeyId);
    }

    public static final Creator<UploadBean> CREATOR = new Creator<UploadBean>() {
        @Override
        public UploadBean createFromParcel(Parcel in) {
            return new UploadBean(in);
        }

        @Override
        public UploadBean[] newArray(int size) {
            return new UploadBean[size];
        }
    };

    /**
     * Each readString consumes the next string in the parcel, so moving any line here without the
     * same change in writeToParcel shifts every later value into the wrong field.
     */
    protected UploadBean(Parcel in) {
        pid = in.readString();
        pname = in.readString();
        classId = in.readString();
        className = in.readString();
        classKeyId = in.readString();
        parentKeyId = in.readString();
        clientCode = in.readString();
        uploadHistoryUrl = in.readString();
        keyId = in.readString();
        subKeyId = in.readString();
    }

    /**
     * All ten parameters are Strings, so swapping two at a call site compiles without warning;
     * their order matches the field declarations and the parcel order. huanId is not a parameter,
     * so it stays null until assigned directly.
     */
    public UploadBean(String pid, String pname, String classId, String className, String classKeyId, String parentKeyId
            , String clientCode, String uploadHistoryUrl, String keyId, String subKeyId) {
        this.pid = pid;
        this.pname = pname;
        this.classId = classId;

        this.className = className;
        this.classKeyId = classKeyId;
        this.parentKeyId = parentKeyId;
        this.clientCode = clientCode;
        this.uploadHistoryUrl = uploadHistoryUrl;
        this.keyId = keyId;
        this.subKeyId = subKeyId;
    }

    /**
     * The getters and setters give plain access to the same public fields, with no null handling
     * or checks.
     */
    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getPname() {
        return pname;
    }

    public void setPname(String pname) {
        this.pname = pname;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassKeyId() {
        return classKeyId;
    }

    public void setClassKeyId(String classKeyId) {
        this.classKeyId = classKeyId;
    }

    public String getParentKeyId() {
        return parentKeyId;
    }

    public void setParentKeyId(String parentKeyId) {
        this.parentKeyId = parentKeyId;
    }

    public String getClientCode() {
        return clientCode;
    }

    public void setClientCode(String clientCode) {
        this.clientCode = clientCode;
    }

    public String getUploadHistoryUrl() {
        return uploadHistoryUrl;
    }

    public void setUploadHistoryUrl(String uploadHistoryUrl) {
        this.uploadHistoryUrl = uploadHistoryUrl;
    }

    public String getKeyId() {
        return keyId;
    }

    public void setKeyId(String keyId) {
        this.keyId = keyId;
    }

    public String getSubKeyId() {
        return subKeyId;
    }

    public void setSubKeyId(String subKeyId) {
        this.subKeyId = subKeyId;
    }
}
