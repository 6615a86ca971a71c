package com.ju.component.account.api;

/**
 * Told when the account info is ready: 1 with a bound phone, 2 without one.
 */
public interface IAccountStatusListener {
    void onAccountInfoReady(int status);
}
