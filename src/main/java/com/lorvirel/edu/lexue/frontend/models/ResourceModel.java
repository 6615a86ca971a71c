/*
 * Holds a resource's title, poster and url, plus the id, type and parent ids of its content.
 * newAction is public with no getter, and the four content fields are private.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class ResourceModel {
    private String contentId;
    private String contentParentId;
    private String contentParentKeyId;
    private String contentType;
    public String newAction;
    public String poster;
    public String title;
    public String url;

    public String getContentId() {
        return contentId;
    }

    public String getContentParentId() {
        return contentParentId;
    }

    public String getContentParentKeyId() {
        return contentParentKeyId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getPoster() {
        return poster;
    }

    public String getUrl() {
        return url;
    }
}
