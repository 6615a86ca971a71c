/*
 * Plain holder whose content is a nested Content object rather than text, so the row's body is
 * already split into its parts. The int fields read 0 and the references read null until set.
 */
package com.android.tcl.message.util;

/**
 * A row of the message box's message_huan table (system messages).
 */
public class MessageBean {
    /**
     * An int here, widened to long if it is copied into MessageData's rowid.
     */
    private int rowid;
    private int mark;
    private int info_id;
    /**
     * The time is kept as text and is not parsed.
     */
    private String info_time;
    private String content_type;
    /**
     * Held by reference: setContent stores the object itself, so later changes to that Content
     * show through here.
     */
    private Content content;
    private String message_type;

    public int getRowid() {
        return rowid;
    }

    public void setRowid(int rowid) {
        this.rowid = rowid;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getInfo_id() {
        return info_id;
    }

    public void setInfo_id(int info_id) {
        this.info_id = info_id;
    }

    public String getInfo_time() {
        return info_time;
    }

    public void setInfo_time(String info_time) {
        this.info_time = info_time;
    }

    public String getContent_type() {
        return content_type;
    }

    public void setContent_type(String content_type) {
        this.content_type = content_type;
    }

    public Content getContent() {
        return content;
    }

    public void setContent(Content content) {
        this.content = content;
    }

    public String getMessage_type() {
        return message_type;
    }

    public void setMessage_type(String message_type) {
        this.message_type = message_type;
    }
}
