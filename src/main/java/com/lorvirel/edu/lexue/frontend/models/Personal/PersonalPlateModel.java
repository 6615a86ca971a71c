/*
 * Holds one personal-page entry as a plate tile: a view kind, a poster drawable resource id, a
 * title resource id and a subtitle string. All other tile data, equality and binding support come
 * from PlateDetailModel.
 */
package com.lorvirel.edu.lexue.frontend.models.Personal;

import com.lorvirel.edu.lexue.frontend.models.menuContent.PlateDetailModel;

import java.io.Serializable;

public class PersonalPlateModel extends PlateDetailModel implements Serializable {

    private PersonalViewType viewType;
    private int posterDrawable;
    private int posterTitleId;
    private String posterSubTitle;

    public PersonalViewType getViewType() {
        return viewType;
    }

    public void setViewType(PersonalViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * The overrides keep the drawable in this class's own field, so PlateDetailModel's toString,
     * which reads its private field, does not show a value set here.
     */
    @Override
    public int getPosterDrawable() {
        return posterDrawable;
    }

    @Override
    public void setPosterDrawable(int posterDrawable) {
        this.posterDrawable = posterDrawable;
    }

    public int getPosterTitleId() {
        return posterTitleId;
    }

    public void setPosterTitleId(int posterTitleId) {
        this.posterTitleId = posterTitleId;
    }

    public String getPosterSubTitle() {
        return posterSubTitle;
    }

    public void setPosterSubTitle(String posterSubTitle) {
        this.posterSubTitle = posterSubTitle;
    }
}
