/*
 * Result code plus the UserEntrusts wrapper; through EntrustResponse the records are reached as
 * response.userEntrusts.usrEntrust.
 */
package com.ju.component.rights.gamesdk.entity;

public class UserEntrustsBean {

    public int resultCode;
    public UserEntrusts userEntrusts;

    @Override
    public String toString() {
        return "UserEntrustsBean{" +
                "resultCode=" + resultCode +
                ", userEntrusts=" + userEntrusts +
                '}';
    }

}
