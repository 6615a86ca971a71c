/*
 * Plain holder: every field is text, null until set, and each setter stores what it is given.
 */
package com.android.tcl.message.util;

/**
 * Body of a message-box system message: title, text, image and link.
 */
public class Content {
    private String title;
    private String txt;
    private String img_src;
    /**
     * Width and height stay text, so numeric use needs a parse, which throws on null or
     * non-numeric text.
     */
    private String img_width;
    private String img_height;
    private String href;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTxt() {
        return txt;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }

    public String getImg_src() {
        return img_src;
    }

    public void setImg_src(String img_src) {
        this.img_src = img_src;
    }

    public String getImg_width() {
        return img_width;
    }

    public void setImg_width(String img_width) {
        this.img_width = img_width;
    }

    public String getImg_height() {
        return img_height;
    }

    public void setImg_height(String img_height) {
        this.img_height = img_height;
    }

    public String getHref() {
        return href;
    }

    public void setHref(String href) {
        this.href = href;
    }
}
