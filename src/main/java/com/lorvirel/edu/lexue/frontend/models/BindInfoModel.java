/*
 * Account, id and phone numbers with getters only, plus a public status flag that starts false.
 */
package com.lorvirel.edu.lexue.frontend.models;

public class BindInfoModel {
    private String accountNumber;
    private String idNumber;
    private String phoneNumber;
    public boolean status;

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getIdNumber() {
        return idNumber;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public boolean isStatus() {
        return status;
    }
}
