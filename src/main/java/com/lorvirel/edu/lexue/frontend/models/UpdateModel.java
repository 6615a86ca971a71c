package com.lorvirel.edu.lexue.frontend.models;

public class UpdateModel implements java.io.Serializable {
    public String appid;
    public String cdnaddress;
    public String packagename;
    public String saveFilePath;
    public long size;
    public String updteContent;
    public int versionCode;
    public String versionName;
}
