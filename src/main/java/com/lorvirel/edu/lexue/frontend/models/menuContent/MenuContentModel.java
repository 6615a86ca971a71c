package com.lorvirel.edu.lexue.frontend.models.menuContent;

import java.util.List;

public class MenuContentModel {
    private String image;
    private String layoutFlag;
    private List<PlateModel> plates;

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
