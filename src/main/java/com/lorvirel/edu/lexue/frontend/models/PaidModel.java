/*
 * A paid item: buy and zone ids as ints, price and end time as strings. isKeepMonth is a String,
 * not a boolean.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class PaidModel {
    public int buyId;
    public String buyName;
    public String buyType;
    public String condition;
    public String endTimeChar;
    private String isKeepMonth;
    public String mediaProperty;
    public String payType;
    public String poster;
    public String price;
    public int zoneId;
    public String zoneName;

    public String getIsKeepMonth() {
        return isKeepMonth;
    }
}
