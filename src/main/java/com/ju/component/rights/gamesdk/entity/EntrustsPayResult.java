/*
 * Result code, message and list of UsrEntrust records for entrusted payments.
 */
package com.ju.component.rights.gamesdk.entity;

import java.util.List;

public class EntrustsPayResult {

    public int resultCode;
    public String resultMsg;
    public List<UsrEntrust> userEntrusts;

    @Override
    public String toString() {
        // Log output is labelled EntrustsPayBean, so search logs for that text.
        return "EntrustsPayBean{" +
                "resultCode=" + resultCode +
                ", resultMsg='" + resultMsg + '\'' +
                ", userEntrusts=" + userEntrusts +
                '}';
    }

}
