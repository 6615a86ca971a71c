package com.lorvirel.edu.lexue.frontend.models;

public class ClassModel {
    public String classid;
    public boolean hassubclass;
    public boolean isDeal;
    public boolean isDefault;
    public boolean isExtend;
    public String keyId;
    public String name;
    public String pinyin;
}
