/*
 * Receives payment progress: success, a QR string, errors with code and description, and a poll
 * limit reached.
 */
package com.ju.component.rights.gamesdk.api;

public interface ISdkPayStatusListener {

    public void onPaySuccess(String trackId);

    public void onPayQRScan(String qrInfo);

    public void onPayError(String errorCode, String errorDesc);

    void onPayMaxPollTimes(String tradeNo);
}
