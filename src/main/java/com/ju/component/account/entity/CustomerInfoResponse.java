/*
 * Wraps one CustomerInfoDetailResponse under the JSON key response.
 */
package com.ju.component.account.entity;

import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.io.Serializable;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS_AND_ACCESSORS)
public class CustomerInfoResponse implements Serializable {

    private static final long serialVersionUID = 1178772609636579151L;

    /**
     * Private, so LoganSquare reaches it through getResponse and setResponse under the accessor
     * detection policy.
     */
    private CustomerInfoDetailResponse response;


    public CustomerInfoDetailResponse getResponse() {
        return response;
    }

    public void setResponse(CustomerInfoDetailResponse response) {
        this.response = response;
    }
}
