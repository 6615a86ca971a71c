/*
 * Holds a web address to open; the getter returns an empty string for null.
 */
package com.lorvirel.edu.tvplayer.event;

public class OpenWebEvent {

    private String webUrl;

    public OpenWebEvent(String url){
        webUrl = url;
    }

    public String getWebUrl() {
        if (webUrl == null){
            return "";
        }
        return webUrl;
    }
}
