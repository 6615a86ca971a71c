package com.lorvirel.edu.lexue.frontend.models;

public class ShellRechargeModel {
    public String giveShell;
    public PayInfoModel pid;
    public String pname;
    public String price;
}
