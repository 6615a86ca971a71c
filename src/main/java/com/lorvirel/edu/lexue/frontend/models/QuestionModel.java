/*
 * Holds a question's title and flag and four strings a to d, built by Json2ModelParser. Every
 * field except title has a getter, and all are public.
 */
package com.lorvirel.edu.lexue.frontend.models;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class QuestionModel {
    public String a;
    public String b;
    public String c;
    public String d;
    public String flag;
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
