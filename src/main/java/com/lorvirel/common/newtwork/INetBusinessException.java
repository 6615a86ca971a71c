/*
 * Callback that ApiTypeAdapterFactory notifies with the server message when a response carries
 * code 9.
 */
package com.lorvirel.common.newtwork;

public interface INetBusinessException {
    public void onLoginException(String msg);
}
