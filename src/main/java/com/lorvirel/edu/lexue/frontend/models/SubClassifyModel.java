/*
 * Holds a subcategory's classId, className and keyId, each read only through its getter.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class SubClassifyModel {
    private String classId;
    private String className;
    private String keyId;

    public String getClassId() {
        return classId;
    }

    public String getClassName() {
        return className;
    }

    public String getKeyId() {
        return keyId;
    }
}
