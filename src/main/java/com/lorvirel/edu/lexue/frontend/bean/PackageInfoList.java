/*
 * Wraps one page of packages with its total count, the class id, and a chosen package and
 * position.
 */
package com.lorvirel.edu.lexue.frontend.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A page of packages as the older list requests return it, with the selected one.
 */
public class PackageInfoList implements Serializable {
    /**
     * count is its own field and setInfo does not update it, so it can differ from info.size().
     */
    public int count;
    public List<PackageInfo> info;
    public PackageInfo packageInfo;
    public String classId;
    public int selectPosition;

    public List<PackageInfo> getInfo() {
        return info;
    }

    public void setInfo(List<PackageInfo> info) {
        this.info = info;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public String getClassId() {
        return classId;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
    }
}
