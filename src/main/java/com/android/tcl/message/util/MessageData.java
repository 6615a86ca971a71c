/*
 * Holds the flat values the app shows and opens with, beside references to a MessageBean and a
 * C2DMMessageForDB, each null until set. Setters assign what they get without checks, and object
 * arguments are stored by reference, not copied.
 */
package com.android.tcl.message.util;

/**
 * One message of the message box as the app shows it: where it opens, its title and text, and the row it came from.
 */
public class MessageData {
    private String packageName;
    private String activityName;
    private String open_type;
    private String open_value;
    private String app_data;
    /**
     * 0 when unset.
     */
    private int iconNum;
    /**
     * A long, wider than the int rowid of both row classes, so their ids fit unchanged.
     */
    private long rowid;
    private String messageTitle;
    private String messageContent;
    /**
     * False until set.
     */
    private boolean message_add;
    /**
     * ComparatorMSG sorts on this with String.compareTo and treats null as empty, so a null sorts
     * first and the order goes by characters. For example, "10" sorts before "9", so times need a
     * fixed width with the largest unit first to sort in time order.
     */
    private String createTime;
    /**
     * A reference to the row, not a copy: later changes to that object show here.
     */
    private MessageBean messageBean;
    private C2DMMessageForDB c2DMMessageForDB;

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getOpen_value() {
        return open_value;
    }

    public void setOpen_value(String open_value) {
        this.open_value = open_value;
    }

    public String getApp_data() {
        return app_data;
    }

    public void setApp_data(String app_data) {
        this.app_data = app_data;
    }

    public int getIconNum() {
        return iconNum;
    }

    public void setIconNum(int iconNum) {
        this.iconNum = iconNum;
    }

    public long getRowid() {
        return rowid;
    }

    public void setRowid(long rowid) {
        this.rowid = rowid;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public boolean isMessage_add() {
        return message_add;
    }

    public void setMessage_add(boolean message_add) {
        this.message_add = message_add;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public MessageBean getMessageBean() {
        return messageBean;
    }

    public void setMessageBean(MessageBean messageBean) {
        this.messageBean = messageBean;
    }

    public C2DMMessageForDB getC2DMMessageForDB() {
        return c2DMMessageForDB;
    }

    public void setC2DMMessageForDB(C2DMMessageForDB c2DMMessageForDB) {
        this.c2DMMessageForDB = c2DMMessageForDB;
    }
}
