package com.lorvirel.edu.lexue.frontend.models;

public class TemplateItemModel {
    public ActionModel actionInfo;
    public String gsSizeX;
    public String gsSizeY;
    public String icon;
}
