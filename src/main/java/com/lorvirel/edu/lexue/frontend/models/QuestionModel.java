package com.lorvirel.edu.lexue.frontend.models;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class QuestionModel {
    private String a;
    private String b;
    private String c;
    private String d;
    private String flag;
    public String title;

    public String getA() {
        return a;
    }

    public String getB() {
        return b;
    }

    public String getC() {
        return c;
    }

    public String getD() {
        return d;
    }

    public String getFlag() {
        return flag;
    }
}
