/*
 * Keeps one shared User, created on the first getUser call; the private constructor leaves getUser
 * as the only way to obtain it.
 */
package com.ralsadex.edu.live.bean;

public class User {

    static User mUser;
    private String mTid;

    public static User getUser() {

        if (mUser == null) {
            mUser = new User();
        }
        return mUser;
    }

    private User() {

    }

    public String getTid() {
        return mTid;
    }

    public void setTid(String tid) {
        this.mTid = tid;
    }
}
