/*
 * One cell of a TemplateModel: its action, grid size along x and y, and icon.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class TemplateItemModel {
    public ActionModel actionInfo;
    public int gsSizeX;
    public int gsSizeY;
    public String icon;
}
