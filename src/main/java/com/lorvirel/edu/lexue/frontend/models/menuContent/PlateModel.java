/*
 * Groups a titled plate with its list of tile models and exposes the tiles as an
 * ObservableArrayList for data binding. The observable copy is filled from plateDetails on the
 * first call to getObservableData and is not refreshed afterwards. Tiles set later through
 * setPlateDetails do not reach it unless the observable list is still empty.
 */
package com.lorvirel.edu.lexue.frontend.models.menuContent;

import androidx.databinding.ObservableArrayList;

import java.io.Serializable;
import java.util.List;

public class PlateModel implements Serializable {
    public static final int SHOW_TITLE = 1; //展示标题
    private int id;
    private String plateName;
    private int showName;
    private String titleColor;
    private String icon;
    private int type;
    private List<PlateDetailModel> plateDetails;
    private ObservableArrayList<PlateDetailModel> observableData = new ObservableArrayList<>();
    int horizontal;
    int plateHeight;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPlateName() {
        return plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getTitleColor() {
        return titleColor == null ? "" : titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getShowName() {
        return showName;
    }

    public void setShowName(int showName) {
        this.showName = showName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<PlateDetailModel> getPlateDetails() {
        return plateDetails;
    }

    public void setPlateDetails(List<PlateDetailModel> plateDetails) {
        this.plateDetails = plateDetails;
    }

    /**
     * Copies plateDetails in only while the observable list is empty. If plateDetails is null at
     * that point, addAll throws NullPointerException. An empty source leaves the list empty, so
     * the copy is retried on the next call.
     */
    public ObservableArrayList<PlateDetailModel> getObservableData() {
        if (observableData.size() == 0) {
            observableData.addAll(getPlateDetails());
        }
        return observableData;
    }


    /**
     * True only when showName equals SHOW_TITLE, which is 1.
     */
    public boolean showTitle() {
        return showName == SHOW_TITLE;
    }

    public int getHorizontal() {
        return horizontal;
    }

    public boolean isHorizontal() {
        return horizontal == 1;
    }

    public void setHorizontal(int horizontal) {
        this.horizontal = horizontal;
    }

    public int getPlateHeight() {
        return plateHeight;
    }

    public void setPlateHeight(int plateHeight) {
        this.plateHeight = plateHeight;
    }
}
