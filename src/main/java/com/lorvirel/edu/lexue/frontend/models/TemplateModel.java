package com.lorvirel.edu.lexue.frontend.models;

public class TemplateModel {
    public String blockResourceInfoList;
    public String horizontalSpacing;
    public String isExtend;
    public String orientation;
    public String paddingBottom;
    public String paddingLeft;
    public String paddingRight;
    public String paddingTop;
    public String rows;
    public String verticalSpacing;
}
