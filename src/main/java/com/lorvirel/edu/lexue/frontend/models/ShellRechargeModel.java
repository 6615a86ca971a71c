/*
 * Holds a recharge offer: pid, pname, giveShell and a float price, built by Json2ModelParser.
 */
package com.lorvirel.edu.lexue.frontend.models;

@org.xutils.http.annotation.HttpResponse(parser = com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser.class)
public class ShellRechargeModel {
    public String giveShell;
    public String pid;
    public String pname;
    public float price;
}
