/*
 * Callbacks a game supplies to receive payment results, token and customer details, together with
 * a Handler.
 */
package com.ju.component.rights.gamesdk.api;

import android.os.Handler;

public interface IGameActionListener {

    public void onPayResult(int result);

    public void onTokenInfoReady(boolean success, String token);

    public void onDetailInfoReady(String customerId, String nickName);

    public Handler getCallbackHandler();

}
