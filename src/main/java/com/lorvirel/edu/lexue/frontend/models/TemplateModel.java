package com.lorvirel.edu.lexue.frontend.models;

import java.util.List;

public class TemplateModel {
    public List<TemplateItemModel> blockResourceInfoList;
    public String horizontalSpacing;
    public boolean isExtend;
    public String orientation;
    public String paddingBottom;
    public String paddingLeft;
    public String paddingRight;
    public String paddingTop;
    public int rows;
    public String verticalSpacing;
}
