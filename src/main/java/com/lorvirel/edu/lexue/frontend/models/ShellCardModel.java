package com.lorvirel.edu.lexue.frontend.models;

public class ShellCardModel {
    public String code;
    public String lbcount;
}
