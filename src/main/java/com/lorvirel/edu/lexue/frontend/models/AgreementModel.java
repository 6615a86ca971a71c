/*
 * A named link: contentName paired with url. Both can be changed through setters and are null
 * until set.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class AgreementModel {
    private String contentName;
    private String url;

    public String getContentName() {
        return contentName;
    }

    public void setContentName(String contentName) {
        this.contentName = contentName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
