/*
 * Plain holder with one getter and setter pair per column and no checks or conversion. The int
 * columns read 0 and the text columns read null until set, so a caller can't tell an unset int
 * column from a stored 0.
 */
package com.android.tcl.message.util;

/**
 * A row of the message box's message_c2dm table (pushed app messages), all 33 columns.
 */
public class C2DMMessageForDB {
    /**
     * Kept as int, while MessageData holds its row id as long, so copying it across widens without
     * loss.
     */
    private int rowid;
    /**
     * Int column that reads 0 both when unset and when the row stores 0.
     */
    private int mark;
    /**
     * The text columns are stored exactly as given, null included; nothing here trims them or
     * limits their length.
     */
    private String title;
    private String desc;
    private String src;
    private String vcode;
    private String acode;
    private String ftype;
    private String coderate;
    private String resolution;
    /**
     * Each open_ column is kept as its own raw text value; nothing in this class combines them.
     */
    private String open_type;
    private String open_url;
    private String open_appid;
    private String open_apptype;
    private String open_package;
    private String open_iconactivity;
    private String open_activity;
    private String open_action;
    /**
     * Stored as opaque text; no structure is parsed out of it here.
     */
    private String appdata;
    private String type;
    private String appid;
    private String appuserid;
    /**
     * validfrom and validto are text, not parsed times, so any range check on them has to parse
     * them first.
     */
    private String validfrom;
    private String validto;
    /**
     * Held as text, while MessageData keeps iconNum as an int, so moving it across takes a numeric
     * parse, which throws on non-numeric or null text.
     */
    private String icon_num;
    /**
     * Text. ComparatorMSG orders MessageData by plain string comparison of createTime, so if this
     * value is carried over, its format decides the order.
     */
    private String create_time;
    private String msgId;
    /**
     * Int column, 0 when unset.
     */
    private int priority;
    private String messagetype;
    private String monitoring_received;
    private String monitoring_read;
    /**
     * width and height are ints here, while Content keeps its image size as text.
     */
    private int width;
    private int height;

    public int getRowid() {
        return rowid;
    }

    /**
     * Like every setter here, it overwrites the field with no validation.
     */
    public void setRowid(int rowid) {
        this.rowid = rowid;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSrc() {
        return src;
    }

    public void setSrc(String src) {
        this.src = src;
    }

    public String getVcode() {
        return vcode;
    }

    public void setVcode(String vcode) {
        this.vcode = vcode;
    }

    public String getAcode() {
        return acode;
    }

    public void setAcode(String acode) {
        this.acode = acode;
    }

    public String getFtype() {
        return ftype;
    }

    public void setFtype(String ftype) {
        this.ftype = ftype;
    }

    public String getCoderate() {
        return coderate;
    }

    public void setCoderate(String coderate) {
        this.coderate = coderate;
    }

    public String getResolution() {
        return resolution;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getOpen_type() {
        return open_type;
    }

    public void setOpen_type(String open_type) {
        this.open_type = open_type;
    }

    public String getOpen_url() {
        return open_url;
    }

    public void setOpen_url(String open_url) {
        this.open_url = open_url;
    }

    public String getOpen_appid() {
        return open_appid;
    }

    public void setOpen_appid(String open_appid) {
        this.open_appid = open_appid;
    }

    public String getOpen_apptype() {
        return open_apptype;
    }

    public void setOpen_apptype(String open_apptype) {
        this.open_apptype = open_apptype;
    }

    public String getOpen_package() {
        return open_package;
    }

    public void setOpen_package(String open_package) {
        this.open_package = open_package;
    }

    public String getOpen_iconactivity() {
        return open_iconactivity;
    }

    public void setOpen_iconactivity(String open_iconactivity) {
        this.open_iconactivity = open_iconactivity;
    }

    public String getOpen_activity() {
        return open_activity;
    }

    public void setOpen_activity(String open_activity) {
        this.open_activity = open_activity;
    }

    public String getOpen_action() {
        return open_action;
    }

    public void setOpen_action(String open_action) {
        this.open_action = open_action;
    }

    public String getAppdata() {
        return appdata;
    }

    public void setAppdata(String appdata) {
        this.appdata = appdata;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getAppuserid() {
        return appuserid;
    }

    public void setAppuserid(String appuserid) {
        this.appuserid = appuserid;
    }

    public String getValidfrom() {
        return validfrom;
    }

    public void setValidfrom(String validfrom) {
        this.validfrom = validfrom;
    }

    public String getValidto() {
        return validto;
    }

    public void setValidto(String validto) {
        this.validto = validto;
    }

    public String getIcon_num() {
        return icon_num;
    }

    public void setIcon_num(String icon_num) {
        this.icon_num = icon_num;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public String getMonitoring_received() {
        return monitoring_received;
    }

    public void setMonitoring_received(String monitoring_received) {
        this.monitoring_received = monitoring_received;
    }

    public String getMonitoring_read() {
        return monitoring_read;
    }

    public void setMonitoring_read(String monitoring_read) {
        this.monitoring_read = monitoring_read;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
