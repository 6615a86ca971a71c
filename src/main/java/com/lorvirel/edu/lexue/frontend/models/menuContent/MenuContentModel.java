/*
 * Holds one menu layout: its int id, name, image, layoutFlag and list of PlateModel plates, each
 * read only through its getter.
 */
package com.lorvirel.edu.lexue.frontend.models.menuContent;

import java.util.List;

public class MenuContentModel {
    private int id;
    private String layoutName;
    private String image;
    private String layoutFlag;
    private List<PlateModel> plates;

    public int getId() {
        return id;
    }

    public String getLayoutName() {
        return layoutName;
    }

    public String getImage() {
        return image;
    }

    public String getLayoutFlag() {
        return layoutFlag;
    }

    public List<PlateModel> getPlates() {
        return plates;
    }
}
