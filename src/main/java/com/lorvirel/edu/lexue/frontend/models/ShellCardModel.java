/*
 * Holds a card's code and lbcount strings, built by Json2ModelParser.
 */
package com.lorvirel.edu.lexue.frontend.models;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class ShellCardModel {
    public String code;
    public String lbcount;
}
