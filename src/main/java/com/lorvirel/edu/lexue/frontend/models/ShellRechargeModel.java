package com.lorvirel.edu.lexue.frontend.models;

public class ShellRechargeModel {
    public String giveShell;
    public String pid;
    public String pname;
    public float price;
}
