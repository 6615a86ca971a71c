/*
 * One hot-search entry: the content's id and name, its parent's id and key id, a poster and a
 * title. All six fields have getters only, so nothing in this type changes them after they are
 * filled.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class HotSearch {
    private String contentId;
    private String contentName;
    private String contentParentId;
    private String contentParentKeyId;
    private String poster;
    private String title;

    public String getContentId() {
        return contentId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentParentId() {
        return contentParentId;
    }

    public String getContentParentKeyId() {
        return contentParentKeyId;
    }

    public String getPoster() {
        return poster;
    }

    public String getTitle() {
        return title;
    }
}
