/*
 * A class entry with id, key id, name and pinyin, plus boolean flags. xUtils parses it with
 * Json2ModelParser.
 */
package com.lorvirel.edu.lexue.frontend.models;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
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
