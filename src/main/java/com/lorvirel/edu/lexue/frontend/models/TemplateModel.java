/*
 * Describes a block layout: its items, rows, orientation and isExtend flag, plus padding and
 * spacing values that are kept as strings. Json2ModelParser builds it.
 */
package com.lorvirel.edu.lexue.frontend.models;

import com.lorvirel.edu.lexue.frontend.http.server.Json2ModelParser;
import org.xutils.http.annotation.HttpResponse;

import java.util.List;

@HttpResponse(parser = Json2ModelParser.class)
public class TemplateModel {
    /**
     * Each TemplateItemModel gives its own gsSizeX and gsSizeY.
     */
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
