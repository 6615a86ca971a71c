package com.lorvirel.edu.lexue.frontend.models;

public class ClassModel {
    public String classid;
    public String hassubclass;
    public String isDeal;
    public String isDefault;
    public String isExtend;
    public String keyId;
    public String name;
    public String pinyin;
}
