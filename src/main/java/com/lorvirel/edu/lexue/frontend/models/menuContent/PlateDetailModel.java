/*
 * Holds one tile of a content plate: its position, the content it opens, poster and title text,
 * corner badge settings and preview-video settings. It extends BaseObservable so data-binding
 * layouts can observe it. Only the poster, poster title and content name setters send change
 * notifications; other setters update the field silently until the view rebinds. Most String
 * getters return an empty string in place of null, and several int flags are read as booleans that
 * are true only for the value 1.
 */
package com.lorvirel.edu.lexue.frontend.models.menuContent;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.lorvirel.edu.lexue.frontend.models.MediaModel;

import java.io.Serializable;
import java.util.List;

public class PlateDetailModel extends BaseObservable implements Serializable {
    private int row;
    private int col;
    private int sizeX;
    private int sizeY;
    private int id;
    private int type;
    private int posterDrawable;
    /**
     * Read through isShowPosterTitle, which treats only 1 as true; 0, 2 or negative values all
     * mean false.
     */
    private int showPosterTitle;
    private int contentParentKeyId;
    private int episodeCount;
    /**
     * Backs isCornerShow, which is true only when this equals 1.
     */
    private int showCorner;
    /**
     * Backs isCornerFocusShow, which is true only when this equals 1.
     */
    private int cornerStyle;
    private int bgColor;
    private boolean cornerShow;
    private boolean cornerFocusShow;

    private String poster;
    private String imageCropout;
    private String posterTitle;
    private String contentType;
    private String contentId;
    private String contentParentId;
    private String contentName;
    private String contentParentName;
    private String newAction;
    private String intro;
    private String cornerImage;
    private String layoutId;
    private String layoutName;
    private String sectionId;
    private String sectionName;
    private String videoTitle;
    private String posterVideoUrl;
    /**
     * Start and end are kept as strings and never parsed here. Callers that need numbers must
     * convert them and handle the empty-string default.
     */
    private String videoPlayStart;
    private String videoPlayEnd;
    private String videoPlayMode;
    private String params;

    /**
     * Public and not touched by any method here, including toString. Callers read and write it
     * directly and find it null until they assign it.
     */
    public List<MediaModel> videoDataList;


    public int getRow() {
        return row;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public int getCol() {
        return col;
    }

    public void setCol(int col) {
        this.col = col;
    }

    public int getSizeX() {
        return sizeX;
    }

    public void setSizeX(int sizeX) {
        this.sizeX = sizeX;
    }

    public int getSizeY() {
        return sizeY;
    }

    public void setSizeY(int sizeY) {
        this.sizeY = sizeY;
    }


    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Bindable
    public String getPoster() {
        return poster == null ? "" : poster;
    }

    /**
     * Stores the value, then notifies observers registered for property id 13. Bound expressions
     * observing another id are not refreshed by this call.
     */
    public void setPoster(String poster) {
        this.poster = poster;
        notifyPropertyChanged(13);
    }

    public String getImageCropout() {
        return imageCropout == null ? "" : imageCropout;
    }

    public void setImageCropout(String imageCropout) {
        this.imageCropout = imageCropout;
    }

    @Bindable
    public String getPosterTitle() {
        return posterTitle == null ? "" : posterTitle;
    }

    /**
     * Notifies observers of property id 6 after storing, so a bound title can refresh.
     */
    public void setPosterTitle(String posterTitle) {
        this.posterTitle = posterTitle;
        notifyPropertyChanged(6);
    }

    /**
     * PersonalPlateModel overrides this pair and keeps its own copy of the value.
     */
    public int getPosterDrawable() {
        return posterDrawable;
    }

    public void setPosterDrawable(int posterDrawable) {
        this.posterDrawable = posterDrawable;
    }

    public int getShowPosterTitle() {
        return showPosterTitle;
    }

    public void setShowPosterTitle(int showPosterTitle) {
        this.showPosterTitle = showPosterTitle;
    }

    public String getContentType() {
        return contentType == null ? "" : contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public String getContentId() {
        return contentId == null ? "" : contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    @Bindable
    public String getContentName() {
        return contentName == null ? "" : contentName;
    }

    /**
     * Notifies observers of property id 5 after storing the name.
     */
    public void setContentName(String contentName) {
        this.contentName = contentName;
        notifyPropertyChanged(5);
    }

    /**
     * Unlike most String getters here, this returns the stored value as is, so it can be null.
     */
    public String getContentParentId() {
        return contentParentId;
    }

    public void setContentParentId(String contentParentId) {
        this.contentParentId = contentParentId;
    }


    /**
     * This is also returned without null substitution.
     */
    public String getContentParentName() {
        return contentParentName;
    }

    public void setContentParentName(String contentParentName) {
        this.contentParentName = contentParentName;
    }

    public int getEpisodeCount() {
        return episodeCount;
    }

    public void setEpisodeCount(int episodeCount) {
        this.episodeCount = episodeCount;
    }

    @Bindable
    public String getNewAction() {
        return newAction == null ? "" : newAction;
    }

    public void setNewAction(String newAction) {
        this.newAction = newAction;
    }

    public String getIntro() {
        return intro == null ? "" : intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    /**
     * Turns the int flag into a boolean: 1 gives true, and any other value, including the default
     * 0, gives false.
     */
    public boolean isShowPosterTitle() {
        return showPosterTitle == 1;
    }

    /**
     * Two tiles are equal when their poster titles are equal or both null, whatever their ids or
     * content. For example, two tiles titled "Math" with ids 3 and 9 compare equal, so
     * List.contains, indexOf and hash sets treat them as one.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof PlateDetailModel)) return false;
        // Reads the other tile's field directly rather than through getPosterTitle. As a result, a
        // null title and an empty title are not equal, even though both getters return "".
        String other = ((PlateDetailModel) obj).posterTitle;
        return this.posterTitle == null ? other == null : this.posterTitle.equals(other);
    }

    /**
     * Uses the poster title's hash, or 0 for null, which matches equals, so equal tiles land in
     * the same hash bucket.
     */
    @Override
    public int hashCode() {
        return posterTitle == null ? 0 : posterTitle.hashCode();
    }


    public int getShowCorner() {
        return showCorner;
    }

    public void setShowCorner(int showCorner) {
        this.showCorner = showCorner;
    }

    public int getCornerStyle() {
        return cornerStyle;
    }

    public void setCornerStyle(int cornerStyle) {
        this.cornerStyle = cornerStyle;
    }

    public String getCornerImage() {
        return cornerImage == null ? "" : cornerImage;
    }

    public void setCornerImage(String cornerImage) {
        this.cornerImage = cornerImage;
    }

    public int getBgColor() {
        return bgColor;
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public String getLayoutId() {
        return layoutId == null ? "" : layoutId;
    }

    public void setLayoutId(String layoutId) {
        this.layoutId = layoutId;
    }

    public String getLayoutName() {
        return layoutName == null ? "" : layoutName;
    }

    public void setLayoutName(String layoutName) {
        this.layoutName = layoutName;
    }

    public String getSectionId() {
        return sectionId == null ? "" : sectionId;
    }

    public void setSectionId(String sectionId) {
        this.sectionId = sectionId;
    }

    public String getSectionName() {
        return sectionName == null ? "" : sectionName;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public int getContentParentKeyId() {
        return contentParentKeyId;
    }

    public void setContentParentKeyId(int contentParentKeyId) {
        this.contentParentKeyId = contentParentKeyId;
    }

    public String getVideoTitle() {
        return videoTitle == null ? "" : videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getPosterVideoUrl() {
        return posterVideoUrl == null ? "" : posterVideoUrl;
    }

    public void setPosterVideoUrl(String posterVideoUrl) {
        this.posterVideoUrl = posterVideoUrl;
    }

    public String getVideoPlayStart() {
        return videoPlayStart == null ? "" : videoPlayStart;
    }

    public void setVideoPlayStart(String videoPlayStart) {
        this.videoPlayStart = videoPlayStart;
    }

    public String getVideoPlayEnd() {
        return videoPlayEnd == null ? "" : videoPlayEnd;
    }

    public void setVideoPlayEnd(String videoPlayEnd) {
        this.videoPlayEnd = videoPlayEnd;
    }

    public String getVideoPlayMode() {
        return videoPlayMode == null ? "" : videoPlayMode;
    }

    public void setVideoPlayMode(String videoPlayMode) {
        this.videoPlayMode = videoPlayMode;
    }


    /**
     * Computed from showCorner on each call; for example, showCorner 1 gives true and 2 gives
     * false.
     */
    public boolean isCornerShow() {
        return showCorner == 1;
    }

    /**
     * Computed from cornerStyle the same way, true only for 1.
     */
    public boolean isCornerFocusShow() {
        return cornerStyle == 1;
    }

    public String getParams() {
        return params == null ? "" : params;
    }

    public void setParams(String params) {
        this.params = params;
    }

    /**
     * Prints raw field values, so nulls appear as "null" even where the getters would return an
     * empty string; videoDataList is not included.
     */
    @Override
    public String toString() {
        return "PlateDetailModel{" +
                "row=" + row +
                ", col=" + col +
                ", sizeX=" + sizeX +
                ", sizeY=" + sizeY +
                ", id=" + id +
                ", type=" + type +
                ", poster='" + poster + '\'' +
                ", posterDrawable=" + posterDrawable +
                ", posterTitle='" + posterTitle + '\'' +
                ", showPosterTitle=" + showPosterTitle +
                ", contentType='" + contentType + '\'' +
                ", contentId='" + contentId + '\'' +
                ", contentParentKeyId=" + contentParentKeyId +
                ", contentParentId='" + contentParentId + '\'' +
                ", contentName='" + contentName + '\'' +
                ", contentParentName='" + contentParentName + '\'' +
                ", episodeCount=" + episodeCount +
                ", newAction='" + newAction + '\'' +
                ", intro='" + intro + '\'' +
                ", showCorner=" + showCorner +
                ", cornerStyle=" + cornerStyle +
                ", cornerImage='" + cornerImage + '\'' +
                ", bgColor=" + bgColor +
                ", layoutId='" + layoutId + '\'' +
                ", layoutName='" + layoutName + '\'' +
                ", sectionId='" + sectionId + '\'' +
                ", sectionName='" + sectionName + '\'' +
                ", videoTitle='" + videoTitle + '\'' +
                ", posterVideoUrl='" + posterVideoUrl + '\'' +
                ", videoPlayStart='" + videoPlayStart + '\'' +
                ", videoPlayEnd='" + videoPlayEnd + '\'' +
                ", videoPlayMode='" + videoPlayMode + '\'' +
                ", cornerShow=" + cornerShow +
                ", cornerFocusShow=" + cornerFocusShow +
                ", params=" + params +
                '}';
    }
}
