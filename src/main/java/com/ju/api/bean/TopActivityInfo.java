/*
 * Plain mutable holder for details of the top activity: its name, package, process, process name
 * and category set. Setters store values as given with no checks, and getters return them
 * unchanged. toString prints all five fields for logging.
 */
package com.ju.api.bean;

import com.ju.api.annotation.JuClassAnnotation;

import java.util.Set;

@JuClassAnnotation(description = "TopActivity数据Bean")
public class TopActivityInfo {
    public void setTopActivityName(String topActivityName) {
        mTopActivityName = topActivityName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public void setTopActivityProcess(String topActivityProcess) {
        mTopActivityProcess = topActivityProcess;
    }

    public void setTopActivityProcessName(String topActivityProcessName) {
        mTopActivityProcessName = topActivityProcessName;
    }

    /**
     * Keeps the caller's set object itself rather than a copy, so later changes to that set show
     * through getCategories; null is accepted.
     */
    public void setCategories(Set<String> categories) {
        mCategories = categories;
    }

    /**
     * top Activity name
     */
    private String mTopActivityName;
    /**
     * top Activity package
     */
    private String mPackageName;
    /**
     * top Activity process
     */
    private String mTopActivityProcess;

    /**
     * top Activity process name
     */
    private String mTopActivityProcessName;

    /**
     * top Activity categories
     */
    private Set<String> mCategories;

    public String getTopActivityName() {
        return mTopActivityName;
    }

    public String getPackageName() {
        return mPackageName;
    }

    public String getTopActivityProcess() {
        return mTopActivityProcess;
    }

    public String getTopActivityProcessName() {
        return mTopActivityProcessName;
    }

    public Set<String> getCategories() {
        return mCategories;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null one prints as 'null'; the category set uses its own
        // toString, e.g. [a, b], or null.
        return "TopActivityInfo{" +
                "mTopActivityName='" + mTopActivityName + '\'' +
                ", mPackageName='" + mPackageName + '\'' +
                ", mTopActivityProcess='" + mTopActivityProcess + '\'' +
                ", mTopActivityProcessName='" + mTopActivityProcessName + '\'' +
                ", mCategories=" + mCategories +
                '}';
    }
}
