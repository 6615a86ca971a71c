/*
 * Holds the list of UsrEntrust records nested inside UserEntrustsBean; toString prints each record
 * through its own toString.
 */
package com.ju.component.rights.gamesdk.entity;

import java.util.List;

public class UserEntrusts {

    public List<UsrEntrust> usrEntrust;

    @Override
    public String toString() {
        return "UserEntrusts{" +
                "usrEntrust=" + usrEntrust +
                '}';
    }
}
