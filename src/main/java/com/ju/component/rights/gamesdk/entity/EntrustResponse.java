/*
 * Wrapper whose single response field carries a UserEntrustsBean, printed through that bean's
 * toString.
 */
package com.ju.component.rights.gamesdk.entity;

public class EntrustResponse {
    public UserEntrustsBean response;

    @Override
    public String toString() {
        return "EntrustResponse{" +
                "response=" + response +
                '}';
    }

}
