/*
 * Serializable holder of request values for a check: short-named fields alongside customer, device
 * and business identifiers and an access token, with a toString that prints all of them.
 */
package com.ju.component.rights.gamesdk.entity;

import java.io.Serializable;

public class CheckInfo implements Serializable {
    public String si;
    public int bt;
    public long ot;
    public int ct;
    public String pi;
    public String customerId;
    public String deviceId;
    public String bizId;
    public String accessToken;

    @Override
    public String toString() {
        // Prints all nine fields in declaration order, quoting the strings, so a null string
        // appears as 'null'.
        return "CheckInfo{" +
                "si='" + si + '\'' +
                ", bt=" + bt +
                ", ot=" + ot +
                ", ct=" + ct +
                ", pi='" + pi + '\'' +
                ", customerId='" + customerId + '\'' +
                ", deviceId='" + deviceId + '\'' +
                ", bizId='" + bizId + '\'' +
                ", accessToken='" + accessToken + '\'' +
                '}';
    }
}
