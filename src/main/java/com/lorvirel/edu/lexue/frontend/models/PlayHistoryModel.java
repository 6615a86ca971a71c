/*
 * Holds one play-history entry: ids and keys for the parent, class and package, the current and
 * next music video ids and names, a play count, a delete flag and a poster, plus a boolean
 * isDelete. Every String getter returns an empty string in place of null, so a missing field reads
 * as "" rather than null. isDelete is a primitive and starts false. Counts such as playcount are
 * strings, so callers parse them.
 */
package com.lorvirel.edu.lexue.frontend.models;

/**
 * the type Play history model.
 */
public class PlayHistoryModel {

    private String id;
    public String getId() {
        return id==null?"":id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String  parentkeyid;
    public String getParentkeyid() {
        return parentkeyid==null?"":parentkeyid;
    }

    public void setParentkeyid(String parentkeyid) {
        this.parentkeyid = parentkeyid;
    }

    private String  classkeyid;
    public String getClasskeyid() {
        return classkeyid==null?"":classkeyid;
    }

    public void setClasskeyid(String classkeyid) {
        this.classkeyid = classkeyid;
    }


    private String  classid;
    public String getClassid() {
        return classid==null?"":classid;
    }
    public void setClassid(String classid) {
        this.classid = classid;
    }


    private String  classname;
    public String getClassname() {
        return classname==null?"":classname;
    }
    public void setClassname(String classname) {
        this.classname = classname;
    }


    private String packageid;
    public String getPackageid() {
        return packageid==null?"":packageid;
    }
    public void setPackageid(String packageid) {
        this.packageid = packageid;
    }


    private String packagename;
    public String getPackagename() {
        return packagename==null?"":packagename;
    }

    public void setPackagename(String packagename) {
        this.packagename = packagename;
    }


    private String musicvideoid;
    public String getMusicvideoid() {
        return musicvideoid==null?"":musicvideoid;
    }

    public void setMusicvideoid(String musicvideoid) {
        this.musicvideoid = musicvideoid;
    }


    private String musicvideoname;
    public String getMusicvideoname() {
        return musicvideoname==null?"":musicvideoname;
    }

    public void setMusicvideoname(String musicvideoname) {
        this.musicvideoname = musicvideoname;
    }


    /**
     * An empty result cannot tell an unset value apart from one set to "".
     */
    private String nextmusicvideoid;
    public String getNextmusicvideoid() {
        return nextmusicvideoid==null?"":nextmusicvideoid;
    }

    public void setNextmusicvideoid(String nextmusicvideoid) {
        this.nextmusicvideoid = nextmusicvideoid;
    }

    private String nextmusicvideoname;
    public String getNextmusicvideoname() {
        return nextmusicvideoname==null?"":nextmusicvideoname;
    }

    public void setNextmusicvideoname(String nextmusicvideoname) {
        this.nextmusicvideoname = nextmusicvideoname;
    }

    /**
     * This is stored as a string and reads "" when absent, so guard any parse, since
     * Integer.parseInt("") throws NumberFormatException.
     */
    private String playcount;
    public String getPlaycount() {
        return playcount==null?"":playcount;
    }

    public void setPlaycount(String playcount) {
        this.playcount = playcount;
    }

    private String delFlag;
    public String getDelFlag() {
        return delFlag==null?"":delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    private String poster;
    public String getPoster() {
        return poster==null?"":poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }
    /**
     * This is kept apart from the string delFlag, and no code here keeps the two in agreement, so
     * set both if both are read.
     */
    private boolean isDelete;

    public boolean isDelete() {
        return isDelete;
    }

    /**
     * The setter is named setDelete, not setIsDelete, so JavaBeans introspection pairs it with
     * isDelete as a property named "delete".
     */
    public void setDelete(boolean isDelete) {
        this.isDelete = isDelete;
    }
}
